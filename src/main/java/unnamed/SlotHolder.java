/*
 * Collects composable items in a public list. When content runs, it emits one column node whose
 * children are those items, drawn top to bottom in the order they were added.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/** A remembered list of content blocks (ResultsScreenLambda 3): a builder fills items, content shows them in a column. */
public final class SlotHolder {
    public final List<Function2> items = new ArrayList<>();

    public void content(Modifier modifier, Composer composer, int changed) {
        MeasurePolicy policy = Layouts.columnMeasurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode();
        } else {
            composer.useNode();
        }
        NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, policy);
        NodeUpdater.set(NodeSetters.setModifier, composer, Modifiers.materialize(composer, modifier));
        // Items run in list order with changed 0. Each emits into the node opened above, and
        // endGroup(true) closes that node after the last item.
        for (Function2 item : items) {
            item.invoke(composer, 0);
        }
        composer.endGroup(true);
    }
}
