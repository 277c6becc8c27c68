package unnamed;

// Stands in for a library owner of a subscription.
public class SubscriptionOwner {
    public Subscription subscription;
}
