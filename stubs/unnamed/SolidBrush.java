package unnamed;

/** Stands in for Compose UI's SolidColor brush: one packed colour. */
public final class SolidBrush {
    public final long color;

    public SolidBrush(long color) {
        this.color = color;
    }
}
