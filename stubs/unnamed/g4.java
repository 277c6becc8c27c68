package unnamed;

// Stands in for the launcher androidx.activity's ActivityResultRegistry.register gives: its registry (v) and key (w).
public class g4 {
    public final p90 v;
    public final String w;

    public g4(p90 v, String w) {
        this.v = v;
        this.w = w;
    }
}
