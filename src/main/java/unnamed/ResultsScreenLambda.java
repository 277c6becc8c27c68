package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Shared three-argument lambda; {@link #caseIndex} selects which of the bodies in {@link #invoke} runs.
 */
public final class ResultsScreenLambda implements ComposableScreen {
    /**
     * This value selects the body in invoke. Cases 0 to 11 are explicit, and any other value,
     * negatives included, runs the pointer-input default.
     */
    public final byte caseIndex;
    public final Object first;
    public final Object second;

    public ResultsScreenLambda(Object first, Object second, byte b) {
        this.caseIndex = b;
        // The first constructor argument is stored in second and the second in first. Every case
        // body reads the fields with that swap, so callers pass values in the reverse of the field
        // names.
        this.second = first;
        this.first = second;
    }

    public ResultsScreenLambda(ActionCallback actionCallback, ChallengeCallback challengeCallback) {
        // This constructor always selects case 10. It stores the callbacks under matching field
        // names, without the swap done by the three-argument constructor.
        this.caseIndex = (byte) 10;
        this.first = actionCallback;
        this.second = challengeCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte caseIndex = this.caseIndex;
        ArrangementValue topArrangement = wg.c;
        j75 walkingShown = null;
        Modifiers2 modifierBase = Modifiers2.instance;
        EmptySlot empty = ComposerKeys.empty;
        j75 unit = j75.a;
        Object first = this.first;
        Object second = this.second;
        // i stays 0. It reduces each "? true : i != 0" test to the mask test, and it is the
        // fallback font style in case 11.
        int i = 0;
        switch (caseIndex) {
            case 0: {
                ChallengeCallback callback = (ChallengeCallback) second;
                Throwable error = (Throwable) obj;
                IconCache.deliver(callback, first, (eh0) obj3);
                return unit;
            }
            case 1: {
                ArrayList items = (ArrayList) second;
                Challenge challenge = (Challenge) first;
                ScreenScope scope = (ScreenScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                HorizontalAlign start = Typography2.start;
                // This throws NullPointerException when the scope is null.
                scope.getClass();
                // Bits 0 and 4 of flags decide skipping. When flags & 0x11 equals 16 (flags = 16),
                // the composer may skip this body and jump to the group end. Any other combination
                // (0, 1, 17) forces the body to run.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    xz2 padded = LayoutHelpers.padding(modifierBase, 16.0F);
                    VerticalAlign centerVertically = Typography2.centerVertically;
                    Logger alignment = new Logger((byte) 2);
                    Elevation rowPolicy = RowPolicies.measure(new ElevationParams(12.0F, alignment), centerVertically,
                            composer, 54);
                    // Long.hashCode folds the 64-bit key into an int as the high half XOR the low
                    // half. For example, 0x0000000100000002L becomes 3.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ah3 locals = composer.currentLocals();
                    xz2 rowModifier = ScoreCardUtils.materialize(composer, padded);
                    ScoreState.nodeFactory.getClass();
                    // The node must be created or reused before the setters below run. Each
                    // startReusableNode here is matched by a later endGroup(true).
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = ColorDefaults.measurePolicySetter;
                    ComposerOps.set(setPolicy, composer, rowPolicy);
                    NodeSetter setLocals = ColorDefaults.localsSetter;
                    ComposerOps.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ColorDefaults.keyHashSetter;
                    ComposerOps.set(setKeyHash, composer, keyHashValue);
                    ComposerOps.applyKeyHash(composer);
                    NodeSetter setModifier = ColorDefaults.modifierSetter;
                    ComposerOps.set(setModifier, composer, rowModifier);
                    if (items.isEmpty()) {
                        // Each outcome opens a replace group with its own key. The three keys must
                        // stay distinct so that switching outcomes replaces the group contents
                        // instead of reusing another branch's slots.
                        composer.startReplaceGroup(1232162651);
                        Icon2.draw(ComposeHelpers.completedIcon(), null, null, 0L, composer, 48, 12);
                        ScoreHeaderState columnPolicy = RememberHeader.measure(topArrangement, start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ah3 columnLocals = composer.currentLocals();
                        xz2 columnModifier = ScoreCardUtils.materialize(composer, modifierBase);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(setPolicy, composer, columnPolicy);
                        ComposerOps.set(setLocals, composer, columnLocals);
                        NodeKeyHelper.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ComposerOps.set(setModifier, composer, columnModifier);
                        jy4.b("Challenge complete", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, null, composer,
                                1572870, 262078);
                        jy4.b("Final scores are locked.", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer,
                                6, 262142);
                        // endGroup(true) closes the column node and endGroup(false) closes the
                        // replace group. Groups close in the reverse of the order they were
                        // opened.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (items.size() <= 1 && !((CompetitionEntry) CollectionUtils.first(items)).tied) {
                        composer.startReplaceGroup(1232839877);
                        CompetitionEntry winner = (CompetitionEntry) CollectionUtils.first(items);
                        ChallengeItem profile = winner.profile;
                        ComposeUtils.ProfileAvatar(profile.photoUrl, profile.displayName, composer, 0);
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ScoreHeaderState columnPolicy = RememberHeader.measure(topArrangement, start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ah3 columnLocals = composer.currentLocals();
                        xz2 columnModifier = ScoreCardUtils.materialize(composer, weight);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(setPolicy, composer, columnPolicy);
                        ComposerOps.set(setLocals, composer, columnLocals);
                        NodeKeyHelper.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ComposerOps.set(setModifier, composer, columnModifier);
                        jy4.b(winner.profile.displayName + " won", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, null,
                                composer, 1572864, 262078);
                        String metric = challenge.metric;
                        jy4.b(ComposeUtils.formatMetric(winner.score, metric) + " \u2022 Final", null, 0L, 0L, null,
                                0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        composer.endGroup(true);
                        // The icon is drawn after the column node closes, so it sits beside the
                        // column in the row rather than inside it.
                        Icon2.draw(fm0.b0(), null, null, 0L, composer, 48, 12);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1232509324);
                        Icon2.draw(fm0.b0(), null, null, 0L, composer, 48, 12);
                        ScoreHeaderState columnPolicy = RememberHeader.measure(topArrangement, start, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        ah3 columnLocals = composer.currentLocals();
                        xz2 columnModifier = ScoreCardUtils.materialize(composer, modifierBase);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        ComposerOps.set(setPolicy, composer, columnPolicy);
                        ComposerOps.set(setLocals, composer, columnLocals);
                        NodeKeyHelper.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        ComposerOps.set(setModifier, composer, columnModifier);
                        jy4.b("It\u2019s a tie", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, null, composer, 1572870,
                                262078);
                        Object nameSlot = composer.rememberedValue();
                        if (nameSlot == empty) {
                            nameSlot = new ResultsCard_kt((byte) 29);
                            composer.updateRememberedValue(nameSlot);
                        }
                        // Entries are mapped through the remembered nameSlot callback and joined
                        // with " & ", so three entries give "a & b & c".
                        jy4.b(CollectionUtils.joinToString(items, " & ", null, null, (ChallengeCallback) nameSlot, 30),
                                null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                    // This closes the row node opened before the three-way branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // The primary action comes from the second field and the secondary from the first.
                // The buttons are laid out in that order within the row.
                ActionCallback primaryAction = (ActionCallback) second;
                ActionCallback secondaryAction = (ActionCallback) first;
                nj2 scope = (nj2) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                // Because i is 0, this reduces to the same mask test as the other cases.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : i != 0)) {
                    Logger alignment = new Logger((byte) 2);
                    Elevation rowPolicy = RowPolicies.measure(new ElevationParams(8.0F, alignment), Typography2.top,
                            composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ah3 locals = composer.currentLocals();
                    xz2 rowModifier = ScoreCardUtils.materialize(composer, modifierBase);
                    ScoreState.nodeFactory.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(ColorDefaults.measurePolicySetter, composer, rowPolicy);
                    ComposerOps.set(ColorDefaults.localsSetter, composer, locals);
                    Integer keyHashValue = keyHash;
                    ComposerOps.set(ColorDefaults.keyHashSetter, composer, keyHashValue);
                    ComposerOps.applyKeyHash(composer);
                    ComposerOps.set(ColorDefaults.modifierSetter, composer, rowModifier);
                    ModalDialog.actionButton(primaryAction, null, false, null, null, null, null, bb2.c, composer,
                            805306368, 510);
                    ModalDialog.actionButton(secondaryAction, null, false, null, null, null, null, bb2.d, composer,
                            805306368, 510);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ChallengeCallback builder = (ChallengeCallback) second;
                ModifierHost host = (ModifierHost) first;
                ScreenScope scope = (ScreenScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    Object holderSlot = composer.rememberedValue();
                    if (holderSlot == empty) {
                        holderSlot = new SlotHolder();
                        composer.updateRememberedValue(holderSlot);
                    }
                    SlotHolder holder = (SlotHolder) holderSlot;
                    // The remembered holder survives recompositions, so its list is emptied before
                    // builder refills it. Without this, each pass would append to the previous
                    // entries.
                    holder.items.clear();
                    builder.invoke(holder);
                    holder.content(host, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Challenge challenge = (Challenge) second;
                String userId = (String) first;
                ScreenScope scope = (ScreenScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    xz2 padded = LayoutHelpers.padding(modifierBase, 20.0F);
                    Logger alignment = new Logger((byte) 2);
                    ScoreHeaderState columnPolicy = RememberHeader.measure(new ElevationParams(8.0F, alignment),
                            Typography2.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ah3 locals = composer.currentLocals();
                    xz2 columnModifier = ScoreCardUtils.materialize(composer, padded);
                    ScoreState.nodeFactory.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(ColorDefaults.measurePolicySetter, composer, columnPolicy);
                    ComposerOps.set(ColorDefaults.localsSetter, composer, locals);
                    Integer keyHashValue = keyHash;
                    ComposerOps.set(ColorDefaults.keyHashSetter, composer, keyHashValue);
                    ComposerOps.applyKeyHash(composer);
                    ComposerOps.set(ColorDefaults.modifierSetter, composer, columnModifier);
                    ThemeLocal themeLocal = AppThemeKey.typography;
                    jy4.b("Your competition", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((s55) composer.consume(themeLocal)).m, composer, 6, 131070);
                    String title = challenge.title;
                    String metric = challenge.metric;
                    TextStyleValue titleStyle = ((s55) composer.consume(themeLocal)).f;
                    jy4.b(title, null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 131006);
                    List competitors = CompetitionUtils.rankedCompetitors(challenge);
                    Iterator iterator = competitors.iterator();
                    Object match;
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!ReflectiveBase.equalsNullable(((Competitor) match).userId, userId));
                    Competitor own = (Competitor) match;
                    double ownScore;
                    // A user who is absent from the ranked list scores 0.0. When adjustedScore is
                    // present it always wins over the raw score, and the leader below follows the
                    // same rule.
                    if (own != null) {
                        Double adjusted = own.adjustedScore;
                        if (adjusted != null) {
                            ownScore = adjusted;
                        } else {
                            ownScore = own.score;
                        }
                    } else {
                        ownScore = 0.0;
                    }
                    Integer rank;
                    if (userId != null) {
                        rank = CompetitionUtils.rankOf(challenge, userId);
                    } else {
                        rank = null;
                    }
                    // The first entry of rankedCompetitors is taken as the leader. An empty list
                    // gives a leader score of 0.0.
                    Competitor leader = (Competitor) CollectionUtils.firstOrNull(competitors);
                    double leaderScore;
                    if (leader != null) {
                        Double adjusted = leader.adjustedScore;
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
                    if (ReflectiveBase.equalsNullable(metric, "golf")) {
                        gap = ownScore - leaderScore;
                    } else {
                        gap = leaderScore - ownScore;
                    }
                    // Negative gaps are clamped to zero, so a player ahead of the first-ranked
                    // entry still reads as leading. For example, non-golf with leader 12.5 and own
                    // 10.0 gives 2.5. Golf with own 78 and leader 72 gives 6. Golf with own 70 and
                    // leader 72 gives -2, which is clamped to 0.
                    if (gap < 0.0) {
                        gap = 0.0;
                    }
                    // rank is null when userId is null or when rankOf yields null. No position
                    // line is shown then, and only golf challenges get the verification prompt in
                    // its place.
                    if (rank != null) {
                        composer.startReplaceGroup(-87825983);
                        List participants = challenge.participants;
                        int acceptedCount;
                        // Only participants whose status equals "accepted" are counted. For
                        // example, statuses accepted, pending, accepted give 2, and the line reads
                        // "You’re #1 of 2". An empty list yields 0.
                        if (participants != null && participants.isEmpty()) {
                            acceptedCount = 0;
                        } else {
                            Iterator participantIterator = participants.iterator();
                            acceptedCount = 0;
                            while (participantIterator.hasNext()) {
                                if (ReflectiveBase.equalsNullable(((Competitor) participantIterator.next()).status,
                                        "accepted") && ++acceptedCount < 0) {
                                    br.T();
                                    throw null;
                                }
                            }
                        }
                        jy4.b("You\u2019re #" + rank + " of " + acceptedCount, null, 0L, 0L, we1.o, 0L, 0L, 0, false,
                                0, 0, null, composer, 1572864, 262078);
                        jy4.b(gap > 0.0 ? ChallengeHelpersKt.formatMetric(gap, metric) + " behind the lead"
                                : "You\u2019re in the lead", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, null, composer,
                                0, 262142);
                        composer.endGroup(false);
                    } else {
                        if (ReflectiveBase.equalsNullable(metric, "golf")) {
                            composer.startReplaceGroup(1382651000);
                            jy4.b("Submit your round for verification", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                    null, composer, 6, 262142);
                        } else {
                            composer.startReplaceGroup(-87451596);
                        }
                        composer.endGroup(false);
                    }
                    String endsAt = challenge.endsAt;
                    // endsAt must be an ISO-8601 instant, or Instant.parse throws
                    // DateTimeParseException. It is shown in the device time zone and default
                    // locale as a short weekday, a 12-hour time and an AM/PM marker. A null endsAt
                    // shows "In progress".
                    jy4.b(endsAt != null
                            ? TextFormatKt.concat("Ends ",
                            Instant.parse(endsAt).atZone(ZoneId.systemDefault())
                                    .format(DateTimeFormatter.ofPattern("EEE h:mm a"))) : "In progress", null, 0L, 0L,
                            null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                    jy4.b("View competition", null, ((ColorScheme2) composer.consume(ColorTokens.colorLocal)).primary,
                            0L, null, 0L, 0L, 0, false, 0, 0, null, composer, 6, 262138);
                    ChallengeHelpersKt.LeaderboardCard(challenge, userId, composer, 0);
                    composer.endGroup(true);
                    // The executing path returns here. Only the skip path reaches skipToGroupEnd
                    // below.
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
            case 5: {
                StateFlowSource statsState = (z23) second;
                z23 editTarget = (z23) first;
                ScreenScope scope = (ScreenScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : i != 0)) {
                    xz2 padded = LayoutHelpers.padding(modifierBase, 16.0F);
                    Logger alignment = new Logger((byte) 2);
                    ScoreHeaderState columnPolicy = RememberHeader.measure(new ElevationParams(9.0F, alignment),
                            Typography2.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ah3 locals = composer.currentLocals();
                    xz2 columnModifier = ScoreCardUtils.materialize(composer, padded);
                    ScoreState.nodeFactory.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(ColorDefaults.measurePolicySetter, composer, columnPolicy);
                    ComposerOps.set(ColorDefaults.localsSetter, composer, locals);
                    Integer keyHashValue = keyHash;
                    ComposerOps.set(ColorDefaults.keyHashSetter, composer, keyHashValue);
                    ComposerOps.applyKeyHash(composer);
                    ComposerOps.set(ColorDefaults.modifierSetter, composer, columnModifier);
                    TextStyleValue headingStyle = ((s55) composer.consume(AppThemeKey.typography)).h;
                    jy4.b("Record", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, headingStyle, composer, 1572870,
                            131006);
                    // statsState is read afresh for each row, so every row shows the current value
                    // at that point.
                    StatRowUtils.countRow("Completed", ((Stats) statsState.getValue()).completed, composer, 6);
                    bb2.c(null, 0.0F, 0L, composer, 0);
                    int wins = ((Stats) statsState.getValue()).wins;
                    // Each editable row remembers its own EditAction, tagged 23, 24 and 25. These
                    // are created once with no change check, so they keep the editTarget present
                    // at first composition.
                    Object winsSlot = composer.rememberedValue();
                    if (winsSlot == empty) {
                        winsSlot = new EditAction(editTarget, (byte) 23);
                        composer.updateRememberedValue(winsSlot);
                    }
                    ActionCallback editWins = (ActionCallback) winsSlot;
                    StatRowUtils.editableCountRow(StatLabel.Wins, wins, editWins, composer, 390);
                    int losses = ((Stats) statsState.getValue()).losses;
                    Object lossesSlot = composer.rememberedValue();
                    if (lossesSlot == empty) {
                        lossesSlot = new EditAction(editTarget, (byte) 24);
                        composer.updateRememberedValue(lossesSlot);
                    }
                    ActionCallback editLosses = (ActionCallback) lossesSlot;
                    StatRowUtils.editableCountRow(StatLabel.Losses, losses, editLosses, composer, 390);
                    StatRowUtils.countRow("Ties", ((Stats) statsState.getValue()).ties, composer, 6);
                    int verifiedWins = ((Stats) statsState.getValue()).verifiedWins;
                    Object verifiedSlot = composer.rememberedValue();
                    if (verifiedSlot == empty) {
                        verifiedSlot = new EditAction(editTarget, (byte) 25);
                        composer.updateRememberedValue(verifiedSlot);
                    }
                    ActionCallback editVerifiedWins = (ActionCallback) verifiedSlot;
                    StatRowUtils.editableCountRow(StatLabel.VerifiedWins, verifiedWins, editVerifiedWins, composer,
                            390);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ProfileStats profileStats = (ProfileStats) second;
                z23 editTarget = (z23) first;
                ScreenScope scope = (ScreenScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    xz2 padded = LayoutHelpers.padding(modifierBase, 16.0F);
                    Logger alignment = new Logger((byte) 2);
                    ScoreHeaderState columnPolicy = RememberHeader.measure(new ElevationParams(9.0F, alignment),
                            Typography2.start, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ah3 locals = composer.currentLocals();
                    xz2 columnModifier = ScoreCardUtils.materialize(composer, padded);
                    ScoreState.nodeFactory.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(ColorDefaults.measurePolicySetter, composer, columnPolicy);
                    ComposerOps.set(ColorDefaults.localsSetter, composer, locals);
                    Integer keyHashValue = keyHash;
                    ComposerOps.set(ColorDefaults.keyHashSetter, composer, keyHashValue);
                    ComposerOps.applyKeyHash(composer);
                    ComposerOps.set(ColorDefaults.modifierSetter, composer, columnModifier);
                    ThemeLocal themeLocal = AppThemeKey.typography;
                    TextStyleValue headingStyle = ((s55) composer.consume(themeLocal)).h;
                    jy4.b("Personal stats", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, headingStyle, composer,
                            1572870, 131006);
                    WalkingStats walking = profileStats.walking;
                    // A null walking record opens and closes an empty group and leaves
                    // walkingShown null. That null state makes the status message and its action
                    // link render below.
                    if (walking == null) {
                        composer.startReplaceGroup(1514787012);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1514787013);
                        StatRowUtils.textRow("Total miles walked",
                                String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(walking.totalMiles)}, 1)),
                                composer, 6);
                        bb2.c(null, 0.0F, 0L, composer, 0);
                        StatRowUtils.textRow("Best mile time", StatRowUtils.formatDuration(walking.bestMileTime),
                                composer, 6);
                        if (walking.editedManually) {
                            composer.startReplaceGroup(-961071195);
                            TextStyleValue noteStyle = ((s55) composer.consume(themeLocal)).l;
                            jy4.b("Edited manually. Health Connect values are still used when you clear the edit.",
                                    null, ((ColorScheme2) composer.consume(ColorTokens.colorLocal)).secondaryText, 0L,
                                    null, 0L, 0L, 0, false, 0, 0, noteStyle, composer, 6, 131066);
                        } else {
                            composer.startReplaceGroup(-960896293);
                        }
                        // This closes the edited-manually group. The endGroup(false) after the
                        // info text closes the walking group.
                        composer.endGroup(false);
                        Object editSlot = composer.rememberedValue();
                        if (editSlot == empty) {
                            editSlot = new EditAction(editTarget, (byte) 20);
                            composer.updateRememberedValue(editSlot);
                        }
                        ModalDialog.linkButton((ActionCallback) editSlot, null, false, null, null, null,
                                ChallengeHelpersKt.statsButtonContent, composer, 805306374, 510);
                        TextStyleValue noteStyle = ((s55) composer.consume(themeLocal)).l;
                        jy4.b("Stats come from Health Connect activity recorded on this phone.", null,
                                ((ColorScheme2) composer.consume(ColorTokens.colorLocal)).secondaryText, 0L, null, 0L,
                                0L, 0, false, 0, 0, noteStyle, composer, 6, 131066);
                        composer.endGroup(false);
                        walkingShown = unit;
                    }
                    // walkingShown becomes unit only after the walking rows render. Exactly one of
                    // the two following groups therefore holds content.
                    if (walkingShown == null) {
                        composer.startReplaceGroup(1515531261);
                        String statusMessage = profileStats.statusMessage;
                        TextStyleValue noteStyle = ((s55) composer.consume(themeLocal)).l;
                        jy4.b(statusMessage, null, ((ColorScheme2) composer.consume(ColorTokens.colorLocal)).secondaryText,
                                0L, null, 0L, 0L, 0, false, 0, 0, noteStyle, composer, 0, 131066);
                        Object actionSlot = composer.rememberedValue();
                        if (actionSlot == empty) {
                            actionSlot = new EditAction(editTarget, (byte) 22);
                            composer.updateRememberedValue(actionSlot);
                        }
                        ModalDialog.linkButton((ActionCallback) actionSlot, null, false, null, null, null,
                                ChallengeHelpersKt.messageButtonContent, composer, 805306374, 510);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-89683686);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Context context = (Context) second;
                z23 state = (z23) first;
                ScreenScope scope = (ScreenScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    xz2 padded = LayoutHelpers.padding(modifierBase, 16.0F);
                    ScoreHeaderState columnPolicy = RememberHeader.measure(topArrangement, Typography2.start,
                            composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    ah3 locals = composer.currentLocals();
                    xz2 columnModifier = ScoreCardUtils.materialize(composer, padded);
                    ScoreState.nodeFactory.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(ColorDefaults.measurePolicySetter, composer, columnPolicy);
                    ComposerOps.set(ColorDefaults.localsSetter, composer, locals);
                    Integer keyHashValue = keyHash;
                    ComposerOps.set(ColorDefaults.keyHashSetter, composer, keyHashValue);
                    ComposerOps.applyKeyHash(composer);
                    ComposerOps.set(ColorDefaults.modifierSetter, composer, columnModifier);
                    Notice.show(0, composer);
                    TextStyleValue headingStyle = ((s55) composer.consume(AppThemeKey.typography)).h;
                    jy4.b("Help & Privacy", null, 0L, 0L, we1.p, 0L, 0L, 0, false, 0, 0, headingStyle, composer,
                            1572870, 131006);
                    // The three link buttons are emitted inside one replace group, and the list
                    // always holds these three entries.
                    composer.startReplaceGroup(1007638289);
                    for (LinkItem link : (List<LinkItem>) br.J(new LinkItem[]{
                            new LinkItem("Contact Support", "support/#challenge"),
                            new LinkItem("Privacy Policy", "privacy/"), new LinkItem("Terms of Use", "terms/")})) {
                        String label = (String) link.first;
                        String path = (String) link.second;
                        // Using | rather than || makes both changed checks run on every pass, so
                        // the composer sees the same call sequence each time. The action is
                        // rebuilt when either the context instance or the path changes.
                        boolean changed = composer.changedInstance(context) | composer.changed(path);
                        Object actionSlot = composer.rememberedValue();
                        if (changed || actionSlot == empty) {
                            actionSlot = new HelpLinkAction(context, path, state, (byte) 0);
                            composer.updateRememberedValue(actionSlot);
                        }
                        ModalDialog.linkButton((ActionCallback) actionSlot, null, false, null, null, null,
                                LayoutHelpers.rememberLambda(1145220068, new LinkTextContent(label, (byte) 0), composer),
                                composer, 805306368, 510);
                    }
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ChallengeItem profile = (ChallengeItem) second;
                StateFlowSource uploading = (z23) first;
                ActionScope scope = (ActionScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16 ? true : i != 0)) {
                    // Uploading takes precedence. Otherwise a null photoUrl shows "Add Photo", and
                    // any other value shows "Change Photo".
                    jy4.b(((Boolean) uploading.getValue()).booleanValue() ? "Uploading\u2026"
                            : profile.photoUrl == null ? "Add Photo" : "Change Photo", null, 0L, 0L, null, 0L, 0L, 0,
                            false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                String selection = (String) second;
                z23 state = (z23) first;
                nj2 scope = (nj2) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The submit button is enabled only when a selection exists. Its action is
                    // rebuilt whenever state changes.
                    boolean enabled = selection != null;
                    xz2 fullWidth = PaddingValue.fillWidth(modifierBase, 1.0F);
                    boolean changed = composer.changed(state);
                    Object actionSlot = composer.rememberedValue();
                    if (changed || actionSlot == empty) {
                        actionSlot = new EditAction(state, (byte) 29);
                        composer.updateRememberedValue(actionSlot);
                    }
                    ModalDialog.filledButton((ActionCallback) actionSlot, fullWidth, enabled, null, null, null, null,
                            null, FormStateKt.submitContent, composer, 805306416, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ActionCallback initialValue = (ActionCallback) first;
                ChallengeCallback modifierFactory = (ChallengeCallback) second;
                xz2 modifier = (xz2) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(759876635);
                Object stateSlot = composer.rememberedValue();
                if (stateSlot == empty) {
                    // The state is seeded from initialValue on first composition only. Later
                    // values of initialValue are not read here.
                    stateSlot = ContentFactory.stateOf(initialValue);
                    composer.updateRememberedValue(stateSlot);
                }
                StateFlowSource state = (StateFlowSource) stateSlot;
                Object animatableSlot = composer.rememberedValue();
                // The animatable is built once from the state's value at that moment, using the
                // default spec and the visibility threshold.
                if (animatableSlot == empty) {
                    AngleMath value = (AngleMath) state.getValue();
                    long packed = value.packedValue;
                    g35 spec = AnimationSpecs.defaultSpec;
                    long threshold = AnimationSpecs.visibilityThreshold;
                    AngleMath thresholdValue = new AngleMath(threshold);
                    animatableSlot = new AnimatedColorLambda(value, spec, thresholdValue, 8);
                    composer.updateRememberedValue(animatableSlot);
                }
                AnimatedColorLambda animatable = (AnimatedColorLambda) animatableSlot;
                boolean changed = composer.changedInstance(animatable);
                Object effectSlot = composer.rememberedValue();
                // The effect is rebuilt only when a different animatable instance is remembered.
                if (changed || effectSlot == empty) {
                    effectSlot = new RecomposeLambda(state, animatable, null, (byte) 27);
                    composer.updateRememberedValue(effectSlot);
                }
                ComposeHelpers.launchedEffect((rg1) effectSlot, composer, unit);
                ColorValue current = animatable.current;
                boolean currentChanged = composer.changed(current);
                Object keySlot = composer.rememberedValue();
                // The key callback is rebuilt whenever animatable.current changes, and
                // modifierFactory receives it.
                if (currentChanged || keySlot == empty) {
                    keySlot = new ColorKeyLambda(current, (byte) 2);
                    composer.updateRememberedValue(keySlot);
                }
                xz2 result = (xz2) modifierFactory.invoke((ActionCallback) keySlot);
                composer.endGroup(false);
                // Unlike the rendering cases, this case returns a modifier instead of unit.
                return result;
            }
            case 11: {
                Spannable spannable = (Spannable) second;
                ra spanContext = (ra) first;
                SpanMetrics span = (SpanMetrics) obj;
                int start = (Integer) obj2;
                int end = (Integer) obj3;
                FontFamilyValue fontFamily = span.fontFamily;
                we1 weight = span.fontWeight;
                // Missing span attributes fall back as follows: no weight uses we1.m, no style
                // uses 0, and no synthesis uses 65535.
                we1 resolvedWeight = weight == null ? we1.m : weight;
                WeightValue style = span.fontStyle;
                int styleValue = style != null ? style.value : i;
                StyleValue synthesis = span.fontSynthesis;
                int synthesisValue = synthesis != null ? synthesis.value : 65535;
                FontCache fontCache = (FontCache) spanContext.l;
                FontResult result = ((FontResolver) fontCache.resolver).resolve(fontFamily, resolvedWeight, styleValue,
                        synthesisValue);
                Typeface typeface;
                if (!(result instanceof FontResult)) {
                    CachedResult previous = fontCache.cache;
                    // A result that is not a FontResult becomes the new cache head, linked to the
                    // previous head, and its value supplies the typeface.
                    Object cached = (fontCache.cache = new CachedResult(result, previous)).value;
                    cached.getClass();
                    typeface = (Typeface) cached;
                } else {
                    Object value = result.value;
                    // getClass() throws NullPointerException before the cast when the resolved
                    // value is null.
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Flag 33 (0x21) is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the
                // start or end is not covered by the typeface span.
                spannable.setSpan(new ke1(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            default: {
                ModifierSource source = (ModifierSource) second;
                Gesture gesture = (Gesture) first;
                xz2 modifier = (xz2) obj;
                UiComposer composer = (UiComposer) obj2;
                ((Integer) obj3).getClass();
                composer.startReplaceGroup(-102778667);
                Object scopeSlot = composer.rememberedValue();
                if (scopeSlot == empty) {
                    scopeSlot = ComposeHelpers.rememberScope(composer);
                    composer.updateRememberedValue(scopeSlot);
                }
                oh0 coroutineScope = (oh0) scopeSlot;
                Object stateSlot = composer.rememberedValue();
                if (stateSlot == empty) {
                    stateSlot = ScopeVisitor.stateOf(null);
                    composer.updateRememberedValue(stateSlot);
                }
                z23 state = (z23) stateSlot;
                // The handler below receives the holder returned by rememberUpdated instead of
                // source itself.
                z23 latestSource = ScopeVisitor.rememberUpdated(source, composer);
                boolean gestureChanged = composer.changed(gesture);
                Object resetSlot = composer.rememberedValue();
                if (gestureChanged || resetSlot == empty) {
                    resetSlot = new ResetCallback(state, gesture, (byte) 6);
                    composer.updateRememberedValue(resetSlot);
                }
                // The reset callback is rebuilt when gesture changes and is registered as a
                // disposable effect keyed on gesture.
                ComposeHelpers.disposableEffect(gesture, (ChallengeCallback) resetSlot, composer);
                // The non-short-circuit | runs all three changed checks on every pass. The handler
                // is rebuilt if the scope instance, the gesture or the latest-source holder
                // changes.
                boolean changed = composer.changedInstance(coroutineScope) | composer.changed(gesture)
                        | composer.changed(latestSource);
                Object handlerSlot = composer.rememberedValue();
                if (changed || handlerSlot == empty) {
                    handlerSlot = new ResponseHandler(coroutineScope, state, gesture, latestSource);
                    composer.updateRememberedValue(handlerSlot);
                }
                // The resulting modifier is built on the base modifier and keyed by gesture.
                xz2 result = PointerInputs.pointerInput(modifierBase, gesture, (PointerInputEventHandler) handlerSlot);
                composer.endGroup(false);
                return result;
            }
        }
    }
}
