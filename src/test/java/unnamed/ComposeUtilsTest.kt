/*
 * JVM tests cover ComposeUtils helpers that need no device. They check metric formatting, the
 * avatar composable, shared-flow factories, constraint packing and scroll checks, and state
 * sharing. They also check a decoder base class, session parsing from a URL fragment, descriptor
 * lookup, proto mapping and small numeric and array helpers. Composables run through the compose
 * helper, which builds a Composition on an unconfined scope and composes once. The tests then read
 * the resulting node tree by kind, label and value.
 */
package unnamed

import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.parseSessionFromFragment
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(kotlin.time.ExperimentalTime::class)
class ComposeUtilsTest {
    /**
     * Builds a Composition on an unconfined scope, composes once and returns the result for node
     * queries.
     */
    private fun compose(content: (Composer) -> Unit) =
        Composition(CoroutineScope(Dispatchers.Unconfined)) { c: Any?, _: Any? -> content(c as Composer) }.compose()

    @Test
    fun formatMetricWritesEachMetricItsWay() {
        // Steps drop the fraction instead of rounding, so 1234.9 gives 1234.
        assertEquals("1234", ComposeUtils.formatMetric(1234.9, "steps"))
        // Distance keeps one decimal and adds miles, so 3.456 rounds to 3.5.
        assertEquals("3.5 mi", ComposeUtils.formatMetric(3.456, "distance"))
        assertEquals("72 strokes", ComposeUtils.formatMetric(72.0, "golf"))
        assertEquals("12 pts", ComposeUtils.formatMetric(12.0, "activity_points"))
        // Workouts also truncate, so 5.7 shows as 5.
        assertEquals("5", ComposeUtils.formatMetric(5.7, "workouts"))
        // An unknown metric falls back to the Double's own text, 12.0.
        assertEquals("12.0", ComposeUtils.formatMetric(12.0, "custom"))
    }

    @Test
    fun profileAvatarShowsThePhotoOrThePlaceholder() {
        // With a URL, the image node is labelled with the name plus "profile photo" and carries
        // the URL as its value.
        val photo = compose { ComposeUtils.ProfileAvatar("https://img.example/ann.png", "Ann", it, 0) }.find("Ann profile photo")
        assertEquals("image", photo.kind)
        assertEquals("https://img.example/ann.png", photo.value)
        // A null URL and a blank one both take the placeholder branch.
        for (url in listOf(null, " ")) {
            val ui = compose { ComposeUtils.ProfileAvatar(url, "Ann", it, 0) }
            // Only an icon appears, with no image beside it.
            assertEquals(listOf("icon"), ui.nodes().filter { it.kind == "icon" || it.kind == "image" }.map { it.kind })
            // The Filled.Person icon sits directly inside a box.
            assertEquals("box", ui.find("Filled.Person").let { icon -> ui.nodes().single { icon in it.children }.kind })
        }
    }

    @Test
    fun sharedFlowReplaysOneByDefaultAndBuffersOnlyWhenAsked() = runBlocking {
        // With these arguments the replay is one, so two emits leave only the latest value.
        val flow = ComposeUtils.createSharedFlow(BufferOverflow.SUSPEND, 0) as MutableSharedFlow<Int>
        flow.emit(1)
        flow.emit(2)
        assertEquals(listOf(2), flow.replayCache)
        // A buffer size of 0 hands back the same flow, unwrapped.
        assertSame(flow, ComposeUtils.withBuffer(flow, EmptyCoroutineContext, 0, BufferOverflow.SUSPEND))
        // A positive size wraps the flow in a new buffered one.
        val buffered = ComposeUtils.withBuffer(flow, EmptyCoroutineContext, 4, BufferOverflow.SUSPEND)
        assertFalse(buffered === flow)
        // A new collector of the wrapper still receives the replayed 2 first.
        assertEquals(2, buffered.first())
        // DROP_OLDEST with 7 gives a flow with no replay.
        assertEquals(emptyList<Any>(), (ComposeUtils.createSharedFlow(BufferOverflow.DROP_OLDEST, 7) as SharedFlow<*>).replayCache)
        // DROP_OLDEST with 3 is refused, and the message names the strategy.
        val refused = assertThrows(IllegalArgumentException::class.java) { ComposeUtils.createSharedFlow(BufferOverflow.DROP_OLDEST, 3) }
        assertTrue(refused.message!!.endsWith("strategy DROP_OLDEST"))
    }

