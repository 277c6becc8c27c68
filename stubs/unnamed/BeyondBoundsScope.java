package unnamed;

// Stands in for Compose ui's BeyondBoundsLayout.BeyondBoundsScope: whether more content may be laid out.
public interface BeyondBoundsScope {
    boolean getHasMoreContent();
}
