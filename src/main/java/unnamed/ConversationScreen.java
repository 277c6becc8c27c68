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

/**
 * Builds the conversation list in a fixed order: header blocks, then the item rows, then a closing
 * banner. Each block's order here is its order on screen.
 */
public final class ConversationScreen implements Function1 {
   public final boolean isCompact;
   public final Challenge chat;
   public final List items;
   public final List selectedItems;
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final MutableState currentUserId;
   public final ChallengeRepository navigation;
   public final CoroutineScope scope;
   public final MutableState clock;
   public final MutableState listState;
   public final MutableState nowState;
   public final Context context;
   public final Double scale;
   public final double offsetX;
   public final double offsetY;
   public final Function0 footer;
   public final MutableState extraState;

   public ConversationScreen(boolean isCompact, Challenge chat, List items, List selectedItems, Function0 primaryAction, Function0 secondaryAction, MutableState currentUserId, ChallengeRepository navigation, CoroutineScope scope, MutableState clock, MutableState listState, MutableState nowState, Context context, Double scale, double offsetX, double offsetY, Function0 footer, MutableState extraState) {
      super();
      this.isCompact = isCompact;
      this.chat = chat;
      this.items = items;
      this.selectedItems = selectedItems;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.currentUserId = currentUserId;
      this.navigation = navigation;
      this.scope = scope;
      this.clock = clock;
      this.listState = listState;
      this.nowState = nowState;
      this.context = context;
      this.scale = scale;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.footer = footer;
      this.extraState = extraState;
   }

   @Override
   public final Object invoke(Object argument) {
      // The argument must be a ListBuilder; any other type throws ClassCastException.
      ListBuilder listBuilder = (ListBuilder)argument;
      ListBuilder.addItem(listBuilder, new ComposableBlock(-2130476038, true, new ResultsScreenLambda(this.primaryAction, this.secondaryAction, (byte)2)));
      ListBuilder.addItem(listBuilder, new ComposableBlock(1700449443, true, new ChatHeaderLambda(this.chat, this.currentUserId, this.navigation, this.secondaryAction, this.primaryAction, (byte)1)));
      // Only the full layout gets the invitation, the creator banner and the challenge info
      // blocks.
      if (!this.isCompact) {
         List participants = this.chat.participants;
         if (participants != null && !participants.isEmpty()) {
            // Shown once when the current user still has a pending invitation
            for (Object entry : participants) {
               Participant participant = (Participant)entry;
               // The break keeps this to at most one invitation block, even if the user appears
               // more than once among the participants.
               if (Intrinsics.areEqual(participant.userId, (String)this.currentUserId.getValue()) && Intrinsics.areEqual(participant.participantStatus, "invited")) {
                  ListBuilder.addItem(listBuilder, new ComposableBlock(-1273421884, true, new InvitationLambda(this.scope, this.navigation, this.chat, this.secondaryAction, this.primaryAction, this.clock, this.listState)));
                  break;
               }
            }
         }

         // Only the creator sees this banner, and only while endsAt is still after the current
         // instant. A missing endsAt hides it. A string Instant.parse cannot read throws
         // DateTimeParseException.
         if (Intrinsics.areEqual(this.chat.creator.id, (String)this.currentUserId.getValue())) {
            String endsAt = this.chat.endsAt;
            if (endsAt != null && Instant.parse(endsAt).compareTo((Instant)this.nowState.getValue()) > 0) {
               ListBuilder.addItem(listBuilder, new ComposableBlock(-1613214739, true, new ChatBannerLambda(this.scope, this.navigation, this.chat, this.context, this.clock, this.listState, (byte)2)));
            }
         }

         ListBuilder.addItem(listBuilder, new ComposableBlock(1985082111, true, new ChallengeInfoLambda(this.chat, this.nowState, this.currentUserId)));
      }

      // The compact layout shows this block in place of the challenge info.
      if (this.isCompact) {
         ListBuilder.addItem(listBuilder, new ComposableBlock(1086951016, true, new ChatEmptyLambda(this.chat, (byte)1)));
      }

      ListBuilder.addItem(listBuilder, new ComposableBlock(-2001029182, true, new CompetitionCard(this.chat, this.isCompact, this.scale, this.nowState, (byte)0)));
      ListBuilder.addItem(listBuilder, new ComposableBlock(-1407540511, true, new ChatStatusLambda((byte)0, this.isCompact)));
      // Golf adds its own block. It also shows a status block when both item lists are empty.
      if (Intrinsics.areEqual(this.chat.metric, "golf")) {
         ListBuilder.addItem(listBuilder, new ComposableBlock(1680439687, true, new GolfLambda(this.chat, this.navigation, this.secondaryAction, this.currentUserId, (byte)1)));
         if (this.items.isEmpty() && this.selectedItems.isEmpty()) {
            ListBuilder.addItem(listBuilder, new ComposableBlock(1289259276, true, new ChatStatusLambda((byte)1, this.isCompact)));
         }
      }

      List items;
      // The compact layout with a selection lists the selected items and uses offsetX. Every other
      // case lists all items and uses offsetY. Both branches use the same row block key.
      if (this.isCompact && !this.selectedItems.isEmpty()) {
         ContentLambda contentLambda = new ContentLambda((byte)1);
         items = this.selectedItems;
         ItemKeyLambda keyLambda = new ItemKeyLambda(contentLambda, items, (byte)5);
         listBuilder.addItems(items.size(), keyLambda, new ItemTypeLambda(items, (byte)0), new ComposableBlock(2039820996, true, new ItemContentLambda(items, this.chat, this.scale, this.offsetX, (byte)0)));
      } else {
         ContentLambda contentLambda = new ContentLambda((byte)2);
         items = this.items;
         ItemKeyLambda keyLambda = new ItemKeyLambda(contentLambda, items, (byte)6);
         listBuilder.addItems(items.size(), keyLambda, new ItemTypeLambda(items, (byte)1), new ComposableBlock(2039820996, true, new ItemContentLambda(items, this.chat, this.scale, this.offsetY, (byte)1)));
      }

      // Always added last, so this banner follows the item rows.
      ListBuilder.addItem(listBuilder, new ComposableBlock(-814051840, true, new ChatBannerLambda(this.scope, this.navigation, this.chat, this.footer, this.extraState, this.listState, (byte)1)));
      return Unit.INSTANCE;
   }

}
