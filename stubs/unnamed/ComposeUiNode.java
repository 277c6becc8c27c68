package unnamed;

/** Stands in for Compose UI's ComposeUiNode companion (the layout node factory; createNode needs none here). */
public final class ComposeUiNode {
    public static final ComposeUiNode COMPANION = new ComposeUiNode();

    private ComposeUiNode() {
    }
}
