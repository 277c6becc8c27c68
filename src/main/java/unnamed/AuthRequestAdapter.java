package unnamed;

import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.auth.AuthConfig;
import io.github.jan.supabase.plugins.SupabasePluginProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Stateless singleton. Each call builds a new Auth from the request context and its
 * settings.
 */
public final class AuthRequestAdapter implements SupabasePluginProvider {
    public static final AuthRequestAdapter INSTANCE = new AuthRequestAdapter();
    public static final String PLUGIN_KEY;

    static {
        CollectionsKt.listOf(new String[]{"access_token", "refresh_token", "expires_in", "expires_at", "token_type",
                "type", "provider_refresh_token", "provider_token", "error", "error_code", "error_description"});
        CollectionsKt.listOf(new String[]{"code", "error_code", "error", "error_description"});
        PLUGIN_KEY = "auth";
    }

    @Override
    public final String getKey() {
        return PLUGIN_KEY;
    }

    @Override
    public final Object createConfig(Function1 init) {
        return Auth.Companion.createConfig(init);
    }

    @Override
    public final Auth create(SupabaseClient requestContext, Object config) {
        AuthConfig settings = (AuthConfig) config;
        // config must be an AuthConfig. A null config throws, and any other type fails the cast.
        settings.getClass();
        return Auth.Companion.create(requestContext, settings);
    }
}
