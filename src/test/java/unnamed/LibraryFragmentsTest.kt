/*
 * Plain JUnit tests, without Android, for a set of small helpers from networking, coroutine,
 * dependency-lookup, work, auth and Compose code. Each test builds its helper in isolation, mostly
 * through an int-selected variant such as EngineContextFactory(client, 0 or 1) or
 * ProviderFactoryImpl(module, 0 or 1). It then checks the value returned, the equality behaviour
 * or the callbacks the helper reaches. Coroutine helpers are started by hand with runBlocking,
 * startCoroutine or a bare Continuation, so suspension and resumption are visible. The nonce test
 * changes a system property and restores it in finally, so later tests see the default.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import io.github.jan.supabase.auth.AuthConfig
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.createSupabaseClient
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.HttpRequestBuilder
import java.time.Instant
import java.time.LocalDateTime
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.jvm.internal.Ref
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class LibraryFragmentsTest {
    @Test
    fun secureRandomGeneratorSendsHexNoncesAndUnknownProviderFallsThrough() = runBlocking {
        // An unknown provider name must not stop generation; nonces are still produced through
        // some fallback.
        System.setProperty("io.ktor.random.secure.random.provider", "NoSuchProvider")
        try {
            // generate keeps feeding NonceSettings.nonceChannel on a background thread until the
            // job is cancelled after 100 receipts.
            val job = launch(Dispatchers.Default) { SecureRandomGenerator().generate() }
            val nonces = List(100) { NonceSettings.nonceChannel.receive() }
            job.cancelAndJoin()
            // 32 lowercase hex characters per nonce, which is 16 random bytes.
            assertTrue(nonces.all { it.matches(Regex("[0-9a-f]{32}")) })
            // All 100 nonces are distinct.
            assertEquals(100, nonces.toSet().size)
        } finally {
            // Cleared in finally so a failing assertion cannot leak the bad provider into other
            // tests.
            System.clearProperty("io.ktor.random.secure.random.provider")
        }
    }

    @Test
    fun protocolVersionKeepsMinorAsZeroOrOne() {
        // Major and minor combine as "HTTP/1.1".
        assertEquals("HTTP/1.1", ProtocolVersion(1, 1, "HTTP").toString())
        assertEquals(ProtocolVersion.HTTP_1_1, ProtocolVersion(1, 1, "HTTP"))
        val minorTwo = ProtocolVersion(1, 2, "HTTP")
        // A minor of 2 is stored as 1, so the version prints as HTTP/1.1 and equals and hashes
        // like HTTP_1_1.
        assertEquals("HTTP/1.1", minorTwo.toString())
        assertEquals(ProtocolVersion.HTTP_1_1, minorTwo)
        assertEquals(ProtocolVersion.HTTP_1_1.hashCode(), minorTwo.hashCode())
        // Minor 0 stays distinct from 1, and a different major is never folded together.
        assertNotEquals(ProtocolVersion.HTTP_1_1, ProtocolVersion(1, 0, "HTTP"))
        assertNotEquals(ProtocolVersion.HTTP_1_1, ProtocolVersion(2, 1, "HTTP"))
    }

    @Test
    fun engineContextFactoryMakesDispatcherAndClientContext() {
        val client = ManagedClient(HttpClientEngineConfig())
        // Variant 0 hands back Dispatchers.IO itself.
        assertSame(Dispatchers.IO, EngineContextFactory(client, 0).invoke())
        // Variant 1 builds a full context: the name "ktor-android-context", the IO dispatcher, an
        // active Job and an exception handler.
        val context = EngineContextFactory(client, 1).invoke() as kotlin.coroutines.CoroutineContext
        assertEquals("ktor-android-context", context[CoroutineName]!!.name)
        assertSame(Dispatchers.IO, context[ContinuationInterceptor])
        assertTrue(context[Job]!!.isActive)
        assertTrue(context[CoroutineExceptionHandler] != null)
    }

    @Test(expected = NullPointerException::class)
    fun engineContextFactoryNeedsEngineConfig() {
        // With no engine config, invoking throws NullPointerException.
        EngineContextFactory(ManagedClient(null), 0).invoke()
    }

    @Test
    fun workGenerationalIdComparesIdAndGeneration() {
        // Equality and hash use both the id and the generation; changing either makes two ids
        // unequal.
        assertEquals(WorkGenerationalId("a", 0), WorkGenerationalId("a", 0))
        assertEquals(WorkGenerationalId("a", 0).hashCode(), WorkGenerationalId("a", 0).hashCode())
        assertNotEquals(WorkGenerationalId("a", 0), WorkGenerationalId("a", 1))
        assertNotEquals(WorkGenerationalId("a", 0), WorkGenerationalId("b", 0))
        // toString lists both fields in data-class form.
        assertEquals("WorkGenerationalId(workSpecId=a, generation=0)", WorkGenerationalId("a", 0).toString())
    }

    @Test
    fun delayedCommitCommitsAtNextIndex() {
        val target = object : CommitTarget {}
        val calls = mutableListOf<Triple<CommitTarget, Int, Boolean>>()
        val holder = Ref.ObjectRef<Any>()
        // Records every commit call so the index and force flag can be checked.
        holder.element = Committer { t, index, force -> calls += Triple(t, index, force) }
        // Committing at index 4 calls the committer once with the same target, index 5 and force
        // false, and returns null.
        assertNull(DelayedCommit(holder, target, 4).call())
        assertEquals(listOf(Triple(target, 5, false)), calls)
    }

    @Test
    fun providerRegistryFindsOrAnswersNull() {
        // Providers are keyed by ServiceKey.of(class).
        val providers = mapOf(ServiceKey.of(String::class.java) to ValueProvider { "value" })
        val registry = object : ProviderRegistry {
            override fun findProvider(key: ServiceKey) = providers[key]
            override fun getSetProvider(key: ServiceKey) = providers[key]
        }
        // getInstance resolves the class's key through findProvider and returns the provider's
        // value; a class with no entry yields null instead of throwing.
        assertEquals("value", registry.getInstance(String::class.java))
        assertNull(registry.getInstance(Int::class.java))
    }

    @Test
    fun providerFactoryImplMakesProviderOrItsType() {
        val module = ProviderModule(String::class)
        // Variant 1 wraps the module in a Provider.
        assertSame(module, (ProviderFactoryImpl(module, 1).invoke() as Provider<*>).module)
        // Variant 0 returns the type Provider<String>, built from the module's class.
        val type = ProviderFactoryImpl(module, 0).invoke() as KType
        assertEquals(Provider::class, type.classifier)
        assertEquals(String::class, type.arguments.single().type!!.classifier)
    }

    @Test
    fun failedFutureKeepsCause() {
        val cause = IllegalStateException("boom")
        assertSame(cause, FailedFuture(cause).cause)
    }

    @Test
    fun suspendingContinuationResumesWithWrappedResult() {
        // runStep suspends and parks its continuation in waiting; resuming that with 42 completes
        // the outer continuation with a ResultWrapper holding 42.
        val task = SuspendingTask()
        var outcome: Result<Any?>? = null
        val completion = Continuation<Any?>(EmptyCoroutineContext) { outcome = it }
        assertSame(COROUTINE_SUSPENDED, SuspendingTask.runStep(task, completion))
        @Suppress("UNCHECKED_CAST")
        (task.waiting as Continuation<Any?>).resume(42)
        assertEquals(42, (outcome!!.getOrThrow() as ResultWrapper).value)
    }

    @Test
    fun suspendBlockLambdaHandsScoreValueOrRoundToCallback() {
        @Suppress("UNCHECKED_CAST")
        val scoreBlock = SuspendBlockLambda(null, { v: Any? -> "score $v" }, 0) as suspend (Any?) -> Any?
        var outcome: Result<Any?>? = null
        // ScoreResult(72) becomes "score 72", delivered to the completion continuation.
        scoreBlock.startCoroutine(ScoreResult(72), Continuation(EmptyCoroutineContext) { outcome = it })
        assertEquals("score 72", outcome!!.getOrThrow())

        val round = object : RoundSummary {}
        var seen: Any? = null
        // The round variant passes the summary to the first function and answers Unit, discarding
        // the callback's "ignored" result.
        val roundBlock = SuspendBlockLambda({ r: Any? -> seen = r; "ignored" }, null)
        assertSame(Unit, roundBlock.invoke(round, Continuation<Any?>(EmptyCoroutineContext) {}))
        assertSame(round, seen)
    }

    @Test
    fun timeRangeUtilsBuildsInstantOrLocalFilters() {
        val start = Instant.parse("2024-03-10T12:00:00Z")
        val local = LocalDateTime.parse("2024-03-10T08:00:00")
        // Shifting one day earlier moves the first instant and the local time back 24 h but leaves
        // the second instant as it was: 10 Mar 12:00Z becomes 9 Mar 12:00Z, and 08:00 local
        // becomes 9 Mar 08:00.
        val earlier = TimeRangeUtils.withOneDayEarlier(TimeRange(start, start, local))
        assertEquals(TimeRange(Instant.parse("2024-03-09T12:00:00Z"), start, LocalDateTime.parse("2024-03-09T08:00:00")), earlier)

        val before = Instant.now()
        // With all three fields null, the filter is an InstantTimeFilter running from the epoch to
        // the moment of the call.
        val open = TimeRangeUtils.toFilter(TimeRange(null, null, null)) as InstantTimeFilter
        assertEquals(Instant.EPOCH, open.start)
        // The end is bracketed by two clock reads taken before and after the call.
        assertTrue(!open.end.isBefore(before) && !open.end.isAfter(Instant.now()))

        // With a local time present, a LocalTimeFilter starts at it even though a start instant is
        // also given, and ends after the current local time.
        val localFilter = TimeRangeUtils.toFilter(TimeRange(start, null, local)) as LocalTimeFilter
        assertEquals(local, localFilter.start)
        assertTrue(localFilter.end.isAfter(LocalDateTime.now()))
    }

    @Test
    fun toggleFlagBlockSetsExpectSuccessOnceAndKeepsIt() = runBlocking {
        val request = HttpRequestBuilder()
        // The first block sets expectSuccess to false; the second, with true, does not overwrite
        // it.
        toggleFlagBlock(false)(request)
        toggleFlagBlock(true)(request)
        assertFalse(request.expectSuccess)
    }

    @Test
    fun frameLoopWaitsForAFrameAfterAnotherUntilCancelled() = runBlocking {
        var frames = 0
        val clock = object : MonotonicFrameClock {
            // Each frame advances a counter, reports 16 ms steps in nanoseconds and yields, so the
            // loop and the test alternate one frame per yield.
            override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R = onFrame(++frames * 16_000_000L).also { yield() }
        }
        val loop = launch(clock) { frameLoop() }
        // Three yields let exactly three frames run before cancellation stops the loop.
        repeat(3) { yield() }
        loop.cancelAndJoin()
        assertEquals(3, frames)
    }

    @Test
    fun authRequestAdapterInstallsAndCreatesAuth() {
        // The port is never contacted; only installation and object wiring are checked.
        val client = createSupabaseClient("http://127.0.0.1:9", "key") { install(AuthRequestAdapter.INSTANCE) }
        assertSame(client, client.auth.supabaseClient)
        val config = AuthConfig()
        // create returns an Auth carrying exactly the config object it was given.
        assertSame(config, AuthRequestAdapter.INSTANCE.create(client, config).config)
    }
}
