/*
 * Builds an animated color State for a target color and keeps one AnimationState in the composer's
 * remembered slot across recompositions.
 */
package unnamed;

import androidx.compose.runtime.State;

public abstract class ColorAnimationHelper {
    static {
        AnimationSpecs.spring(0.0f, 0.0f, null, 7);
    }

    public static final State colorAnimation(long color, AnimationSpecs animationSpecs, Composer composer) {
        boolean changed = composer.changed(AnimationSpec.colorSpace(color));
        Object remembered = composer.rememberedValue();
        // A new AnimationState is made on first composition, while the slot still holds
        // EmptyState.EMPTY, or when the value from AnimationSpec.colorSpace(color) differs from
        // the last composition.
        if (changed || remembered == EmptyState.EMPTY) {
            AnimationState newState = new AnimationState(ColorConverter.DEFAULT, new ColorKeyframes(AnimationSpec.colorSpace(color), (byte) 1));
            composer.updateRememberedValue(newState);
            remembered = newState;
        }
        AnimationState animationState = (AnimationState) remembered;
        return AnimatedColor.animate(new AnimationSpec(color), animationState, animationSpecs, null, "ColorAnimation", composer, 0, 8);
    }
}
