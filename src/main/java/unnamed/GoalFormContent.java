/*
 * Renders one of two form bodies, chosen by variant. Variant 0 is a challenge goal form with a
 * time limit, duration rows, an end time and optional scoring with a daily limit. Variant 1 is a
 * profile form with two text fields and a save button. Each constructor sets variant and fills the
 * shared fields with values of the types its variant needs, and invoke casts them back. Both
 * bodies follow one pattern: a shouldExecute guard, then layout nodes opened with
 * startReusableNode and given a policy, locals, key hash and modifier, then children, with every
 * node and replace group closed in strict nesting order. Click and change handlers are cached in
 * the composer's remembered slots.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Called as a three-argument function with a column scope, the composer and an int flag word. It
 * returns Unit, except that the goal form returns null when the metric ordinal falls outside 0 to
 * 5.
 */
public final class GoalFormContent implements Function3 {
    // 0: goal form content, 1: profile form content
    public final byte variant;
    /**
     * In the goal form this is a Context. In the profile form it is the first text (primaryText),
     * and whether it is empty decides if the second field is enabled.
     */
    public final Object subject;
    /**
     * In the goal form a true value hides the scoring section. In the profile form it disables the
     * second text field.
     */
    public final boolean locked;
    /**
     * In the goal form a true value also hides scoring. In the profile form it is passed to the
     * save button as its third argument.
     */
    public final boolean secondaryFlag;
    /**
     * In the goal form this is a nullable Double challenge maximum. In the profile form it is the
     * ProfileRepository given to the save callback.
     */
    public final Object extra;
    /**
     * In the goal form this is the Boolean time-limit switch. In the profile form it holds the
     * first text field's value.
     */
    public final MutableState primaryState;
    /**
     * In the goal form this is the picked LocalDateTime for the time limit. In the profile form it
     * holds the second text field's value.
     */
    public final MutableState secondaryState;
    /**
     * In the goal form this is the selected ChallengeDuration. In the profile form it is read by
     * the save button label and also handed to the save callback.
     */
    public final MutableState selectionState;
    /**
     * In the goal form this is the selected ChallengeType. In the profile form it is only passed
     * to the save callback.
     */
    public final MutableState modeState;
    /**
     * In the goal form this is the daily-limit text. In the profile form it is only passed to the
     * save callback.
     */
    public final MutableState textState;
    /**
     * In the goal form this is a MutableState holding the custom end LocalDateTime. In the profile
     * form it is the CoroutineScope given to the save callback.
     */
    public final Object holder;
    /**
     * In the goal form this is a MutableState of ChallengeOptions whose ordinal picks how the
     * maximum is formatted. In the profile form it is a String passed to the save callback.
     */
    public final Object detail;

    /**
     * Builds the goal form (variant 0). The arguments map one to one onto the shared fields, with
     * holder and detail passed as states here.
     */
    public GoalFormContent(Context subject, boolean locked, boolean secondaryFlag, Double extra, MutableState primaryState,
            MutableState secondaryState, MutableState selectionState, MutableState modeState, MutableState textState,
            MutableState holder, MutableState detail) {
        variant = 0;
        this.subject = subject;
        this.locked = locked;
        this.secondaryFlag = secondaryFlag;
        this.extra = extra;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.selectionState = selectionState;
        this.modeState = modeState;
        this.textState = textState;
        this.holder = holder;
        this.detail = detail;
    }

