package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One node of the tree the Compose stand-in records: what a screen shows (text, buttons, fields,
 * chips, nav items, icons, images, dividers, progress) inside its layouts, with the handlers a
 * click or an edit calls.
 */
public final class UiNode {
    /** column, row, box, card, lazyColumn, item, text, button, outlinedButton, textButton, textField, ... */
    public String kind;
    /** Shown text; for icons and images their description or name. */
    public String text;
    /** A field's label, value, placeholder and keyboard type. */
    public String label;
    public String value;
    public int keyboardType;
    public boolean enabled = true;
    public boolean selected;
    public Function0 onClick;
    public Function1 onValueChange;
    public Modifier modifier = ModifierCompanion.INSTANCE;
    public long color = AnimationSpec.UNSPECIFIED;
    public FontWeight fontWeight;
    public TextStyle style;
    public final List<UiNode> children = new ArrayList<>();

    UiNode(String kind) {
        this.kind = kind;
    }

    /** The text this node shows: its own, or that of the text nodes under it, joined by spaces. */
    public String text() {
        if (kind.equals("text")) {
            return text;
        }
        StringBuilder shown = new StringBuilder();
        for (UiNode child : children) {
            String part = child.text();
            if (!part.isEmpty()) {
                shown.append(shown.length() > 0 ? " " : "").append(part);
            }
        }
        return shown.toString();
    }

    /** A field's label, else the text shown inside (a button's words). */
    public String label() {
        return label != null ? label : text();
    }

    /** This node and every node under it, depth first. */
    public List<UiNode> all() {
        List<UiNode> all = new ArrayList<>();
        all.add(this);
        for (UiNode child : children) {
            all.addAll(child.all());
        }
        return all;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        dump(out, "");
        return out.toString();
    }

    private void dump(StringBuilder out, String indent) {
        out.append(indent).append(kind);
        if (text != null) out.append(" \"").append(text).append('"');
        if (label != null) out.append(" label=\"").append(label).append('"');
        if (value != null) out.append(" value=\"").append(value).append('"');
        if (!enabled) out.append(" disabled");
        if (selected) out.append(" selected");
        out.append('\n');
        for (UiNode child : children) {
            child.dump(out, indent + "  ");
        }
    }
}
