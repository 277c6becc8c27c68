package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose material3's OutlinedTextField: records the field's value, onValueChange,
 * label and keyboard; prefix and supporting text show inside it. Default-mask bit 3 set means
 * enabled keeps its default, true.
 */
public final class TextFields {
    public static void outlinedTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            Object textStyle, Function2 label, Function2 prefix, Function2 supportingText, boolean isError,
            Object visualTransformation, KeyboardOptions keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object interactionSource, Object colors, Composer composer, int changed,
            int changed1, int defaults) {
        UiNode node = composer.open("textField");
        node.value = value;
        node.onValueChange = onValueChange;
        node.enabled = (defaults & 8) != 0 || enabled;
        if (modifier != null) {
            node.modifier = modifier;
        }
        node.label = composer.textOf(label, "label");
        if (keyboardOptions != null) {
            node.keyboardType = keyboardOptions.keyboardType;
        }
        composer.content(prefix, null);
        composer.content(supportingText, null);
        composer.close();
    }
}
