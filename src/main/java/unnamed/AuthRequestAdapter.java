package unnamed;

/**
 * Stateless singleton. Each call builds a new AuthorizerImpl from the request context and its
 * settings.
 */
public final class AuthRequestAdapter implements AuthScheme {
    public static final AuthRequestAdapter INSTANCE = new AuthRequestAdapter();
    public static final String AUTH_SCHEME;

    static {
        CollectionBuilders.listOf(new String[]{"access_token", "refresh_token", "expires_in", "expires_at", "token_type",
                "type", "provider_refresh_token", "provider_token", "error", "error_code", "error_description"});
        CollectionBuilders.listOf(new String[]{"code", "error_code", "error", "error_description"});
        AUTH_SCHEME = "auth";
    }

    @Override
    public final Authorizer createAuthorizer(RequestContext requestContext, Object config) {
        AuthSettings settings = (AuthSettings) config;
        // config must be an AuthSettings. A null config throws, and any other type fails the cast.
        settings.getClass();
        return new AuthorizerImpl(requestContext, settings);
    }
}
