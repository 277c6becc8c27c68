package unnamed;

// Stands in for a library owner of a subscription (c).
public class ll2 {
    public sv0 c;
}
