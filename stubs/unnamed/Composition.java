package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Drives the Compose stand-in: composes a content lambda (Function2 of Composer and changed flags)
 * into a tree of UiNodes, composes it again, and acts on it the way a person would (click a button
 * by its words, type into a field by its label), each action followed by a new pass. Effects run
 * on the given scope.
 */
public final class Composition {
    public final Composer composer;
    private final Function2 content;
    public UiNode root = new UiNode("root");

    public Composition(CoroutineScope scope, Function2 content) {
        this.composer = new Composer(scope);
        this.content = content;
    }

    /** Provides a composition local (e.g. CompositionLocals.LocalContext) to the whole content. */
    public Composition provide(LocalKey local, Object value) {
        composer.locals = Composer.provide(composer.locals, local, value);
        return this;
    }

    /** Composes (or recomposes) the content into a fresh tree, then runs the effects it started. */
    public Composition compose() {
        UiNode next = new UiNode("root");
        composer.begin(next);
        content.invoke(composer, 0);
        root = next;
        composer.finish();
        return this;
    }

    public List<UiNode> nodes() {
        return root.all();
    }

    public List<String> allText() {
        List<String> texts = new ArrayList<>();
        for (UiNode node : nodes()) {
            if (node.kind.equals("text")) {
                texts.add(node.text);
            }
        }
        return texts;
    }

    /** The first text, icon or image showing label, or button, chip or field labelled so. */
    public UiNode find(String label) {
        for (UiNode node : nodes()) {
            if (label.equals(node.onClick != null || node.onValueChange != null ? node.label() : node.text)) {
                return node;
            }
        }
        throw new AssertionError("Nothing shows \"" + label + "\" in:\n" + root);
    }

    private UiNode handler(String label, boolean field) {
        for (UiNode node : nodes()) {
            if ((field ? node.onValueChange : node.onClick) != null && label.equals(node.label())) {
                if (!node.enabled) {
                    throw new IllegalStateException("\"" + label + "\" is disabled");
                }
                return node;
            }
        }
        throw new AssertionError("No " + (field ? "field" : "button") + " \"" + label + "\" in:\n" + root);
    }

    /** Clicks the button, chip or nav item showing label, then composes again. */
    public Composition click(String label) {
        handler(label, false).onClick.invoke();
        return compose();
    }

    /** Replaces the text of the field labelled label, then composes again. */
    public Composition type(String label, String text) {
        handler(label, true).onValueChange.invoke(text);
        return compose();
    }

    /** Takes the content out of composition: remembered effects are cancelled and disposed. */
    public void dispose() {
        composer.dispose();
    }
}
