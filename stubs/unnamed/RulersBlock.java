package unnamed;

/** Stands in for the rulers block a Compose layout can provide (kind 21 of the library's lambda class). */
public final class RulersBlock {
    public final byte kind;

    public RulersBlock(byte kind) {
        this.kind = kind;
    }
}