    /**
     * Switches on variant. Each branch first unpacks the shared fields into locals of its own
     * types and then composes.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        EmptyState empty = EmptyState.EMPTY;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        Object detail = this.detail;
        Object holder = this.holder;
        Object extra = this.extra;
        boolean locked = this.locked;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                {
                    // Setter handles reused for every layout node opened in this branch.
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    // The casts restore the goal-form types. extra may be null, and a null maximum
                    // later suppresses the "Challenge maximum" line.
                    Context context = (Context) subject;
                    Number maximum = (Double) extra;
                    MutableState customEndState = (MutableState) holder;
                    MutableState metricState = (MutableState) detail;
                    ColumnScope contentScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    Alignment centerVertically = Alignment.CENTER_VERTICALLY;
                    contentScope.getClass();
                    // shouldExecute receives bit 0 of flags and whether flags masked with 0x11
                    // differs from 16. For flags 16 that is (0, false), and for flags 17 it is (1,
                    // true). When the call returns false, the whole body is replaced by
                    // skipToGroupEnd.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Modifier paddedModifier = Modifiers.padding(modifier, 16.0F);
                        // Outer column with 16 padding, children spaced 10 apart and aligned to
                        // the start. It stays open until the last endGroup(true) before the
                        // return.
                        SpacedArrangement arrangement = new SpacedArrangement(10.0F, new AlignmentSpec((byte) 2));
                        Alignment start = Alignment.START;
                        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(arrangement, start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, paddedModifier);
                        ComposeUiNode.COMPANION.getClass();
                        composer.startReusableNode();
                        // A new node is created while the composer is inserting, and the existing
                        // one is reused otherwise. The four setters then apply the measure policy,
                        // local map, key hash and modifier to it.
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        NodeUpdater.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, materialized);
                        // The heading style is read from the Typography composition local consumed
                        // here.
                        TextStyle headingStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                        TextComponents.text("Time Limit", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0,
                                headingStyle, composer, 1572870, 131006);
                        // Row holding the two time-limit chips, spaced 8 apart and vertically
                        // centred. It is closed by the endGroup(true) after the second chip.
                        MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(new SpacedArrangement(8.0F, new AlignmentSpec((byte) 2)),
                                centerVertically, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocalMap = composer.currentCompositionLocalMap();
                        Modifier rowModifier = Modifiers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                        NodeUpdater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        MutableState timeLimitEnabled = this.primaryState;
                        boolean limitOff = !(Boolean) timeLimitEnabled.getValue();
                        // The handler is built only while the slot still holds EMPTY, so later
                        // passes reuse the same EditAction. It needs no change key because
                        // primaryState is final for this instance.
                        Object offClick = composer.rememberedValue();
                        if (offClick == empty) {
                            offClick = new EditAction(timeLimitEnabled, (byte) 3);
                            composer.updateRememberedValue(offClick);
                        }
                        // The first chip is selected when the switch is false and the second when
                        // it is true, so exactly one of the two appears selected.
                        Chips.chip(limitOff, (Function0) offClick, GoalFormLabels.startNow, null, false,
                                null, null, null, null, composer, 432);
                        boolean limitOn = (Boolean) timeLimitEnabled.getValue();
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new EditAction(timeLimitEnabled, (byte) 4);
                            composer.updateRememberedValue(onClick);
                        }
                        Chips.chip(limitOn, (Function0) onClick, GoalFormLabels.startLater, null, false,
                                null, null, null, null, composer, 432);
                        composer.endGroup(true);
                        boolean showLimitPicker = (Boolean) timeLimitEnabled.getValue();
                        MutableState timeLimitState = this.secondaryState;
                        // Each branch opens and closes its own replace group with a distinct key,
                        // so the slot layout stays consistent whether or not the picker button is
                        // shown.
                        if (showLimitPicker) {
                            composer.startReplaceGroup(2002623909);
                            // The picker handler captures context, so it is rebuilt when a
                            // different Context instance arrives, as well as on first composition.
                            boolean contextChanged = composer.changedInstance(context);
                            Object pickClick = composer.rememberedValue();
                            if (contextChanged || pickClick == empty) {
                                pickClick = new PickerLambda(timeLimitState, context, (byte) 0);
                                composer.updateRememberedValue(pickClick);
                            }
                            Buttons.outlinedButton((Function0) pickClick, Modifiers.fillMaxWidth(modifier, 1.0F), false,
                                    null, null, null, null,
                                    ComposableBlock.rememberComposableLambda(-776818498,
                                            new ActionButtonLabel(timeLimitState, (byte) 2), composer),
                                    composer, 805306416, 508);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(2002856471);
                            composer.endGroup(false);
                        }
                        TextComponents.text("Duration", null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, null,
                                composer, 1572870, 262078);
                        // Column of duration rows spaced 6 apart. It and the replace group opened
                        // just below are closed by the endGroup pair after the loop.
                        MeasurePolicy durationPolicy = Layouts.columnMeasurePolicy(
                                new SpacedArrangement(6.0F, new AlignmentSpec((byte) 2)), start, composer, 6);
                        int durationKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap durationLocalMap = composer.currentCompositionLocalMap();
                        Modifier durationModifier = Modifiers.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, durationPolicy);
                        NodeUpdater.set(setLocalMap, composer, durationLocalMap);
                        NodeUpdater.setCompositeKeyHash(durationKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, durationModifier);
                        composer.startReplaceGroup(1943818719);
                        // Duration options are laid out in rows of three
                        Iterator iterator = CollectionsKt.chunked(ChallengeDuration.ENTRIES, 3).iterator();
                        MutableState durationState = this.selectionState;
                        MutableState typeState = this.modeState;
                        MutableState limitTextState = this.textState;
                        // Each chunk becomes its own row node with its own replace group. For
                        // example, seven durations would give rows of three, three and one.
                        while (iterator.hasNext()) {
                            Iterable durationRow = (List) iterator.next();
                            MeasurePolicy optionRowPolicy = Layouts.rowMeasurePolicy(
                                    new SpacedArrangement(6.0F, new AlignmentSpec((byte) 2)), centerVertically, composer, 6);
                            int optionKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap optionLocalMap = composer.currentCompositionLocalMap();
                            Modifier optionModifier = Modifiers.materialize(composer, modifier);
                            ComposeUiNode.COMPANION.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode();
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, optionRowPolicy);
                            NodeUpdater.set(setLocalMap, composer, optionLocalMap);
                            NodeUpdater.setCompositeKeyHash(optionKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, optionModifier);
                            composer.startReplaceGroup(-1102247757);
                            for (ChallengeDuration duration : (Iterable<ChallengeDuration>) durationRow) {
                                // A chip is selected when the duration state holds this same enum
                                // constant.
                                boolean selected = (ChallengeDuration) durationState.getValue() == duration;
                                // Keying on the ordinal rebuilds the callback when the duration at
                                // this position differs from the last pass. The callback captures
                                // the duration together with the duration, type and limit-text
                                // states.
                                boolean ordinalChanged = composer.changed(duration.ordinal());
                                Object selectClick = composer.rememberedValue();
                                if (ordinalChanged || selectClick == empty) {
                                    selectClick = new DurationSelectCallback(duration, durationState, typeState, limitTextState,
                                            (byte) 1);
                                    composer.updateRememberedValue(selectClick);
                                }
                                Chips.chip(selected, (Function0) selectClick,
                                        ComposableBlock.rememberComposableLambda(1472728794, new LabelLambda(duration, (byte) 9),
                                                composer),
                                        null, false, null, null, null, null, composer, 384);
                            }
                            // Closes the row's replace group, then the row node itself.
                            composer.endGroup(false);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                        composer.endGroup(true);
                        // A Custom duration shows a button for the custom end picker. Any other
                        // duration shows the computed end time instead.
                        if ((ChallengeDuration) durationState.getValue() == ChallengeDuration.Custom) {
                            composer.startReplaceGroup(2003982267);
                            boolean contextChanged = composer.changedInstance(context);
                            Object customClick = composer.rememberedValue();
                            if (contextChanged || customClick == empty) {
                                // Uses the same PickerLambda class as the time-limit button, but
                                // with flag 1 and customEndState, and it is keyed on context in
                                // the same way.
                                customClick = new PickerLambda(customEndState, context, (byte) 1);
                                composer.updateRememberedValue(customClick);
                            }
                            Buttons.outlinedButton((Function0) customClick, Modifiers.fillMaxWidth(modifier, 1.0F), false,
                                    null, null, null, null,
                                    ComposableBlock.rememberComposableLambda(1298238055,
                                            new ActionButtonLabel(customEndState, (byte) 3), composer),
                                    composer, 805306416, 508);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(2004233243);
                            // The start is the picked time-limit moment when the switch is on, and
                            // LocalDateTime.now() otherwise. ChallengeUseCase.endTime combines
                            // that start with the duration and the custom end. The pattern prints
                            // an abbreviated month, the day, the year and a 12-hour time with an
                            // AM/PM marker.
                            String endsAt = ChallengeUseCase.endTime((Boolean) timeLimitEnabled.getValue() ? (LocalDateTime) timeLimitState.getValue() : LocalDateTime.now(),
                                    (ChallengeDuration) durationState.getValue(), (LocalDateTime) customEndState.getValue())
                                    .format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                            endsAt.getClass();
                            TextComponents.text("Ends: ".concat(endsAt), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                                    composer, 0, 262142);
                            composer.endGroup(false);
                        }
                        // Scoring options appear only for a OneWeek duration, and only when both
                        // locked and secondaryFlag are false.
                        if ((ChallengeDuration) durationState.getValue() == ChallengeDuration.OneWeek && !locked
                                && !secondaryFlag) {
                            composer.startReplaceGroup(2004439982);
                            TextComponents.text("Scoring", null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 1572870, 262078);
                            MeasurePolicy scoringPolicy = Layouts.rowMeasurePolicy(
                                    new SpacedArrangement(8.0F, new AlignmentSpec((byte) 2)), centerVertically, composer, 6);
                            int scoringKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap scoringLocalMap = composer.currentCompositionLocalMap();
                            Modifier scoringModifier = Modifiers.materialize(composer, modifier);
                            ComposeUiNode.COMPANION.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode();
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, scoringPolicy);
                            NodeUpdater.set(setLocalMap, composer, scoringLocalMap);
                            NodeUpdater.setCompositeKeyHash(scoringKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, scoringModifier);
                            composer.startReplaceGroup(904698054);
                            // Uses the same chip pattern as the durations: one chip per
                            // ChallengeType, selected by identity, with the handler rebuilt when
                            // the ordinal at that position changes.
                            for (ChallengeType type : ChallengeType.ENTRIES) {
                                boolean selected = (ChallengeType) typeState.getValue() == type;
                                boolean ordinalChanged = composer.changed(type.ordinal());
                                Object typeClick = composer.rememberedValue();
                                if (ordinalChanged || typeClick == empty) {
                                    typeClick = new ItemCallback(type, typeState, (byte) 15);
                                    composer.updateRememberedValue(typeClick);
                                }
                                Chips.chip(selected, (Function0) typeClick,
                                        ComposableBlock.rememberComposableLambda(127522662, new LabelLambda(type, (byte) 10),
                                                composer),
                                        null, false, null, null, null, null, composer, 384);
                            }
                            composer.endGroup(false);
                            composer.endGroup(true);
                            // Only the DailyLimit type shows the limit text field, plus the
                            // formatted maximum when one was supplied.
                            if ((ChallengeType) typeState.getValue() == ChallengeType.DailyLimit) {
                                composer.startReplaceGroup(2004879562);
                                String limitText = (String) limitTextState.getValue();
                                Modifier fieldModifier = Modifiers.fillMaxWidth(modifier, 1.0F);
                                Object textChange = composer.rememberedValue();
                                // The text-change handler has no key because textState is final
                                // for this instance.
                                if (textChange == empty) {
                                    textChange = new ActionHandler(limitTextState, (byte) 2);
                                    composer.updateRememberedValue(textChange);
                                }
                                TextFields.outlinedTextField(limitText, (Function1) textChange, fieldModifier, false, null,
                                        GoalFormLabels.dailyLimit, null, null, false, null, null, null, true, 0, 0, null,
                                        null, composer, 1573296, 12582912, 8257464);
                                // The null and non-null maximum open replace groups with different
                                // keys, so their slot contents are not mixed. The endGroup right
                                // after the formatting closes whichever was opened.
                                if (maximum == null) {
                                    composer.startReplaceGroup(2005302680);
                                } else {
                                    composer.startReplaceGroup(2005302681);
                                    double maximumValue = maximum.doubleValue();
                                    // The metric ordinal picks the format. For a maximum of 12.9,
                                    // ordinals 0 and 2 give 12, 1 gives 12.9 mi, 3 gives 12 pts, 4
                                    // gives 12.9 and 5 gives 12 strokes. The int casts truncate
                                    // toward zero.
                                    int ordinal = ((ChallengeOptions) metricState.getValue()).ordinal();
                                    String formatted;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                if (ordinal != 3) {
                                                    if (ordinal != 4) {
                                                        if (ordinal != 5) {
                                                            // An ordinal outside 0 to 5 is reported through
                                                            // Logger.noWhenBranchMatched, and invoke returns
                                                            // null immediately.
                                                            Logger.noWhenBranchMatched();
                                                            return null;
                                                        }
                                                        formatted = (int) maximumValue + " strokes";
                                                    } else {
                                                        formatted = String.valueOf(maximumValue);
                                                    }
                                                } else {
                                                    formatted = (int) maximumValue + " pts";
                                                }
                                            } else {
                                                formatted = String.valueOf((int) maximumValue);
                                            }
                                        } else {
                                            // String.format uses the default locale, so the
                                            // decimal separator can vary. In a locale that uses a
                                            // period, 2.46 becomes "2.5 mi".
                                            formatted = String.format("%.1f mi",
                                                    Arrays.copyOf(new Object[]{Double.valueOf(maximumValue)}, 1));
                                        }
                                    } else {
                                        formatted = String.valueOf((int) maximumValue);
                                    }
                                    TextComponents.text(StringFormat.concat("Challenge maximum: ", formatted), null, 0L, 0L, null,
                                            0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                                }
                                // Closes the maximum's replace group, then the DailyLimit replace
                                // group opened above it.
                                composer.endGroup(false);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(2005384087);
                                composer.endGroup(false);
                            }
                            // Closes the scoring replace group opened for the OneWeek case.
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(2005401943);
                            composer.endGroup(false);
                        }
                        // Closes the outer padded column node.
                        composer.endGroup(true);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            // Profile form: a padded column with a heading, two text fields and a save button.
            default:
                {
                    String primaryText = (String) subject;
                    ProfileRepository repository = (ProfileRepository) extra;
                    CoroutineScope launchScope = (CoroutineScope) holder;
                    String secondaryText = (String) detail;
                    ColumnScope contentScope = (ColumnScope) receiver;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) flagsArg;
                    // Rejects a null column scope before anything is composed.
                    contentScope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        Modifier paddedModifier = Modifiers.padding(modifier, 16.0F);
                        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(
                                new SpacedArrangement(10.0F, new AlignmentSpec((byte) 2)), Alignment.START, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentCompositionLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, paddedModifier);
                        ComposeUiNode.COMPANION.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                        // This branch sets the key hash through the plain setter and then calls
                        // syncKeyHash, where the goal form uses setCompositeKeyHash instead.
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        TextStyle headingStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                        TextComponents.text("Profile", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0,
                                headingStyle, composer, 1572870, 131006);
                        MutableState firstTextState = this.primaryState;
                        String firstValue = (String) firstTextState.getValue();
                        Modifier firstModifier = Modifiers.fillMaxWidth(modifier, 1.0F);
                        Object firstChange = composer.rememberedValue();
                        // Both text handlers are created only once, because their states are final
                        // for this instance.
                        if (firstChange == empty) {
                            firstChange = new ActionHandler(firstTextState, (byte) 17);
                            composer.updateRememberedValue(firstChange);
                        }
                        TextFields.outlinedTextField(firstValue, (Function1) firstChange, firstModifier, false, null,
                                ProfileFieldContent.firstLabel, null, null, false, null, null, null, true, 0, 0, null, null,
                                composer, 1573296, 12582912, 8257464);
                        MutableState secondTextState = this.secondaryState;
                        String secondValue = (String) secondTextState.getValue();
                        // The second field is enabled only when primaryText is non-empty and
                        // locked is false. For example, an empty primaryText disables it whatever
                        // locked holds.
                        boolean secondEnabled = primaryText.length() > 0 && !locked;
                        Modifier secondModifier = Modifiers.fillMaxWidth(modifier, 1.0F);
                        Object secondChange = composer.rememberedValue();
                        if (secondChange == empty) {
                            secondChange = new ActionHandler(secondTextState, (byte) 18);
                            composer.updateRememberedValue(secondChange);
                        }
                        // The trailing label lambda captures the same primaryText and locked pair
                        // that decides whether the field is enabled.
                        TextFields.outlinedTextField(secondValue, (Function1) secondChange, secondModifier, false, null,
                                ProfileFieldContent.secondLabel, ProfileFieldContent.secondPlaceholder,
                                ComposableBlock.rememberComposableLambda(-719129139,
                                        new TrailingLabelLambda(primaryText, locked, (byte) 0), composer),
                                secondEnabled, null, null, null, true, 0, 0, null, null, composer, 1573296, 12583302,
                                8244152);
                        Modifier buttonModifier = Modifiers.fillMaxWidth(modifier, 1.0F);
                        // The non-short-circuit | runs all four change checks on every pass, and
                        // any true result rebuilds the save callback.
                        boolean inputsChanged = composer.changedInstance(repository) | composer.changedInstance(launchScope)
                                | composer.changed(secondaryText) | composer.changed(primaryText);
                        Object saveClick = composer.rememberedValue();
                        MutableState buttonState = this.selectionState;
                        if (inputsChanged || saveClick == empty) {
                            // The save callback captures the repository, the scope, both texts and
                            // all five states, so it reads the current field values when clicked.
                            saveClick = new FormCallback(repository, launchScope, secondaryText, primaryText, buttonState,
                                    this.modeState, firstTextState, secondTextState, this.textState, (byte) 1);
                            composer.updateRememberedValue(saveClick);
                        }
                        Function0 onSave = (Function0) saveClick;
                        ComposableBlock buttonContent = ComposableBlock.rememberComposableLambda(1520085535,
                                new ActionButtonLabel(buttonState, (byte) 10), composer);
                        // secondaryFlag fills the button's third argument, the same position where
                        // the goal form's outlined buttons pass false.
                        Buttons.button(onSave, buttonModifier, secondaryFlag, null, null, null, null, null, buttonContent,
                                composer, 805306416, 504);
                        composer.endGroup(true);
                    } else {
                        // When shouldExecute declines, the rest of this group is skipped and Unit
                        // is still returned.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Builds the profile form (variant 1). Here holder carries a CoroutineScope and detail a
     * String, not states.
     */
    public GoalFormContent(String subject, boolean locked, ProfileRepository extra, CoroutineScope holder, String detail,
            boolean secondaryFlag, MutableState primaryState, MutableState secondaryState, MutableState selectionState,
            MutableState modeState, MutableState textState) {
        variant = 1;
        this.subject = subject;
        this.locked = locked;
        this.extra = extra;
        this.holder = holder;
        this.detail = detail;
        this.secondaryFlag = secondaryFlag;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.selectionState = selectionState;
        this.modeState = modeState;
        this.textState = textState;
    }
}
