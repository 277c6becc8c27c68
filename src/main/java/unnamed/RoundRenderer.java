package unnamed;

public final class RoundRenderer implements Function2 {
    public final Modifier modifier;
    public final TextStyle contentDescription;
    public final TextAlignment tag;
    public final Alignment action;
    public final ContainerColors containerColor;
    public final Shape contentColor;
    public final boolean enabled;
    public final Elevation interactionSource;
    public final ChallengeCallback onClick;
    public final short changed;
    public final short defaultFlags;

    public RoundRenderer(int i, int i2, ContainerColors containerColors, Elevation elevation, Alignment alignment, Shape shape, ChallengeCallback challengeCallback, TextStyle textStyle, Modifier modifier, TextAlignment textAlignment, boolean z) {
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
        ColorUtils.render(RuntimeSupport.updateChangedFlags(this.changed | 1), this.defaultFlags, this.containerColor, this.interactionSource, this.action, this.contentColor, this.onClick, composer, this.contentDescription, this.modifier, this.tag, this.enabled);
        return Unit.INSTANCE;
    }
}
