/*
 * Renders one of six screen fragments when invoked with a composer and a changed-flags value, and
 * always returns Unit. Variant 0 forwards its captures straight to RivalList, while the others
 * first ask shouldExecute and otherwise call skipToGroupEnd. Variants 1 and 3 and the default
 * branch each open a reusable layout node, set its measure policy, local map, key hash and
 * modifier, emit children, and close it with endGroup(true). Variant 2 emits only a title text and
 * variant 4 only a text button. Click handlers and list content are cached through rememberedValue
 * and updateRememberedValue, and each optional text opens its own replace group whether it is
 * shown or not.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * One rendering callback that serves six bodies. The variant byte picks the branch in invoke, and each
 * branch casts the five captured slots to its own types, so every constructor must fill the slots
 * in exactly the order that branch reads them.
 */
public final class ScreenContentLambda
implements Function2 {
    // Selects which composable body invoke renders.
    public final byte variant;
    /**
     * These slots are typed Object and only get a concrete type when a branch of invoke casts
     * them, so the slot a constructor writes decides what that branch expects to find there; the
     * declaration order of the fields does not matter.
     */
    public final Object capturedVar3;
    public final Object capturedVar4;
    public final Object capturedVar5;
    public final Object capturedVar1;
    public final Object capturedVar2;

    /**
     * Builds variant 5, which has no case of its own and is served by the default branch; that
     * branch reads slot 1 as the scope and slot 2 as the repository, so service goes to slot 2
     * even though it is the second parameter after session.
     */
    public ScreenContentLambda(CoroutineScope session, ChallengeRepository service, MutableState loadingState, MutableState errorState, MutableState itemsState) {
        this.variant = 5;
        this.capturedVar2 = service;
        this.capturedVar1 = session;
        this.capturedVar3 = loadingState;
        this.capturedVar4 = errorState;
        this.capturedVar5 = itemsState;
    }

    /**
     * Case 0 never unboxes changedObject; every other branch casts it to Integer, so that argument
     * must be a boxed int for variants 1 to 5.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifierCompanion = ModifierCompanion.INSTANCE;
        // The identity marker compared with rememberedValue in every branch that caches a handler
        // or list content; any other stored object counts as a cached value.
        EmptyState empty = EmptyState.EMPTY;
        // Used only by the ternaries in cases 2 and 4, which yield the same boolean as the plain
        // comparison in cases 1 and 3 and the default branch.
        boolean falseValue = false;
        Unit unit = Unit.INSTANCE;
        Object captured5 = this.capturedVar5;
        Object captured4 = this.capturedVar4;
        Object captured3 = this.capturedVar3;
        Object captured1 = this.capturedVar1;
        Object captured2 = this.capturedVar2;
        // Every variant outside 0 to 4 lands in default, which casts slot 2 to ChallengeRepository;
        // a wrong byte paired with other captures fails with ClassCastException.
        switch (this.variant) {
            // Runs without its own shouldExecute check and passes the five captures to RivalList
            // in slot order, with a fixed constant run through updateChangedFlags instead of the
            // incoming changed value.
            case 0:
                {
                    CoroutineScope session = (CoroutineScope) captured1;
                    List items = (List) captured2;
                    Function1 itemCallback = (Function1) captured3;
                    Function0 action = (Function0) captured4;
                    Modifier modifier = (Modifier) captured5;
                    Composer composer = (Composer) composerObject;
                    RivalListKt.RivalList(session, items, itemCallback, action, modifier, composer, RecomposeScope.updateChangedFlags(3073));
                    return unit;
                }
            case 1:
                {
                    MyRoundData round = (MyRoundData) captured1;
                    Challenge challenge = (Challenge) captured2;
                    ZoneId zoneId = (ZoneId) captured3;
                    MutableState inputState = (MutableState) captured4;
                    State messageState = (MutableState) captured5;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // The body is emitted only when shouldExecute returns true. Its second argument is false
                    // when the low two bits of changed equal 2. Otherwise skipToGroupEnd is called and nothing
                    // new is emitted.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // The column wraps the companion modifier in a vertical scroll whose state
                        // comes from rememberScrollState on this composer, so the content scrolls
                        // when it is taller than its space.
                        Modifier baseModifier = Modifiers.verticalScroll(modifierCompanion, ScrollState.rememberScrollState(composer));
                        // Children are spaced 8 units apart and start-aligned; the policy is built
                        // before the node opens because it is one of the values set on the node
                        // below.
                        MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(new SpacedArrangement(8.0F, new AlignmentSpec((byte) 2)), Alignment.START, composer, 6);
                        // The steps from here through the four NodeUpdater.set calls repeat unchanged in
                        // cases 3 and 5, and each is closed by endGroup(true) at the branch end. Keep
                        // their order identical.
                        int compositeKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, baseModifier);
                        // startReusableNode opens the group that the endGroup(true) at the end of
                        // this branch closes; createNode runs while the composer is inserting and
                        // useNode otherwise, and both paths then receive the same four set calls.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                        NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, compositeKey);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        // The header joins the display name and stroke count; for a display name
                        // "P1" and 72 strokes it reads "P1 · 72 strokes" in bold.
                        String playerName = FormStateKt.displayName(challenge, round.playerId);
                        int strokes = round.strokes;
                        TextComponents.text(new StringBuilder(playerName).append(" \u00b7 ").append(strokes).append(" strokes").toString(), null,
                                0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, composer, 1572864, 262078);
                        String courseName = challenge.golfCourse;
                        Integer holes = challenge.golfHoles;
                        String tees = challenge.golfTees;
                        // String concatenation writes a null holes or tees value as the text
                        // "null"; a course "Oak" with 18 holes and "Blue" tees gives "Oak · 18
                        // holes · Blue tees".
                        TextComponents.text(courseName + " \u00b7 " + holes + " holes \u00b7 " + tees + " tees", null, 0L, 0L, null, 0L, 0L, 0,
                                false, 0, 0, null, composer, 0, 262142);
                        // Instant.parse needs an ISO-8601 instant text and throws
                        // DateTimeParseException during composition for any other form; ofPattern
                        // without a Locale uses the default locale for the month abbreviation and
                        // the AM/PM marker.
                        String playedAt = Instant.parse(round.playedAt).atZone(zoneId)
                                .format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                        TextComponents.text(playedAt, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        // Notes count as present only when they are non-null and not blank, where
                        // blank means empty or whitespace only, so a value of three spaces shows
                        // no notes line.
                        if (!(round.notes == null || StringsKt.isBlank(round.notes))) {
                            // Each branch calls startReplaceGroup with its own constant, and both branches close
                            // at the shared endGroup(false) below.
                            composer.startReplaceGroup(-1854217568);
                            TextComponents.text(round.notes, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        } else {
                            composer.startReplaceGroup(-1646153421);
                        }
                        composer.endGroup(false);
                        TextComponents.text("Approve only if you can confirm this player completed this round and the details are correct.",
                                null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                        // The field value is read from inputState on every pass, so the text shown
                        // follows whatever the remembered handler last wrote into that state.
                        String inputText = (String) inputState.getValue();
                        // A new ActionHandler is built only when rememberedValue returns the empty marker EmptyState.EMPTY,
                        // and it is then passed to updateRememberedValue. On later passes the stored handler is
                        // reused, so it keeps the first inputState instance.
                        Object onInputChange = composer.rememberedValue();
                        if (onInputChange == empty) {
                            onInputChange = new ActionHandler(inputState, (byte) 11);
                            composer.updateRememberedValue(onInputChange);
                        }
                        // The cached handler from above becomes the field's change callback, and
                        // ScreenLabels.reviewNote is passed as the field's label.
                        TextFields.outlinedTextField(inputText, (Function1) onInputChange, null, false, null, ScreenLabels.reviewNote, null, null, false, null, null, null, false, 0,
                                0, null, null, composer, 1572912, 0, 8388540);
                        // A null message opens an empty replace group; a non-null one is drawn in
                        // the error colour that consume reads from ColorTokens.colorLocal.
                        String message = (String) messageState.getValue();
                        if (message == null) {
                            composer.startReplaceGroup(-1645890759);
                        } else {
                            composer.startReplaceGroup(-1645890758);
                            TextComponents.text(message, null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                                    262138);
                        }
                        composer.endGroup(false);
                        // Closes the reusable node group opened by startReusableNode; the
                        // endGroup(false) calls before it each close only a replace group.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // The title falls back to "Challenge" whenever readyState is false, and the
                    // remaining states are read only once it is true.
                    Challenge challenge = (Challenge) captured1;
                    State readyState = (MutableState) captured2;
                    State setupState = (MutableState) captured3;
                    State creatingState = (MutableState) captured4;
                    State tabState = (MutableState) captured5;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        boolean ready = (Boolean) readyState.getValue();
                        String title = "Challenge";
                        if (ready) {
                            // The checks run in a fixed priority order and the first match wins;
                            // with ready true, setup false, creating false, a null challenge and
                            // the Rivals tab the title is "Rivals", and a tab that is neither
                            // Rivals nor Profile keeps "Challenge".
                            if (Intrinsics.areEqual((Boolean) setupState.getValue(), Boolean.TRUE)) {
                                // areEqual against Boolean.TRUE treats a null setup value the same
                                // as false, so the chain moves on to creatingState.
                                title = "Set up your profile";
                            } else if ((Boolean) creatingState.getValue()) {
                                title = "New Challenge";
                            } else if (challenge != null) {
                                title = challenge.title;
                            } else if ((ScreenTab) tabState.getValue() == ScreenTab.Rivals) {
                                title = "Rivals";
                            } else if ((ScreenTab) tabState.getValue() == ScreenTab.Profile) {
                                title = "Profile";
                            }
                        }
                        TextComponents.text(title, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Slot 5 holds the modifier here because the variant 3 constructor writes it
                    // there; slot 1 is the state that the size-change handler is built from.
                    Modifier modifier = (Modifier) captured5;
                    MutableState state = (MutableState) captured1;
                    ComposableBlock content = (ComposableBlock) captured2;
                    OverlayRenderer overlay = (OverlayRenderer) captured3;
                    Function0 action = (Function0) captured4;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        Object callback = composer.rememberedValue();
                        // This follows the same reuse rule as above: it is built once from state
                        // with tag 16 and reused while rememberedValue returns a stored value.
                        if (callback == empty) {
                            callback = new ActionHandler(state, (byte) 16);
                            composer.updateRememberedValue(callback);
                        }
                        // The remembered handler is attached to the captured modifier through
                        // onSizeChanged, so the box reports each new size through that handler.
                        Modifier boxModifier = Modifiers.onSizeChanged(modifier, (Function1) callback);
                        // The box aligns its children to the top, and the true flag is passed
                        // through to boxMeasurePolicy unchanged.
                        MeasurePolicy measurePolicy = Layouts.boxMeasurePolicy(Alignment.TOP, true);
                        // Long.hashCode XORs the high and low 32 bits of the compound key, so a
                        // key of 0x0000000100000002 gives 3 as the int stored on the node.
                        int compositeKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, boxModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                        NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, compositeKey);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        // Content is invoked inside the box before the overlay, so the overlay is
                        // emitted after it; both must finish before endGroup(true) closes the
                        // node.
                        content.invoke(composer, 0);
                        // The overlay receives the captured action together with a fixed flag
                        // value of 6.
                        overlay.render(action, composer, 6);
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // Slots 1, 3 and 5 all hold MutableState here, which is why this variant can
                    // be built through the general constructor whose fifth parameter is typed
                    // MutableState.
                    MutableState firstState = (MutableState) captured1;
                    ActionTarget target = (ActionTarget) captured2;
                    MutableState secondState = (MutableState) captured3;
                    Function2 handler = (Function2) captured4;
                    MutableState thirdState = (MutableState) captured5;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : falseValue)) {
                        // The handler is rebuilt when changed reports true for any of these four
                        // captures or when nothing is stored yet. thirdState is not checked, so a
                        // change to it alone keeps the old handler.
                        boolean invalid = composer.changed(firstState) | composer.changed(target) | composer.changed(secondState) | composer.changed(handler);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == empty) {
                            // The captures go to the click lambda in the order target, handler,
                            // first, third, second with tag 3, and that differs from the slot
                            // order.
                            ClickActionLambda lambda = new ClickActionLambda(target, handler, firstState, thirdState, secondState, (byte) 3);
                            composer.updateRememberedValue(lambda);
                            onClick = lambda;
                        }
                        // The cached lambda becomes the button's click action, and
                        // ScreenLabels.sendReport supplies the button content.
                        Buttons.textButton((Function0) onClick, null, false, null, null, null, ScreenLabels.sendReport, composer, 805306368, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Slot 2 is read as the repository and slot 1 as the scope, matching the
                    // variant 5 constructor, which swaps those two relative to its parameter
                    // order.
                    ChallengeRepository service = (ChallengeRepository) captured2;
                    CoroutineScope session = (CoroutineScope) captured1;
                    MutableState loadingState = (MutableState) captured3;
                    MutableState errorState = (MutableState) captured4;
                    MutableState itemsState = (MutableState) captured5;
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        // A plain top-arranged, start-aligned column on the companion modifier,
                        // with no scroll and no spacing.
                        MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
                        int compositeKey = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap locals = composer.currentCompositionLocalMap();
                        Modifier materialized = Modifiers.materialize(composer, modifierCompanion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                        NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                        NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, compositeKey);
                        NodeUpdater.syncKeyHash(composer);
                        NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                        // The progress indicator is emitted only while loadingState is true.
                        if ((Boolean) loadingState.getValue()) {
                            composer.startReplaceGroup(-1893633786);
                            Progress.circularProgressIndicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                        } else {
                            composer.startReplaceGroup(1426920727);
                        }
                        composer.endGroup(false);
                        // The error text is drawn in the scheme's error colour only while
                        // errorState holds a non-null string.
                        String error = (String) errorState.getValue();
                        if (error == null) {
                            composer.startReplaceGroup(1426942333);
                        } else {
                            composer.startReplaceGroup(1426942334);
                            TextComponents.text(error, null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0,
                                    262138);
                        }
                        composer.endGroup(false);
                        // The empty message needs all three conditions; with loading false, an
                        // empty item list and a null error it shows, while an error string hides
                        // it even when the list is empty.
                        if (!(Boolean) loadingState.getValue() && ((List) itemsState.getValue()).isEmpty()
                                && (String) errorState.getValue() == null) {
                            composer.startReplaceGroup(-1893628502);
                            TextComponents.text("No blocked competitors.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6,
                                    262142);
                        } else {
                            composer.startReplaceGroup(1427088375);
                        }
                        composer.endGroup(false);
                        // The list fills the full width of the column; it sits below the status
                        // texts and above the reload button.
                        Modifier listModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0F);
                        // List content is rebuilt only when the repository or scope instance
                        // changes or nothing is stored yet; replacing only a state object keeps
                        // the old content built with the earlier states.
                        boolean invalidContent = composer.changedInstance(service) | composer.changedInstance(session);
                        Object listContent = composer.rememberedValue();
                        if (invalidContent || listContent == empty) {
                            // The content captures the scope, repository and the items, loading
                            // and error states, so it can read and update the same states this
                            // branch renders from.
                            BlockedListContent content = new BlockedListContent(session, service, itemsState, loadingState, errorState);
                            composer.updateRememberedValue(content);
                            listContent = content;
                        }
                        ListBuilder.LazyColumn(6, 510, null, null, null, null, (Function1) listContent, composer, null, listModifier, null, false);
                        // Reload is disabled while loadingState is true, and so is the progress
                        // indicator's condition above.
                        boolean enabled = !(Boolean) loadingState.getValue();
                        // This second remember block uses the same invalidation rule as the list
                        // content, rebuilding only when the repository or scope instance changes
                        // or nothing is stored yet.
                        boolean invalidAction = composer.changedInstance(service) | composer.changedInstance(session);
                        Object onClick = composer.rememberedValue();
                        if (invalidAction || onClick == empty) {
                            // Tag 4 selects the reload behaviour inside ClickActionLambda; it gets
                            // the repository and scope first, followed by the loading, error and
                            // items states.
                            ClickActionLambda lambda = new ClickActionLambda(service, session, loadingState, errorState, itemsState, (byte) 4);
                            composer.updateRememberedValue(lambda);
                            onClick = lambda;
                        }
                        // ScreenLabels.reload supplies the button content, and the computed
                        // enabled flag is passed instead of the constant true that case 4 leaves
                        // as its default.
                        Buttons.textButton((Function0) onClick, null, enabled, null, null, null, ScreenLabels.reload, composer, 805306368, 506);
                        // Closes the column's reusable node group opened by startReusableNode,
                        // after the list and the button have been emitted as its last children.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Variant 0 stores its captures in the same order case 0 passes them to RivalList: scope,
     * items, item callback, action, modifier.
     */
    public ScreenContentLambda(CoroutineScope session, List items, Function1 itemCallback, Function0 action, Modifier modifier, int flags) {
        this.variant = 0;
        this.capturedVar1 = session;
        this.capturedVar2 = items;
        this.capturedVar3 = itemCallback;
        this.capturedVar4 = action;
        this.capturedVar5 = modifier;
    }

    /**
     * Variant 3 puts the modifier in slot 5 and the state, content, overlay and action in slots 1
     * to 4, matching the casts in case 3.
     */
    public ScreenContentLambda(Modifier modifier, MutableState state, ComposableBlock content, OverlayRenderer overlay, Function0 action) {
        this.variant = 3;
        this.capturedVar5 = modifier;
        this.capturedVar1 = state;
        this.capturedVar2 = content;
        this.capturedVar3 = overlay;
        this.capturedVar4 = action;
    }

    /**
     * The caller supplies the variant. Cases 1, 2 and 4 all read slot 5 as a MutableState, and the four
     * objects must arrive in the order that case casts them.
     */
    public ScreenContentLambda(Object slot1, Object slot2, Object slot3, Object slot4, MutableState slot5, byte variant) {
        this.variant = variant;
        // The slots are filled in parameter order with no reordering, unlike the variant 5 and
        // variant 3 constructors.
        this.capturedVar1 = slot1;
        this.capturedVar2 = slot2;
        this.capturedVar3 = slot3;
        this.capturedVar4 = slot4;
        this.capturedVar5 = slot5;
    }
}
