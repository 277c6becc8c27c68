package unnamed;

/** Stands in for the text holder whose characters ContentLambda 3 reads by index (value). */
public final class TextHolder {
    public final String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
