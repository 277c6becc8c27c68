/*
 * Turns a byte kind into one of thirty composable content lambdas: twenty-nine numbered cases and
 * a default, each drawing fixed text, a progress indicator, or an icon with a label. A caller
 * builds one instance per kind and passes it wherever a three-argument content lambda is expected.
 * invoke switches on kind, casts the receiver, composer and change mask, and asks the composer
 * whether to run; it then either draws through TextComponents, Progress or Icons or calls
 * skipToGroupEnd. Kind 20 shares one icon across every instance through the static
 * IconCache.filledPersonAdd. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Composable content lambdas; kind selects which one runs.
public final class FunctionTable implements Function3 {
    /**
     * Stored as given. Values 0 to 28 pick the matching case; any other byte, negatives included,
     * falls to the default branch and draws "Safety options".
     */
    public final byte kind;

    /**
     * No range check happens here, so a kind with no case of its own shows up only as the default
     * label at draw time.
     */
    public FunctionTable(byte kind) {
        this.kind = kind;
    }

    /**
     * Every branch casts composerArg to Composer and unboxes changedArg to int. A null changedArg throws
     * NullPointerException, and a wrong type throws ClassCastException, before anything is drawn.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // One shared return value for all branches, so callers get the same Unit.INSTANCE whether
        // the branch drew or skipped.
        Unit unit = Unit.INSTANCE;

        // Never reassigned, so each ternary below reduces to (changed & 17) != 16.
        boolean fallback = false;
        // Every case repeats the same shape: cast, unbox, null check, shouldExecute, then draw or
        // skip, then return. A new kind needs all of these steps. Without its return it would fall
        // through and also draw the next case's content.
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 23 to 26 cast receiver to LazyItemScope, and every other kind casts it to RowScope. The
                // caller must pass the type that matches the kind.
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                // Called only for its side effect. A null receiver gets through the cast above but
                // throws NullPointerException here, before the composer is asked anything.
                itemScope.getClass();
                // Only bits 0 and 4 of changed matter. The second argument is false only when bit 4 is
                // set and bit 0 is clear: changed = 16 or 48 gives false, while changed = 0, 1 or 17 gives
                // true. The first argument is always 0 or 1.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Typography is read from the composer under Typography.LOCAL on every draw,
                    // not once when the instance is built.
                    TextStyle textStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                    // Unlike the plain labels, this call passes FontWeight.BOLD and a TextStyle,
                    // and its last two values are 1572870 and 131006 rather than 6 and 262142.
                    // Kinds 25 and 26 and the first text of kind 24 use the same pair in the same
                    // shape, so keep them matched.
                    TextComponents.text("Invites", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, textStyle, composer, 1572870, 131006);
                } else {
                    // Taken when shouldExecute returns false, and then this branch draws nothing.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 1 to 22, 27 and 28 and the default take a RowScope receiver. Most of them draw
            // one label with every styling argument left at 0L, null, 0 or false; kinds 13 and 20
            // are the ones that add more.
            case 1: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // In every plain label here the string is the only argument that changes from
                    // case to case, and the last two values are always 6 and 262142.
                    TextComponents.text("Refresh", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    // Skipping still reaches the return below, so the caller sees the same Unit
                    // result as when the label is drawn.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Each label is a literal inside its own case, so editing one kind's text
                    // leaves every other kind untouched.
                    TextComponents.text("Enable Android Notifications", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // This label and kind 2's both stay on the plain form with no style or color,
                    // unlike kinds 13 and 24.
                    TextComponents.text("Open Android Notification Settings", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Read Privacy Policy", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Kinds 5, 17 and 28 all draw "Done". They are separate cases, so only the
                    // kind number a call site passes decides which branch runs.
                    TextComponents.text("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Delete", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Kinds 7 and 8 draw "Cancel" with identical arguments, so either kind gives
                    // the same output.
                    TextComponents.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Cancel", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Remove", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Sign Out", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Kinds 11 and 12 differ only in the first word of the label.
                    TextComponents.text("Edit personal stats", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Enter personal stats", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // This differs from the plain label calls only in the third argument, read
                    // from ColorTokens.colorLocal on the composer, and in the last value, 262138 instead of 262142.
                    // Keep the two in step.
                    TextComponents.text("Delete Account", null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // A plain label like kind 1's, with a longer string; nothing else in the call
                    // changes.
                    TextComponents.text("Refresh Profile", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Open Email Draft", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Plain label; the call carries no icon or styling.
                    TextComponents.text("Copy Invitation", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Save", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Clear edit", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                // This is the only branch that draws an icon and a label, and the icon must be
                // built before the first draw can go on.
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Build the PersonAdd icon once and cache it.
                    ImageVector personAdd = IconCache.filledPersonAdd;
                    // IconCache.filledPersonAdd is static, so once set it is reused by every instance on every later
                    // draw. Edits to the path below show up only when the cache starts out null.
                    if (personAdd == null) {
                        // Every point of the path below lies between 1 and 23 across and 4 and 20
                        // down, which is inside the 24.0f values passed here.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PersonAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // One solid brush fills all three subpaths, because they reach the builder
                        // together in the single addPath call below.
                        SolidBrush fill = new SolidBrush(AnimationSpec.BLACK);
                        PathBuilder path = new PathBuilder();
                        // First subpath: from (15, 12) the curve ends 4 across and 4 up at (19,
                        // 8). The three reflective curves then reach (15, 4), (11, 8) and back to
                        // (15, 12), closing a loop of radius 4 around (15, 8).
                        path.moveTo(15.0f, 12.0f);
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
                        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        path.close();
                        // Second subpath, a plus sign centred on (5, 11). The absolute and
                        // relative steps visit (6, 7), (4, 7), (4, 10), (1, 10), (1, 12), (4, 12),
                        // (4, 15), (6, 15), (6, 12), (9, 12) and (9, 10), then return to (6, 10).
                        path.moveTo(6.0f, 10.0f);
                        path.lineTo(6.0f, 7.0f);
                        path.lineTo(4.0f, 7.0f);
                        path.verticalLineToRelative(3.0f);
                        path.lineTo(1.0f, 10.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-3.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(6.0f, 10.0f);
                        path.close();
                        // Third subpath: the curve runs from (15, 14) to (7, 18) and drops 2 to
                        // (7, 20). It spans 16 across to (23, 20), rises to (23, 18), and the last
                        // curve's end of (-8, -4) brings it back to (15, 14).
                        path.moveTo(15.0f, 14.0f);
                        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path.close();
                        // path.nodes is read only after the last close(), so all three subpaths go
                        // in as one path with one fill.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        personAdd = builder.build();
                        // Stored only after build() returns, so a failure while building leaves the
                        // cache null and the next draw tries again.
                        IconCache.filledPersonAdd = personAdd;
                    }
                    // The icon is drawn before the label. 8.0f is the only nonzero padding value,
                    // and the last three values (432 and 8) differ from those the text calls use.
                    Icons.icon(personAdd, null, Modifiers.padding(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 8.0f, 0.0f, 11), 0L, composer, 432, 8);
                    // Same plain-label form as the other row labels, drawn right after the icon.
                    TextComponents.text("Add Rival", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Try search again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Try again", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 23 and kinds 24 to 26 take a LazyItemScope receiver, as kind 0 does.
            case 23: {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                itemScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Kind 23 draws no text: just a progress indicator with 16.0f padding and
                    // otherwise default arguments.
                    Progress.circularProgressIndicator(Modifiers.padding(ModifierCompanion.INSTANCE, 16.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 24 draws two texts in order, a bold heading and then a colored body line. Both
            // read values from the same composer.
            case 24: {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                itemScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Uses headingLarge, while kinds 0, 25 and 26 use heading from the same
                    // Typography.
                    TextStyle headingStyle = ((Typography) composer.consume(Typography.LOCAL)).headingLarge;
                    TextComponents.text("Add your first rival", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, headingStyle, composer, 1572870, 131006);

                    // Like kind 13, this passes a value from ColorTokens.colorLocal (onSurfaceVariant here) in the third
                    // position, with 262138 as the last value.
                    TextComponents.text("Save friends here so your next challenge is one tap away.", null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                itemScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextStyle titleStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                    // Kinds 25 and 26 match kind 0 except for the label string.
                    TextComponents.text("Your rivals", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 131006);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                LazyItemScope itemScope = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                itemScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextStyle titleStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                    TextComponents.text("Past opponents", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572870, 131006);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Plain label like kind 1's.
                    TextComponents.text("Challenge", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    TextComponents.text("Done", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                RowScope scope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;

                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 17) != 16 ? true : fallback)) {

                    // Reached for every kind value without a case (anything below 0 or above 28),
                    // so an unmatched kind still draws this label and does not throw.
                    TextComponents.text("Safety options", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
