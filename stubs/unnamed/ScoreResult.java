// Stands in for a score result handed to the golf score callbacks: the value it carries.
package unnamed;

public final class ScoreResult {
    private final Object value;

    public ScoreResult(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
