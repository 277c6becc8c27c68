/*
 * Renders a competition summary as a composable lambda whose byte variant picks the layer. Variant
 * 0 draws a full-width card and hands its content to a second instance built with variant 1. Any
 * other variant draws the card's column of rows: the title with an optional verified icon, a
 * scoring label, a countdown or final status, a daily cap or weekly total hint, the verification
 * line and rule notes. Competition data comes from the Challenge, the countdown reads the shared
 * now state, and totalCap feeds the cap text.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.util.Locale;

import androidx.compose.runtime.MutableState;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class CompetitionCard implements Function3 {
    /**
     * Selects the branch in invoke: 0 for the outer card, any other value for the inner rows.
     */
    public final byte variant;
    public final Challenge competition;
    /**
     * When true, the status line shows final results and the now state is not read.
     */
    public final boolean isFinal;
    /**
     * Overall cap shown after the per-day limit; null makes that part an em dash.
     */
    public final Double totalCap;
    /**
     * Holds the current Instant that the countdown is measured against; it is read only when
     * isFinal is false.
     */
    public final MutableState now;

    public CompetitionCard(Challenge competition, boolean isFinal, Double totalCap, MutableState now, byte variant) {
        this.variant = variant;
        this.competition = competition;
        this.isFinal = isFinal;
        this.totalCap = totalCap;
        this.now = now;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit result = Unit.INSTANCE;
        Modifier modifier = ModifierCompanion.INSTANCE;
        switch (variant) {
            case 0: {
                // Outer card; its content is rendered by variant 1
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs only when the composer says it must; otherwise skipToGroupEnd
                // leaves this group as it was.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The inner content is a new instance with variant 1 that carries the same
                    // competition, isFinal, totalCap and now values.
                    Cards.card(Modifiers.fillMaxWidth(modifier, 1.0F), null, null, null,
                            ComposableBlock.rememberComposableLambda(-330840176,
                                    new CompetitionCard(this.competition, this.isFinal, this.totalCap, this.now, (byte) 1),
                                    composer),
                            composer, 196614);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Same run-or-skip check as the outer variant, applied to the inner rows.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Column holding all card rows
                    Modifier padded = Modifiers.padding(modifier, 16.0F);
                    // The column spaces its children 8 apart and aligns them to the start. Its
                    // node stays open until the final endGroup(true) of this branch, so every row
                    // and text below becomes its child.
                    MeasurePolicy columnPolicy = Layouts.columnMeasurePolicy(
                            new SpacedArrangement(8.0F, new AlignmentSpec((byte) 2)), Alignment.START, composer, 6);
                    int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = Modifiers.materialize(composer, padded);
                    // A node is created while the composer is inserting and reused otherwise.
                    // Either way, the policy, locals, key hash and modifier are written next, so a
                    // reused node picks up current values.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
                    NodeUpdater.set(setPolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeSetters.setLocalMap;
                    NodeUpdater.set(setLocals, composer, columnLocals);
                    Integer keyHash = columnKeyHash;
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    NodeUpdater.set(setKeyHash, composer, keyHash);
                    NodeUpdater.syncKeyHash(composer);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    NodeUpdater.set(setModifier, composer, columnModifier);

                    // Title row with optional verified icon
                    Alignment centered = Alignment.CENTER_VERTICALLY;
                    // The title row centres its children vertically and uses the same node setters
                    // as the column.
                    MeasurePolicy rowPolicy = Layouts.rowMeasurePolicy(Arrangement.START, centered, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = Modifiers.materialize(composer, modifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setPolicy, composer, rowPolicy);
                    NodeUpdater.set(setLocals, composer, rowLocals);
                    NodeUpdater.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, rowModifier);

                    Challenge competition = this.competition;
                    String title = competition.title;
                    int rulesVersion = competition.scoringVersion;
                    Double dailyLimit = competition.dailyCap;
                    String endsAt = competition.endsAt;
                    String verification = competition.verification;
                    String metric = competition.metric;
                    TextStyle titleStyle = ((Typography) composer.consume(Typography.LOCAL)).title;
                    TextComponents.text(title, null, 0L, 0L, FontWeight.BOLD, 0L, 0L, 0, false, 0, 0, titleStyle,
                            composer, 1572864, 131006);
                    // The weighted spacer takes the leftover width, which pushes the icon to the
                    // row's end.
                    Layouts.spacer(composer, new WeightModifier(1.0F, true));
                    // Each branch opens its own keyed group, even the empty one, so the composer
                    // can tell which branch filled the slots when verification changes.
                    if (Intrinsics.areEqual(verification, "health")) {
                        composer.startReplaceGroup(-1387983340);
                        Icons.icon(MaterialIcons.verified(), "Verified", null, 0L, composer, 48, 12);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1387868020);
                        composer.endGroup(false);
                    }
                    // Closes the title row node; the texts that follow go into the column instead.
                    composer.endGroup(true);

                    // Scoring label
                    String scoringLabel;
                    // Golf overrides the challenge type entirely, whatever that type is.
                    if (Intrinsics.areEqual(metric, "golf")) {
                        scoringLabel = "Lowest Verified Strokes";
                    } else {
                        String scoring = competition.challengeType;
                        if (Intrinsics.areEqual(scoring, "highest_total")) {
                            scoringLabel = "Highest Total";
                        } else if (Intrinsics.areEqual(scoring, "first_to_goal")) {
                            scoringLabel = "First to Goal";
                        } else {
                            // Unknown types are turned into words: "most_steps" becomes "most
                            // steps" and then "Most steps". An empty type stays empty.
                            scoringLabel = scoring.replace('_', ' ');
                            if (scoringLabel.length() > 0) {
                                String first = String.valueOf(scoringLabel.charAt(0));
                                String upper = first.toUpperCase(Locale.ROOT);
                                scoringLabel = upper + scoringLabel.substring(1);
                            }
                        }
                    }
                    TextComponents.text(scoringLabel, null, 0L, 0L, FontWeight.SEMI_BOLD, 0L, 0L, 0, false, 0, 0, null,
                            composer, 1572864, 262078);

                    // Remaining time
                    String status;
                    if (this.isFinal) {
                        status = "Final Results";
                    } else {
                        Instant current = (Instant) this.now.getValue();
                        if (endsAt != null) {
                            Object parsed;
                            try {
                                // A parse failure is caught and wrapped, then mapped to null. A
                                // malformed endsAt therefore shows "No deadline" instead of
                                // throwing.
                                parsed = Instant.parse(endsAt);
                            } catch (Throwable e) {
                                parsed = new Result.Failure(e);
                            }
                            Instant end = (Instant) (parsed instanceof Result.Failure ? null : parsed);
                            if (end != null) {
                                // Negative time left is clamped to zero, so an end in the past
                                // shows the ending text.
                                long remaining = Math.max(Duration.between(current, end).getSeconds(), 0L);
                                if (remaining == 0L) {
                                    status = "Ending\u2026";
                                } else {
                                    // For example, 93,784 s is 1 day with 7,384 s over, which is 2
                                    // h, and 184 s gives 3 m, so the text is "1d 2h left". 4,000 s
                                    // gives "1h 6m left", and anything under a minute gives "0m
                                    // left".
                                    long days = remaining / 86400L;
                                    long hours = remaining % 86400L / 3600L;
                                    long minutes = remaining % 3600L / 60L;
                                    status = days > 0L ? days + "d " + hours + "h left"
                                            : hours > 0L ? hours + "h " + minutes + "m left" : minutes + "m left";
                                }
                            } else {
                                status = "No deadline";
                            }
                        } else {
                            status = "No deadline";
                        }
                    }
                    TextComponents.text(status, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                            ((Typography) composer.consume(Typography.LOCAL)).body, composer, 0, 131070);

                    // Daily limit or weekly total hint
                    if (Intrinsics.areEqual(competition.scoringMode, "daily_cap") && dailyLimit != null) {
                        // The cap text needs both the daily_cap scoring mode and a non-null daily
                        // cap; otherwise the weekly hint branch is tried.
                        composer.startReplaceGroup(255368981);
                        String perDay = ComposeUtils.formatMetric(dailyLimit, metric);
                        Number cap = this.totalCap;
                        String max;
                        // Falls back to an em dash when there is no total cap or it can't be
                        // formatted.
                        if (cap == null || (max = ComposeUtils.formatMetric(cap.doubleValue(), metric)) == null) {
                            max = "\u2014";
                        }
                        TextComponents.text(perDay + "/day \u2022 " + max + " max", null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                null, composer, 0, 262142);
                        composer.endGroup(false);
                    } else {
                        Object parsedStart;
                        try {
                            // A null or malformed startsAt lands in the catch as well and counts
                            // as no start, which suppresses the weekly hint.
                            parsedStart = Instant.parse(competition.startsAt);
                        } catch (Throwable e) {
                            parsedStart = new Result.Failure(e);
                        }
                        Instant start = (Instant) (parsedStart instanceof Result.Failure ? null : parsedStart);
                        if (start != null && endsAt != null) {
                            Object parsedEnd;
                            try {
                                parsedEnd = Instant.parse(endsAt);
                            } catch (Throwable e) {
                                parsedEnd = new Result.Failure(e);
                            }
                            Instant end = (Instant) (!(parsedEnd instanceof Result.Failure) ? parsedEnd : null);
                            // The hint needs a span of at least 144 hours. A 7-day window (168 h)
                            // shows it, a 5-day one (120 h) does not, and golf never does.
                            if (end != null && Duration.between(start, end).toHours() >= 144L
                                    && !Intrinsics.areEqual(metric, "golf")) {
                                composer.startReplaceGroup(255606131);
                                TextComponents.text("Weekly Total \u2022 No daily limit", null, 0L, 0L, null, 0L, 0L, 0, false,
                                        0, 0, null, composer, 6, 262142);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(255687816);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startReplaceGroup(255687816);
                            composer.endGroup(false);
                        }
                    }

                    // Only friend_approval gets the player wording; any other verification value,
                    // null included, reads as Health.
                    TextComponents.text(Intrinsics.areEqual(verification, "friend_approval")
                                    ? "Verified by another player" : "Verified by Health", null,
                            ((ColorScheme) composer.consume(ColorTokens.colorLocal)).onSurfaceVariant, 0L, null, 0L, 0L, 0, false, 0, 0,
                            null, composer, 0, 262138);

                    // Activity rules notes
                    if (!Intrinsics.areEqual(metric, "golf")
                            && Intrinsics.areEqual(verification, "health")) {
                        composer.startReplaceGroup(255972179);
                        // Scoring version 3 and later shows the current rules; older versions show
                        // the legacy notice.
                        String rules = rulesVersion >= 3
                                ? "Recorded activity \u00b7 manual entries excluded \u00b7 one phone per competitor"
                                : "This competition keeps its original activity rules. Create a new challenge to use the latest shared rules.";
                        LocalKey typographyKey = Typography.LOCAL;
                        TextComponents.text(rules, null, 0L, 0L, null, 0L, 0L, 0, false, 0, 0,
                                ((Typography) composer.consume(typographyKey)).caption, composer, 0, 131070);
                        // This group sits inside the one opened above, so two endGroup calls
                        // follow: the first closes the inner group, the second the outer one.
                        if (rulesVersion >= 3 && Intrinsics.areEqual(metric, "distance")) {
                            composer.startReplaceGroup(8269793);
                            TextComponents.text("Distance counts recorded walking and running workouts.", null, 0L, 0L, null,
                                    0L, 0L, 0, false, 0, 0, ((Typography) composer.consume(typographyKey)).caption,
                                    composer, 6, 131070);
                        } else {
                            composer.startReplaceGroup(256462568);
                        }
                        composer.endGroup(false);
                        composer.endGroup(false);
                    } else if (Intrinsics.areEqual(metric, "custom")
                            && Intrinsics.areEqual(verification, "friend_approval")) {
                        // Custom metrics under friend approval get their own caption instead of
                        // the activity rules.
                        composer.startReplaceGroup(256570169);
                        TextComponents.text("Custom scores are verified by another player.", null, 0L, 0L, null, 0L, 0L, 0,
                                false, 0, 0, ((Typography) composer.consume(Typography.LOCAL)).caption, composer,
                                6, 131070);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(256707592);
                        composer.endGroup(false);
                    }
                    // Closes the column node opened at the top of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return result;
            }
        }
    }
}
