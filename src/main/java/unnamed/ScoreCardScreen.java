/*
 * Draws the body of a stroke-play score card inside a padded Column. It shows the course header,
 * the rules text and the deadline, then, for participants only, the submitted rounds with verify
 * buttons and a refresh button. After that comes either the player's saved score with an Edit
 * button, or a form to enter or change it. The caller passes in every editable value as a
 * MutableState, so the callbacks built here write into the same state the text reads. Each
 * conditional branch opens a replace group with its own literal key and closes it, so the slot
 * table stays balanced whichever branch runs.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content lambda that takes a ColumnScope receiver, a Composer and the changed-flags
 * Integer. Its fields are set once in the constructor and are only read afterwards.
 */
public final class ScoreCardScreen implements Function3 {
    public final Challenge challenge;
    public final boolean isParticipant;
    public final CoroutineScope scope;
    public final String currentUserId;
    public final ChallengeRepository repository;
    /**
     * rounds holds a List of MyRoundData and roundsLoaded holds a Boolean. Both are read during
     * composition and handed to the refresh and submit callbacks.
     */
    public final MutableState rounds;
    public final MutableState roundsLoaded;
    public final boolean isAccepted;
    public final MyRoundData myRound;
    public final ZoneId zone;
    public final Context context;
    /**
     * Participants who can be picked as verifier. An empty list blocks submission and shows a hint
     * instead of chips.
     */
    public final ArrayList competitors;
    public final Function0 onSave;
    public final MutableState reviewedRound;
    public final MutableState reviewNote;
    public final MutableState isSubmitting;
    public final MutableState errorMessage;
    /**
     * Form state: strokesText and notesText hold raw field text, playedAt holds a LocalDateTime,
     * verifierId holds the chosen competitor's user id, and isEditing chooses the form over the
     * saved score.
     */
    public final MutableState isEditing;
    public final MutableState strokesText;
    public final MutableState playedAt;
    public final MutableState notesText;
    public final MutableState verifierId;
    public final MutableState editingRound;

