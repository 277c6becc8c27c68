package unnamed;

// Stands in for a library subscription, active while the flag is set.
public class Subscription {
    public boolean active;
}
