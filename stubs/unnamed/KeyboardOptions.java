package unnamed;

/** Stands in for Compose foundation's KeyboardOptions: the keyboard type a field asks for (3 = number). */
public final class KeyboardOptions {
    public final int keyboardType;

    public KeyboardOptions(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
    }
}