    public ScoreCardScreen(Challenge challenge, boolean isParticipant, CoroutineScope scope, String currentUserId, ChallengeRepository repository, MutableState rounds, MutableState roundsLoaded, boolean isAccepted, MyRoundData myRound, ZoneId zone, Context context, ArrayList competitors, Function0 onSave, MutableState reviewedRound, MutableState reviewNote, MutableState isSubmitting, MutableState errorMessage, MutableState isEditing, MutableState strokesText, MutableState playedAt, MutableState notesText, MutableState verifierId, MutableState editingRound) {
        this.challenge = challenge;
        this.isParticipant = isParticipant;
        this.scope = scope;
        this.currentUserId = currentUserId;
        this.repository = repository;
        this.rounds = rounds;
        this.roundsLoaded = roundsLoaded;
        this.isAccepted = isAccepted;
        this.myRound = myRound;
        this.zone = zone;
        this.context = context;
        this.competitors = competitors;
        this.onSave = onSave;
        this.reviewedRound = reviewedRound;
        this.reviewNote = reviewNote;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
        this.isEditing = isEditing;
        this.strokesText = strokesText;
        this.playedAt = playedAt;
        this.notesText = notesText;
        this.verifierId = verifierId;
        this.editingRound = editingRound;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        ColumnScope columnScope = (ColumnScope) receiver;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        columnScope.getClass();
        // The body runs only when composer.shouldExecute accepts these flags. The second argument
        // is false only when bits 0 and 4 together read exactly 16, meaning bit 4 is set and bit 0
        // is clear.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // The Column gets padding of 16 on all sides, and its children are spaced 10 apart and
            // aligned to the start.
            Modifier paddedModifier = Modifiers.padding(modifierCompanion, 16.0f);
            MeasurePolicy measurePolicy = Layouts.columnMeasurePolicy(new SpacedArrangement(10.0f, new AlignmentSpec((byte) 2)), Alignment.START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Modifiers.materialize(composer, paddedModifier);
            ComposeUiNode.COMPANION.getClass();
            // A reusable layout node is created while the composer is inserting and reused
            // otherwise. The measure policy, local map, key hash and modifier are then applied to
            // that node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, modifier);
            Challenge challenge = this.challenge;
            String courseName = challenge.golfCourse;
            String endsAt = challenge.endsAt;
            Integer holes = challenge.golfHoles;
            LocalKey typographyLocal = Typography.LOCAL;
            // A null course name or a null tee string falls back to an empty string, so the header
            // still renders.
            TextComponents.text(courseName == null ? "" : courseName, null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).heading, composer, 1572864, 131006);
            int defaultHoles = 18;
            // With no hole count set the card assumes 18. For example, null holes and tees "Blue"
            // give "18 holes · Blue tees".
            int holeCount = holes != null ? holes.intValue() : 18;
            String tees = challenge.golfTees;
            TextComponents.text(holeCount + " holes · " + (tees == null ? "" : tees) + " tees", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
            TextComponents.text("One gross stroke total per player. Lowest verified score wins. The chosen competitor confirms the course, tees, holes and score.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, 6, 131070);
            String verifyBy = challenge.syncDeadlineAt;
            // The sync deadline is preferred and the challenge end time is the fallback. When both
            // are null the deadline line is left out.
            if (verifyBy == null) {
                verifyBy = endsAt;
            }
            ZoneId zoneId = this.zone;
            if (verifyBy == null) {
                composer.startReplaceGroup(1444846393);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1444846394);
                // Instant.parse needs an ISO-8601 instant string and throws DateTimeParseException
                // otherwise. The parsed time is shown in the supplied zone as abbreviated month,
                // day, year and 12-hour time.
                TextComponents.text(StringFormat.concat("Submit and verify by ", Instant.parse(verifyBy).atZone(zoneId).format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a")), "."), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, 0, 131070);
                composer.endGroup(false);
            }
            boolean isParticipant = this.isParticipant;
            // Everything below is drawn only for participants. Other viewers see just the header,
            // rules and deadline.
            if (isParticipant) {
                composer.startReplaceGroup(1445125735);
                MutableState roundsLoaded = this.roundsLoaded;
                if (!(Boolean) roundsLoaded.getValue()) {
                    composer.startReplaceGroup(-91934622);
                    TextComponents.text("Loading rounds…", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.startReplaceGroup(1445016119);
                }
                composer.endGroup(false);
                composer.startReplaceGroup(-91932226);
                MutableState rounds = this.rounds;
                String currentUserId = this.currentUserId;
                boolean isAccepted = this.isAccepted;
                MutableState isSubmitting = this.isSubmitting;
                EmptyState empty = EmptyState.EMPTY;
                // One block is drawn per submitted round, each preceded by a horizontal divider.
                for (MyRoundData round : (List<MyRoundData>) rounds.getValue()) {
                    Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0);
                    String playerId = round.playerId;
                    String review = round.review;
                    String roundVerifierId = round.verifierId;
                    String status = round.status;
                    // The display names of both the player and the verifier are resolved from the
                    // challenge through FormStateKt.displayName.
                    String playerName = FormStateKt.displayName(challenge, playerId);
                    int strokes = round.strokes;
                    TextComponents.text(playerName + ": " + strokes + " strokes", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, composer, 1572864, 262078);
                    String statusLabel;
                    // The first character is upper-cased with Locale.ROOT, so "pending" becomes
                    // "Pending". An empty status is left as it is rather than failing on
                    // charAt(0).
                    if (status.length() > 0) {
                        String first = String.valueOf(status.charAt(0));
                        statusLabel = first.toUpperCase(Locale.ROOT) + status.substring(1);
                    } else {
                        statusLabel = status;
                    }
                    TextComponents.text(StringFormat.concat(statusLabel, " · Verifier: ", FormStateKt.displayName(challenge, roundVerifierId)), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, 0, 131070);
                    // round.playedAt must be an ISO-8601 instant string, otherwise Instant.parse
                    // throws during composition.
                    String playedAtText = Instant.parse(round.playedAt).atZone(zoneId).format(DateTimeFormatter.ofPattern("MMM d, yyyy h:mm a"));
                    TextComponents.text(playedAtText, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, 0, 131070);
                    // The notes and review lines appear only when the text is non-null and not
                    // blank. Text made only of whitespace counts as blank and is hidden.
                    if (round.notes != null && !StringsKt.isBlank(round.notes)) {
                        composer.startReplaceGroup(2007016664);
                        TextComponents.text(round.notes, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, 0, 131070);
                    } else {
                        composer.startReplaceGroup(2088033063);
                    }
                    composer.endGroup(false);
                    if (review != null && !StringsKt.isBlank(review)) {
                        composer.startReplaceGroup(2007020426);
                        TextComponents.text("Review: ".concat(review), null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyLocal)).caption, composer, 0, 131070);
                    } else {
                        composer.startReplaceGroup(2088166983);
                    }
                    composer.endGroup(false);
                    // The Verify button appears only when the current user is this round's
                    // verifier, the status is exactly "pending" and isAccepted is true.
                    if (Intrinsics.areEqual(roundVerifierId, currentUserId) && status.equals("pending") && isAccepted) {
                        composer.startReplaceGroup(2088260696);
                        boolean roundChanged = composer.changed(round);
                        Object verifyAction = composer.rememberedValue();
                        // The RoundAction is rebuilt whenever composer.changed reports a different
                        // round object, so the button acts on the round it is drawn under.
                        if (roundChanged || verifyAction == empty) {
                            verifyAction = new RoundAction(round, this.reviewedRound, this.reviewNote, (byte) 5);
                            composer.updateRememberedValue(verifyAction);
                        }
                        // Enabled only when FormStateKt.isSubmitting returns false for the shared
                        // isSubmitting state.
                        Buttons.button((Function0) verifyAction, null, !FormStateKt.isSubmitting(isSubmitting), null, null, null, null, null, ScoreCardLabels.verifyLabel, composer, 805306368, 506);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(2088398119);
                        composer.endGroup(false);
                    }
                }
                composer.endGroup(false);
                // The empty message waits until loading has finished, so an empty list during
                // loading shows only "Loading rounds…".
                if ((Boolean) roundsLoaded.getValue() && ((List) rounds.getValue()).isEmpty()) {
                    composer.startReplaceGroup(-91902261);
                    TextComponents.text("No rounds submitted yet.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                } else {
                    composer.startReplaceGroup(1446027959);
                }
                composer.endGroup(false);
                MutableState errorMessage = this.errorMessage;
                String errorText = (String) errorMessage.getValue();
                if (errorText == null) {
                    composer.startReplaceGroup(1446053533);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1446053534);
                    // The error is drawn in the error color of the theme's ColorScheme, read
                    // through ColorTokens.colorLocal.
                    TextComponents.text(errorText, null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).error, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262138);
                    composer.endGroup(false);
                }
                CoroutineScope scope = this.scope;
                // The non-short-circuit | operator makes every changed() and changedInstance()
                // call run on each composition. Each of those calls uses a composer slot, so
                // skipping one would misalign the slots read afterwards.
                boolean refreshChanged = composer.changedInstance(scope) | composer.changed(isParticipant) | composer.changed(currentUserId);
                ChallengeRepository repository = this.repository;
                boolean refreshInputsChanged = refreshChanged | composer.changedInstance(repository) | composer.changedInstance(challenge) | composer.changed(rounds) | composer.changed(roundsLoaded);
                Object refreshAction = composer.rememberedValue();
                // The refresh ScoreCardEffect is rebuilt when any of its captured inputs differs,
                // or on first composition.
                if (refreshInputsChanged || refreshAction == empty) {
                    ScoreCardEffect scoreCardEffect = new ScoreCardEffect(scope, isParticipant, currentUserId, repository, challenge, rounds, roundsLoaded, errorMessage);
                    composer.updateRememberedValue(scoreCardEffect);
                    refreshAction = scoreCardEffect;
                }
                // Refresh is disabled while a submission is in progress, using the same check as
                // the Verify button.
                Buttons.outlinedButton((Function0) refreshAction, null, !FormStateKt.isSubmitting(isSubmitting), null, null, null, null, ScoreCardLabels.refreshLabel, composer, 805306368, 506);
                // The "Your score" section appears only when isAccepted is true and the rounds
                // have finished loading.
                if (isAccepted && (Boolean) roundsLoaded.getValue()) {
                    composer.startReplaceGroup(1446382289);
                    Dividers.horizontalDivider(null, 0.0f, 0L, composer, 0);
                    TextComponents.text("Your score", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, composer, 1572870, 262078);
                    MyRoundData myRound = this.myRound;
                    MutableState isEditing = this.isEditing;
                    MutableState strokesText = this.strokesText;
                    MutableState playedAt = this.playedAt;
                    MutableState notesText = this.notesText;
                    MutableState verifierId = this.verifierId;
                    MutableState editingRound = this.editingRound;
                    // With a saved round and no edit in progress, the Edit button is shown. When
                    // there is no saved round yet, or while editing, the entry form is shown
                    // instead.
                    if (myRound != null && !(Boolean) isEditing.getValue()) {
                        composer.startReplaceGroup(1446437190);
                        boolean editChanged = composer.changed(myRound) | composer.changedInstance(zoneId);
                        Object editAction = composer.rememberedValue();
                        if (editChanged || editAction == empty) {
                            // EditScoreCallback receives the saved round, the zone, every form
                            // state and the editing flags. It is rebuilt when the round or the
                            // zone instance changes.
                            EditScoreCallback editScoreCallback = new EditScoreCallback(myRound, zoneId, strokesText, playedAt, notesText, verifierId, editingRound, isEditing, (byte) 0);
                            composer.updateRememberedValue(editScoreCallback);
                            editAction = editScoreCallback;
                        }
                        // This button checks isSubmitting.getValue() directly instead of going
                        // through FormStateKt.isSubmitting.
                        Buttons.outlinedButton((Function0) editAction, null, !(Boolean) isSubmitting.getValue(), null, null, null, null, ScoreCardLabels.editLabel, composer, 805306368, 506);
                        TextComponents.text("Editing removes your current score from the leaderboard until it is verified again.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(Typography.LOCAL)).caption, composer, 6, 131070);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1447081339);
                        String strokesValue = (String) strokesText.getValue();
                        KeyboardOptions textFieldLimits = new KeyboardOptions(3, 123);
                        Modifier strokesModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f);
                        Object onStrokesChange = composer.rememberedValue();
                        // The strokes change handler is created only once, while the slot is still
                        // empty, and is reused on later compositions.
                        if (onStrokesChange == empty) {
                            onStrokesChange = new ActionHandler(strokesText, (byte) 9);
                            composer.updateRememberedValue(onStrokesChange);
                        }
                        TextFields.outlinedTextField(strokesValue, (Function1) onStrokesChange, strokesModifier, false, null, ScoreCardLabels.strokesLabel, null, null, false, null, textFieldLimits, null, true, 0, 0, null, null, composer, 1573296, 12779520, 8224696);
                        Context context = this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        Object pickDate = composer.rememberedValue();
                        // The date picker action captures playedAt and the Context, and it is
                        // rebuilt when the Context instance changes.
                        if (contextChanged || pickDate == empty) {
                            pickDate = new PickerLambda(playedAt, context, (byte) 2);
                            composer.updateRememberedValue(pickDate);
                        }
                        Buttons.outlinedButton((Function0) pickDate, null, false, null, null, null, null, ComposableBlock.rememberComposableLambda(-1988298457, new ActionButtonLabel(playedAt, (byte) 5), composer), composer, 805306368, 510);
                        TextComponents.text("Verify with:", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262142);
                        composer.startReplaceGroup(-91842069);
                        ArrayList competitors = this.competitors;
                        for (Participant competitor : (ArrayList<Participant>) competitors) {
                            // A chip is selected when the stored verifierId equals that
                            // competitor's userId.
                            boolean selected = Intrinsics.areEqual((String) verifierId.getValue(), competitor.userId);
                            boolean competitorChanged = composer.changed(competitor);
                            Object onSelect = composer.rememberedValue();
                            if (competitorChanged || onSelect == empty) {
                                onSelect = new ItemCallback(competitor, verifierId, (byte) 22);
                                composer.updateRememberedValue(onSelect);
                            }
                            Chips.chip(selected, (Function0) onSelect, ComposableBlock.rememberComposableLambda(1871197222, new LabelLambda(competitor, (byte) 16), composer), null, false, null, null, null, null, composer, 384);
                        }
                        composer.endGroup(false);
                        // With no competitors there are no chips to pick, so a caption explains
                        // why submitting is not possible yet.
                        if (competitors.isEmpty()) {
                            composer.startReplaceGroup(-91835385);
                            TextComponents.text("Another competitor needs to accept the invitation before you can submit.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(Typography.LOCAL)).caption, composer, 6, 131070);
                        } else {
                            composer.startReplaceGroup(1448189527);
                        }
                        composer.endGroup(false);
                        String notesValue = (String) notesText.getValue();
                        Modifier notesModifier = Modifiers.fillMaxWidth(modifierCompanion, 1.0f);
                        Object onNotesChange = composer.rememberedValue();
                        if (onNotesChange == empty) {
                            onNotesChange = new ActionHandler(notesText, (byte) 10);
                            composer.updateRememberedValue(onNotesChange);
                        }
                        TextFields.outlinedTextField(notesValue, (Function1) onNotesChange, notesModifier, false, null, ScoreCardLabels.notesLabel, null, null, false, null, null, null, false, 0, 0, null, null, composer, 1573296, 0, 8388536);
                        // toIntOrNull returns null for empty or non-numeric text such as "" or
                        // "7a", and a null value keeps canSubmit false.
                        Integer strokes = StringsKt.toIntOrNull((String) strokesText.getValue());
                        // playedAt is a LocalDateTime read in the display zone and converted to an
                        // Instant, so it can be compared with the challenge bounds and the current
                        // time.
                        Instant instant = ((LocalDateTime) playedAt.getValue()).atZone(zoneId).toInstant();
                        // A valid play time t satisfies startsAt <= t <= now and t < endsAt. When
                        // endsAt is null no time is valid. challenge.startsAt is parsed first and
                        // must be a valid ISO instant.
                        boolean playedDuringChallenge = instant.compareTo(Instant.parse(challenge.startsAt)) >= 0 && instant.compareTo(Instant.now()) <= 0 && endsAt != null && instant.compareTo(Instant.parse(endsAt)) < 0;
                        // Strokes must lie between one and twenty per hole, the verifier must be an accepted competitor and notes stay within 500 characters.
                        boolean canSubmit = false;
                        // For 18 holes the allowed stroke total runs from 18 to 360, and for 9
                        // holes from 9 to 180. So 72 passes on a 9-hole card, while 8 or 181
                        // fails.
                        if (strokes != null) {
                            int minStrokes = holes != null ? holes.intValue() : 18;
                            int maxStrokes = (holes != null ? holes.intValue() : defaultHoles) * 20;
                            int strokeCount = strokes;
                            if (minStrokes <= strokeCount && strokeCount <= maxStrokes && !competitors.isEmpty()) {
                                boolean verifierFound = false;
                                // A linear scan checks that the stored verifierId still matches a
                                // listed competitor. An id that matches no competitor leaves
                                // verifierFound false.
                                for (Participant competitor : (ArrayList<Participant>) competitors) {
                                    if (Intrinsics.areEqual(competitor.userId, (String) verifierId.getValue())) {
                                        verifierFound = true;
                                        break;
                                    }
                                }
                                // Notes of up to 500 characters pass and 501 fail. The play-time
                                // check is required here as well.
                                canSubmit = verifierFound && ((String) notesText.getValue()).length() <= 500 && playedDuringChallenge;
                            }
                        }
                        // This warning is shown whenever the play time is outside the window,
                        // whatever the other inputs are.
                        if (!playedDuringChallenge) {
                            composer.startReplaceGroup(-91808283);
                            TextComponents.text("The round must have been played during this challenge, before its end.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(Typography.LOCAL)).caption, composer, 6, 131070);
                        } else {
                            composer.startReplaceGroup(1449027767);
                        }
                        composer.endGroup(false);
                        // Submit needs every check to pass and no submission in progress, so a
                        // double tap cannot start a second submit while isSubmitting is true.
                        boolean submitEnabled = canSubmit && !(Boolean) isSubmitting.getValue();
                        // The parsed strokes Integer and the computed Instant are among the inputs
                        // checked, so a new number or a new time rebuilds the callback with
                        // current values. Again | keeps every slot read.
                        boolean submitChanged = composer.changed(currentUserId) | composer.changed(strokes) | composer.changedInstance(scope) | composer.changedInstance(repository) | composer.changedInstance(challenge) | composer.changedInstance(instant);
                        Function0 onSave = this.onSave;
                        boolean submitInputsChanged = submitChanged | composer.changed(onSave) | composer.changed(isParticipant) | composer.changed(rounds) | composer.changed(roundsLoaded);
                        Object submitAction = composer.rememberedValue();
                        if (submitInputsChanged || submitAction == empty) {
                            // verifierId and notesText are passed as MutableState objects rather
                            // than their current values. isSubmitting, errorMessage, isEditing and
                            // editingRound are passed the same way.
                            SubmitCallback submitCallback = new SubmitCallback(currentUserId, strokes, scope, verifierId, isSubmitting, errorMessage, isEditing, editingRound, repository, challenge, instant, onSave, notesText, isParticipant, rounds, roundsLoaded);
                            composer.updateRememberedValue(submitCallback);
                            submitAction = submitCallback;
                        }
                        Buttons.button((Function0) submitAction, null, submitEnabled, null, null, null, null, null, ComposableBlock.rememberComposableLambda(-943163671, new ActionButtonLabel(isSubmitting, (byte) 6), composer), composer, 805306368, 506);
                        // Cancel is offered only while editing. Its EditAction captures only
                        // isEditing, so it is created once and then reused.
                        if ((Boolean) isEditing.getValue()) {
                            composer.startReplaceGroup(-91771583);
                            Object cancelAction = composer.rememberedValue();
                            if (cancelAction == empty) {
                                cancelAction = new EditAction(isEditing, (byte) 8);
                                composer.updateRememberedValue(cancelAction);
                            }
                            Buttons.outlinedButton((Function0) cancelAction, null, !(Boolean) isSubmitting.getValue(), null, null, null, null, ScoreCardLabels.cancelLabel, composer, 805306374, 506);
                        } else {
                            composer.startReplaceGroup(1450130871);
                        }
                        composer.endGroup(false);
                        // Closes the form branch. The endGroup after it closes the replace group
                        // of the score section.
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1450170551);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1450184439);
                composer.endGroup(false);
            }
            // Unlike the replace groups inside, this endGroup passes true, closing the group of
            // the reusable node started above.
            composer.endGroup(true);
        } else {
            // When execution is skipped, the composer jumps to the end of this group and keeps
            // what was emitted before.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
