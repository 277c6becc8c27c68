package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for Compose UI's Modifier: a chain of named elements with their arguments (padding,
 * fillMaxWidth and its fraction, ...), kept so the recorded tree shows them.
 */
public class Modifier {
    public final String name;
    public final List<Object> args;
    private final List<Modifier> elements;

    Modifier(String name, Object... args) {
        this.name = name;
        this.args = Arrays.asList(args);
        this.elements = name == null ? List.of() : List.of(this);
    }

    private Modifier(List<Modifier> elements) {
        this.name = null;
        this.args = List.of();
        this.elements = elements;
    }

    public Modifier then(Modifier next) {
        List<Modifier> chain = new ArrayList<>(elements);
        chain.addAll(next.elements);
        return new Modifier(chain);
    }

    public List<Modifier> elements() {
        return elements;
    }

    /** The arguments of the last element with the given name, or null. */
    public List<Object> find(String name) {
        List<Object> found = null;
        for (Modifier element : elements) {
            if (element.name.equals(name)) {
                found = element.args;
            }
        }
        return found;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (Modifier element : elements) {
            out.append(out.length() > 0 ? "." : "").append(element.name).append(element.args);
        }
        return out.toString();
    }
}
