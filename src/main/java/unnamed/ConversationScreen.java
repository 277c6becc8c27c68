/*
 * Fills a lazy list for a challenge screen: invoke receives a ListBuilder and appends composable
 * blocks in a fixed order. The first two blocks get the back and refresh callbacks. Then come
 * invitation, creator banner and info blocks for an unfinished challenge, or one summary block for
 * a finished one, followed by the competition card, a status block, optional golf blocks, one row
 * per entry or competitor, and a closing banner given onRematch and rematchPendingState. The
 * constructor only stores the captured values, while the MutableState fields (current user id,
 * current time) are read each time invoke runs, so a rerun sees their latest values.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.time.Instant;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ConversationScreen implements Function1 {
   /**
    * Chooses which blocks appear and which list and amount feed the rows.
    */
   public final boolean isFinished;
   public final Challenge challenge;
   public final List rankedCompetitors;
   public final List sortedEntries;
   public final Function0 onBack;
   public final Function0 onRefresh;
   public final MutableState currentUserId;
   public final ChallengeRepository repository;
   public final CoroutineScope scope;
   public final MutableState pendingState;
   public final MutableState messageState;
   public final MutableState nowState;
   public final Context context;
   /**
    * Boxed and so possibly null; it is passed through unchanged to the competition card and to
    * every row block.
    */
   public final Double totalCap;
   /**
    * Amount handed to row blocks only when a finished challenge lists its sorted entries.
    */
   public final double topAmount;
   /**
    * Amount handed to row blocks whenever the ranked competitors are listed instead.
    */
   public final double leaderValue;
   public final Function0 onRematch;
   public final MutableState rematchPendingState;

   public ConversationScreen(boolean isFinished, Challenge challenge, List rankedCompetitors, List sortedEntries, Function0 onBack, Function0 onRefresh, MutableState currentUserId, ChallengeRepository repository, CoroutineScope scope, MutableState pendingState, MutableState messageState, MutableState nowState, Context context, Double totalCap, double topAmount, double leaderValue, Function0 onRematch, MutableState rematchPendingState) {
      super();
      this.isFinished = isFinished;
      this.challenge = challenge;
      this.rankedCompetitors = rankedCompetitors;
      this.sortedEntries = sortedEntries;
      this.onBack = onBack;
      this.onRefresh = onRefresh;
      this.currentUserId = currentUserId;
      this.repository = repository;
      this.scope = scope;
      this.pendingState = pendingState;
      this.messageState = messageState;
      this.nowState = nowState;
      this.context = context;
      this.totalCap = totalCap;
      this.topAmount = topAmount;
      this.leaderValue = leaderValue;
      this.onRematch = onRematch;
      this.rematchPendingState = rematchPendingState;
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument must be a ListBuilder; any other object makes this cast throw
      // ClassCastException.
      ListBuilder listBuilder = (ListBuilder)argument;
      // The integer passed to each ComposableBlock differs from block to block, except that both
      // row branches below share one value.
      ListBuilder.addItem(listBuilder, new ComposableBlock(-2130476038, true, new ResultsScreenLambda(this.onBack, this.onRefresh, (byte)2)));
      ListBuilder.addItem(listBuilder, new ComposableBlock(1700449443, true, new ChatHeaderLambda(this.challenge, this.currentUserId, this.repository, this.onRefresh, this.onBack, (byte)1)));
      // Only an unfinished challenge gets the invitation, the creator banner and the challenge
      // info blocks.
      if (!this.isFinished) {
         List participants = this.challenge.participants;
         // A null or empty participant list adds no invitation block.
         if (participants != null && !participants.isEmpty()) {
            // Shown once when the current user still has a pending invitation
            for (Object entry : participants) {
               Participant participant = (Participant)entry;
               // Intrinsics.areEqual is null-safe, so a null current user id matches only a
               // participant whose userId is also null; the status text must equal "invited"
               // exactly.
               if (Intrinsics.areEqual(participant.userId, (String)this.currentUserId.getValue()) && Intrinsics.areEqual(participant.participantStatus, "invited")) {
                  ListBuilder.addItem(listBuilder, new ComposableBlock(-1273421884, true, new InvitationLambda(this.scope, this.repository, this.challenge, this.onRefresh, this.onBack, this.pendingState, this.messageState)));
                  // Stopping at the first match keeps duplicate participant entries from adding a
                  // second invitation block.
                  break;
               }
            }
         }

         // The banner is offered only to the challenge creator.
         if (Intrinsics.areEqual(this.challenge.creator.id, (String)this.currentUserId.getValue())) {
            String endsAt = this.challenge.endsAt;
            // Instant.parse throws DateTimeParseException on text that is not an ISO-8601 instant;
            // compareTo must be strictly positive, so an end time equal to the current time shows
            // no banner.
            if (endsAt != null && Instant.parse(endsAt).compareTo((Instant)this.nowState.getValue()) > 0) {
               ListBuilder.addItem(listBuilder, new ComposableBlock(-1613214739, true, new ChatBannerLambda(this.scope, this.repository, this.challenge, this.context, this.pendingState, this.messageState, (byte)2)));
            }
         }

         ListBuilder.addItem(listBuilder, new ComposableBlock(1985082111, true, new ChallengeInfoLambda(this.challenge, this.nowState, this.currentUserId)));
      }

      // A finished challenge shows this block in place of the challenge info.
      if (this.isFinished) {
         ListBuilder.addItem(listBuilder, new ComposableBlock(1086951016, true, new ChatEmptyLambda(this.challenge, (byte)1)));
      }

      ListBuilder.addItem(listBuilder, new ComposableBlock(-2001029182, true, new CompetitionCard(this.challenge, this.isFinished, this.totalCap, this.nowState, (byte)0)));
      ListBuilder.addItem(listBuilder, new ComposableBlock(-1407540511, true, new ChatStatusLambda((byte)0, this.isFinished)));
      // The metric text is compared exactly, so any other spelling or case skips both golf blocks.
      if (Intrinsics.areEqual(this.challenge.metric, "golf")) {
         ListBuilder.addItem(listBuilder, new ComposableBlock(1680439687, true, new GolfLambda(this.challenge, this.repository, this.onRefresh, this.currentUserId, (byte)1)));
         // The extra status block appears only when both the ranked list and the sorted entries
         // are empty.
         if (this.rankedCompetitors.isEmpty() && this.sortedEntries.isEmpty()) {
            ListBuilder.addItem(listBuilder, new ComposableBlock(1289259276, true, new ChatStatusLambda((byte)1, this.isFinished)));
         }
      }

      List items;
      // A finished challenge with sorted entries lists those entries and uses topAmount. Every
      // other case lists the ranked competitors and uses leaderValue. Both branches use the same
      // row block key.
      if (this.isFinished && !this.sortedEntries.isEmpty()) {
         ContentLambda contentLambda = new ContentLambda((byte)1);
         items = this.sortedEntries;
         ItemKeyLambda keyLambda = new ItemKeyLambda(contentLambda, items, (byte)5);
         // addItems receives the row count, a key lambda built over the same items, a type lambda
         // and the row content block; all three read the same list, so the count and the lambdas
         // stay in step.
         listBuilder.addItems(items.size(), keyLambda, new ItemTypeLambda(items, (byte)0), new ComposableBlock(2039820996, true, new ItemContentLambda(items, this.challenge, this.totalCap, this.topAmount, (byte)0)));
      } else {
         ContentLambda contentLambda = new ContentLambda((byte)2);
         items = this.rankedCompetitors;
         ItemKeyLambda keyLambda = new ItemKeyLambda(contentLambda, items, (byte)6);
         listBuilder.addItems(items.size(), keyLambda, new ItemTypeLambda(items, (byte)1), new ComposableBlock(2039820996, true, new ItemContentLambda(items, this.challenge, this.totalCap, this.leaderValue, (byte)1)));
      }

      // Added in every case, after the rows, as the last block.
      ListBuilder.addItem(listBuilder, new ComposableBlock(-814051840, true, new ChatBannerLambda(this.scope, this.repository, this.challenge, this.onRematch, this.rematchPendingState, this.messageState, (byte)1)));
      // A Function1 must return an Object, so Unit stands for no result.
      return Unit.INSTANCE;
   }

}
