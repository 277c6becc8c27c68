// Stands in for Firebase components' Qualified key: a service is looked up by its class.
package unnamed;

public final class ServiceKey {
    public final Class type;

    private ServiceKey(Class type) {
        this.type = type;
    }

    public static ServiceKey of(Class type) {
        return new ServiceKey(type);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ServiceKey && ((ServiceKey) obj).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
