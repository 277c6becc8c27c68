/*
 * Mutable holder for a player's flags, text, owner, detail and metadata on top of IconSet; its
 * only behaviour is answering that it can never collapse.
 */
package unnamed;

public final class PlayerState
extends IconSet
implements PlayerContract {
    public long longValue;
    public boolean enabled;
    public boolean visible;
    public boolean active;
    public PlayerOwner owner;
    public String label;
    public String description;
    public boolean selected;
    public PlayerDetail detail;
    public boolean focused;
    public PlayerMetadata metadata;

    @Override
    public final boolean isCollapsible() {
        return false;
    }
}
