package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stands in for Compose runtime's Composer: a slot table kept per group path and call order, groups
 * and layout nodes, composition locals and remembered objects. It never skips: every pass runs every
 * body and records what the screen shows as a tree of UiNodes (driven by Composition).
 */
public final class Composer {
    /** Whether the group just started is new to the slot table (its node is created, not reused). */
    public boolean inserting;
    /** Hash of the current group path. */
    public long compoundKeyHash;

    final CoroutineScope coroutineScope;
    LocalValueMap locals = new LocalValueMap();
    private final Map<String, List<Object>> slots = new HashMap<>();
    private final Set<String> visited = new HashSet<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    private final List<Runnable> afterPass = new ArrayList<>();

    /** A remembered object told when it enters the slot table and when it leaves it. */
    public interface RememberObserver {
        void onRemembered();

        void onForgotten();
    }

    private static final class Group {
        final String path;
        final List<Object> slots;
        final Map<String, Integer> children = new HashMap<>();
        int next;
        int last = -1;

        Group(String path, List<Object> slots) {
            this.path = path;
            this.slots = slots;
        }
    }

    Composer(CoroutineScope coroutineScope) {
        this.coroutineScope = coroutineScope;
    }

    void begin(UiNode root) {
        visited.clear();
        groups.clear();
        nodes.clear();
        nodes.push(root);
        groups.push(new Group("", slots.computeIfAbsent("", p -> new ArrayList<>())));
        visited.add("");
    }

    /** Ends a pass: groups not visited leave the slot table, then remembered objects hear of it. */
    void finish() {
        endGroup(false);
        for (Iterator<Map.Entry<String, List<Object>>> it = slots.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, List<Object>> group = it.next();
            if (!visited.contains(group.getKey())) {
                group.getValue().forEach(this::forget);
                it.remove();
            }
        }
        runAfterPass();
    }

    void dispose() {
        slots.values().forEach(list -> list.forEach(this::forget));
        slots.clear();
        runAfterPass();
    }

    private void runAfterPass() {
        while (!afterPass.isEmpty()) {
            afterPass.remove(0).run();
        }
    }

    private void start(Object key) {
        Group parent = groups.peek();
        String id = String.valueOf(key);
        String path = parent.path + '/' + id + ':' + parent.children.merge(id, 1, Integer::sum);
        inserting = !slots.containsKey(path);
        visited.add(path);
        groups.push(new Group(path, slots.computeIfAbsent(path, p -> new ArrayList<>())));
        compoundKeyHash = path.hashCode();
    }

    public void startReplaceGroup(int key) {
        start(key);
    }

    public void startRestartGroup(int key) {
        start(key);
    }

    /** Opens a node group; createNode or useNode then records its node, endGroup(true) closes both. */
    public void startReusableNode() {
        start("node");
    }

    public void createNode() {
        nodes.push(emit("layout"));
    }

    /** The tree is recorded anew on every pass, so a reused node is recorded like a new one. */
    public void useNode() {
        createNode();
    }

    /** Closes the current group, and the current node too when node is true. */
    public void endGroup(boolean node) {
        Group group = groups.pop();
        // Slots past the last one read this pass belong to calls that no longer happen.
        while (group.slots.size() > group.next) {
            forget(group.slots.remove(group.slots.size() - 1));
        }
        if (node) {
            nodes.pop();
        }
        compoundKeyHash = groups.isEmpty() ? 0 : groups.peek().path.hashCode();
    }

    public RecomposeScope endRestartGroup() {
        endGroup(false);
        return new RecomposeScope();
    }

    /** Nothing is skipped here: the body runs on every pass so that the recorded tree is whole. */
    public boolean shouldExecute(int flags, boolean changed) {
        return true;
    }

    public void skipToGroupEnd() {
    }

    public Object rememberedValue() {
        Group group = groups.peek();
        group.last = group.next++;
        return group.last < group.slots.size() ? group.slots.get(group.last) : EmptyState.EMPTY;
    }

    /** Writes the slot that the last rememberedValue call read. */
    public void updateRememberedValue(Object value) {
        Group group = groups.peek();
        while (group.slots.size() <= group.last) {
            group.slots.add(EmptyState.EMPTY);
        }
        Object old = group.slots.set(group.last, value);
        if (old != value) {
            forget(old);
            if (value instanceof RememberObserver observer) {
                afterPass.add(observer::onRemembered);
            }
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver observer) {
            afterPass.add(observer::onForgotten);
        }
    }

    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == EmptyState.EMPTY || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public boolean changed(int value) {
        return changed((Object) value);
    }

    public boolean changed(long value) {
        return changed((Object) value);
    }

    public boolean changed(double value) {
        return changed((Object) value);
    }

    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    public Object consume(LocalKey local) {
        return LocalValues.read(locals, local);
    }

    /** The locals with one more value provided; the map in use is left as it is. */
    static LocalValueMap provide(LocalValueMap locals, LocalKey local, Object value) {
        LocalValueMap next = new LocalValueMap();
        next.putAll(locals);
        next.put(local, value);
        return next;
    }

    public LocalValueMap currentCompositionLocalMap() {
        return locals;
    }

    public CompositionContext rememberCompositionContext() {
        return new CompositionContext(locals);
    }

    // The recorded tree, for the leaves.

    UiNode currentNode() {
        return nodes.peek();
    }

    /** Records a leaf node under the current node. */
    UiNode emit(String kind) {
        UiNode node = new UiNode(kind);
        nodes.peek().children.add(node);
        return node;
    }

    /** Opens a group and a node of the given kind; close() ends both. */
    UiNode open(String kind) {
        return open(kind, kind);
    }

    /** The same, with the group under the given key (a lazy list item's key). */
    UiNode open(String kind, Object key) {
        start(key);
        UiNode node = emit(kind);
        nodes.push(node);
        return node;
    }

    void close() {
        endGroup(true);
    }

    /** Runs composable content: with a receiver scope (Function3) or, without one, a Function2. */
    void content(Object content, Object scope) {
        if (content instanceof Function3 && scope != null) {
            ((Function3) content).invoke(scope, this, 0);
        } else if (content != null) {
            ((Function2) content).invoke(this, 0);
        }
    }

    /** Runs content off the tree and gives the text it shows (a field's label). */
    String textOf(Object content, String name) {
        if (content == null) {
            return null;
        }
        UiNode holder = new UiNode(name);
        start(name);
        nodes.push(holder);
        content(content, null);
        endGroup(true);
        return holder.text();
    }
}
