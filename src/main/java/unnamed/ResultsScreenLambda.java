/*
 * Implements one three-argument function whose invoke switches on a stored case byte to run one of
 * thirteen bodies (cases 0 to 11 and a default). Each body casts the two captured objects and the
 * three call arguments to the types it needs. Most bodies emit Compose UI on the passed Composer:
 * they open a row or column node, fill it with texts, icons, buttons or stat rows, close it, and
 * skip the whole group when the composer reports nothing to do. Case 10 and the default body
 * remember state and effects and return a Modifier. Case 11 applies a resolved typeface as a span,
 * and case 0 forwards an element to callUndeliveredElement.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.TypefaceSpan;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

/**
 * Shared three-argument lambda; {@link #caseIndex} selects which of the bodies in {@link #invoke} runs.
 */
public final class ResultsScreenLambda implements Function3 {
    /**
     * Selects the body in invoke. Values 0 to 11 have their own cases, and every other value,
     * including negatives, runs the default pointer-input body.
     */
    public final byte caseIndex;
    /**
     * Captured input whose type depends on caseIndex, for example the Challenge in case 1, the
     * user id String in case 4 and the font cache in case 11.
     */
    public final Object first;
    /**
     * Second captured input, also typed per case. For example it is the entry list in case 1, the
     * Challenge in case 4 and the Spannable in case 11.
     */
    public final Object second;

    /**
     * The parameter order is second, first, caseIndex, which is the reverse of the field order. A
     * caller who swaps the first two arguments gets casts that fail inside invoke.
     */
    public ResultsScreenLambda(Object second, Object first, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.first = first;
    }

