package unnamed;

/** Stands in for Compose UI's Modifier companion: the empty modifier chains start from. */
public final class ModifierCompanion extends Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(null);
    }
}
