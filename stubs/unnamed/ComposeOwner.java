package unnamed;

// Stands in for Compose ui's Owner, the root a layout tree is attached to.
public interface ComposeOwner {
}
