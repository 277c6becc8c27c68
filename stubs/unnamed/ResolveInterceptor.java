package unnamed;

// Stands in for Compose ui-text's PlatformResolveInterceptor.
public interface ResolveInterceptor {
}
