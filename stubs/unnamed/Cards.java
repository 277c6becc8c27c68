package unnamed;

import kotlin.jvm.functions.Function3;

/** Stands in for Compose material3's Card: records the card and runs its column content. */
public final class Cards {
    public static void card(Modifier modifier, Object shape, Object colors, Object border, Function3 content,
            Composer composer, int changed) {
        UiNode node = composer.open("card");
        node.modifier = modifier;
        composer.content(content, ColumnScope.INSTANCE);
        composer.close();
    }
}
