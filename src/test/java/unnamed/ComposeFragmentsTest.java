/*
 * These tests cover assorted layout, text and node pieces: Rect geometry, CharSequenceIterator
 * under a BreakIterator, and an int-keyed map read over MutableIntObjectMap arrays. They also
 * cover FontWeightInterceptor equality, OffsetPlacer mirroring in right-to-left layouts, and
 * ModifiedLayoutCoordinator measuring, placing, drawing and finding alignment lines through a
 * padding modifier. The rest test SubtreeVisitor scheduling and pruning, FocusGate answers and
 * ValueNodeElement copying. The ints and floats helpers pack pairs into a long in the form these
 * classes read, and small subclasses give fixed sizes and record calls so each result can be
 * traced by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.collection.MutableIntObjectMap;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import org.junit.Test;

public class ComposeFragmentsTest {
    /**
     * x goes in the high 32 bits and y in the low 32. Masking y keeps a negative y from
     * sign-extending over x, so ints(1, 2) is 0x0000000100000002.
     */
    static long ints(int x, int y) {
        return (long) x << 32 | y & 0xffffffffL;
    }

    /**
     * The raw float bits are packed the same way, giving the offset form used by Rect.
     */
    static long floats(float x, float y) {
        return ints(Float.floatToRawIntBits(x), Float.floatToRawIntBits(y));
    }

    @Test
    public void rectCenterTextEdgesAndEmptyIntersection() {
        Rect rect = new Rect(0f, 0f, 10f, 20f);
        assertEquals(floats(5f, 10f), rect.getCenter());
        assertEquals("Rect.fromLTRB(0.0, 0.0, 10.0, 20.0)", rect.toString());
        // contains includes the left and top edges but excludes the right edge (x=10) and the
        // bottom edge (y=20).
        assertTrue(rect.contains(floats(0f, 0f)));
        assertFalse(rect.contains(floats(10f, 5f)));
        assertFalse(rect.contains(floats(5f, 20f)));
        // Disjoint rectangles intersect to an empty rect rather than throwing.
        assertTrue(new Rect(0f, 0f, 5f, 5f).intersect(new Rect(10f, 10f, 20f, 20f)).isEmpty());
    }

    @Test
    public void charSequenceIteratorLetsBreakIteratorFindWords() {
        BreakIterator words = BreakIterator.getWordInstance(Locale.ROOT);
        // Passing 12 as the end covers the whole string. The breaks fall around "Hello", the
        // space, "world" and "!".
        words.setText(new CharSequenceIterator("Hello world!", 12));
        List<Integer> breaks = new ArrayList<>();
        for (int at = words.first(); at != BreakIterator.DONE; at = words.next()) {
            breaks.add(at);
        }
        assertEquals(Arrays.asList(0, 5, 6, 11, 12), breaks);
        // A negative index is rejected with an "invalid position" message.
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> new CharSequenceIterator("abc", 3).setIndex(-1));
        assertEquals("invalid position", error.getMessage());
    }

    // Reads the arrays of a served map as its own.
    static final class IntMapView extends IntKeyHashMap {
        IntMapView(MutableIntObjectMap<Object> map) {
            keys = map.keys;
            values = map.values;
            control = map.metadata;
            mask = map.getCapacity();
            size = map.getSize();
        }
    }

    @Test
    public void intKeyMapTellsANullValueFromAMissingKey() {
        MutableIntObjectMap<Object> small = new MutableIntObjectMap<>();
        small.set(1, "one");
        // Key 2 is stored with a null value. The view must report it as present, unlike the
        // missing key 3, even though get returns null for both.
        small.set(2, null);
        IntMapView map = new IntMapView(small);
        assertEquals("one", map.get(1));
        assertNull(map.get(2));
        assertTrue(map.containsKey(2));
        assertNull(map.get(3));
        assertFalse(map.containsKey(3));

        // A larger capacity and the reverse insertion order give different arrays. Equality and
        // hash must still match, so both depend only on the entries. Changing the value of key 2
        // breaks equality.
        MutableIntObjectMap<Object> large = new MutableIntObjectMap<>(64);
        large.set(2, null);
        large.set(1, "one");
        assertEquals(map, new IntMapView(large));
        assertEquals(map.hashCode(), new IntMapView(large).hashCode());
        large.set(2, "two");
        assertNotEquals(map, new IntMapView(large));
    }

    @Test
    public void fontWeightInterceptorIsEqualByAdjustment() {
        // equals, hashCode and toString depend only on the weight adjustment.
        FontWeightInterceptor interceptor = new FontWeightInterceptor(100);
        assertEquals("AndroidFontResolveInterceptor(fontWeightAdjustment=100)", interceptor.toString());
        assertEquals(new FontWeightInterceptor(100), interceptor);
        assertEquals(new FontWeightInterceptor(100).hashCode(), interceptor.hashCode());
        assertNotEquals(new FontWeightInterceptor(200), interceptor);
    }

    /**
     * Item records the position and layer block it is placed with, so that placement results can
     * be read back.
     */
    static final class Item extends LayoutItem {
        long placedAt;
        Function1 layer;

        Item(int width, long correction) {
            this.width = width;
            this.positionCorrection = correction;
        }

        @Override
        public void placeAt(long position, float zIndex, Function1 layerBlock) {
            placedAt = position;
            layer = layerBlock;
        }
    }

    /**
     * The placer has a fixed layout direction and parent width, which are the only inputs that
     * relative placement reads from it.
     */
    static OffsetPlacer placer(Direction direction, int width) {
        return new OffsetPlacer() {
            @Override
            public Direction getLayoutDirection() {
                return direction;
            }

            @Override
            public int getWidth() {
                return width;
            }
        };
    }

    @Test
    public void offsetPlacerMirrorsRelativePlacementInRtl() {
        Item item = new Item(50, ints(1, 2));
        // In RTL the x is mirrored: 200 - 50 - 10 = 140, and adding the correction (1, 2) gives
        // (141, 7). In LTR the position is just (10+1, 5+2), and the layer variant passes the
        // default layer block.
        OffsetPlacer.placeRelative(placer(Direction.Rtl, 200), item, 10, 5);
        assertEquals(ints(141, 7), item.placedAt);
        OffsetPlacer.placeRelativeWithLayer(placer(Direction.Ltr, 200), item, 10, 5);
        assertEquals(ints(11, 7), item.placedAt);
        assertSame(PlacementDefaults.defaultLayerBlock, item.layer);
        // With a parent width of 0 the RTL call does not mirror, giving (10+1, -1+2) = (11, 1).
        OffsetPlacer.placeRelative(placer(Direction.Rtl, 0), item, 10, -1);
        assertEquals(ints(11, 1), item.placedAt);
    }

    // The innermost coordinator: a 40 x 30 box with a line at 7.
    static class Inner extends CoordinatorBase {
        Inner(LayoutTreeNode node) {
            super(node);
        }

        public void ensureLookaheadDelegate() {
        }

        public LookaheadMeasurer getLookaheadDelegate() {
            return null;
        }

        public ModifierElementNode getTail() {
            return null;
        }

        /**
         * Distinct intrinsic values 1 to 4 show which query the padding forwarded each call to.
         */
        public int minIntrinsicWidth(int height) {
            return 1;
        }

        public int minIntrinsicHeight(int width) {
            return 2;
        }

        public int maxIntrinsicWidth(int height) {
            return 3;
        }

        public int maxIntrinsicHeight(int width) {
            return 4;
        }

        public LayoutItem measure(long constraints) {
            // measure stores a 40 x 30 result and returns the coordinator itself as the measured
            // item.
            setMeasureResult(result(40, 30, () -> { }));
            return this;
        }

        public void placeAt(long position, float zIndex, Function1 layerBlock) {
            placeSelf(position, zIndex, layerBlock);
        }

        public void performDraw(DrawCanvas canvas, DrawLayer layer) {
        }

        public int calculateAlignmentLine(AlignmentKey line) {
            return 7;
        }
    }

    static MeasureResult result(int width, int height, Runnable placeChildren) {
        return new MeasureResult() {
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public void placeChildren() {
                placeChildren.run();
            }
        };
    }

    // Pads its child by 10 on every side.
    static final class Padding extends ModifierElementNode implements LayoutModifierElement {
        public MeasureResult measure(CoordinatorBase scope, CoordinatorBase measurable, long constraints) {
            LayoutItem child = measurable.measure(constraints);
            // measuredSize packs width and height, so casting it to int keeps the low 32 bits,
            // which hold the height. For a 40 x 30 child the result is 60 x 50, with the child
            // placed at (10, 10).
            return result(child.width + 20, (int) child.measuredSize + 20, () -> child.placeAt(ints(10, 10), 0f, null));
        }

        public int minIntrinsicWidth(CoordinatorBase scope, CoordinatorBase measurable, int height) {
            return measurable.minIntrinsicWidth(height) + 20;
        }

        public int minIntrinsicHeight(CoordinatorBase scope, CoordinatorBase measurable, int width) {
            return measurable.minIntrinsicHeight(width) + 20;
        }

        public int maxIntrinsicWidth(CoordinatorBase scope, CoordinatorBase measurable, int height) {
            return measurable.maxIntrinsicWidth(height) + 20;
        }

        public int maxIntrinsicHeight(CoordinatorBase scope, CoordinatorBase measurable, int width) {
            return measurable.maxIntrinsicHeight(width) + 20;
        }
    }

    /**
     * The host shows layout bounds, which makes performDraw outline the coordinator.
     */
    static LayoutTreeNode layoutNode() {
        LayoutTreeNode node = new LayoutTreeNode();
        ComposeHost host = new ComposeHost();
        host.setShowLayoutBounds(true);
        node.owner = host;
        return node;
    }

    @Test
    public void modifiedCoordinatorMeasuresPlacesAndOutlinesThroughItsNode() {
        LayoutTreeNode node = layoutNode();
        ModifiedLayoutCoordinator coordinator = new ModifiedLayoutCoordinator(node, new Padding());
        Inner inner = new Inner(node);
        coordinator.wrapped = inner;
        // Measuring records the constraints and takes its size from the padding's result. The
        // returned item is the coordinator itself.
        assertSame(coordinator, coordinator.measure(ints(100, 100)));
        assertEquals(ints(100, 100), coordinator.measurementConstraints);
        assertEquals(ints(60, 50), coordinator.measuredSize);
        assertEquals(Arrays.asList(21, 22, 23, 24), Arrays.asList(coordinator.minIntrinsicWidth(0),
                coordinator.minIntrinsicHeight(0), coordinator.maxIntrinsicWidth(0), coordinator.maxIntrinsicHeight(0)));

        // Placing records the coordinator's own position and then runs the padding's
        // placeChildren, which moves the inner coordinator to (10, 10).
        coordinator.placeAt(ints(3, 4), 0f, null);
        assertEquals(ints(3, 4), coordinator.position);
        assertEquals(ints(10, 10), inner.position);

        DrawCanvas canvas = new DrawCanvas();
        // The outline for a 60 x 50 size is inset by half a pixel on each side and drawn with the
        // shared debug paint in style 1.
        coordinator.performDraw(canvas, new DrawLayer());
        assertEquals(Arrays.asList(new Rect(0.5f, 0.5f, 59.5f, 49.5f)), canvas.rects);
        assertSame(ModifiedLayoutCoordinator.debugBoundsPaint, canvas.paints.get(0));
        assertEquals(1, canvas.paints.get(0).style);
    }

    @Test
    public void modifiedCoordinatorRulesForPlacingAlignmentAndKinds() {
        LayoutTreeNode node = layoutNode();
        ModifiedLayoutCoordinator coordinator = new ModifiedLayoutCoordinator(node, new Padding());
        Inner inner = new Inner(node);
        coordinator.wrapped = inner;
        coordinator.measure(0L);
        // With shallowPlacing set, placing skips placeChildren, so the inner coordinator keeps
        // position 0.
        coordinator.shallowPlacing = true;
        coordinator.placeAt(ints(3, 4), 0f, null);
        assertEquals(ints(3, 4), coordinator.position);
        assertEquals(0L, inner.position);

        AlignmentKey baseline = new AlignmentKey(true);
        inner.position = ints(10, 10);
        assertEquals(17, coordinator.calculateAlignmentLine(baseline));
        coordinator.ensureLookaheadDelegate();
        coordinator.delegate.cachedAlignmentLines.set(baseline, 12);
        assertEquals(12, coordinator.calculateAlignmentLine(baseline));
        assertEquals(Integer.MIN_VALUE, coordinator.calculateAlignmentLine(new AlignmentKey(false)));

        // A node with kind 0x200 is refused by both the constructor and setModifierNode.
        Padding rejected = new Padding();
        rejected.kindSet = 0x200;
        assertThrows(IllegalStateException.class, () -> new ModifiedLayoutCoordinator(node, rejected));
        assertThrows(IllegalStateException.class, () -> coordinator.setModifierNode(rejected));
    }

    // A kind-0x20 node that logs each visit and prunes its children when asked to.
    static final class Visited extends ModifierElementNode implements AggregateNode {
        final List<String> log;
        final String name;
        final boolean prune;

        Visited(List<String> log, String name, boolean prune) {
            this.log = log;
            this.name = name;
            this.prune = prune;
            kindSet = 0x20;
            aggregateChildKindSet = 0x20;
            isAttached = true;
        }

        /**
         * The handler logs the visit. Returning prune as true stops the visitor from descending
         * into this node's children.
         */
        public NodeHandler getHandler() {
            return block -> {
                log.add(name);
                return prune;
            };
        }
    }

    /**
     * The helper links the head node to its layout node and attaches the children in order.
     */
    static LayoutTreeNode layout(ModifierElementNode head, LayoutTreeNode... children) {
        LayoutTreeNode node = new LayoutTreeNode();
        node.head = head;
        head.layoutNode = node;
        node.children.addAll(Arrays.asList(children));
        return node;
    }

    @Test
    public void subtreeVisitorSchedulesOnceAndPrunesBranches() {
        ComposeHost host = new ComposeHost();
        SubtreeVisitor visitor = new SubtreeVisitor(host);
        // Repeated scheduling queues a single update. Running it clears isScheduled and
        // pendingAttaches.
        visitor.scheduleUpdate();
        visitor.scheduleUpdate();
        assertEquals(1, host.pendingUpdates.getSize());
        visitor.pendingAttaches.add("node");
        host.pendingUpdates.get(0).run();
        assertFalse(visitor.isScheduled);
        assertTrue(visitor.pendingAttaches.isEmpty());

        List<String> log = new ArrayList<>();
        Visited root = new Visited(log, "root", false);
        layout(root,
                layout(new Visited(log, "a", true), layout(new Visited(log, "a1", false))),
                layout(new Visited(log, "b", false), layout(new Visited(log, "b1", false))));
        // The visit starts below the root, so "root" is not logged. "a" returns true, so "a1" is
        // skipped, while "b" and "b1" are both visited.
        SubtreeVisitor.visitSubtreeIf(root, new NodeVisitor() { });
        assertEquals(Arrays.asList("a", "b", "b1"), log);

        root.isAttached = false;
        // Visiting from a detached node throws.
        assertThrows(IllegalStateException.class, () -> SubtreeVisitor.visitSubtreeIf(root, new NodeVisitor() { }));
    }

    @Test
    public void focusGateAnswersFocusMovedNotFoundYetOrSearched() {
        ComposeHost host = new ComposeHost();
        FocusTarget parent = new FocusTarget();
        layout(parent).owner = host;
        FocusTarget focused = new FocusTarget();
        // While focus has not moved and the scope answers true, the gate gives TRUE. Once the
        // focused target is active it gives null. A scope answering false gives FALSE.
        FocusGate gate = new FocusGate(focused, parent, focused, 1, found -> true);
        BeyondBoundsScope more = () -> true;
        assertEquals(Boolean.TRUE, gate.invoke(more));
        host.getFocusOwner().setActiveFocusTarget(focused);
        assertNull(gate.invoke(more));
        assertEquals(Boolean.FALSE, gate.invoke((BeyondBoundsScope) () -> false));
    }

    @Test
    public void valueNodeElementCopiesItsFieldsAndIsEqualByValue() {
        ValueStyle style = new ValueStyle();
        ValueTint tint = new ValueTint();
        ValueMode mode = new ValueMode();
        ValueNodeElement element = new ValueNodeElement(style, tint, mode);
        // create and update both copy in the same three instances. Equality and hash then follow
        // those three fields.
        ValueNode created = element.create();
        ValueNode reused = new ValueNode();
        element.update(reused);
        for (ValueNode node : Arrays.asList(created, reused)) {
            assertSame(style, node.getStyle());
            assertSame(tint, node.getTint());
            assertSame(mode, node.getMode());
        }
        assertEquals(new ValueNodeElement(style, tint, mode), element);
        assertEquals(new ValueNodeElement(style, tint, mode).hashCode(), element.hashCode());
        assertNotEquals(new ValueNodeElement(style, tint, new ValueMode()), element);
    }
}
