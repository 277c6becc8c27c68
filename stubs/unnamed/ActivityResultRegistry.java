package unnamed;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Stands in for androidx.activity's ActivityResultRegistry: keys by request code, request codes
// by key, lifecycle containers, keys launched and awaiting a result, callbacks, parsed results and
// pending results by key.
public class ActivityResultRegistry {
    public final Map<Integer, String> rcToKey = new HashMap<>();
    public final Map<String, Integer> keyToRc = new HashMap<>();
    public final Map<String, Object> keyToLifecycleContainers = new HashMap<>();
    public final List<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> keyToCallback = new HashMap<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Bundle pendingResults = new Bundle();
}