    /**
     * Always builds case 10. There the Function0 becomes the source passed to derivedStateOf, and
     * the Function1 turns a Function0 into the returned Modifier.
     */
    public ResultsScreenLambda(Function0 actionCallback, Function1 challengeCallback) {
        this.caseIndex = (byte) 10;
        this.first = actionCallback;
        this.second = challengeCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These locals are shared by several cases. i stays 0 on every path, so each "i != 0" test
        // below is false and "style != null ? style.value : i" falls back to 0.
        byte caseIndex = this.caseIndex;
        Arrangement topArrangement = Arrangement.TOP;
        // Only case 6 assigns this, to mark that the walking block was emitted. It stays null on
        // every other path.
        Unit walkingShown = null;
        Modifier modifierBase = ModifierCompanion.INSTANCE;
        EmptyState empty = EmptyState.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object second = this.second;
        int i = 0;
        switch (caseIndex) {
            case 0: {
                Function1 callback = (Function1) second;
                Throwable error = (Throwable) obj;
                // Passes the captured element (first), the callback (second) and the
                // CoroutineContext from the third argument. The result is always Unit.
                OnUndeliveredElementKt.callUndeliveredElement(callback, first, (CoroutineContext) obj3);
                return unit;
            }
            case 1: {
                ArrayList items = (ArrayList) second;
                Challenge challenge = (Challenge) first;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                Alignment start = Alignment.START;
                // Throws NullPointerException when the scope argument is null. The scope is not
                // used after this check.
                scope.getClass();
                // The else branch calls skipToGroupEnd. Worked values for the second argument:
                // flags 16 gives (16 & 0x11) == 16, so false; flags 17 gives 17, so true.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Modifier padded = Modifiers.padding(modifierBase, 16.0F);
                    Alignment centerVertically = Alignment.CENTER_VERTICALLY;
                    AlignmentSpec alignment = new AlignmentSpec((byte) 2);
                    // The row spaces its children 12 apart and centres them vertically. It
                    // contains the status icon or avatar, a text column and possibly a trophy
                    // icon.
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(new SpacedArrangement(12.0F, alignment), centerVertically,
                            composer, 54);
                    // The key hash, the current local map and the materialized modifier are all
                    // read before the node starts, so they describe this row's position in the
                    // composition.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = Modifiers.materialize(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    // Every node here follows one pattern. Start a reusable node, create it on the
                    // first (inserting) pass or reuse the existing one otherwise, then set policy,
                    // locals, key hash and modifier. A matching endGroup(true) later closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                    // The setters are kept in locals so the inner column nodes below can reuse the
                    // same four setters.
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = NodeSetters.setLocalMap;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeUpdater.set(setKeyHash, composer, keyHashValue);
                    NodeUpdater.syncKeyHash(composer);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(setModifier, composer, rowModifier);
                    // There are three outcomes. An empty list shows the completed message, exactly
                    // one entry that is not a tie shows the winner, and anything else shows the
                    // tie text. For example, two entries reach the tie branch even when neither
                    // one has isTie set.
                    if (items.isEmpty()) {
                        // Each branch opens its own replace group with a distinct key and closes
                        // it with endGroup(false). This keeps the slot table consistent when the
                        // branch changes between compositions.
                        composer.startReplaceGroup(1232162651);
                        Icons.icon(MaterialIcons.checkCircle(), null, null, 0L, composer, 48, 12);
                        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(topArrangement, start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = Modifiers.materialize(composer, modifierBase);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, columnLocals);
                        // This helper takes the key hash, the setter and the composer in place of
                        // the separate set and syncKeyHash calls used for the outer node.
                        NodeUpdater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, columnModifier);
                        TextComponents.text("Challenge complete", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, composer,
                                1572870, 262078);
                        TextComponents.text("Final scores are locked.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer,
                                6, 262142);
                        // The first endGroup(true) closes the text column node. The next
                        // endGroup(false) closes the replace group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (items.size() <= 1 && !((CompetitionEntry) CollectionsKt.first(items)).isTie) {
                        composer.startReplaceGroup(1232839877);
                        CompetitionEntry winner = (CompetitionEntry) CollectionsKt.first(items);
                        ChallengeItem profile = winner.profile;
                        ComposeUtils.ProfileAvatar(profile.avatarUrl, profile.displayName, composer, 0);
                        // Weight 1 with fill true lets the name column take the free width between
                        // the avatar and the trailing trophy icon.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(topArrangement, start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = Modifiers.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, columnLocals);
                        NodeUpdater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, columnModifier);
                        TextComponents.text(winner.profile.displayName + " won", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null,
                                composer, 1572864, 262078);
                        // The score is formatted by formatMetric using the challenge's metric,
                        // then " • Final" is appended.
                        TextComponents.text(ComposeUtils.formatMetric(winner.finalScore, challenge.metric) + " \u2022 Final", null, 0L, 0L, null,
                                0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        // This closes only the column. The trophy icon after it is therefore
                        // placed in the row, to the right of the text.
                        composer.endGroup(true);
                        Icons.icon(MaterialIcons.emojiEvents(), null, null, 0L, composer, 48, 12);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1232509324);
                        Icons.icon(MaterialIcons.emojiEvents(), null, null, 0L, composer, 48, 12);
                        MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(topArrangement, start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                        Modifier columnModifier = Modifiers.materialize(composer, modifierBase);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setPolicy, composer, columnPolicy);
                        NodeUpdater.set(setLocals, composer, columnLocals);
                        NodeUpdater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.set(setModifier, composer, columnModifier);
                        TextComponents.text("It\u2019s a tie", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, null, composer, 1572870,
                                262078);
                        // The name formatter is remembered once and reused on later compositions.
                        // It is created only when the slot still holds the empty marker.
                        Object nameSlot = composer.rememberedValue();
                        if (nameSlot == empty) {
                            nameSlot = new ResultsCard_kt();
                            composer.updateRememberedValue(nameSlot);
                        }
                        // Joins every entry with " & ". A limit of -1 means no truncation, so the
                        // "..." marker is never used. The remembered function supplies each
                        // entry's text.
                        TextComponents.text(CollectionsKt.joinToString(items, " & ", "", "", -1, "...", (Function1) nameSlot),
                                null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // Closes the outer row node opened above, after whichever branch ran.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // The back action comes from the second field and the refresh action from the
                // first. The buttons are laid out in that order within the row.
                Function0 backAction = (Function0) second;
                Function0 refreshAction = (Function0) first;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                // i is always 0, so this argument equals (flags & 0x11) != 16, the same test used
                // by the other cases.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : i != 0)) {
                    AlignmentSpec alignment = new AlignmentSpec((byte) 2);
                    // An 8-unit horizontal gap with top alignment places the back and refresh
                    // buttons side by side.
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(new SpacedArrangement(8.0F, alignment), Alignment.TOP,
                            composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = Modifiers.materialize(composer, modifierBase);
                    ComposeUiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(NodeSetters.setModifier, composer, rowModifier);
                    // Both buttons use the same call shape and differ only in the action and the
                    // label content.
                    Buttons.outlinedButton(backAction, null, false, null, null, null, null, ScreenLabels.back, composer,
                            805306368, 510);
                    Buttons.outlinedButton(refreshAction, null, false, null, null, null, null, ScreenLabels.refresh, composer,
                            805306368, 510);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // In this case first is the modifier given to the holder's content, and second is
                // the builder that fills the holder.
                Function1 builder = (Function1) second;
                Modifier host = (Modifier) first;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Object holderSlot = composer.rememberedValue();
                    // The holder survives recompositions through the remembered slot, so its item
                    // list must be reset on each run.
                    if (holderSlot == empty) {
                        holderSlot = new SlotHolder();
                        composer.updateRememberedValue(holderSlot);
                    }
                    SlotHolder holder = (SlotHolder) holderSlot;
                    // Without this clear, each recomposition would append the builder's items
                    // again to those from the previous pass.
                    holder.items.clear();
                    builder.invoke(holder);
                    // content is called only after builder has run, so it renders the list just
                    // built.
                    holder.content(host, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Challenge challenge = (Challenge) second;
                String userId = (String) first;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Modifier padded = Modifiers.padding(modifierBase, 20.0F);
                    AlignmentSpec alignment = new AlignmentSpec((byte) 2);
                    // The card column has 20 padding and 8 spacing. It holds the heading, title,
                    // rank lines, end time, link text and leaderboard.
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(new SpacedArrangement(8.0F, alignment),
                            Alignment.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
                    LocalKey themeLocal = Typography.LOCAL;
                    // Label and title styles come from the Typography composition local read
                    // through the composer.
                    TextComponents.text("Your competition", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((Typography) composer.consume(themeLocal)).label, composer, 6, 131070);
                    String title = challenge.title;
                    String metric = challenge.metric;
                    TextStyle titleStyle = ((Typography) composer.consume(themeLocal)).title;
                    TextComponents.text(title, null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 131006);
                    // The leader below is the first element of this list. The loop searches the
                    // same list for the current user.
                    List competitors = CompetitionUtils.rankedCompetitors(challenge);
                    Iterator iterator = competitors.iterator();
                    Object match;
                    // Linear search for the first participant whose userId equals the given id.
                    // match becomes null when the list runs out. areEqual treats two nulls as
                    // equal, so a null userId can match a participant with a null id.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!Intrinsics.areEqual(((Participant) match).userId, userId));
                    Participant own = (Participant) match;
                    double ownScore;
                    // A user who is absent from the ranked list scores 0.0. When verifiedScore is
                    // present it always wins over the raw score, and the leader below follows the
                    // same rule.
                    if (own != null) {
                        Double adjusted = own.verifiedScore;
                        if (adjusted != null) {
                            ownScore = adjusted;
                        } else {
                            ownScore = own.score;
                        }
                    } else {
                        ownScore = 0.0;
                    }
                    Integer rank;
                    // With no user id there is no rank, and the golf prompt branch below is taken
                    // in place of the rank lines.
                    if (userId != null) {
                        rank = CompetitionUtils.rankOf(challenge, userId);
                    } else {
                        rank = null;
                    }
                    // firstOrNull returns null for an empty list, and the leader score then falls
                    // back to 0.0.
                    Participant leader = (Participant) CollectionsKt.firstOrNull(competitors);
                    double leaderScore;
                    if (leader != null) {
                        Double adjusted = leader.verifiedScore;
                        if (adjusted != null) {
                            leaderScore = adjusted;
                        } else {
                            leaderScore = leader.score;
                        }
                    } else {
                        leaderScore = 0.0;
                    }
                    // Golf counts lower scores as better, so the gap runs the other way.
                    double gap;
                    if (Intrinsics.areEqual(metric, "golf")) {
                        gap = ownScore - leaderScore;
                    } else {
                        gap = leaderScore - ownScore;
                    }
                    // A negative gap means the user is ahead and is clamped to 0. Examples: in
                    // golf with own 70 and leader 72, 70 - 72 = -2 becomes 0. With another metric,
                    // leader 120 and own 100 give 20.
                    if (gap < 0.0) {
                        gap = 0.0;
                    }
                    if (rank != null) {
                        composer.startReplaceGroup(-87825983);
                        List participants = challenge.participants;
                        int acceptedCount;
                        // Only participants whose status equals "accepted" are counted. For
                        // example, statuses accepted, pending, accepted give 2, and the line reads
                        // "You’re #1 of 2". A null or empty list yields 0.
                        if (participants == null || participants.isEmpty()) {
                            acceptedCount = 0;
                        } else {
                            Iterator participantIterator = participants.iterator();
                            acceptedCount = 0;
                            while (participantIterator.hasNext()) {
                                // The "< 0" test is true only when the pre-increment wraps past
                                // Integer.MAX_VALUE. It then raises the collection count-overflow
                                // error, and throw null is never reached.
                                if (Intrinsics.areEqual(((Participant) participantIterator.next()).participantStatus,
                                        "accepted") && ++acceptedCount < 0) {
                                    CollectionsKt.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        TextComponents.text("You\u2019re #" + rank + " of " + acceptedCount, null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false,
                                0, 0, null, composer, 1572864, 262078);
                        // A positive gap prints the formatted distance plus " behind the lead". A
                        // zero gap, including a clamped one, prints the lead message. For example,
                        // gap 20 prints formatMetric(20, metric) + " behind the lead".
                        TextComponents.text(gap > 0.0 ? ComposeUtils.formatMetric(gap, metric) + " behind the lead"
                                : "You\u2019re in the lead", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer,
                                0, 262142);
                        composer.endGroup(false);
                    } else {
                        // Without a rank, golf shows a prompt to submit a round and any other
                        // metric shows nothing. Both paths still open and close a keyed replace
                        // group.
                        if (Intrinsics.areEqual(metric, "golf")) {
                            composer.startReplaceGroup(1382651000);
                            TextComponents.text("Submit your round for verification", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 6, 262142);
                        } else {
                            composer.startReplaceGroup(-87451596);
                        }
                        composer.endGroup(false);
                    }
                    String endsAt = challenge.endsAt;
                    // Instant.parse accepts only an ISO-8601 instant and throws
                    // DateTimeParseException for other text. The instant is shown in the device's
                    // default zone as abbreviated weekday, 12-hour time and AM/PM marker. A null
                    // endsAt shows "In progress".
                    TextComponents.text(endsAt != null
                            ? TextFormatKt.format("Ends ",
                            Instant.parse(endsAt).atZone(ZoneId.systemDefault())
                                    .format(DateTimeFormatter.ofPattern("EEE h:mm a"))) : "In progress", null, 0L, 0L,
                            null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                    // The link text takes the primary color from the ColorScheme composition local
                    // and has no click handler here.
                    TextComponents.text("View competition", null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).primary,
                            0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                    // The leaderboard is the last child of the column, and the column node closes
                    // right after it.
                    ChallengeHelpersKt.LeaderboardCard(challenge, userId, composer, 0);
                    composer.endGroup(true);
                    return unit;
                }
                // The skip path returns separately because the execute path has already returned
                // Unit inside the if.
                composer.skipToGroupEnd();
                return unit;
            }
            case 5: {
                // Every row reads Stats again through getValue, so each value reflects the current
                // snapshot state.
                State statsState = (MutableState) second;
                MutableState editTarget = (MutableState) first;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                // As in case 2, i is 0, so this reduces to (flags & 0x11) != 16.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : i != 0)) {
                    Modifier padded = Modifiers.padding(modifierBase, 16.0F);
                    AlignmentSpec alignment = new AlignmentSpec((byte) 2);
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(new SpacedArrangement(9.0F, alignment),
                            Alignment.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
                    TextStyle headingStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                    TextComponents.text("Record", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, headingStyle, composer, 1572870,
                            131006);
                    // Completed and Ties are read-only count rows. Wins, Losses and Verified wins
                    // are editable rows with an edit action.
                    StatRowUtils.countRow("Completed", ((Stats) statsState.getValue()).completed, composer, 6);
                    Dividers.horizontalDivider(null, 0.0F, 0L, composer, 0);
                    int wins = ((Stats) statsState.getValue()).wins;
                    // The three edit actions are remembered positionally in this fixed order. Each
                    // one captures editTarget when it is first created and is never rebuilt,
                    // because the slot is refilled only while it holds the empty marker.
                    Object winsSlot = composer.rememberedValue();
                    if (winsSlot == empty) {
                        // The byte passed to EditAction selects its behaviour. The wins, losses
                        // and verified-wins actions each receive a different value.
                        winsSlot = new EditAction(editTarget, (byte) 23);
                        composer.updateRememberedValue(winsSlot);
                    }
                    Function0 editWins = (Function0) winsSlot;
                    // The trailing int is a Compose call flag, passed unchanged to every editable
                    // row.
                    StatRowUtils.editableCountRow(StatLabel.Wins, wins, editWins, composer, 390);
                    int losses = ((Stats) statsState.getValue()).losses;
                    Object lossesSlot = composer.rememberedValue();
                    if (lossesSlot == empty) {
                        lossesSlot = new EditAction(editTarget, (byte) 24);
                        composer.updateRememberedValue(lossesSlot);
                    }
                    Function0 editLosses = (Function0) lossesSlot;
                    StatRowUtils.editableCountRow(StatLabel.Losses, losses, editLosses, composer, 390);
                    StatRowUtils.countRow("Ties", ((Stats) statsState.getValue()).ties, composer, 6);
                    int verifiedWins = ((Stats) statsState.getValue()).verifiedWins;
                    Object verifiedSlot = composer.rememberedValue();
                    if (verifiedSlot == empty) {
                        verifiedSlot = new EditAction(editTarget, (byte) 25);
                        composer.updateRememberedValue(verifiedSlot);
                    }
                    Function0 editVerifiedWins = (Function0) verifiedSlot;
                    StatRowUtils.editableCountRow(StatLabel.VerifiedWins, verifiedWins, editVerifiedWins, composer,
                            390);
                    // Closes the Record column node after the last editable row.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ProfileStats profileStats = (ProfileStats) second;
                MutableState editTarget = (MutableState) first;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Modifier padded = Modifiers.padding(modifierBase, 16.0F);
                    AlignmentSpec alignment = new AlignmentSpec((byte) 2);
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(new SpacedArrangement(9.0F, alignment),
                            Alignment.START, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
                    LocalKey themeLocal = Typography.LOCAL;
                    TextStyle headingStyle = ((Typography) composer.consume(themeLocal)).heading;
                    TextComponents.text("Personal stats", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, headingStyle, composer,
                            1572870, 131006);
                    // A null walking block skips straight to the status message fallback. A
                    // non-null one renders miles, best time, the optional manual-edit note, the
                    // edit button and the source caption.
                    WalkingStats walking = profileStats.walking;
                    if (walking == null) {
                        composer.startReplaceGroup(1514787012);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1514787013);
                        // String.format uses the default locale with one decimal, so 3.46 miles
                        // prints as "3.5", with a comma in place of the dot in some locales.
                        StatRowUtils.textRow("Total miles walked",
                                String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(walking.totalMiles)}, 1)),
                                composer, 6);
                        Dividers.horizontalDivider(null, 0.0F, 0L, composer, 0);
                        StatRowUtils.textRow("Best mile time", StatRowUtils.formatDuration(walking.bestMileTime),
                                composer, 6);
                        // The manual-edit note appears only while editedManually is true. The else
                        // branch opens an empty replace group so both paths leave the same group
                        // structure.
                        if (walking.editedManually) {
                            composer.startReplaceGroup(-961071195);
                            TextStyle noteStyle = ((Typography) composer.consume(themeLocal)).caption;
                            TextComponents.text("Edited manually. Health Connect values are still used when you clear the edit.",
                                    null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).onSurfaceVariant, 0L,
                                    null, 0L, 0L, 0, false, 0, 0, noteStyle, composer, 6, 131066);
                        } else {
                            composer.startReplaceGroup(-960896293);
                        }
                        composer.endGroup(false);
                        // The edit action is remembered once per composition position and built
                        // around editTarget.
                        Object editSlot = composer.rememberedValue();
                        if (editSlot == empty) {
                            editSlot = new EditAction(editTarget, (byte) 20);
                            composer.updateRememberedValue(editSlot);
                        }
                        Buttons.textButton((Function0) editSlot, null, false, null, null, null,
                                ScreenLabels.editStats, composer, 805306374, 510);
                        TextStyle noteStyle = ((Typography) composer.consume(themeLocal)).caption;
                        TextComponents.text("Stats come from Health Connect activity recorded on this phone.", null,
                                ((ColorScheme) composer.consume(ColorTokens.colorLocal)).onSurfaceVariant, 0L, null, 0L,
                                0L, 0, false, 0, 0, noteStyle, composer, 6, 131066);
                        composer.endGroup(false);
                        // Marks that the walking branch ran, so the status fallback below is
                        // skipped.
                        walkingShown = unit;
                    }
                    // Runs only when walking was null. It shows the status message and an
                    // enter-stats button whose action is remembered in its own slot.
                    if (walkingShown == null) {
                        composer.startReplaceGroup(1515531261);
                        String statusMessage = profileStats.statusMessage;
                        TextStyle noteStyle = ((Typography) composer.consume(themeLocal)).caption;
                        // statusMessage is passed straight to text, so it is shown exactly as
                        // stored in profileStats.
                        TextComponents.text(statusMessage, null, ((ColorScheme) composer.consume(ColorTokens.colorLocal)).onSurfaceVariant,
                                0L, null, 0L, 0L, 0, false, 0, 0, noteStyle, composer, 0, 131066);
                        Object actionSlot = composer.rememberedValue();
                        if (actionSlot == empty) {
                            actionSlot = new EditAction(editTarget, (byte) 22);
                            composer.updateRememberedValue(actionSlot);
                        }
                        Buttons.textButton((Function0) actionSlot, null, false, null, null, null,
                                ScreenLabels.enterStats, composer, 805306374, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-89683686);
                        composer.endGroup(false);
                    }
                    // Closes the Personal stats column in both the walking and the fallback paths.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Context context = (Context) second;
                MutableState state = (MutableState) first;
                ColumnScope scope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Modifier padded = Modifiers.padding(modifierBase, 16.0F);
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(topArrangement, Alignment.START,
                            composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, padded);
                    ComposeUiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(NodeSetters.setLocalMap, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, keyHashValue);
                    NodeUpdater.syncKeyHash(composer);
                    NodeUpdater.set(NodeSetters.setModifier, composer, columnModifier);
                    // Notice.show runs as the first child of the column, before the heading.
                    Notice.show(0, composer);
                    TextStyle headingStyle = ((Typography) composer.consume(Typography.LOCAL)).heading;
                    TextComponents.text("Help & Privacy", null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, headingStyle, composer,
                            1572870, 131006);
                    // Wraps the link loop in a replace group so the fixed set of three remembered
                    // actions has a stable place in the slot table.
                    composer.startReplaceGroup(1007638289);
                    // Three label and relative-path pairs, rendered as three text buttons in list
                    // order.
                    for (LinkItem link : CollectionsKt.listOf(new LinkItem[]{
                            new LinkItem("Contact Support", "support/#challenge"),
                            new LinkItem("Privacy Policy", "privacy/"), new LinkItem("Terms of Use", "terms/")})) {
                        String label = (String) link.first;
                        String path = (String) link.second;
                        // The action is rebuilt when the context instance or the path changes. The
                        // state object is not part of this check, so a new state instance alone
                        // does not rebuild the action.
                        boolean changed = composer.changedInstance(context) | composer.changed(path);
                        Object actionSlot = composer.rememberedValue();
                        if (changed || actionSlot == empty) {
                            actionSlot = new HelpLinkAction(context, path, state);
                            composer.updateRememberedValue(actionSlot);
                        }
                        Buttons.textButton((Function0) actionSlot, null, false, null, null, null,
                                ComposableBlock.rememberComposableLambda(1145220068, new LinkTextContent(label), composer),
                                composer, 805306368, 510);
                    }
                    // endGroup(false) closes the loop's replace group and endGroup(true) closes
                    // the column node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ChallengeItem profile = (ChallengeItem) second;
                // A Boolean state read on each execution. While it is true, the uploading text
                // replaces both photo labels.
                State uploading = (MutableState) first;
                RowScope scope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : i != 0)) {
                    // Uploading takes precedence. Otherwise a null avatarUrl shows "Add Photo", and
                    // any other value shows "Change Photo".
                    TextComponents.text(((Boolean) uploading.getValue()).booleanValue() ? "Uploading\u2026"
                            : profile.avatarUrl == null ? "Add Photo" : "Change Photo", null, 0L, 0L, null, 0L, 0L, 0,
                            false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                String selection = (String) second;
                MutableState state = (MutableState) first;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The button is disabled until a selection exists. A null selection gives
                    // enabled false.
                    boolean enabled = selection != null;
                    Modifier fullWidth = Modifiers.fillMaxWidth(modifierBase, 1.0F);
                    // The continue action is rebuilt whenever the state object changes and is
                    // otherwise reused from its slot.
                    boolean changed = composer.changed(state);
                    Object actionSlot = composer.rememberedValue();
                    if (changed || actionSlot == empty) {
                        actionSlot = new EditAction(state, (byte) 29);
                        composer.updateRememberedValue(actionSlot);
                    }
                    // The button fills the full width. Its label comes from
                    // ScreenLabels.continueLabel.
                    Buttons.button((Function0) actionSlot, fullWidth, enabled, null, null, null, null,
                            null, ScreenLabels.continueLabel, composer, 805306416, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Function0 initialValue = (Function0) first;
                Function1 modifierFactory = (Function1) second;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(759876635);
                Object stateSlot = composer.rememberedValue();
                // The derived state wraps initialValue and is created once. Later calls to this
                // body keep the first derived state even if a different function is captured.
                if (stateSlot == empty) {
                    stateSlot = SnapshotStateKt.derivedStateOf(initialValue);
                    composer.updateRememberedValue(stateSlot);
                }
                State state = (State) stateSlot;
                Object animatableSlot = composer.rememberedValue();
                // The Animatable starts from the derived value at first composition, with the
                // default animation spec and a visibility threshold built from the AngleMath
                // constant.
                if (animatableSlot == empty) {
                    AngleMath value = (AngleMath) state.getValue();
                    long packed = value.packedValue;
                    AnimationSpecs spec = AnimationSpecs.defaultSpec;
                    AngleMath thresholdValue = new AngleMath(AngleMath.VISIBILITY_THRESHOLD);
                    animatableSlot = new Animatable(value, spec, thresholdValue, 8);
                    composer.updateRememberedValue(animatableSlot);
                }
                Animatable animatable = (Animatable) animatableSlot;
                boolean changed = composer.changedInstance(animatable);
                Object effectSlot = composer.rememberedValue();
                // The effect lambda gets both the derived state and the animatable. It is rebuilt
                // when the animatable instance changes.
                if (changed || effectSlot == empty) {
                    effectSlot = new RecomposeLambda(state, animatable);
                    composer.updateRememberedValue(effectSlot);
                }
                // The LaunchedEffect is keyed on Unit, which never changes, so the effect is not
                // restarted by recomposition.
                ComposeEffects.LaunchedEffect((Function2) effectSlot, composer, unit);
                State current = animatable.current;
                // The key lambda wraps the animatable's current State and is rebuilt when that
                // state object changes.
                boolean currentChanged = composer.changed(current);
                Object keySlot = composer.rememberedValue();
                if (currentChanged || keySlot == empty) {
                    keySlot = new ColorKeyLambda(current);
                    composer.updateRememberedValue(keySlot);
                }
                // modifierFactory builds the Modifier that is returned. Because it receives a
                // Function0 and not a value, it can read the animated value lazily.
                Modifier result = (Modifier) modifierFactory.invoke((Function0) keySlot);
                // Closes the replace group before returning, so the group opened at the top of
                // this body is balanced on every call.
                composer.endGroup(false);
                return result;
            }
            case 11: {
                Spannable spannable = (Spannable) second;
                Fonts.Cache fontCache = (Fonts.Cache) first;
                Fonts.SpanStyle span = (Fonts.SpanStyle) obj;
                // start and end are the span range handed to setSpan. The third argument supplies
                // end.
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                Object fontFamily = span.fontFamily;
                FontWeight weight = span.fontWeight;
                // Missing span attributes fall back as follows: no weight uses FontWeight.NORMAL, no style
                // uses 0, and no synthesis uses 65535.
                FontWeight resolvedWeight = weight == null ? FontWeight.NORMAL : weight;
                Fonts.Style style = span.fontStyle;
                int styleValue = style != null ? style.value : i;
                Fonts.Synthesis synthesis = span.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                // The resolver receives the span's family together with the resolved weight, style
                // and synthesis values.
                Fonts.Result result = fontCache.resolver.resolve(fontFamily, resolvedWeight, styleValue,
                        synthesisValue);
                Typeface typeface;
                // Immutable results are used directly. Any other result is first pushed onto the
                // cache chain.
                if (!(result instanceof Fonts.Result.Immutable)) {
                    Fonts.CachedResult previous = fontCache.cache;
                    // A result that is not immutable becomes the new cache head, linked to the
                    // previous head, and its value supplies the typeface.
                    Object cached = (fontCache.cache = new Fonts.CachedResult(result, previous)).value;
                    // getClass() throws NullPointerException if the resolved value is null, before
                    // the Typeface cast.
                    cached.getClass();
                    typeface = (Typeface) cached;
                } else {
                    Object value = result.value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of
                // the range does not take the typeface.
                spannable.setSpan(new TypefaceSpan(typeface), start, end, 33);
                return unit;
            }
            default: {
                Function1 source = (Function1) second;
                MutableSharedFlow gesture = (MutableSharedFlow) first;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).getClass();
                // Like case 10, this body returns a Modifier instead of emitting a node and wraps
                // its slots in one replace group.
                composer.startReplaceGroup(-102778667);
                Object scopeSlot = composer.rememberedValue();
                if (scopeSlot == empty) {
                    // The coroutine scope is remembered once and handed to the pointer handler,
                    // which can launch work in it.
                    scopeSlot = ComposeEffects.rememberCoroutineScope(composer);
                    composer.updateRememberedValue(scopeSlot);
                }
                CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
                Object stateSlot = composer.rememberedValue();
                if (stateSlot == empty) {
                    // This holds a nullable value that starts as null and uses structural
                    // equality. It is shared by the reset callback and the pointer handler.
                    stateSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(stateSlot);
                }
                MutableState state = (MutableState) stateSlot;
                // The handler below receives the holder returned by rememberUpdatedState instead of
                // source itself.
                MutableState latestSource = ComposeEffects.rememberUpdatedState(source, composer);
                boolean gestureChanged = composer.changed(gesture);
                Object resetSlot = composer.rememberedValue();
                // The reset callback is rebuilt whenever the gesture flow changes.
                // DisposableEffect is keyed on the same flow, so a new flow disposes the old
                // effect and runs the new callback.
                if (gestureChanged || resetSlot == empty) {
                    resetSlot = new ResetCallback(state, gesture);
                    composer.updateRememberedValue(resetSlot);
                }
                ComposeEffects.DisposableEffect(gesture, (Function1) resetSlot, composer);
                // Any change of scope instance, gesture flow or updated-source holder rebuilds the
                // handler with the current objects.
                boolean changed = composer.changedInstance(coroutineScope) | composer.changed(gesture)
                        | composer.changed(latestSource);
                Object handlerSlot = composer.rememberedValue();
                if (changed || handlerSlot == empty) {
                    handlerSlot = new ResponseHandler(coroutineScope, state, gesture, latestSource);
                    composer.updateRememberedValue(handlerSlot);
                }
                // The pointer input is attached to the base modifier and keyed by the gesture
                // flow. The modifier passed in as the first argument is not combined here.
                Modifier result = Modifiers.pointerInput(modifierBase, gesture, (PointerInputEventHandler) handlerSlot);
                composer.endGroup(false);
                return result;
            }
        }
    }
}
