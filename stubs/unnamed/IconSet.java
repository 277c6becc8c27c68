package unnamed;

// Stands in for the library base class PlayerState extends.
public abstract class IconSet {
}
