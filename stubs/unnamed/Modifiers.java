package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's modifier factories: each adds a named element to the chain. */
public final class Modifiers {
    public static final Modifier FILL_MAX_WIDTH = fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);

    public static Modifier padding(Modifier modifier, float all) {
        return modifier.then(new Modifier("padding", all));
    }

    /** padding(horizontal, vertical), recorded as start, top, end, bottom; default-mask bits give 0. */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, horizontal, vertical, horizontal, vertical, 0);
    }

    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.then(new Modifier("padding", start, top, end, bottom));
    }

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return modifier.then(new Modifier("fillMaxWidth", fraction));
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(new Modifier("height", height));
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier.then(new Modifier("size", size));
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier.then(new Modifier("background", color, shape));
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier.then(new Modifier("clip", shape));
    }

    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier.then(new Modifier("verticalScroll", state));
    }

    /** Records the size callback (the stand-in measures nothing, so it is not called here). */
    public static Modifier onSizeChanged(Modifier modifier, Function1 onSizeChanged) {
        return modifier.then(new Modifier("onSizeChanged", onSizeChanged));
    }

    /** Records the pointer-input block under its key; a renderer that delivers pointer events runs it. */
    public static Modifier pointerInput(Modifier modifier, Object key, PointerInputEventHandler handler) {
        return modifier.then(new Modifier("pointerInput", key, handler));
    }

    /** Composed modifiers have nothing to resolve here: the chain is the node's modifier. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
