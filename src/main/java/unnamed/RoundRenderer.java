package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoundRenderer implements Function2 {
    public final Modifier modifier;
    public final Object contentDescription;
    public final PaddingValues tag;
    public final Arrangement action;
    public final Object containerColor;
    public final Alignment contentColor;
    public final boolean enabled;
    public final Object interactionSource;
    public final Function1 onClick;
    public final short changed;
    public final short defaultFlags;

    public RoundRenderer(int i, int i2, Object containerColors, Object elevation, Arrangement alignment, Alignment shape, Function1 challengeCallback, Object textStyle, Modifier modifier, PaddingValues textAlignment, boolean z) {
        this.modifier = modifier;
        this.contentDescription = textStyle;
        this.tag = textAlignment;
        this.action = alignment;
        this.containerColor = containerColors;
        this.contentColor = shape;
        this.enabled = z;
        this.interactionSource = elevation;
        this.onClick = challengeCallback;
        this.changed = (short) i;
        this.defaultFlags = (short) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ListBuilder.LazyColumn(RecomposeScope.updateChangedFlags(this.changed | 1), this.defaultFlags, this.containerColor, this.interactionSource, this.action, this.contentColor, this.onClick, composer, this.contentDescription, this.modifier, this.tag, this.enabled);
        return Unit.INSTANCE;
    }
}
