package unnamed;

/** Stands in for Coil's AsyncImage: records the image's URL and description. */
public final class CoilImage {
    public static void AsyncImage(String model, String contentDescription, Modifier modifier, Composer composer,
            int changed) {
        UiNode node = composer.emit("image");
        node.value = model;
        node.text = contentDescription;
        node.modifier = modifier;
    }
}