    @Test
    fun constraintsGiveTheWidthWhatTheHeightLeavesAndRefuseWhatCannotBePacked() {
        // Height 10_000 fits and is kept, while the requested width of 100_000 is cut to 65534.
        val tall = ComposeUtils.packConstraints(0, 100_000, 0, 10_000)
        assertEquals(listOf(65534, 10_000), listOf(Constraints.maxWidth(tall), Constraints.maxHeight(tall)))
        // An unbounded width stays Constraints.INFINITY rather than being cut.
        assertEquals(Constraints.INFINITY, Constraints.maxWidth(ComposeUtils.packConstraints(0, Int.MAX_VALUE, 0, 100_000)))
        // Given 100_000 on both axes, the alternate packer cuts the height to 8190.
        assertEquals(8190, Constraints.maxHeight(ComposeUtils.packConstraintsAlt(0, 100_000, 0, 100_000)))
        // A height of 300_000 is cut to 262_142 and leaves the width only 8190.
        val huge = ComposeUtils.packConstraints(0, 100_000, 0, 300_000)
        assertEquals(listOf(8190, 262_142), listOf(Constraints.maxWidth(huge), Constraints.maxHeight(huge)))
        // A vertical scroller measured with an infinite max height throws.
        val unbounded = assertThrows(IllegalStateException::class.java) {
            ComposeUtils.checkScrollConstraints(Constraints.create(0, 100, 0, Int.MAX_VALUE), Orientation.Vertical)
        }
        assertTrue(unbounded.message!!.startsWith("Vertically scrollable component"))
        // Infinite width is allowed for vertical scrolling, since only the scroll axis is checked.
        ComposeUtils.checkScrollConstraints(Constraints.create(0, Int.MAX_VALUE, 0, 100), Orientation.Vertical)
        // The same constraints fail for horizontal scrolling, because there the width is the
        // scroll axis.
        assertThrows(IllegalStateException::class.java) {
            ComposeUtils.checkScrollConstraints(Constraints.create(0, Int.MAX_VALUE, 0, 100), Orientation.Horizontal)
        }
    }

    @Test
    fun sharingFillsTheStateAndADispatchFailureResumesWithItsCause() = runBlocking {
        // Eager sharing starts a collector on this runBlocking scope, which cannot run until the
        // test suspends, so the initial 0f shows first.
        val state = ComposeUtils.launchAsync(flowOf(1f, 2f, 3f), this, SharingStarted.Eagerly, 0f)
        assertEquals(0f, state.value)
        // Joining the sharing job lets the flow finish, leaving its last value, 3f.
        state.job!!.join()
        assertEquals(3f, state.value)
        // createRunner exposes the current value of the wrapped state flow.
        assertEquals(5f, ComposeUtils.createRunner(kotlinx.coroutines.flow.MutableStateFlow<Any?>(5f)).value)

        val cause = IllegalStateException("dispatcher failed")
        // The DispatchException is built by reflection from a cause, a dispatcher and a context.
        val dispatch = Class.forName("kotlinx.coroutines.DispatchException")
            .getConstructor(Throwable::class.java, CoroutineDispatcher::class.java, CoroutineContext::class.java)
            .newInstance(cause, Dispatchers.Default, EmptyCoroutineContext) as Throwable
        var resumed: Result<Any?>? = null
        val continuation = Continuation<Any?>(EmptyCoroutineContext) { resumed = it }
        // failWithError unwraps the cause, resumes the continuation with it as a failure and also
        // throws it.
        assertSame(cause, assertThrows(IllegalStateException::class.java) { ComposeUtils.failWithError(continuation, dispatch) })
        assertSame(cause, resumed!!.exceptionOrNull())
    }

