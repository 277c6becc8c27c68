package unnamed;

/** Stands in for Compose UI's TextStyle: its role in the typography and its font size (sp). */
public final class TextStyle {
    public final String name;
    public final float fontSize;

    public TextStyle(String name, float fontSize) {
        this.name = name;
        this.fontSize = fontSize;
    }
}
