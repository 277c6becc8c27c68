package unnamed;

import android.content.Context;

import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One class renders two unrelated screens. The constructor chosen sets variant, and the shared
 * fields are cast to different types in each branch of invoke.
 */
public final class GoalFormContent implements ComposableScreen {
    // 0: goal form content, 1: profile form content
    public final byte variant;
    public final Object subject;
    public final boolean locked;
    public final boolean secondaryFlag;
    public final Object extra;
    public final MutableValue primaryState;
    public final MutableValue secondaryState;
    public final MutableValue selectionState;
    public final MutableValue modeState;
    public final MutableValue textState;
    public final Object holder;
    public final Object detail;

    /**
     * Goal form constructor (variant 0). extra is an optional maximum that may be null, holder is
     * the custom end state and detail is the metric state.
     */
    public GoalFormContent(Context subject, boolean locked, boolean secondaryFlag, Double extra, MutableValue primaryState,
            MutableValue secondaryState, MutableValue selectionState, MutableValue modeState, MutableValue textState,
            MutableValue holder, MutableValue detail) {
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

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        byte variant = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        EmptyMarker empty = ComposerDefaults.empty;
        EmptyUiModifier modifier = EmptyUiModifier.INSTANCE;
        Object detail = this.detail;
        Object holder = this.holder;
        Object extra = this.extra;
        boolean locked = this.locked;
        Object subject = this.subject;
        switch (variant) {
            case 0:
                {
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeSetter setLocalMap = NodeSetters.setLocalMap;
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    Context context = (Context) subject;
                    Number maximum = (Double) extra;
                    MutableValue customEndState = (MutableValue) holder;
                    MutableValue metricState = (MutableValue) detail;
                    ContentScope contentScope = (ContentScope) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    VerticalAlignment centerVertically = Alignments.centerVertically;
                    // A null receiver throws NullPointerException here, before anything is
                    // emitted.
                    contentScope.getClass();
                    // When shouldExecute is false, the whole body is skipped through
                    // skipToGroupEnd and unit is still returned.
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier paddedModifier = ComposeSupport.padding(modifier, 16.0F);
                        SpacedArrangement arrangement = new SpacedArrangement(10.0F, new Lambdas((byte) 2));
                        HorizontalAlignment start = Alignments.start;
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(arrangement, start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                        UiNodes.companion.getClass();
                        // On first composition a node is created; on later passes the existing one
                        // is reused. The setters that follow apply to whichever node is current.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        HelperFunctions.setCompositeKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, materialized);
                        TextAppearance headingStyle = ((TypographyScale) composer.consume(TypographyLocals.localTypography)).heading;
                        TextComponents.text("Time Limit", null, 0L, 0L, FontWeights.titleWeight, 0L, 0L, 0, false, 0, 0,
                                headingStyle, composer, 1572870, 131006);
                        RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, new Lambdas((byte) 2)),
                                centerVertically, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap rowLocalMap = composer.currentLocalMap();
                        UiModifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                        HelperFunctions.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        MutableValue timeLimitEnabled = this.primaryState;
                        boolean limitOff = !(Boolean) timeLimitEnabled.getValue();
                        // rememberedValue returns the empty marker until a value is stored. The
                        // click lambda is then built once and reused on later passes.
                        Object offClick = composer.rememberedValue();
                        if (offClick == empty) {
                            offClick = new StateLambda(timeLimitEnabled, (byte) 3);
                            composer.updateRememberedValue(offClick);
                        }
                        RadioOptions.radioOption(limitOff, (NoArgFunction) offClick, ComposeSupport.offOptionLabel, null, false,
                                null, null, null, null, composer, 432);
                        boolean limitOn = (Boolean) timeLimitEnabled.getValue();
                        Object onClick = composer.rememberedValue();
                        if (onClick == empty) {
                            onClick = new StateLambda(timeLimitEnabled, (byte) 4);
                            composer.updateRememberedValue(onClick);
                        }
                        RadioOptions.radioOption(limitOn, (NoArgFunction) onClick, ComposeSupport.onOptionLabel, null, false,
                                null, null, null, null, composer, 432);
                        // Closes the row node opened above the radio options, so the "Duration"
                        // heading is not placed in the row.
                        composer.endReplaceableGroup(true);
                        boolean showLimitPicker = (Boolean) timeLimitEnabled.getValue();
                        MutableValue timeLimitState = this.secondaryState;
                        // Each branch opens a group with its own key. Remembered slots inside the
                        // picker branch are therefore never matched against the empty branch when
                        // the toggle flips.
                        if (showLimitPicker) {
                            composer.startReplaceableGroup(2002623909);
                            boolean contextChanged = composer.changedInstance(context);
                            Object pickClick = composer.rememberedValue();
                            // The picker lambda is rebuilt when the Context instance changes, so
                            // it never holds a stale context.
                            if (contextChanged || pickClick == empty) {
                                pickClick = new PickerLambda(timeLimitState, context, (byte) 0);
                                composer.updateRememberedValue(pickClick);
                            }
                            Buttons.outlinedButton((NoArgFunction) pickClick, SizeModifiers.fillMaxWidth(modifier, 1.0F), false,
                                    null, null, null, null,
                                    ComposeSupport.rememberComposableLambda(-776818498,
                                            new StateContentLambda(timeLimitState, (byte) 2), composer),
                                    composer, 805306416, 508);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(2002856471);
                            composer.endReplaceableGroup(false);
                        }
                        TextComponents.text("Duration", null, 0L, 0L, FontWeights.subtitleWeight, 0L, 0L, 0, false, 0, 0, null,
                                composer, 1572870, 262078);
                        ColumnMeasurePolicy durationPolicy = ColumnLayouts.columnMeasurePolicy(
                                new SpacedArrangement(6.0F, new Lambdas((byte) 2)), start, composer, 6);
                        int durationKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap durationLocalMap = composer.currentLocalMap();
                        UiModifier durationModifier = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, durationPolicy);
                        NodeUpdater.set(setLocalMap, composer, durationLocalMap);
                        HelperFunctions.setCompositeKeyHash(durationKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, durationModifier);
                        // Wraps the variable number of duration rows so that their slots stay
                        // grouped together.
                        composer.startReplaceableGroup(1943818719);
                        // Duration options are laid out in rows of three
                        Iterator iterator = CollectionUtils.chunked(ChallengeDuration.ENTRIES, 3).iterator();
                        MutableValue durationState = this.selectionState;
                        MutableValue typeState = this.modeState;
                        MutableValue limitTextState = this.textState;
                        // Each row opens its own node, and an equal number of rememberedValue
                        // calls run per row. Slot positions therefore follow the order of
                        // ChallengeDuration.ENTRIES.
                        while (iterator.hasNext()) {
                            Iterable durationRow = (List) iterator.next();
                            RowMeasurePolicy optionRowPolicy = RowLayouts.rowMeasurePolicy(
                                    new SpacedArrangement(6.0F, new Lambdas((byte) 2)), centerVertically, composer, 6);
                            int optionKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap optionLocalMap = composer.currentLocalMap();
                            UiModifier optionModifier = ModifierMaterializer.materialize(composer, modifier);
                            UiNodes.companion.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode();
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, optionRowPolicy);
                            NodeUpdater.set(setLocalMap, composer, optionLocalMap);
                            HelperFunctions.setCompositeKeyHash(optionKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, optionModifier);
                            composer.startReplaceableGroup(-1102247757);
                            for (ChallengeDuration duration : (Iterable<ChallengeDuration>) durationRow) {
                                boolean selected = (ChallengeDuration) durationState.getValue() == duration;
                                // changed() records this duration's ordinal at its slot. The
                                // callback is rebuilt when a different entry lands at the same
                                // position.
                                boolean ordinalChanged = composer.changed(duration.ordinal());
                                Object selectClick = composer.rememberedValue();
                                if (ordinalChanged || selectClick == empty) {
                                    selectClick = new DurationSelectCallback(duration, durationState, typeState, limitTextState,
                                            (byte) 1);
                                    composer.updateRememberedValue(selectClick);
                                }
                                RadioOptions.radioOption(selected, (NoArgFunction) selectClick,
                                        ComposeSupport.rememberComposableLambda(1472728794, new LabelLambda(duration, (byte) 9),
                                                composer),
                                        null, false, null, null, null, null, composer, 384);
                            }
                            // Closes the per-row group, then the row node itself.
                            composer.endReplaceableGroup(false);
                            composer.endReplaceableGroup(true);
                        }
                        // Closes the rows group, then the duration column node.
                        composer.endReplaceableGroup(false);
                        composer.endReplaceableGroup(true);
                        // The Custom duration shows a picker for the end; every other duration
                        // shows a computed end time instead.
                        if ((ChallengeDuration) durationState.getValue() == ChallengeDuration.Custom) {
                            composer.startReplaceableGroup(2003982267);
                            boolean contextChanged = composer.changedInstance(context);
                            Object customClick = composer.rememberedValue();
                            if (contextChanged || customClick == empty) {
                                customClick = new PickerLambda(customEndState, context, (byte) 1);
                                composer.updateRememberedValue(customClick);
                            }
                            Buttons.outlinedButton((NoArgFunction) customClick, SizeModifiers.fillMaxWidth(modifier, 1.0F), false,
                                    null, null, null, null,
                                    ComposeSupport.rememberComposableLambda(1298238055,
                                            new StateContentLambda(customEndState, (byte) 3), composer),
                                    composer, 805306416, 508);
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(2004233243);
                            // The end time is derived from the limit toggle, the limit, the
                            // duration and the custom end. It is shown as abbreviated month, day,
                            // year and 12-hour time with an AM/PM marker.
                            String endsAt = CoreUtils.computeEndTime(timeLimitEnabled, timeLimitState, durationState, customEndState)
                                    .format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                            // A null formatted string throws here rather than being concatenated.
                            endsAt.getClass();
                            TextComponents.text("Ends: ".concat(endsAt), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null,
                                    composer, 0, 262142);
                            composer.endReplaceableGroup(false);
                        }
                        // Scoring options appear only for OneWeek, and only when both locked and
                        // secondaryFlag are false.
                        if ((ChallengeDuration) durationState.getValue() == ChallengeDuration.OneWeek && !locked
                                && !secondaryFlag) {
                            composer.startReplaceableGroup(2004439982);
                            TextComponents.text("Scoring", null, 0L, 0L, FontWeights.subtitleWeight, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 1572870, 262078);
                            RowMeasurePolicy scoringPolicy = RowLayouts.rowMeasurePolicy(
                                    new SpacedArrangement(8.0F, new Lambdas((byte) 2)), centerVertically, composer, 6);
                            int scoringKeyHash = Long.hashCode(composer.compoundKeyHash);
                            LocalValueMap scoringLocalMap = composer.currentLocalMap();
                            UiModifier scoringModifier = ModifierMaterializer.materialize(composer, modifier);
                            UiNodes.companion.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode();
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, scoringPolicy);
                            NodeUpdater.set(setLocalMap, composer, scoringLocalMap);
                            HelperFunctions.setCompositeKeyHash(scoringKeyHash, composer, setKeyHash, composer);
                            NodeUpdater.set(setModifier, composer, scoringModifier);
                            composer.startReplaceableGroup(904698054);
                            for (ChallengeType type : (Iterable<ChallengeType>) ChallengeType.ENTRIES) {
                                boolean selected = (ChallengeType) typeState.getValue() == type;
                                // As with the durations, the click lambda is keyed by ordinal at
                                // its slot and rebuilt when the entry at that position differs.
                                boolean ordinalChanged = composer.changed(type.ordinal());
                                Object typeClick = composer.rememberedValue();
                                if (ordinalChanged || typeClick == empty) {
                                    typeClick = new ItemCallback(type, typeState, (byte) 15);
                                    composer.updateRememberedValue(typeClick);
                                }
                                RadioOptions.radioOption(selected, (NoArgFunction) typeClick,
                                        ComposeSupport.rememberComposableLambda(127522662, new LabelLambda(type, (byte) 10),
                                                composer),
                                        null, false, null, null, null, null, composer, 384);
                            }
                            composer.endReplaceableGroup(false);
                            composer.endReplaceableGroup(true);
                            // The daily limit field and the maximum line appear only for the
                            // DailyLimit type.
                            if ((ChallengeType) typeState.getValue() == ChallengeType.DailyLimit) {
                                composer.startReplaceableGroup(2004879562);
                                String limitText = (String) limitTextState.getValue();
                                UiModifier fieldModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                                Object textChange = composer.rememberedValue();
                                if (textChange == empty) {
                                    textChange = new ValueSetterLambda(limitTextState, (byte) 2);
                                    composer.updateRememberedValue(textChange);
                                }
                                TextFields.outlinedTextField(limitText, (OneArgFunction) textChange, fieldModifier, false, null,
                                        ComposeSupport.dailyLimitLabel, null, null, false, null, null, null, true, 0, 0, null,
                                        null, composer, 1573296, 12582912, 8257464);
                                // The null and non-null cases open groups with different keys.
                                // Both are closed by the same end call after the if.
                                if (maximum == null) {
                                    composer.startReplaceableGroup(2005302680);
                                } else {
                                    composer.startReplaceableGroup(2005302681);
                                    double maximumValue = maximum.doubleValue();
                                    // The metric ordinal picks the format. With maximum 12.7:
                                    // ordinals 0 and 2 give "12", 1 gives "12.7 mi", 3 gives "12
                                    // pts", 4 gives "12.7" and 5 gives "12 strokes". The (int)
                                    // cast truncates toward zero.
                                    int ordinal = ((ChallengeOptions) metricState.getValue()).ordinal();
                                    String formatted;
                                    if (ordinal != 0) {
                                        if (ordinal != 1) {
                                            if (ordinal != 2) {
                                                if (ordinal != 3) {
                                                    if (ordinal != 4) {
                                                        if (ordinal != 5) {
                                                            // Any ordinal above 5 goes to noWhenBranchMatched.
                                                            Lambdas.noWhenBranchMatched();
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
                                            // Uses the default locale, so the decimal separator
                                            // follows device settings.
                                            formatted = String.format("%.1f mi",
                                                    Arrays.copyOf(new Object[]{Double.valueOf(maximumValue)}, 1));
                                        }
                                    } else {
                                        formatted = String.valueOf((int) maximumValue);
                                    }
                                    TextComponents.text(StringUtils.concat("Challenge maximum: ", formatted), null, 0L, 0L, null,
                                            0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                                }
                                // Closes the maximum group, then the DailyLimit group opened above
                                // it.
                                composer.endReplaceableGroup(false);
                                composer.endReplaceableGroup(false);
                            } else {
                                composer.startReplaceableGroup(2005384087);
                                composer.endReplaceableGroup(false);
                            }
                            // Closes the OneWeek scoring group.
                            composer.endReplaceableGroup(false);
                        } else {
                            composer.startReplaceableGroup(2005401943);
                            composer.endReplaceableGroup(false);
                        }
                        // Closes the outer column node opened at the start of the form.
                        composer.endReplaceableGroup(true);
                        return unit;
                    }
                    composer.skipToGroupEnd();
                    return unit;
                }
            default:
                {
                    // Profile form (variant 1). subject is the first text, extra the repository,
                    // holder the launch scope and detail the second text.
                    String primaryText = (String) subject;
                    ProfileRepository repository = (ProfileRepository) extra;
                    LaunchScope launchScope = (LaunchScope) holder;
                    String secondaryText = (String) detail;
                    ContentScope contentScope = (ContentScope) receiver;
                    UiComposer composer = (UiComposer) composerArg;
                    int flags = (Integer) flagsArg;
                    contentScope.getClass();
                    if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                        UiModifier paddedModifier = ComposeSupport.padding(modifier, 16.0F);
                        ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(
                                new SpacedArrangement(10.0F, new Lambdas((byte) 2)), Alignments.start, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap localMap = composer.currentLocalMap();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                        UiNodes.companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                        NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                        NodeUpdater.updateCompositeKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        TextAppearance headingStyle = ((TypographyScale) composer.consume(TypographyLocals.localTypography)).heading;
                        TextComponents.text("Profile", null, 0L, 0L, FontWeights.titleWeight, 0L, 0L, 0, false, 0, 0,
                                headingStyle, composer, 1572870, 131006);
                        MutableValue firstTextState = this.primaryState;
                        String firstValue = (String) firstTextState.getValue();
                        UiModifier firstModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Object firstChange = composer.rememberedValue();
                        if (firstChange == empty) {
                            firstChange = new ValueSetterLambda(firstTextState, (byte) 17);
                            composer.updateRememberedValue(firstChange);
                        }
                        TextFields.outlinedTextField(firstValue, (OneArgFunction) firstChange, firstModifier, false, null,
                                ProfileFieldContent.firstLabel, null, null, false, null, null, null, true, 0, 0, null, null,
                                composer, 1573296, 12582912, 8257464);
                        MutableValue secondTextState = this.secondaryState;
                        String secondValue = (String) secondTextState.getValue();
                        // The second field is editable only when primaryText is non-empty and
                        // locked is false.
                        boolean secondEnabled = primaryText.length() > 0 && !locked;
                        UiModifier secondModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        Object secondChange = composer.rememberedValue();
                        if (secondChange == empty) {
                            secondChange = new ValueSetterLambda(secondTextState, (byte) 18);
                            composer.updateRememberedValue(secondChange);
                        }
                        TextFields.outlinedTextField(secondValue, (OneArgFunction) secondChange, secondModifier, false, null,
                                ProfileFieldContent.secondLabel, ProfileFieldContent.secondPlaceholder,
                                ComposeSupport.rememberComposableLambda(-719129139,
                                        new TrailingLabelLambda(primaryText, locked, (byte) 0), composer),
                                secondEnabled, null, null, null, true, 0, 0, null, null, composer, 1573296, 12583302,
                                8244152);
                        UiModifier buttonModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // Non-short-circuit | makes every changed() call run on each pass so that
                        // each input is recorded. With ||, inputs after the first change would go
                        // unrecorded.
                        boolean inputsChanged = composer.changedInstance(repository) | composer.changedInstance(launchScope)
                                | composer.changed(secondaryText) | composer.changed(primaryText);
                        Object saveClick = composer.rememberedValue();
                        MutableValue buttonState = this.selectionState;
                        // The save callback captures the repository, scope and both texts, so it
                        // is rebuilt whenever any of them changes.
                        if (inputsChanged || saveClick == empty) {
                            saveClick = new FormCallback(repository, launchScope, secondaryText, primaryText, buttonState,
                                    this.modeState, firstTextState, secondTextState, this.textState, (byte) 1);
                            composer.updateRememberedValue(saveClick);
                        }
                        NoArgFunction onSave = (NoArgFunction) saveClick;
                        ComposableLambdaHandle buttonContent = ComposeSupport.rememberComposableLambda(1520085535,
                                new StateContentLambda(buttonState, (byte) 10), composer);
                        Buttons.filledButton(onSave, buttonModifier, secondaryFlag, null, null, null, null, null, buttonContent,
                                composer, 805306416, 504);
                        // Closes the profile column node.
                        composer.endReplaceableGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Profile form constructor (variant 1). The field meanings here differ from those of the goal
     * form constructor.
     */
    public GoalFormContent(String subject, boolean locked, ProfileRepository extra, LaunchScope holder, String detail,
            boolean secondaryFlag, MutableValue primaryState, MutableValue secondaryState, MutableValue selectionState,
            MutableValue modeState, MutableValue textState) {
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