    @Test
    fun decoderBaseReadsElementsThroughThePlainReadsAndRefusesUntypedValues() {
        // The subclass supplies only the plain reads, and the base routes element reads to them,
        // ignoring descriptor and index.
        val decoder = object : ComposeUtils() {
            override fun decodeLong() = 7L
            override fun decodeInt() = 42
            override fun decodeByte(): Byte = 1
            override fun decodeShort(): Short = 2
            override fun handleError(error: Throwable) {}
            override fun onEvent(event: Event) {}
            override fun decodeNull(): Nothing? = null
            override fun decodeElementIndex(descriptor: SerialDescriptor) = CompositeDecoder.DECODE_DONE
            override val serializersModule = EmptySerializersModule()
        }
        val descriptor = Int.serializer().descriptor
        // The index does not matter: the element read returns decodeInt's 42.
        assertEquals(42, decoder.decodeIntElement(descriptor, 3))
        assertEquals(listOf<Any>(7L, 1.toByte(), 2.toShort()),
            listOf(decoder.decodeLongElement(descriptor, 0), decoder.decodeByteElement(descriptor, 0), decoder.decodeShortElement(descriptor, 0)))
        // beginStructure returns the decoder itself.
        assertSame(decoder, decoder.beginStructure(descriptor))
        // Serializable element reads decode through the given serializer, so Int.serializer ends
        // in decodeInt.
        assertEquals(42, decoder.decodeSerializableElement(descriptor, 0, Int.serializer(), null))
        assertEquals(42, decoder.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), null))
        // decodeString is not overridden, so the base refuses it with a SerializationException.
        val untyped = assertThrows(SerializationException::class.java) { decoder.decodeString() }
        assertTrue(untyped.message!!.endsWith(" can't retrieve untyped values"))
        assertThrows(SerializationException::class.java) { decoder.decodeBooleanElement(descriptor, 0) }
        // wrapIfNeeded turns a non-null serializer into a nullable one.
        assertTrue(ComposeUtils.wrapIfNeeded(Int.serializer()).descriptor.isNullable)
        val nullable = ComposeUtils.wrapIfNeeded(Int.serializer())
        // A serializer that is already nullable comes back as the same instance.
        assertSame(nullable, ComposeUtils.wrapIfNeeded(nullable))
    }

    @Test
    fun sessionFromFragmentMatchesSupabaseAndNamesTheFirstMissingToken() {
        val auth = SupabaseProvider.client().auth
        val fragment = "access_token=a1&refresh_token=r1&expires_in=3600&token_type=bearer&type=magiclink"
        // The result is compared with the library's own parser on the same fragment.
        val session = ComposeUtils.parseSessionFromFragment(auth, fragment)
        val twin = auth.parseSessionFromFragment(fragment)
        // The two results match except for expiresAt, which each parse computes from the current
        // time plus expires_in.
        assertEquals(twin, session.copy(expiresAt = twin.expiresAt))
        // The two expiry times differ only by the time between the calls, under 5 seconds.
        assertTrue((twin.expiresAt - session.expiresAt).absoluteValue.inWholeSeconds < 5)
        // A missing type parameter leaves type empty rather than failing.
        assertEquals("", ComposeUtils.parseSessionFromFragment(auth, "access_token=a&refresh_token=r&expires_in=1&token_type=t").type)
        // Each fragment lacks the next key in the order access, refresh, expires in, token type,
        // so each error names that key.
        for ((parts, missing) in listOf("" to "access token", "access_token=a" to "refresh token",
                "access_token=a&refresh_token=r" to "expires in", "access_token=a&refresh_token=r&expires_in=1" to "token type")) {
            val error = assertThrows(IllegalStateException::class.java) { ComposeUtils.parseSessionFromFragment(auth, parts) }
            assertEquals("No $missing found", error.message)
        }
    }

    @Test
    fun classLookupFindsPackageAndInnerClassesAndTheTopLevelAncestor() {
        // Builds package a.b, which holds Outer, which in turn holds Inner in its inner-classes
        // scope.
        val module = ModuleDescriptor(BuiltInTypes())
        val pkg = module.getPackage(RouteKind("a.b"))
        val outer = ClassDescriptor("Outer", pkg).also { pkg.memberScope.add(it) }
        val inner = ClassDescriptor("Inner", outer).also { outer.getInnerClassesScope().add(it) }
        // The name resolves through the package first, then class by class.
        assertSame(outer, ComposeUtils.findClassDescriptor(module, RouteKind("a.b.Outer")))
        assertSame(inner, ComposeUtils.findClassDescriptor(module, RouteKind("a.b.Outer.Inner")))
        // An unknown class yields null.
        assertNull(ComposeUtils.findClassDescriptor(module, RouteKind("a.b.Missing")))
        // findAncestor climbs from any declaration up to the class that sits directly in the
        // package.
        assertSame(outer, ComposeUtils.findAncestor(DeclarationDescriptor("f", inner)))
        assertSame(outer, ComposeUtils.findAncestor(inner))
        // A class already at top level has no such ancestor, so the result is null.
        assertNull(ComposeUtils.findAncestor(outer))
    }

    @Test
    fun textSpanProtoCarriesContentEntriesAndStylesLeavingAMissingLabelUnset() {
        // The mapping carries content text, entry values and styles; the second style has no
        // label.
        val proto = ComposeUtils.toProto(TextSpanData("Hello", listOf(SpanEntryData("a"), SpanEntryData("b")),
            listOf(SpanItem("s1", SpanKind("bold"), "Title"), SpanItem("s2", SpanKind("link"), null))))
        assertEquals("Hello", proto.content!!.text)
        assertEquals(listOf("a", "b"), proto.entries.map { it.value })
        // A null label stays null in the proto.
        assertEquals(listOf(Triple("s1", "bold", "Title"), Triple("s2", "link", null)), proto.styles.map { Triple(it.id, it.kind, it.label) })
    }

    @Test
    fun smallHelpersKeepTheirEdges() {
        val rect = Rect(0f, 0f, 10f, 10f)
        // Edges count as inside, so the corner point (10, 10) is contained.
        assertTrue(ComposeUtils.containsPoint(rect, 10f, 10f))
        // Half a unit past the right edge is outside.
        assertFalse(ComposeUtils.containsPoint(rect, 10.5f, 5f))
        // The expected ratios stay within 0 to 1: 1.0 for 50 with a bound of 40, and 0.0 when the
        // last argument is zero.
        assertEquals(0.75, ComposeUtils.clampRatio(30.0, null, 40.0, 100.0), 0.0)
        assertEquals(1.0, ComposeUtils.clampRatio(50.0, 0.0, null, 40.0), 0.0)
        assertEquals(0.0, ComposeUtils.clampRatio(50.0, null, null, 0.0), 0.0)
        // An IntArray widens to longs and keeps its signs; a value that is not an array gives
        // null.
        assertEquals(listOf(1L, -2L), ComposeUtils.toLongArray(intArrayOf(1, -2))!!.toList())
        assertNull(ComposeUtils.toLongArray("x"))
        // startsWithBytes checks for a prefix, and a null prefix gives false.
        assertTrue(ComposeUtils.startsWithBytes(byteArrayOf(1, 2, 3), byteArrayOf(1, 2)))
        assertFalse(ComposeUtils.startsWithBytes(byteArrayOf(1), null))
        // Each 32-bit half becomes a float stored by its raw bits, so (3, 4) becomes the bits of
        // 3f and 4f.
        assertEquals((3f.toRawBits().toLong() shl 32) or 4f.toRawBits().toLong(), ComposeUtils.intPairToFloatPair((3L shl 32) or 4L))
        val slots = arrayOfNulls<Any>(8)
        // Index 13 in 8 slots lands in slot 5, that is 13 minus 8.
        ComposeUtils.setArrayElement(slots, 13L, "x")
        assertEquals("x", slots[5])
        // The text is the simple class name, an @ sign and at least seven hex digits of the
        // identity hash.
        assertTrue(ComposeUtils.toIdentityString(rect).matches(Regex("Rect@[0-9a-f]{7,}")))
        val host = ComposeHost()
        // invalidateFocus reaches the focus owner through the target's layout node and that node's
        // owner.
        ComposeUtils.invalidateFocus(FocusTarget().apply { layoutNode = LayoutTreeNode().apply { owner = host } })
        assertTrue(host.focusOwner.invalidated)
    }
}
