package unnamed;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stands in for androidx.activity's ActivityResultRegistry: keys by request code (a), request codes
// by key (b), lifecycle containers (c), keys launched and awaiting a result (d), callbacks (e),
// parsed results (f) and pending results (g) by key.
public class p90 {
    public final Map<Integer, String> a = new HashMap<>();
    public final Map<String, Integer> b = new HashMap<>();
    public final Map<String, Object> c = new HashMap<>();
    public final List<String> d = new ArrayList<>();
    public final Map<String, Object> e = new HashMap<>();
    public final LinkedHashMap<String, Object> f = new LinkedHashMap<>();
    public final Bundle g = new Bundle();
}
