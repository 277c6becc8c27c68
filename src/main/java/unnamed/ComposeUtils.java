/*
 * Holds static Compose screens for a challenge: a detail list, goal and budget progress cards, an
 * avatar, a progress bar and a themed surface. Each one reads its inputs into a change mask, skips
 * when nothing changed, and registers a block so the composer can call it again. Next to these are
 * constraint packing, a layer draw routine, session parsing from a URL fragment, icon and proto
 * conversion, and flow builders. The class is also an abstract kotlinx.serialization decoder. Its
 * untyped reads always throw, and its element reads forward to the single-value reads that
 * subclasses supply.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.graphics.drawable.IconCompat;

import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.auth.AuthImpl;
import io.github.jan.supabase.auth.url.HashParsingKt;
import io.github.jan.supabase.auth.user.UserSession;
import io.github.jan.supabase.logging.LogLevel;
import io.github.jan.supabase.logging.SupabaseLogger;
import io.github.jan.supabase.logging.SupabaseLoggingProcessor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleCapability;
import kotlin.text.StringsKt;
import kotlin.time.Clock;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.NullableSerializer;

public abstract class ComposeUtils implements Decoder, CompositeDecoder {

    /**
     * Platform attribute ids for the root element of a vector drawable; the groupAttrs, pathAttrs
     * and clipPathAttrs arrays below do the same for group, path and clip-path elements.
     */
    public static final int[] vectorAttrs = {
            android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored,
            android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight
    };

    public static final int[] groupAttrs = {
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation,
            android.R.attr.translateX, android.R.attr.translateY
    };

    public static final int[] pathAttrs = {
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
    };

    public static final int[] clipPathAttrs = {
            android.R.attr.name, android.R.attr.pathData
    };

    public static final ComposableBlock joinChallengeTitle = new ComposableBlock(
            641200809, false, new ContentLambda((byte) 22)
    );

    public static final DisabledState disabledFlag = new DisabledState(
            false
    );

    public static final ModuleCapability invalidModuleNotifier = new ModuleCapability(
            "InvalidModuleNotifier"
    );

    public static final ColorKeyToken surfaceContainerColor = ColorKeyToken.SurfaceContainer;

    public static final ColorKeyToken onSecondaryContainerColor = ColorKeyToken.OnSecondaryContainer;

    public static final ColorKeyToken secondaryContainerColor = ColorKeyToken.SecondaryContainer;

    public static final ShapeToken cornerFullShape = ShapeToken.CornerFull;

    public static final ColorKeyToken secondaryColor = ColorKeyToken.Secondary;

    public static final ColorKeyToken onSurfaceVariantColor = ColorKeyToken.OnSurfaceVariant;

    /**
     * The same token as onSurfaceVariantColor, so both names always resolve to one color key.
     */
    public static final ColorKeyToken contentColor = onSurfaceVariantColor;

    public static final float defaultWidth = 80.0f;

    public static final TypographyToken labelTextStyle = TypographyToken.LabelMedium;

    public static final ContentLambda challengesTitle = new ContentLambda((byte) 26);

    public static final ContentLambda competitorKey = new ContentLambda((byte) 2);
    /**
     * One shared Symbol instance, so code holding it can tell the marker apart from any real value
     * by reference.
     */
    public static final Symbol noValueMarker = new Symbol("NO_VALUE");
    public static final BufferConfig defaultBuffer = new BufferConfig(1022);

    /**
     * Shows one challenge as a padded, full-width lazy list. It keeps several remembered states: a
     * coroutine scope, a nullable current-user id, two pending flags, a message and the current
     * instant. It derives a finished flag, the ranked competitors, the sorted results, a total
     * cap, the leader's value and the top score. All of these are handed to one remembered content
     * lambda that builds the list items.
     */
    public static final void SubscriptionCard(Challenge challenge, ChallengeRepository challengeRepository, Function0 onBack,
            Function0 onRefresh, Function0 onRematch, Modifier modifier, Composer composer, int changed) {
        String status = challenge.status;
        composer.startRestartGroup(1663729199);
        // Each parameter gets its own bit field: 4/2 for challenge, 32/16 for the repository, and
        // so on up to 131072/65536 for modifier. The larger value marks the argument as changed
        // since the last composition. The caller's own bits in changed are kept.
        int dirty = changed | (composer.changed(challenge) ? 4 : 2) | (composer.changedInstance(challengeRepository) ? 32 : 16)
                | (composer.changedInstance(onBack) ? 256 : 128) | (composer.changedInstance(onRefresh) ? 2048 : 1024) | (composer.changedInstance(onRematch) ? 16384 : 8192)
                | (composer.changed(modifier) ? 131072 : 65536);
        // The mask 0x12493 keeps bit 0 and the low bit of each parameter field. The result equals
        // 74898 only when every field reads as unchanged and bit 0 is clear, so only then may the
        // body be skipped.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // Each rememberedValue call reads the next slot in order. These reads must therefore
            // run in the same sequence on every composition, or later values land in the wrong
            // slots.
            Object scopeValue = composer.rememberedValue();
            EmptyState empty = EmptyState.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ComposeEffects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            Object currentUserIdValue = composer.rememberedValue();
            if (currentUserIdValue == empty) {
                // The current user id starts as null; the load effect below gets this state
                // together with the repository.
                currentUserIdValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(currentUserIdValue);
            }
            MutableState currentUserIdState = (MutableState) currentUserIdValue;
            Object pendingValue = composer.rememberedValue();
            if (pendingValue == empty) {
                pendingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(pendingValue);
            }
            MutableState pendingState = (MutableState) pendingValue;
            // The load effect lambda is rebuilt when a different repository instance is passed, so
            // it never holds an old one.
            boolean repositoryChanged = composer.changedInstance(challengeRepository);
            Object loadEffect = composer.rememberedValue();
            if (repositoryChanged || loadEffect == empty) {
                loadEffect = new StateSyncLambda(challengeRepository, currentUserIdState, null, (byte) 4);
                composer.updateRememberedValue(loadEffect);
            }
            ComposeEffects.LaunchedEffect((Function2) loadEffect, composer, Unit.INSTANCE);
            Object rematchPendingValue = composer.rememberedValue();
            if (rematchPendingValue == empty) {
                rematchPendingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rematchPendingValue);
            }
            MutableState rematchPendingState = (MutableState) rematchPendingValue;
            Object messageValue = composer.rememberedValue();
            if (messageValue == empty) {
                messageValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messageValue);
            }
            MutableState messageState = (MutableState) messageValue;
            Object nowValue = composer.rememberedValue();
            if (nowValue == empty) {
                // The clock state is seeded once with the instant of first composition; the tick
                // effect, keyed on the challenge id, gets this state.
                nowValue = SnapshotStateKt.mutableStateOf(Instant.now(), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(nowValue);
            }
            MutableState nowState = (MutableState) nowValue;
            String challengeId = challenge.id;
            Object tickEffect = composer.rememberedValue();
            if (tickEffect == empty) {
                tickEffect = new NowUpdater(nowState, null, (byte) 1);
                composer.updateRememberedValue(tickEffect);
            }
            ComposeEffects.LaunchedEffect((Function2) tickEffect, composer, challengeId);
            boolean isFinished;
            // Only the statuses "completed" and "cancelled" count as finished; a null or any other
            // status leaves the card active.
            if (!Intrinsics.areEqual(status, "completed") && !Intrinsics.areEqual(status, "cancelled")) {
                isFinished = false;
            } else {
                isFinished = true;
            }
            List rankedCompetitors = CompetitionUtils.rankedCompetitors(challenge);
            List entries = challenge.results;
            EntrySelector selector = new EntrySelector((byte) 9);
            // The results are sorted into a new list by the selector's key; the challenge's own
            // list is left as it is.
            List sortedEntries = CollectionsKt.sortedWith(entries, new SelectorComparator(selector, (byte) 0));
            Double dailyCap = challenge.dailyCap;
            Double totalCap;
            if (dailyCap != null) {
                double capValue = dailyCap;
                // A total cap exists only in "daily_cap" mode with a cap above zero. A NaN cap
                // passes this test, because NaN <= 0 is false.
                if (Intrinsics.areEqual(challenge.scoringMode, "daily_cap") && !(capValue <= 0.0)) {
                    Object startResult;
                    try {
                        // A malformed start time is caught and turned into a failure, which
                        // becomes null below and leaves the total cap unset.
                        startResult = Instant.parse(challenge.startsAt);
                    } catch (Throwable e) {
                        startResult = new Result.Failure(e);
                    }
                    Instant start = (Instant) (startResult instanceof Result.Failure ? null : startResult);
                    if (start != null) {
                        String endTime = challenge.endsAt;
                        if (endTime != null) {
                            Object endResult;
                            try {
                                // A missing or unparsable end time also leaves the total cap null;
                                // an unknown time zone id is not caught, and ZoneId.of throws.
                                endResult = Instant.parse(endTime);
                            } catch (Throwable e) {
                                endResult = new Result.Failure(e);
                            }
                            Instant end = (Instant) (endResult instanceof Result.Failure ? null : endResult);
                            if (end != null) {
                                // Example: a cap of 10, starting at midnight and ending exactly
                                // three midnights later in the challenge zone, gives 30.
                                totalCap = totalCap(capValue, start, end, ZoneId.of(challenge.timeZone));
                            } else {
                                totalCap = null;
                            }
                        } else {
                            totalCap = null;
                        }
                    } else {
                        totalCap = null;
                    }
                } else {
                    totalCap = null;
                }
            } else {
                totalCap = null;
            }
            Participant leader = (Participant) CollectionsKt.firstOrNull(rankedCompetitors);
            double leaderValue;
            if (leader != null) {
                Double displayValue = leader.verifiedScore;
                // A verified score takes precedence over the raw score. With no ranked competitor,
                // the leader value is 0.0.
                leaderValue = displayValue != null ? displayValue.doubleValue() : leader.score;
            } else {
                leaderValue = 0.0;
            }
            CompetitionEntry topEntry = (CompetitionEntry) CollectionsKt.firstOrNull(sortedEntries);
            double topAmount;
            if (topEntry != null) {
                // The first entry after sorting supplies the top amount; an empty results list
                // gives 0.0.
                topAmount = topEntry.finalScore;
            } else {
                topAmount = 0.0;
            }
            Modifier cardModifier = modifier.then(Modifiers.FILL_MAX_WIDTH);
            // 16 on every side around the list, and 12 between items.
            PaddingValues padding = new PaddingValues(16.0F, 16.0F, 16.0F, 16.0F);
            SpacedArrangement arrangement = new SpacedArrangement(12.0F, new AlignmentSpec((byte) 2));
            // The remembered card content is rebuilt when the challenge, onBack, onRefresh or
            // onRematch slot in dirty reads as changed, or when any derived value it
            // captures differs from the last composition.
            boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048 | (dirty & 0xe) == 4 | composer.changedInstance(challengeRepository)
                    | composer.changed(isFinished) | composer.changedInstance(coroutineScope) | composer.changedInstance(context)
                    | composer.changed(totalCap) | composer.changedInstance(rankedCompetitors) | composer.changedInstance(sortedEntries)
                    | composer.changed(topAmount) | composer.changed(leaderValue) | (dirty & 0xe000) == 16384;
            Object contentValue = composer.rememberedValue();
            if (invalid || contentValue == empty) {
                // The content gets every state holder and callback, so the list items can read and
                // update the same states this card remembers.
                ConversationScreen content = new ConversationScreen(isFinished, challenge, rankedCompetitors, sortedEntries, onBack,
                        onRefresh, currentUserIdState, challengeRepository, coroutineScope, pendingState, messageState, nowState, context,
                        totalCap, topAmount, leaderValue, onRematch, rematchPendingState);
                composer.updateRememberedValue(content);
                contentValue = content;
            }
            ListBuilder.LazyColumn(24960, 490, null, null, arrangement, null, (Function1) contentValue, composer, null,
                    cardModifier, padding, false);
        } else {
            // Nothing the body reads changed, so the composer keeps the previous output.
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block gets the original changed value, not dirty, so a later re-run compares
            // every argument again.
            recomposeScope.block = new SubscriptionCardBlock(challenge, challengeRepository, onBack, onRefresh, onRematch,
                    modifier, changed);
        }
    }

    /** A daily cap's total over the window from start to end in zone (the card's and the new-challenge form's maximum). */
    public static final double totalCap(double capValue, Instant start, Instant end, ZoneId zone) {
        LocalDate startDate = ZonedDateTime.ofInstant(start, zone).toLocalDate();
        // One second is taken off the end, so an end exactly at midnight does not count the
        // following day. With start at day 1 00:00 and end at day 4 00:00, the end date is day 3
        // and there are 3 days. An end before the start gives a negative span that the lower bound
        // lifts to 1.
        LocalDate endDate = ZonedDateTime.ofInstant(end.minusSeconds(1L), zone).toLocalDate();
        // The daily cap counts once for every calendar day the challenge spans, at least one.
        return capValue * Math.max(ChronoUnit.DAYS.between(startDate, endDate) + 1L, 1L);
    }

    /**
     * The boolean is boxed into the state's value; any state readers see the change through the
     * snapshot system.
     */
    public static final void setStateValue(MutableState state, boolean value) {
        state.setValue(value);
    }

    /**
     * Draws a full-width card for one competitor. The rank, metric, value, reference value and
     * highlight flag are all captured by the card's content lambda.
     */
    public static final void GoalProgress(int rank, Participant competitor, String metricType, double value, double referenceValue,
            boolean highlighted, Composer composer, int changed) {
        composer.startRestartGroup(-371333729);
        int dirty = changed | (composer.changed(rank) ? 4 : 2) | (composer.changed(competitor) ? 32 : 16)
                | (composer.changed(metricType) ? 256 : 128) | (composer.changed(value) ? 2048 : 1024)
                | (composer.changed(referenceValue) ? 16384 : 8192) | (composer.changed(highlighted) ? 131072 : 65536);
        // Same skip test as the detail card: all six parameter fields must read as unchanged and
        // bit 0 must be clear.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Cards.card(Modifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, null, null,
                    ComposableBlock.rememberComposableLambda(-529876847,
                            new GoalProgressContent(metricType, referenceValue, highlighted, rank, competitor, value), composer),
                    composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new GoalProgressBlock(rank, competitor, metricType, value, referenceValue, highlighted, changed);
        }
    }

    /**
     * Same shape as GoalProgress, but it is built from a results entry and has no reference value.
     */
    public static final void BudgetProgress(int rank, CompetitionEntry entry, String metricType, double value, boolean highlighted,
            Composer composer, int changed) {
        composer.startRestartGroup(1998102256);
        int dirty = (composer.changed(rank) ? 4 : 2) | changed | (composer.changed(entry) ? 32 : 16)
                | (composer.changed(metricType) ? 256 : 128) | (composer.changed(value) ? 2048 : 1024)
                | (composer.changed(highlighted) ? 16384 : 8192);
        // With five parameters the mask stops at 0x2493, and 9362 is the all-unchanged pattern.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Cards.card(Modifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, null, null,
                    ComposableBlock.rememberComposableLambda(-44039746,
                            new BudgetProgressLambda(metricType, value, highlighted, rank, entry), composer),
                    composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new BudgetProgressBlock(rank, entry, metricType, value, highlighted, changed);
        }
    }

    /**
     * The bits of defaultsMask pick the defaults. Bit 0 set makes replay 0, otherwise it is 1. Bit
     * 1 clear adds 16 extra slots. Bit 2 set forces SUSPEND. For example, mask 0 gives replay 1
     * and capacity 17 with the given strategy, and mask 7 gives replay 0, capacity 0 and SUSPEND.
     */
    public static SharedFlowImpl createSharedFlow(BufferOverflow onBufferOverflow, int defaultsMask) {
        int extraBufferCapacity = 0;
        int replay;
        if ((defaultsMask & 1) != 0) {
            replay = 0;
        } else {
            replay = 1;
        }
        if ((defaultsMask & 2) == 0) {
            extraBufferCapacity = 16;
        }
        int overflowDefaulted = defaultsMask & 4;
        BufferOverflow suspend = BufferOverflow.SUSPEND;
        if (overflowDefaulted != 0) {
            onBufferOverflow = suspend;
        }
        // Any overflow strategy other than SUSPEND needs at least one buffered slot. Without one
        // this throws IllegalArgumentException.
        if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != suspend) {
            Errors.illegalArgument(onBufferOverflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ");
            return null;
        }
        int total = extraBufferCapacity + replay;
        // A sum that overflowed into a negative value is treated as unbounded instead of as a
        // negative capacity.
        int bufferCapacity = total < 0 ? Integer.MAX_VALUE : total;
        return new SharedFlowImpl(replay, bufferCapacity, onBufferOverflow);
    }

    /**
     * A non-blank photo URL loads a 40-unit circular image whose description is the name followed
     * by " profile photo". A null or blank URL shows a circle of the surface color with a centred
     * person icon.
     */
    public static final void ProfileAvatar(String photoUrl, String name, Composer composer, int changed) {
        composer.startRestartGroup(1163431144);
        int dirty = (composer.changed(photoUrl) ? 4 : 2) | changed | (composer.changed(name) ? 32 : 16);
        // 18 is the pattern where both parameter fields read as unchanged and bit 0 is clear; only
        // then is the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            if (photoUrl != null && !StringsKt.isBlank(photoUrl)) {
                // The two branches use different replace-group keys, so switching between photo
                // and placeholder replaces the group's content instead of reusing it.
                composer.startReplaceGroup(-608783432);
                CoilImage.AsyncImage(photoUrl, name + " profile photo",
                        Modifiers.clip(Modifiers.size(modifierCompanion, 40.0F), Shape.CIRCLE), composer,
                        dirty & 0xe | 0x180000);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-608551862);
                Modifier background = Modifiers.background(
                        Modifiers.clip(Modifiers.size(modifierCompanion, 40.0F), Shape.CIRCLE),
                        ((ColorScheme) composer.consume(ColorTokens.colorLocal)).surface, Shape.RECTANGLE);
                MeasurePolicy measurePolicy = Layouts.boxMeasurePolicy(Alignment.CENTER, false);
                int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionContext compositionContext = composer.rememberCompositionContext();
                Modifier materialized = Modifiers.materialize(composer, background);
                composer.startReusableNode();
                // A new node is created on first insertion and the existing one reused afterwards.
                // The setters below run in both cases and update only what differs.
                if (composer.inserting) {
                    composer.createNode();
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                NodeUpdater.set(NodeSetters.setCompositionContext, composer, compositionContext);
                NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, compositeKeyHash);
                NodeUpdater.syncKeyHash(composer);
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
                Icons.icon(MaterialIcons.person(), null, null, 0L, composer, 48, 12);
                // The first endGroup closes the box node and the second closes the replace group
                // opened for this branch.
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ProfileAvatarBlock(photoUrl, name, changed, (byte) 0);
        }
    }

    /**
     * Despite its name, this draws a horizontal bar: a full-width track 6 units high in the
     * surface color, with a box inside whose width is the clamped progress fraction.
     */
    public static final void ProgressRing(double progress, boolean primary, Composer composer, int changed) {
        composer.startRestartGroup(860462627);
        int dirty = (composer.changed(progress) ? 4 : 2) | changed | (composer.changed(primary) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Progress is clamped into 0..1, so 1.4 fills the track and -0.2 leaves it empty.
            float fraction = (float) RangesKt.coerceIn(progress, 0.0, 1.0);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier track = Modifiers.height(Modifiers.fillMaxWidth(modifierCompanion, 1.0F), 6.0F);
            LocalKey colorLocal = ColorTokens.colorLocal;
            long trackColor = ((ColorScheme) composer.consume(colorLocal)).surface;
            Shape rectangle = Shape.RECTANGLE;
            Modifier trackBackground = Modifiers.background(track, trackColor, rectangle);
            MeasurePolicy measurePolicy = Layouts.boxMeasurePolicy(Alignment.START, false);
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionContext compositionContext = composer.rememberCompositionContext();
            Modifier materialized = Modifiers.materialize(composer, trackBackground);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(NodeSetters.setCompositionContext, composer, compositionContext);
            NodeUpdater.set(NodeSetters.setCompositeKeyHash, composer, compositeKeyHash);
            NodeUpdater.syncKeyHash(composer);
            NodeUpdater.set(NodeSetters.setModifier, composer, materialized);
            Modifier bar = Modifiers.height(Modifiers.fillMaxWidth(modifierCompanion, fraction), 6.0F);
            long barColor;
            // Primary bars use the scheme's primary color and others use tertiary. Each read sits
            // in its own replace group, and one endGroup after the branch closes whichever group
            // was opened.
            if (primary) {
                composer.startReplaceGroup(-595115280);
                barColor = ((ColorScheme) composer.consume(colorLocal)).primary;
            } else {
                composer.startReplaceGroup(-595114030);
                barColor = ((ColorScheme) composer.consume(colorLocal)).tertiary;
            }
            composer.endGroup(false);
            Layouts.box(Modifiers.background(bar, barColor, rectangle), composer, 0);
            // Closes the track node after its one child box has been emitted.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ProgressRingBlock(progress, primary, changed);
        }
    }

    public static final void ThemedSurface(Modifier modifier, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(2064964257);
        int dirty;
        // When the caller already filled a parameter's bit field, that value is trusted and the
        // comparison is skipped.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The content's field is shifted three bits up into the third slot, because
            // ThemedSurfaceContent takes content third. The modifier field is kept. 0x30 fills
            // both bits of the middle slot, so the callee's (changed & 0x30) == 0 test fails and
            // its own check there is skipped.
            ThemedSurfaceContent(modifier, content, composer, dirty << 3 & 0x380 | (dirty & 0xe | 0x30));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ThemedSurfaceBlock(modifier, content, changed, (byte) 0);
        }
    }

    /**
     * Remembers a state for where the content sits and a callback that reads it. Both reach
     * rememberView, and the holder it returns is provided to the content while the surface stays
     * composed.
     */
    public static final void ThemedSurfaceContent(Modifier modifier, Function2 content, Composer composer, int changed) {
        composer.startRestartGroup(771959668);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(null) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // 146 means all three parameter fields read as unchanged with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The state holds where the content sits, null until it is placed. The callback reads
            // it for the toolbar provider.
            Object stateValue = composer.rememberedValue();
            EmptyState empty = EmptyState.EMPTY;
            if (stateValue == empty) {
                SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
                SnapshotMutableStateImpl newState = new SnapshotMutableStateImpl(null, policy);
                composer.updateRememberedValue(newState);
                stateValue = newState;
            }
            MutableState state = (MutableState) stateValue;
            // Made once and kept for the life of this call site, the callback always closes over
            // the same remembered state instance.
            Object callbackValue = composer.rememberedValue();
            if (callbackValue == empty) {
                callbackValue = new StateCallback(state, (byte) 0);
                composer.updateRememberedValue(callbackValue);
            }
            // The holder comes from the surrounding view and is rebuilt when that view changes;
            // the callback is passed in at that point.
            TextToolbarProvider holder = rememberView((Function0) callbackValue, composer, 0);
            // The holder is exposed to the content through TextToolbarProvider.LOCAL for as long
            // as this surface stays composed.
            CompositionLocals.provide(TextToolbarProvider.LOCAL.provides(holder),
                    ComposableBlock.rememberComposableLambda(-291176396,
                            new ThemedSurfaceContentLambda(modifier, state, content, (byte) 1), composer),
                    composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ThemedSurfaceBlock(modifier, content, changed, (byte) 1);
        }
    }

    /**
     * Only entries flagged as winners are passed on, in their original order. An empty list is
     * passed when none won.
     */
    public static final void showWinners(Challenge challenge, Composer composer, int changed) {
        composer.startRestartGroup(-974606146);
        int dirty = (composer.changedInstance(challenge) ? 4 : 2) | changed;
        // One parameter: the body is skipped only when its field reads as unchanged and bit 0 is
        // clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Iterable entries = challenge.results;
            ArrayList winners = new ArrayList<>();
            for (Object entry : entries) {
                if (((CompetitionEntry) entry).isWinner) {
                    winners.add(entry);
                }
            }
            Cards.card(Modifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), null, null, null,
                    ComposableBlock.rememberComposableLambda(608380684,
                            new ResultsScreenLambda(winners, challenge, (byte) 1), composer),
                    composer, 196614);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new ActiveItemsBlock(challenge, changed, (byte) 4);
        }
    }

    public static final AsyncRunner createRunner(MutableStateFlow slot) {
        // The runner gets the given slot and no job.
        return new AsyncRunner(slot, null);
    }

    public static final void checkScrollConstraints(long constraints, Orientation orientation) {
        // A vertical orientation checks the height; any other orientation checks the width. A
        // bounded maximum passes without effect.
        if (orientation == Orientation.Vertical) {
            if (Constraints.maxHeight(constraints) == Integer.MAX_VALUE) {
                Errors.illegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (Constraints.maxWidth(constraints) == Integer.MAX_VALUE) {
            Errors.illegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    public static final boolean containsPoint(Rect rect, float x, float y) {
        // All four edges are inclusive. For a rect from 0 to 10 on both axes, (10, 5) is inside
        // and (10.01, 5) is not. A NaN coordinate fails every comparison and gives false.
        if (x <= rect.right && rect.left <= x) {
            if (y <= rect.bottom && rect.top <= y) {
                return true;
            }
        }
        return false;
    }

    public static long[] toLongArray(Serializable serializable) {
        // An int[] is widened element by element into a new long[]. A long[] is returned as the
        // same array, not a copy. Anything else, null included, gives null.
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (serializable instanceof long[]) {
            return (long[]) serializable;
        }
        return null;
    }

    /**
     * One level of DispatchException is unwrapped. The continuation resumes with the failure, and
     * the same throwable is then rethrown unchecked, so this never returns normally. If resumeWith
     * throws, that exception propagates instead.
     */
    public static final void failWithError(Continuation continuation, Throwable error) {
        try {
            if (error instanceof DispatchException) {
                error = ((DispatchException) error).getCause();
            }
            continuation.resumeWith(new Result.Failure(error));
            throw error;
        } catch (Throwable e) {
            // The unchecked rethrow lets the original throwable pass through unchanged, without a
            // checked-exception declaration.
            throw sneakyThrow(e);
        }
    }

    /**
     * Draws one graphics layer into the current canvas. On a software canvas the transform, any
     * offscreen layer and any clip are applied by hand. On a hardware canvas the layer's recorded
     * properties draw themselves. If a parent layer exists, this layer is also recorded as one of
     * its dependencies. Saves and restores are paired in reverse order, and the layer size is put
     * back at the end.
     */
    public static final void drawLayer(DrawScope drawScope, DrawLayer layer) {
        DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
        DrawLayer parentLayer = (DrawLayer) drawScope.getDrawContext().layer;
        LayerProperties properties = layer.properties;
        // A released layer draws nothing and leaves the canvas untouched.
        if (layer.released) {
            return;
        }
        // The size is altered for the software transform below, so the original is kept here and
        // restored at the end.
        long savedSize = layer.size;
        Canvas nativeCanvas = canvas.nativeCanvas;
        boolean hardwareAccelerated = nativeCanvas.isHardwareAccelerated();
        if (!hardwareAccelerated) {
            long topLeft = layer.topLeft;
            // topLeft packs x in the high 32 bits and y in the low 32 bits, each read back as a
            // signed int.
            float left = (int) (topLeft >> 32);
            float layerLeft = left - layer.translationX;
            float top = (int) (topLeft & 0xffffffffL);
            float layerTop = top - layer.translationY;
            long pivot = layer.pivot;
            // Right and bottom add the high and low halves of the packed pivot, plus scaleX and
            // scaleY, to the left and top.
            float layerRight = left + (int) (pivot >> 32) + layer.scaleX;
            float layerBottom = top + (int) (pivot & 0xffffffffL) + layer.scaleY;
            float alpha = properties.getAlpha();
            ColorFilterHolder colorFilter = properties.getColorFilter();
            int blendMode = properties.getBlendMode();
            // A plain save is enough when alpha is full, the blend mode is 3, there is no color
            // filter and the compositing strategy is not 1. Any other case needs an offscreen
            // layer drawn with a paint that carries these settings.
            if (!(alpha < 1.0F) && blendMode == 3 && colorFilter == null && properties.getCompositingStrategy() != 1) {
                nativeCanvas.save();
            } else {
                DrawPaint paint = layer.paint;
                // The paint is created once and cached on the layer, so repeated draws reuse it.
                if (paint == null) {
                    paint = PaintFactory.create();
                    layer.paint = paint;
                }
                paint.setAlpha(alpha);
                paint.setBlendMode(blendMode);
                paint.setColorFilter(colorFilter);
                nativeCanvas.saveLayer(layerLeft, layerTop, layerRight, layerBottom, (Paint) paint.nativePaint);
            }
            nativeCanvas.translate(layerLeft, layerTop);
            Matrix matrix = properties.calculateMatrix();
            matrix.preTranslate(layer.translationX, layer.translationY);
            nativeCanvas.concat(matrix);
            long currentSize = layer.size;
            float offsetX = layer.translationX;
            float offsetY = layer.translationY;
            long packedX = Float.floatToRawIntBits(offsetX);
            // The translation is packed as two float bit patterns, x high and y low, and combined
            // with the size. The saved size is restored at the end.
            layer.size = AngleMath.sum(currentSize, Float.floatToRawIntBits(offsetY) & 0xffffffffL | packedX << 32);
        }
        layer.prepare();
        // A display list is recorded only when none exists. A throwable from recording is dropped,
        // and drawing goes on with whatever the properties hold.
        if (!properties.hasDisplayList()) {
            try {
                layer.properties.record(layer.density, layer.layoutDirection, layer, layer.drawBlock);
            } catch (Throwable ignored) {
            }
        }
        int elevated;
        if (properties.getShadowElevation() > 0.0F) {
            elevated = 1;
        } else {
            elevated = 0;
        }
        // Z ordering is turned on only for a layer that casts a shadow, and turned off again after
        // drawing.
        if (elevated != 0) {
            canvas.enableZ();
        }
        int clipped;
        // Clipping by hand happens only on a software canvas, and only for a layer that asks for a
        // clip.
        if (!hardwareAccelerated && layer.clip) {
            clipped = 1;
        } else {
            clipped = 0;
        }
        if (clipped != 0) {
            canvas.save();
            Outline outline = layer.outline();
            if (outline instanceof RectangleOutline) {
                DrawCanvas.clipToRect(canvas, ((RectangleOutline) outline).rect);
            } else if (outline instanceof RoundedOutline) {
                // The rounded clip path is cached on the layer and rewound before reuse, so
                // repeated draws do not allocate a new path.
                Path clipPath = layer.clipPath;
                if (clipPath != null) {
                    clipPath.nativePath.rewind();
                } else {
                    clipPath = Path.create();
                    layer.clipPath = clipPath;
                }
                Path.addRoundRect(clipPath, ((RoundedOutline) outline).roundRect);
                canvas.clipPath(clipPath);
            } else {
                if (!(outline instanceof GenericOutline)) {
                    Logger.noWhenBranchMatched();
                    return;
                }
                canvas.clipPath(((GenericOutline) outline).path);
            }
        }
        // Records this layer as a dependency of the parent. The first dependency is stored inline.
        // The second moves both into a set, and later ones are added to that set.
        if (parentLayer != null) {
            Tracker tracker = parentLayer.tracker;
            if (!tracker.tracking) {
                Logger.error("Only add dependencies during a tracking");
            }
            MutableScatterSet dependencies = (MutableScatterSet) tracker.dependencies;
            if (dependencies != null) {
                dependencies.add(layer);
            } else if (tracker.dependency != null) {
                MutableScatterSet newDependencies = new MutableScatterSet();
                newDependencies.add(tracker.dependency);
                newDependencies.add(layer);
                tracker.dependencies = newDependencies;
                tracker.dependency = null;
            } else {
                tracker.dependency = layer;
            }
            // A layer already seen in the parent's previous pass is removed from the old record
            // and not counted again. Only a layer not seen before raises its reference count.
            MutableScatterSet oldDependencies = (MutableScatterSet) tracker.oldDependencies;
            boolean newDependency;
            if (oldDependencies != null) {
                newDependency = !oldDependencies.remove(layer);
            } else if (tracker.oldDependency != layer) {
                newDependency = true;
            } else {
                tracker.oldDependency = null;
                newDependency = false;
            }
            if (newDependency) {
                layer.referenceCount++;
            }
        }
        // Software canvases draw through a draw state whose shared params are swapped for this
        // layer's density, direction, canvas, size and layer.
        if (!canvas.nativeCanvas.isHardwareAccelerated()) {
            DrawState drawState = layer.drawState;
            if (drawState == null) {
                drawState = new DrawState();
                layer.drawState = drawState;
            }
            DrawParams params = drawState.drawParams;
            PlacementContext density = layer.density;
            Direction layoutDirection = layer.layoutDirection;
            // The pivot holds two ints, and the draw size needs two floats, so each half is
            // converted.
            long drawSize = intPairToFloatPair(layer.pivot);
            PlacementContext previousDensity = params.getDensity();
            Direction previousDirection = params.getLayoutDirection();
            DrawCanvas previousCanvas = params.getCanvas();
            long previousSize = params.getSize();
            DrawLayer previousLayer = (DrawLayer) params.layer;
            params.setDensity(density);
            params.setLayoutDirection(layoutDirection);
            params.setCanvas(canvas);
            params.setSize(drawSize);
            params.layer = layer;
            canvas.save();
            try {
                layer.drawWith(drawState);
            } finally {
                canvas.restore();
                params.setDensity(previousDensity);
                params.setLayoutDirection(previousDirection);
                params.setCanvas(previousCanvas);
                params.setSize(previousSize);
                params.layer = previousLayer;
            }
        } else {
            properties.draw(canvas);
        }
        if (clipped != 0) {
            canvas.restore();
        }
        if (elevated != 0) {
            canvas.disableZ();
        }
        if (!hardwareAccelerated) {
            nativeCanvas.restore();
        }
        // Undoes the translation change to the size made for the software path.
        layer.size = savedSize;
    }

    public static final boolean equalsLong(long left, long right) {
        return left == right;
    }

    /**
     * Min and max height are clamped to 262142. A bounded max height picks the bucket, otherwise
     * the min height does. Height 10000 leaves width at most 65534; 40000 leaves 32766; 100000
     * leaves 8190, and so does anything larger, being clamped first. An unbounded max width
     * stays Integer.MAX_VALUE.
     */
    public static long packConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int maxAllowed = 262142;
        int clampedMinHeight = Math.min(minHeight, 262142);
        int clampedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            clampedMaxHeight = Integer.MAX_VALUE;
        } else {
            clampedMaxHeight = Math.min(maxHeight, 262142);
        }
        int heightSize;
        if (clampedMaxHeight == Integer.MAX_VALUE) {
            heightSize = clampedMinHeight;
        } else {
            heightSize = clampedMaxHeight;
        }
        // The larger the height, the fewer bits are left for the width.
        if (heightSize >= 8191) {
            if (heightSize < 32767) {
                maxAllowed = 65534;
            } else if (heightSize < 65535) {
                maxAllowed = 32766;
            } else {
                if (heightSize >= 262143) {
                    Constraints.reportInvalidSize(heightSize);
                    Errors.fail();
                    return 0L;
                }
                maxAllowed = 8190;
            }
        }
        // The min width is cut to the same bucket limit as the max width.
        int clampedMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(maxAllowed, maxWidth) : Integer.MAX_VALUE;
        return Constraints.create(Math.min(maxAllowed, minWidth), clampedMaxWidth, clampedMinHeight, clampedMaxHeight);
    }

    /**
     * Mirrors packConstraints with the axes swapped: the width picks the bucket, and the height is
     * limited. A max width of 20000 leaves the height at most 65534. A max width of 300000 is
     * first clamped to 262142 and then leaves 8190. The min width is clamped only to 262142.
     */
    public static long packConstraintsAlt(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int maxAllowed = 262142;
        int clampedMinWidth = Math.min(minWidth, 262142);
        int clampedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            clampedMaxWidth = Integer.MAX_VALUE;
        } else {
            clampedMaxWidth = Math.min(maxWidth, 262142);
        }
        int widthSize;
        if (clampedMaxWidth == Integer.MAX_VALUE) {
            widthSize = clampedMinWidth;
        } else {
            widthSize = clampedMaxWidth;
        }
        // The larger the width, the fewer bits are left for the height.
        if (widthSize >= 8191) {
            if (widthSize < 32767) {
                maxAllowed = 65534;
            } else if (widthSize < 65535) {
                maxAllowed = 32766;
            } else {
                if (widthSize >= 262143) {
                    Constraints.reportInvalidSize(widthSize);
                    Errors.fail();
                    return 0L;
                }
                maxAllowed = 8190;
            }
        }
        int clampedMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(maxAllowed, maxHeight) : Integer.MAX_VALUE;
        return Constraints.create(clampedMinWidth, clampedMaxWidth, Math.min(maxAllowed, minHeight), clampedMaxHeight);
    }

    /**
     * Golf, workouts, steps and activity points truncate the value toward zero, so 12.7 golf
     * strokes shows as "12 strokes". Distance keeps one decimal in the default locale, so 3.14159
     * shows as "3.1 mi". Other metrics print the full double. A null metric makes the string
     * switch throw NullPointerException.
     */
    public static final String formatMetric(double value, String metric) {
        switch (metric) {
            case "golf":
                return ((int) value) + " strokes";
            case "workouts":
                return String.valueOf((int) value);
            case "steps":
                return String.valueOf((int) value);
            case "distance":
                return String.format("%.1f mi", Arrays.copyOf(new Object[]{Double.valueOf(value)}, 1));
            case "activity_points":
                return ((int) value) + " pts";
            default:
                break;
        }
        return String.valueOf(value);
    }

    public static final Flow withBuffer(SharedFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The flow is returned unwrapped only when the capacity is 0 or -3 and the strategy is
        // SUSPEND. Every other combination wraps it in a channel-backed operator with the given
        // context.
        if (capacity != 0 && capacity != -3 || onBufferOverflow != BufferOverflow.SUSPEND) {
            return new ChannelFlowOperatorImpl(flow, context, capacity, onBufferOverflow);
        }
        return flow;
    }

    public static final long keyEventToKey(KeyEvent keyEvent) {
        return Keys.fromKeyCode(keyEvent.getKeyCode());
    }

    public static final KSerializer wrapIfNeeded(KSerializer serializer) {
        // A serializer whose descriptor is already nullable is returned as it is, so it is never
        // wrapped twice.
        if (serializer.getDescriptor().isNullable()) {
            return serializer;
        }
        return new NullableSerializer(serializer);
    }

    /**
     * Walks up to the ancestor that sits directly under a PackageFragmentDescriptor. It is returned only if it is a
     * ClassifierDescriptor. A package or a node with no parent gives null.
     */
    public static final ClassifierDescriptor findAncestor(DeclarationDescriptor node) {
        DeclarationDescriptor parent = node.parent();
        if (parent != null && !(node instanceof PackageFragmentDescriptor)) {
            if (!(parent.parent() instanceof PackageFragmentDescriptor)) {
                return findAncestor(parent);
            }
            if (parent instanceof ClassifierDescriptor) {
                return (ClassifierDescriptor) parent;
            }
        }
        return null;
    }

    public static final int keyActionType(KeyEvent keyEvent) {
        // ACTION_DOWN (0) maps to 2, ACTION_UP (1) maps to 1, and any other action maps to 0.
        int action = keyEvent.getAction();
        if (action != 0) {
            return action != 1 ? 0 : 1;
        }
        return 2;
    }

    public static final void invalidateFocus(FocusTarget node) {
        NodeUtils.getInvalidationManager(node).invalidate();
    }

    /**
     * Splits the fragment into key and value pairs and logs only the key set, at debug level. Four
     * keys are required: access_token, refresh_token, expires_in and token_type. They are checked
     * in that order, and the first one missing raises an illegal-state error. A missing type
     * becomes the empty string, and the provider tokens stay nullable.
     */
    public static final UserSession parseSessionFromFragment(Auth auth, String fragment) {
        Map parts = HashParsingKt.getFragmentParts(fragment);
        SupabaseLogger logger = ((AuthImpl) auth).getLogger();
        SupabaseLoggingProcessor writer = logger.getProcessor();
        String tag = logger.getTag();
        LogLevel level = LogLevel.DEBUG;
        if (writer.isEnabled(level)) {
            writer.processLog(level, tag, null, "Fragment parts: " + parts.keySet());
        }
        String accessToken = (String) parts.get("access_token");
        if (accessToken != null) {
            String refreshToken = (String) parts.get("refresh_token");
            if (refreshToken != null) {
                String expiresInText = (String) parts.get("expires_in");
                if (expiresInText != null) {
                    // A non-numeric expires_in throws NumberFormatException from Long.parseLong.
                    long expiresIn = Long.parseLong(expiresInText);
                    String tokenType = (String) parts.get("token_type");
                    if (tokenType != null) {
                        String typeValue = (String) parts.get("type");
                        String type = typeValue == null ? "" : typeValue;
                        String providerToken = (String) parts.get("provider_token");
                        String providerRefreshToken = (String) parts.get("provider_refresh_token");
                        kotlin.time.Instant now = Clock.System.INSTANCE.now();
                        // The expiry is now plus expires_in seconds, keeping the current
                        // nanoseconds; "3600" gives one hour from the moment of parsing.
                        kotlin.time.Instant expiresAt = kotlin.time.Instant.Companion.fromEpochSeconds(
                                now.getEpochSeconds() + expiresIn, now.getNanosecondsOfSecond());
                        return new UserSession(accessToken, refreshToken, providerRefreshToken, providerToken, expiresIn,
                                tokenType, null, type, expiresAt);
                    }
                    Errors.illegalState("No token type found");
                    return null;
                }
                Errors.illegalState("No expires in found");
                return null;
            }
            Errors.illegalState("No refresh token found");
            return null;
        }
        Errors.illegalState("No access token found");
        return null;
    }

    public static final TextToolbarProvider rememberView(Function0 coordinatesProvider, Composer composer, int changed) {
        View view = (View) composer.consume(CompositionLocals.LocalView);
        boolean viewChanged = composer.changed(view);
        Object holderValue = composer.rememberedValue();
        EmptyState empty = EmptyState.EMPTY;
        // The holder is rebuilt when the composition's view changes. The coordinates callback is
        // captured only when a holder is built.
        if (viewChanged || holderValue == empty) {
            holderValue = new TextToolbarProvider(view, null, coordinatesProvider);
            composer.updateRememberedValue(holderValue);
        }
        TextToolbarProvider holder = (TextToolbarProvider) holderValue;
        boolean holderChanged = composer.changedInstance(holder);
        Object disposeValue = composer.rememberedValue();
        // The dispose lambda follows the current holder instance, and the effect is keyed on that
        // holder, so replacing the holder runs the old one's disposal.
        if (holderChanged || disposeValue == empty) {
            disposeValue = new DisposeLambda(holder, (byte) 3);
            composer.updateRememberedValue(disposeValue);
        }
        ComposeEffects.DisposableEffect(holder, (Function1) disposeValue, composer);
        return holder;
    }

    /**
     * The target is the first positive one of goal, cap and fallback. If none is positive the ratio
     * is 0. 30 of 40 gives 0.75, and 50 of 40 is capped at 1.0. A NaN value passes through Math.max
     * and Math.min as NaN.
     */
    public static final double clampRatio(double value, Double goal, Double cap, double fallback) {
        if (goal != null && goal.doubleValue() > 0.0d) {
            fallback = goal.doubleValue();
        } else if (cap != null && cap.doubleValue() > 0.0d) {
            fallback = cap.doubleValue();
        } else if (!(fallback > 0.0d)) {
            return 0.0d;
        }
        return Math.min(Math.max(value / fallback, 0.0d), 1.0d);
    }

    /**
     * First treats the parent of the id as a package and looks the short name up there. If that
     * gives no class, it resolves the parent id as a class itself and looks the short name up
     * among its inner classes. The recursion ends at a root name, which gives null.
     */
    public static final ClassDescriptor findClassDescriptor(ModuleDescriptor module, RouteKind classId) {
        ClassId fqName = classId.fqName;
        if (!fqName.isRoot()) {
            MemberScope memberScope = module.getPackage(classId.parent()).memberScope;
            String shortName = fqName.shortName();
            NoLookupLocation location = NoLookupLocation.FROM_BUILTINS;
            ClassifierDescriptor classifier = memberScope.getContributedClassifier(shortName, location);
            ClassDescriptor classDescriptor;
            if (classifier instanceof ClassDescriptor) {
                classDescriptor = (ClassDescriptor) classifier;
            } else {
                classDescriptor = null;
            }
            if (classDescriptor != null) {
                return classDescriptor;
            }
            ClassDescriptor outer = findClassDescriptor(module, classId.parent());
            MemberScope innerScope;
            ClassifierDescriptor inner;
            if (outer != null && (innerScope = outer.getInnerClassesScope()) != null) {
                inner = innerScope.getContributedClassifier(fqName.shortName(), location);
            } else {
                inner = null;
            }
            if (inner instanceof ClassDescriptor) {
                return (ClassDescriptor) inner;
            }
        }
        return null;
    }

    /**
     * The mask requires the array length to be a power of two. With length 8, index = 13 writes
     * slot 5.
     */
    public static final void setArrayElement(Object[] array, long index, Object value) {
        array[((int) index) & (array.length - 1)] = value;
    }

    public static final String toIdentityString(Object instance) {
        // Anonymous classes use the full name, because their simple name is empty. The identity
        // hash prints as lowercase hex padded to at least seven digits, so 0x1a2b gives
        // "Name@0001a2b".
        return StringFormat.concat(instance.getClass().isAnonymousClass() ? instance.getClass().getName() : instance.getClass().getSimpleName(), "@",
                String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(instance))}, 1)));
    }

    /**
     * A null prefix gives false and an empty prefix gives true. A null array throws.
     */
    public static boolean startsWithBytes(byte[] array, byte[] prefix) {
        if (prefix == null || array.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (array[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Collects the source into a state flow that starts at initialValue. The launched job is
     * paired with that slot in the returned runner, so the caller can both read and cancel.
     */
    public static final AsyncRunner launchAsync(Flow source, CoroutineScope scope, SharingStarted scheduling, Float initialValue) {
        ScopedFlow scopedFlow = new ScopedFlow(source, EmptyCoroutineContext.INSTANCE, (byte) 6);
        MutableStateFlow slot = StateFlowKt.MutableStateFlow(initialValue);
        CoroutineContext context = (CoroutineContext) scopedFlow.context;
        Flow flow = (Flow) scopedFlow.flow;
        // Eagerly launches with DEFAULT start. Every other scheduling starts UNDISPATCHED.
        Job job = BuildersKt.launch(scope, context,
                scheduling.equals(SharingStarted.Companion.getEagerly()) ? CoroutineStart.DEFAULT : CoroutineStart.UNDISPATCHED,
                new LaunchAsyncBlock(scheduling, flow, slot, initialValue, null, (byte) 1));
        return new AsyncRunner(slot, job);
    }

    public static Icon toPlatformIcon(IconCompat compat, Context context) {
        // The conversion depends on the compat type. For type -1, the stored Icon is returned at
        // once, with no tint applied. Bitmap, data, content URI and adaptive bitmap types map
        // directly onto the matching Icon factory. An unknown type raises an illegal-state error.
        int type = compat.mType;
        Icon icon;
        switch (type) {
            case -1:
                return (Icon) compat.mObj1;
            case 1:
                icon = Icon.createWithBitmap((Bitmap) compat.mObj1);
                break;
            case 2:
                {
                    String resPackage;
                    if (type == -1) {
                        resPackage = ((Icon) compat.mObj1).getResPackage();
                    } else {
                        if (type != 2) {
                            Errors.illegalState(compat, "called getResPackage() on ");
                            return null;
                        }
                        String packageName = compat.mString1;
                        // A non-empty package string wins. Otherwise the package is the part of
                        // the stored resource name before the first colon, so "pkg:drawable/icon"
                        // gives "pkg".
                        resPackage = packageName != null && !TextUtils.isEmpty(packageName) ? compat.mString1
                                : ((String) compat.mObj1).split(":", -1)[0];
                    }
                    icon = Icon.createWithResource(resPackage, compat.mInt1);
                    break;
                }
            case 3:
                icon = Icon.createWithData((byte[]) compat.mObj1, compat.mInt1, compat.mInt2);
                break;
            case 4:
                icon = Icon.createWithContentUri((String) compat.mObj1);
                break;
            case 5:
                icon = Icon.createWithAdaptiveBitmap((Bitmap) compat.mObj1);
                break;
            case 6:
                // From API 30 the adaptive URI icon is created directly. Earlier versions need a
                // context to decode the bitmap themselves.
                if (Build.VERSION.SDK_INT >= 30) {
                    icon = Icon.createWithAdaptiveBitmapContentUri(compat.getUri());
                    break;
                }
                if (context != null) {
                    Uri uri = compat.getUri();
                    String scheme = uri.getScheme();
                    InputStream stream;
                    // content and file URIs go through the content resolver. Any other scheme
                    // treats the stored string as a file path. An open failure is logged and
                    // becomes null.
                    if (!"content".equals(scheme) && !"file".equals(scheme)) {
                        try {
                            stream = new FileInputStream(new File((String) compat.mObj1));
                        } catch (FileNotFoundException e) {
                            Log.w("IconCompat", "Unable to load image from path: " + uri, e);
                            stream = null;
                        }
                    } else {
                        try {
                            stream = context.getContentResolver().openInputStream(uri);
                        } catch (Exception e) {
                            Log.w("IconCompat", "Unable to load image from URI: " + uri, e);
                            stream = null;
                        }
                    }
                    if (stream != null) {
                        try {
                            icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream));
                        } finally {
                            try {
                                stream.close();
                            } catch (IOException e) {
                            }
                        }
                        break;
                    }
                    Errors.illegalState(compat.getUri(), "Cannot load adaptive icon from uri: ");
                    return null;
                }
                Errors.illegalArgument(compat.getUri(), "Context is required to resolve the file uri of the icon: ");
                return null;
            default:
                Errors.illegalState("Unknown type");
                return null;
        }
        ColorStateList tintList = compat.mTintList;
        // A tint list is applied only when one is set, and a tint mode only when it differs from
        // the default, so untinted icons keep the platform defaults.
        if (tintList != null) {
            icon.setTintList(tintList);
        }
        PorterDuff.Mode tintMode = compat.mTintMode;
        if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
            icon.setTintMode(tintMode);
        }
        return icon;
    }

    /**
     * Builds the proto message field by field. Entries and styles keep the order of their source
     * lists, and a style's label is set only when it is not null.
     */
    public static final ProtoTextSpan toProto(TextSpanData data) {
        ProtoBuilder builder = ProtoTextSpan.newBuilder();
        ProtoWrapper content = ProtoHelper.convert(data.content);
        // copyOnWrite runs before every setter that changes the builder's instance, so that
        // instance is detached from any shared default before it is modified.
        builder.copyOnWrite();
        ((ProtoTextSpan) builder.instance).setContent(content);
        Iterable entries = data.entries;
        // The list is sized from the source when its size is known, with 10 as the default
        // otherwise.
        ArrayList entryProtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (SpanEntryData entry : (Iterable<SpanEntryData>) entries) {
            ProtoBuilder entryBuilder = ProtoSpanEntry.newBuilder();
            String value = entry.value;
            entryBuilder.copyOnWrite();
            ((ProtoSpanEntry) entryBuilder.instance).setValue(value);
            entryProtos.add((ProtoSpanEntry) entryBuilder.build());
        }
        builder.copyOnWrite();
        ((ProtoTextSpan) builder.instance).addAllEntries(entryProtos);
        Iterable items = data.items;
        ArrayList styleProtos = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (SpanItem item : (Iterable<SpanItem>) items) {
            ProtoBuilder styleBuilder = ProtoStyle.newBuilder();
            String id = item.id;
            styleBuilder.copyOnWrite();
            ((ProtoStyle) styleBuilder.instance).setId(id);
            String kind = item.kind.value;
            styleBuilder.copyOnWrite();
            ((ProtoStyle) styleBuilder.instance).setKind(kind);
            String label = item.label;
            if (label != null) {
                styleBuilder.copyOnWrite();
                ((ProtoStyle) styleBuilder.instance).setLabel(label);
            }
            styleProtos.add((ProtoStyle) styleBuilder.build());
        }
        builder.copyOnWrite();
        ((ProtoTextSpan) builder.instance).addAllStyles(styleProtos);
        return (ProtoTextSpan) builder.build();
    }

    public static final long intPairToFloatPair(long packed) {
        // Each 32-bit half is read as a signed int and replaced by the bit pattern of the same
        // number as a float, so the packed pair (3, 4) becomes the patterns of 3.0f and 4.0f.
        long highBits = Float.floatToRawIntBits((int) (packed >> 32));
        return Float.floatToRawIntBits((int) (packed & 4294967295L)) & 4294967295L | highBits << 32;
    }

    @Override
    public String decodeString() {
        // throwUntypedValue always throws, so the throw that follows is never reached. Float,
        // double, boolean, char and enum reads below fail the same way.
        throwUntypedValue();
        throw null;
    }

    @Override
    public float decodeFloat() {
        throwUntypedValue();
        throw null;
    }

    @Override
    public long decodeLongElement(SerialDescriptor descriptor, int index) {
        // Element reads ignore the descriptor and index and forward to the plain read, so field
        // position never affects the value.
        return decodeLong();
    }

    @Override
    public int decodeEnum(SerialDescriptor enumDescriptor) {
        throwUntypedValue();
        throw null;
    }

    @Override
    public double decodeDouble() {
        throwUntypedValue();
        throw null;
    }

    public void throwUntypedValue() {
        Class type = getClass();
        // The message names the runtime subclass's Kotlin class, not this base class.
        String message = Reflection.getOrCreateKotlinClass(type) + " can't retrieve untyped values";
        throw new SerializationException(message);
    }

    @Override
    public void endStructure(SerialDescriptor descriptor) {
    }

    @Override
    public CompositeDecoder beginStructure(SerialDescriptor descriptor) {
        // Nested structures are read by this same decoder, and ending one does nothing.
        return this;
    }

    @Override
    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index) {
        return decodeInline(descriptor.getElementDescriptor(index));
    }

    @Override
    public boolean decodeBoolean() {
        throwUntypedValue();
        throw null;
    }

    @Override
    public boolean decodeNotNullMark() {
        return true;
    }

    @Override
    public char decodeChar() {
        throwUntypedValue();
        throw null;
    }

    @Override
    public Object decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer,
            Object previousValue) {
        // decodeNotNullMark is always true here, so a value is always decoded. Null is returned
        // only when a subclass makes that mark false for a non-nullable deserializer.
        if (!deserializer.getDescriptor().isNullable() && !decodeNotNullMark()) {
            return null;
        }
        return decodeSerializableValue(deserializer);
    }

    @Override
    public char decodeCharElement(SerialDescriptor descriptor, int index) {
        return decodeChar();
    }

    @Override
    public float decodeFloatElement(SerialDescriptor descriptor, int index) {
        return decodeFloat();
    }

    @Override
    public byte decodeByteElement(SerialDescriptor descriptor, int index) {
        return decodeByte();
    }

    @Override
    public String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decodeString();
    }

    @Override
    public short decodeShortElement(SerialDescriptor descriptor, int index) {
        return decodeShort();
    }

    @Override
    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decodeBoolean();
    }

    @Override
    public double decodeDoubleElement(SerialDescriptor descriptor, int index) {
        return decodeDouble();
    }

    @Override
    public Decoder decodeInline(SerialDescriptor descriptor) {
        return this;
    }

    @Override
    public Object decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy deserializer,
            Object previousValue) {
        // previousValue is ignored; each read decodes a fresh value.
        return decodeSerializableValue(deserializer);
    }

    @Override
    public int decodeIntElement(SerialDescriptor descriptor, int index) {
        return decodeInt();
    }

    /**
     * Subclasses supply the long, int, byte and short reads, and the matching element reads route
     * to them.
     */
    @Override
    public abstract long decodeLong();

    public abstract void handleError(Throwable error);

    public abstract void onEvent(Event event);

    @Override
    public abstract int decodeInt();

    @Override
    public abstract byte decodeByte();

    @Override
    public abstract short decodeShort();

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged. This never
        // returns; the return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
