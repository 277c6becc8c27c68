/*
 * Renders one piece of composable row content whose form is fixed at construction by variant and
 * whose wording is read from the shared state on each call. Most variants cast the state to a
 * Boolean busy flag or a LocalDateTime. They emit a single text through TextComponents.text,
 * either choosing between an idle and an in-progress label or putting a prefix before a formatted
 * time. Variant 7 instead emits three NavItem entries that compare the state against ScreenTab
 * values, each with a remembered EditAction callback bound to the same state. Every branch first
 * asks the composer whether to run and otherwise calls skipToGroupEnd.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Content of an action button label or of the bottom navigation row, chosen by {@code variant}.
 */
public final class ActionButtonLabel implements Function3 {
    /**
     * Selects the switch branch in invoke; values 0 to 13 have their own case, and every other
     * byte value, negatives included, falls to the default Block label.
     */
    public final byte variant;
    /**
     * Its value must match the branch: Boolean for variants 0, 1, 4, 8 to 13 and the default,
     * LocalDateTime for 2, 3 and 5, and ScreenTab for 7, while 6 hands the holder itself to
     * FormStateKt.isSubmitting. A mismatched value fails with ClassCastException at the cast in
     * invoke.
     */
    public final MutableState state;

    /**
     * Takes the state first and the variant second, the reverse of the field order.
     */
    public ActionButtonLabel(MutableState state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    /**
     * Casts the three arguments to RowScope, Composer and an Integer flag word, and always returns
     * Unit whichever branch runs.
     */
    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Unit unit = Unit.INSTANCE;
        // Only variant 7 sets this, and only when the current tab is Profile.
        boolean profileSelected = false;
        MutableState mutableState = this.state;
        // Shared by variants 10 and 11; the sending label below is shared by variants 4 and 13,
        // and each is shown when the flag is true.
        String savingLabel = "Saving…";
        String sendingLabel = "Sending…";
        switch (this.variant) {
            case 0:
                RowScope button = (RowScope) scope;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) flagsArg).intValue();
                // Throws NullPointerException when the scope argument is null, before the composer
                // is touched.
                button.getClass();
                // Passes bit 0 of the flags, and whether bits 0 and 4 together differ from 16
                // alone; for example flags 16 give false as the second argument, while flags 0 or
                // 17 give true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // A true flag shows the in-progress wording and false the idle one; the
                    // trailing zero and null arguments are the same in every text call of this
                    // switch.
                    TextComponents.text(((Boolean) mutableState.getValue()).booleanValue() ? "Preparing…" : "Share invitation", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                RowScope button2 = (RowScope) scope;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) flagsArg).intValue();
                button2.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    TextComponents.text(((Boolean) mutableState.getValue()).booleanValue() ? "Creating Rematch…" : "Rematch", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                RowScope button3 = (RowScope) scope;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Integer) flagsArg).intValue();
                button3.getClass();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    LocalDateTime localDateTime = (LocalDateTime) mutableState.getValue();
                    // A null time throws NullPointerException here instead of inside format.
                    localDateTime.getClass();
                    // The formatter is built anew on every call and, given no locale, uses the
                    // default locale for the month abbreviation and the AM/PM marker; the day and
                    // hour are not zero-padded.
                    String format = localDateTime.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                    format.getClass();
                    TextComponents.text("Starts: ".concat(format), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer3, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                RowScope button4 = (RowScope) scope;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Integer) flagsArg).intValue();
                button4.getClass();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    LocalDateTime localDateTime2 = (LocalDateTime) mutableState.getValue();
                    localDateTime2.getClass();
                    String format2 = localDateTime2.format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                    format2.getClass();
                    // Differs from variant 2 only in the Ends: prefix.
                    TextComponents.text("Ends: ".concat(format2), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer4, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                RowScope button5 = (RowScope) scope;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Integer) flagsArg).intValue();
                button5.getClass();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    // The condition is negated, so false shows Send and true shows the sending
                    // label.
                    TextComponents.text(!((Boolean) mutableState.getValue()).booleanValue() ? "Send" : sendingLabel, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer5, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                RowScope button6 = (RowScope) scope;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Integer) flagsArg).intValue();
                button6.getClass();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Uses a shorter pattern with no year and no comma, and has no null check, so
                    // a null time fails inside the format call; the prefix and the time are joined
                    // by TextFormatKt.format.
                    TextComponents.text(TextFormatKt.format("Round finished: ", ((LocalDateTime) mutableState.getValue()).format(DateTimeFormatter.ofPattern("MMM d h:mm a"))), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 6:
                RowScope button7 = (RowScope) scope;
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Integer) flagsArg).intValue();
                button7.getClass();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // Gets the busy condition from FormStateKt.isSubmitting on the state holder
                    // rather than casting its value here.
                    TextComponents.text(FormStateKt.isSubmitting(mutableState) ? "Submitting…" : "Submit for verification", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer7, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            case 7:
                RowScope row = (RowScope) scope;
                Composer composer8 = (Composer) composerArg;
                int intValue8 = ((Integer) flagsArg).intValue();
                row.getClass();
                // When bits 1 and 2 of the flags are both clear, bit 2 or bit 1 is set depending
                // on composer8.changed(row); for example, flags 0 with changed true becomes 4.
                if ((intValue8 & 6) == 0) {
                    intValue8 |= composer8.changed(row) ? 4 : 2;
                }
                // Mask 19 also covers bit 1, so flags of 2 from an unchanged row keep the test
                // true, while flags of exactly 18 make it false.
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 19) != 18)) {
                    // Each item's selection is recomputed from the current tab on every run, so
                    // exactly one item is selected when the state holds one of the three tabs and
                    // none is selected otherwise.
                    boolean challengesSelected = ((ScreenTab) mutableState.getValue()) == ScreenTab.Challenges;
                    Object selectChallenges = composer8.rememberedValue();
                    Object empty = EmptyState.EMPTY;
                    // A new EditAction is built and passed to updateRememberedValue only when
                    // rememberedValue returns EmptyState.EMPTY; otherwise the returned object is
                    // cast and reused.
                    if (selectChallenges == empty) {
                        // The distinct byte codes 14, 15 and 16 set the three callbacks apart on
                        // the same state. Remembered values are matched by call order, so the
                        // three rememberedValue lookups must keep their sequence.
                        selectChallenges = new EditAction(mutableState, (byte) 14);
                        composer8.updateRememberedValue(selectChallenges);
                    }
                    // Forwards only bits 1 to 3 of the flags, the row's change state, combined
                    // with a fixed constant shared by all three items.
                    NavItemKt.NavItem(row, challengesSelected, (Function0) selectChallenges, ActionIcons.challengesColors, null, false, ActionIcons.challengesDisabledColors, false, null, composer8, (intValue8 & 14) | 1576320);
                    boolean rivalsSelected = ((ScreenTab) mutableState.getValue()) == ScreenTab.Rivals;
                    Object selectRivals = composer8.rememberedValue();
                    if (selectRivals == empty) {
                        selectRivals = new EditAction(mutableState, (byte) 15);
                        composer8.updateRememberedValue(selectRivals);
                    }
                    NavItemKt.NavItem(row, rivalsSelected, (Function0) selectRivals, ActionIcons.rivalsColors, null, false, ActionIcons.rivalsDisabledColors, false, null, composer8, (intValue8 & 14) | 1576320);
                    // Unlike the other two items, the Profile selection goes through the flag
                    // initialised to false before the switch.
                    if (((ScreenTab) mutableState.getValue()) == ScreenTab.Profile) {
                        profileSelected = true;
                    }
                    Object selectProfile = composer8.rememberedValue();
                    if (selectProfile == empty) {
                        selectProfile = new EditAction(mutableState, (byte) 16);
                        composer8.updateRememberedValue(selectProfile);
                    }
                    NavItemKt.NavItem(row, profileSelected, (Function0) selectProfile, ActionIcons.profileColors, null, false, ActionIcons.profileDisabledColors, false, null, composer8, (intValue8 & 14) | 1576320);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 8:
                RowScope button8 = (RowScope) scope;
                Composer composer9 = (Composer) composerArg;
                int intValue9 = ((Integer) flagsArg).intValue();
                button8.getClass();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    TextComponents.text(((Boolean) mutableState.getValue()).booleanValue() ? "Joining…" : "Accept and join", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer9, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 9:
                RowScope button9 = (RowScope) scope;
                Composer composer10 = (Composer) composerArg;
                int intValue10 = ((Integer) flagsArg).intValue();
                button9.getClass();
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    TextComponents.text(((Boolean) mutableState.getValue()).booleanValue() ? "Checking…" : "Retry Push Registration", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer10, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 10:
                RowScope button10 = (RowScope) scope;
                Composer composer11 = (Composer) composerArg;
                int intValue11 = ((Integer) flagsArg).intValue();
                button10.getClass();
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    // Negated like variant 4: false shows Save Profile and true the saving label.
                    TextComponents.text(!((Boolean) mutableState.getValue()).booleanValue() ? "Save Profile" : savingLabel, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer11, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 11:
                RowScope button11 = (RowScope) scope;
                Composer composer12 = (Composer) composerArg;
                int intValue12 = ((Integer) flagsArg).intValue();
                button11.getClass();
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    // Same as variant 10 except that the idle text is Continue.
                    TextComponents.text(!((Boolean) mutableState.getValue()).booleanValue() ? "Continue" : savingLabel, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer12, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 12:
                RowScope button12 = (RowScope) scope;
                Composer composer13 = (Composer) composerArg;
                int intValue13 = ((Integer) flagsArg).intValue();
                button12.getClass();
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    TextComponents.text(((Boolean) mutableState.getValue()).booleanValue() ? "Refreshing…" : "Refresh Rivals", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer13, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 13:
                RowScope button13 = (RowScope) scope;
                Composer composer14 = (Composer) composerArg;
                int intValue14 = ((Integer) flagsArg).intValue();
                button13.getClass();
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    TextComponents.text(!((Boolean) mutableState.getValue()).booleanValue() ? "Send report" : sendingLabel, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer14, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            // Catches every variant outside 0 to 13, so an unexpected code renders the Block label
            // instead of failing.
            default:
                RowScope button14 = (RowScope) scope;
                Composer composer15 = (Composer) composerArg;
                int intValue15 = ((Integer) flagsArg).intValue();
                button14.getClass();
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextComponents.text(((Boolean) mutableState.getValue()).booleanValue() ? "Blocking…" : "Block", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer15, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
        }
    }
}
