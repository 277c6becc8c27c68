// Stand-ins for the parts of Compose ui-graphics that a GraphicsLayer (DrawLayer) is drawn with.
package unnamed

import android.graphics.Matrix
import android.graphics.RectF

/** Stands in for DrawScope: what a draw block draws into, through its draw context. */
interface DrawScope {
    val drawContext: DrawParams
}

/** Stands in for CanvasDrawScope's DrawParams (the draw context): density, direction, canvas, size and layer. */
class DrawParams {
    var density: PlacementContext? = null
    var layoutDirection: Direction = Direction.Ltr
    var canvas: DrawCanvas? = null
    var size: Long = 0L
    @JvmField var layer: Any? = null
}

/** Stands in for CanvasDrawScope, the scope a layer's block draws in when drawn in software. */
class DrawState : DrawScope {
    @JvmField val drawParams = DrawParams()
    override val drawContext: DrawParams get() = drawParams
}

/** Stands in for ChildLayerDependenciesTracker: the child layers a layer drew, while it records. */
class Tracker {
    @JvmField var tracking = false
    @JvmField var dependency: Any? = null
    @JvmField var dependencies: Any? = null
    @JvmField var oldDependency: Any? = null
    @JvmField var oldDependencies: Any? = null
}

/** Stands in for GraphicsLayerImpl: a layer's properties and its recorded display list. */
class LayerProperties {
    var alpha = 1f
    var colorFilter: ColorFilterHolder? = null
    var blendMode = 3
    var compositingStrategy = 0
    var shadowElevation = 0f
    var rotationZ = 0f
    private var displayList: ((DrawScope) -> Any?)? = null

    fun calculateMatrix() = Matrix().apply { setRotate(rotationZ) }

    fun hasDisplayList() = displayList != null

    fun record(density: PlacementContext?, layoutDirection: Direction, layer: DrawLayer, block: (DrawScope) -> Any?) {
        displayList = block
    }

    /** Replays the display list onto the canvas. */
    fun draw(canvas: DrawCanvas) {
        displayList?.invoke(DrawState().also { it.drawParams.canvas = canvas })
    }
}

/** Stands in for ColorFilter: the platform filter it wraps. */
class ColorFilterHolder(@JvmField val nativeColorFilter: android.graphics.ColorFilter?)

/** Stands in for Outline: a rectangle, a rounded rectangle or a path. */
sealed class Outline

class RectangleOutline(@JvmField val rect: Rect) : Outline()

class RoundedOutline(@JvmField val roundRect: RoundRect) : Outline()

class GenericOutline(@JvmField val path: Path) : Outline()

/** Stands in for RoundRect, with one corner radius. */
class RoundRect(@JvmField val rect: Rect, @JvmField val radius: Float)

/** Stands in for Compose's Path (AndroidPath): the platform path it wraps. */
class Path(@JvmField val nativePath: android.graphics.Path) {
    companion object {
        @JvmStatic fun create() = Path(android.graphics.Path())

        @JvmStatic fun addRoundRect(path: Path, roundRect: RoundRect) {
            val r = roundRect.rect
            path.nativePath.addRoundRect(RectF(r.left, r.top, r.right, r.bottom), roundRect.radius, roundRect.radius, android.graphics.Path.Direction.CCW)
        }
    }
}
