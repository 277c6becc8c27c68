package unnamed;

// Stands in for the library interface PlayerState implements.
public interface PlayerContract {
    boolean isCollapsible();
}
