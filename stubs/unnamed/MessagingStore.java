// Stands in for Play Services' ClientSettings: the client's real package name and sign-in session id.
package unnamed;

public final class MessagingStore {
    public final Object packageName;
    public final Object sessionId;

    public MessagingStore(Object packageName, Object sessionId) {
        this.packageName = packageName;
        this.sessionId = sessionId;
    }
}
