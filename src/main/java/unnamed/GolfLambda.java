/*
 * Composes a challenge's golf section. It keeps the card's states across recompositions and loads
 * rounds through a ScoreCardEffect keyed by challenge and user. It finds the user's own round and
 * possible verifiers and passes everything to ScoreCardScreen inside a full-width card. While a
 * round is set for review, it adds approve, reject and cancel buttons below the card. Approve and
 * reject run RoundReview with the shared loader and onSave; cancel runs RoundAction kind 6.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * ConversationScreen's golf block (kind 1): the score card with the states it keeps (the rounds and
 * whether they loaded, the score form, the round under review), the rounds loaded when it shows,
 * and below it the review of the round the current user was asked to verify.
 */
public final class GolfLambda implements Function3 {
    public final Challenge challenge;
    public final ChallengeRepository repository;
    /** Run after a round is submitted or reviewed (the challenge's refresh). */
    public final Function0 onSave;
    public final MutableState currentUserId;
    public final byte kind;

    public GolfLambda(Challenge challenge, ChallengeRepository repository, Function0 onSave, MutableState currentUserId, byte kind) {
        this.challenge = challenge;
        this.repository = repository;
        this.onSave = onSave;
        this.currentUserId = currentUserId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Challenge challenge = this.challenge;
        // The user id is read on every pass, so a change of signed-in user recomposes this block
        // and changes the load key below.
        String userId = (String) currentUserId.getValue();
        CoroutineScope scope = ComposeEffects.rememberCoroutineScope(composer);
        Context context = (Context) composer.consume(CompositionLocals.LocalContext);
        ZoneId zone = ZoneId.systemDefault();
        // Each remember call takes the next remembered slot in order, so these calls must keep
        // their number and order on every pass. Adding one conditionally would hand states to the
        // wrong fields.
        MutableState rounds = remember(composer, List.of());
        MutableState roundsLoaded = remember(composer, false);
        MutableState reviewedRound = remember(composer, null);
        MutableState reviewNote = remember(composer, "");
        MutableState isSubmitting = remember(composer, false);
        MutableState errorMessage = remember(composer, null);
        MutableState isEditing = remember(composer, false);
        MutableState strokesText = remember(composer, "");
        // The default finish time is now, cut to the minute (14:37:52 becomes 14:37). It is fixed
        // at the first composition.
        MutableState playedAt = remember(composer, LocalDateTime.now(zone).truncatedTo(ChronoUnit.MINUTES));
        MutableState notesText = remember(composer, "");
        MutableState verifierId = remember(composer, null);
        MutableState editingRound = remember(composer, null);
        // Rounds are shown to those taking part in the challenge.
        boolean isParticipant = false;
        for (Participant participant : challenge.participants) {
            // |= lets the loop scan every participant; any single match sets the flag.
            isParticipant |= participant.userId.equals(userId);
        }
        // The same loader is also passed to both RoundReview buttons below.
        ScoreCardEffect loader = new ScoreCardEffect(scope, isParticipant, userId, repository, challenge, rounds, roundsLoaded, errorMessage);
        // Loaded when the block shows, and again for another challenge or user.
        ComposeEffects.LaunchedEffect(loader.getLoad(), composer, challenge.id + '/' + userId);
        // The current user's latest round.
        MyRoundData myRound = null;
        for (MyRoundData round : (List<MyRoundData>) rounds.getValue()) {
            // There is no break, so the last matching round in list order wins; with no match,
            // myRound stays null.
            if (round.playerId.equals(userId)) {
                myRound = round;
            }
        }
        // Those who can verify the user's round: the other accepted participants.
        ArrayList<Participant> competitors = new ArrayList<>();
        for (Participant participant : challenge.participants) {
            // With participants you, B accepted and C invited, only B is listed.
            if (!participant.userId.equals(userId) && participant.participantStatus.equals("accepted")) {
                competitors.add(participant);
            }
        }
        // The card's content receives every form state, so ScoreCardScreen and the review section
        // share them: setting reviewedRound inside the card opens the review below.
        Cards.card(Modifiers.FILL_MAX_WIDTH, null, null, null, new ComposableBlock(-1236548215, true,
                new ScoreCardScreen(challenge, isParticipant, scope, userId, repository, rounds, roundsLoaded,
                        CompetitionUtils.isAccepted(challenge, userId), myRound, zone, context, competitors, onSave,
                        reviewedRound, reviewNote, isSubmitting, errorMessage, isEditing, strokesText, playedAt,
                        notesText, verifierId, editingRound)),
                composer, 0);
        MyRoundData reviewed = (MyRoundData) reviewedRound.getValue();
        // The review section is present only while a round is selected. Clearing reviewedRound
        // removes it on the next pass.
        if (reviewed != null) {
            // This group brackets the conditional content so its slots stay apart from the
            // unconditional ones. It must stay paired with endGroup below.
            composer.startReplaceGroup(-1236548214);
            ScoreCardLabels.reviewTitle.invoke(composer, 0);
            new ScreenContentLambda(reviewed, challenge, zone, reviewNote, errorMessage, (byte) 1).invoke(composer, 0);
            // One idle flag disables all three buttons while a submission runs, so a second
            // approve or reject cannot start meanwhile.
            boolean idle = !FormStateKt.isSubmitting(isSubmitting);
            Buttons.button(new RoundReview(scope, repository, challenge, reviewed, true, reviewNote, reviewedRound,
                    isSubmitting, errorMessage, loader, onSave), null, idle, null, null, null, null, null,
                    ScoreCardLabels.approveLabel, composer, 0, 0);
            // A rejection needs a note saying what to correct.
            Buttons.outlinedButton(new RoundReview(scope, repository, challenge, reviewed, false, reviewNote, reviewedRound,
                    isSubmitting, errorMessage, loader, onSave), null, idle && !StringsKt.isBlank((String) reviewNote.getValue()),
                    null, null, null, null, ScoreCardLabels.rejectLabel, composer, 0, 0);
            Buttons.textButton(new RoundAction(null, reviewedRound, reviewNote, (byte) 6), null, idle, null, null, null,
                    ScoreCardLabels.cancelReviewLabel, composer, 0, 0);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }

    /** A state kept across passes (remember { mutableStateOf(initial) }). */
    private static MutableState remember(Composer composer, Object initial) {
        // rememberedValue returns the EMPTY marker only when the slot is new. A state is then
        // created and stored, and later passes get that same state back, so its value outlives
        // recomposition.
        Object state = composer.rememberedValue();
        if (state == EmptyState.EMPTY) {
            state = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }
}
