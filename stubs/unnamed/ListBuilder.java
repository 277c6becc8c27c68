package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Stands in for Compose foundation's LazyColumn and its LazyListScope: the builder collects single
 * items and counted rows, and the column composes every one of them, each under its key.
 */
public final class ListBuilder {
    private final List<Object[]> entries = new ArrayList<>();

    public static void addItem(ListBuilder builder, Function3 content) {
        // Every entry is composed at once, in order, unlike Compose's LazyColumn, which composes
        // only the items in view; contentType is ignored, while Compose uses it to reuse item
        // compositions.
        builder.entries.add(new Object[]{content, -1, null});
    }

    public void addItems(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        for (int i = 0; i < count; i++) {
            entries.add(new Object[]{itemContent, i, key != null ? key.invoke(i) : null});
        }
    }

    public static void LazyColumn(int changed, int defaults, Object state, Object flingBehavior,
            Arrangement verticalArrangement, Alignment horizontalAlignment, Function1 content, Composer composer,
            Object overscrollEffect, Modifier modifier, PaddingValues contentPadding, boolean reverseLayout) {
        UiNode list = composer.open("lazyColumn");
        if (modifier != null) {
            list.modifier = modifier;
        }
        ListBuilder builder = new ListBuilder();
        content.invoke(builder);
        for (Object[] entry : builder.entries) {
            int index = (Integer) entry[1];
            composer.open("item", entry[2] != null ? entry[2] : "item");
            if (index < 0) {
                ((Function3) entry[0]).invoke(LazyItemScope.INSTANCE, composer, 0);
            } else {
                ((Function4) entry[0]).invoke(LazyItemScope.INSTANCE, index, composer, 0);
            }
            composer.close();
        }
        composer.close();
    }
}
