/*
 * Robolectric tests drive ComposeUtils helpers that need Android classes. One test composes
 * ThemedSurface with a View provided. It checks the toolbar that the surface hands to its content
 * through a composition local, across a recomposition and a disposal. The other tests check
 * key-event decoding, IconCompat-to-Icon conversion for each icon type, and drawLayer. drawLayer
 * records a child layer on a software canvas and registers it with a tracking parent layer.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Icon
import android.view.KeyEvent
import android.view.View
import androidx.collection.MutableScatterSet
import androidx.core.graphics.drawable.IconCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ComposeUtils' library groups that need Android: text toolbar, keys, IconCompat, graphics layers. */
@RunWith(RobolectricTestRunner::class)
class ComposeUtilsAndroidTest {
    /**
     * Robolectric's application instance is read on each access and supplies the Context for Views
     * and Icons.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun themedSurfaceProvidesATextToolbarOnTheViewAndHidesItsActionModeWhenItLeaves() {
        val view = View(context)
        var provided: TextToolbarProvider? = null
        // The content reads the provider from the composition local each time it runs, so a later
        // recomposition shows whether the same instance comes back.
        val content = { c: Composer, _: Int -> provided = c.consume(TextToolbarProvider.LOCAL) as TextToolbarProvider }
        // The unconfined dispatcher runs launched work inline, so its results are visible as soon
        // as compose returns.
        val ui = Composition(CoroutineScope(Dispatchers.Unconfined)) { c: Any?, _: Any? ->
            ComposeUtils.ThemedSurface(ModifierCompanion.INSTANCE, content, c as Composer, 0)
        }.provide(CompositionLocals.LocalView, view).compose()
        val toolbar = provided!!
        assertSame(view, toolbar.view)
        // Nothing here sets up layout coordinates, so the provider's coordinates lambda yields
        // null.
        assertNull(toolbar.coordinatesProvider.invoke())
        // ThemedSurface puts exactly one box under the root to hold the content.
        assertEquals("box", ui.root.children.single().kind)
        var hidden = false
        // Hooking the destroy callback lets the test see when the surface hides the toolbar's
        // action mode.
        toolbar.textActionModeCallback.onActionModeDestroy = ActionModeDestroyCallback { hidden = true }
        ui.compose()
        assertSame(toolbar, provided)
        assertFalse(hidden)
        // Disposing the composition fires the callback and then clears it back to null.
        ui.dispose()
        assertTrue(hidden)
        assertNull(toolbar.textActionModeCallback.onActionModeDestroy)
    }

    @Test
    fun keyEventsGiveTheirKeyAndActionType() {
        // keyEventToKey puts the key code in the upper 32 bits of a Long, so KEYCODE_A gives 29
        // shl 32 with the lower bits zero.
        assertEquals(KeyEvent.KEYCODE_A.toLong() shl 32, ComposeUtils.keyEventToKey(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)))
        // Down maps to 2, up to 1 and multiple to 0.
        assertEquals(listOf(2, 1, 0), listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP, KeyEvent.ACTION_MULTIPLE)
            .map { ComposeUtils.keyActionType(KeyEvent(it, KeyEvent.KEYCODE_A)) })
    }

    @Test
    fun iconCompatBecomesThePlatformIconOfItsType() {
        // Type 1 with a Bitmap in mObj1 converts to a platform bitmap icon.
        val bitmap = IconCompat().apply { mType = 1; mObj1 = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) }
        assertEquals(Icon.TYPE_BITMAP, ComposeUtils.toPlatformIcon(bitmap, context).type)
        // Type 2 takes the package from the text before the colon of the resource name in mObj1
        // and the id from mInt1, and needs no Context.
        val resource = ComposeUtils.toPlatformIcon(IconCompat().apply { mType = 2; mObj1 = "com.example:drawable/star"; mInt1 = 7 }, null)
        assertEquals(listOf<Any>("com.example", 7), listOf(resource.resPackage, resource.resId))
        // When mString1 is set, it wins over the package inside the resource name.
        val named = IconCompat().apply { mType = 2; mString1 = "org.other"; mObj1 = "com.example:drawable/star" }
        assertEquals("org.other", ComposeUtils.toPlatformIcon(named, null).resPackage)
        // Type 4 becomes a content-URI icon with the same string.
        assertEquals("content://icons/1", ComposeUtils.toPlatformIcon(IconCompat().apply { mType = 4; mObj1 = "content://icons/1" }, null).uri.toString())
        val platform = Icon.createWithContentUri("content://icons/2")
        // With mType left at its default and a platform Icon already in mObj1, that same instance
        // is returned.
        assertSame(platform, ComposeUtils.toPlatformIcon(IconCompat().apply { mObj1 = platform }, null))
        // A type outside the handled ones throws IllegalStateException with this message.
        assertEquals("Unknown type", assertThrows(IllegalStateException::class.java) {
            ComposeUtils.toPlatformIcon(IconCompat().apply { mType = 9 }, null)
        }.message)
    }

    @Test
    fun drawLayerDrawsItsBlockInSoftwareAndCountsItAsTheParentsChildOnce() {
        // A bitmap-backed Canvas forces the software path, so drawBlock runs directly on this
        // canvas.
        val canvas = DrawCanvas(Canvas(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)))
        // The parent records children only while tracking is on; the last call shows that drawing
        // under a non-tracking parent throws.
        val parent = DrawLayer().apply { tracker.tracking = true }
        val scope = DrawState().apply { drawParams.canvas = canvas; drawParams.layer = parent }
        var drawnOn: DrawCanvas? = null
        val layer = DrawLayer().apply {
            // Packs width 10 into the upper 32 bits and height 10 into the lower ones.
            size = (10L shl 32) or 10L
            clip = true
            drawBlock = { s: Any? -> drawnOn = (s as DrawScope).drawContext.canvas }
        }
        ComposeUtils.drawLayer(scope, layer)
        assertSame(canvas, drawnOn)
        assertTrue(layer.properties.hasDisplayList())
        // A fresh Canvas starts at save count 1, so the save made for the clip was restored.
        assertEquals(1, canvas.nativeCanvas.saveCount)
        // The first child sits in the single dependency slot and holds one reference.
        assertSame(layer, parent.tracker.dependency)
        assertEquals(1, layer.referenceCount)

        val second = DrawLayer()
        ComposeUtils.drawLayer(scope, second)
        // A second child moves both children into the dependencies set.
        val both = parent.tracker.dependencies as MutableScatterSet<Any>
        assertTrue(layer in both && second in both)
        // A layer the parent drew last time as well is carried over, not counted again.
        parent.tracker.apply { dependencies = null; dependency = null; oldDependency = layer }
        ComposeUtils.drawLayer(scope, layer)
        // Because the layer is found in oldDependency, it is carried back without a second
        // reference.
        assertEquals(1, layer.referenceCount)
        parent.tracker.tracking = false
        // With tracking off, the parent refuses the child.
        assertThrows(IllegalStateException::class.java) { ComposeUtils.drawLayer(scope, layer) }
    }
}
