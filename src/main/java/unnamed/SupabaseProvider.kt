package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.annotations.SupabaseExperimental
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.FlowType
import io.github.jan.supabase.auth.MemoryCodeVerifierCache
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.auth.UrlLauncher
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest
import io.github.jan.supabase.storage.Storage

/**
 * The one shared Supabase client: auth, PostgREST and storage. The backend's URL and key are
 * settings, the system properties challenge.backend.url and challenge.backend.key (this machine
 * when unset).
 */
object SupabaseProvider {
    /** Opens the sign-in pages (Google's authorize URL) the way Android opens a link. */
    @Volatile var appContext: Context? = null

    private var client: SupabaseClient? = null

    @JvmStatic
    @Synchronized
    fun client(): SupabaseClient = client ?: create().also { client = it }

    /** Drops the shared client, so the next [client] call starts signed out with fresh settings. */
    @JvmStatic
    @Synchronized
    fun reset() {
        client = null
    }

    @OptIn(SupabaseExperimental::class)
    private fun create(): SupabaseClient = createSupabaseClient(
        System.getProperty("challenge.backend.url", "http://localhost:54321"),
        System.getProperty("challenge.backend.key", "local-anon-key"),
    ) {
        install(Auth) {
            scheme = "challengeapp"
            host = "login-callback"
            defaultRedirectUrl = "challengeapp://login-callback"
            flowType = FlowType.valueOf(System.getProperty("challenge.auth.flow", "PKCE"))
            sessionManager = MemorySessionManager()
            codeVerifierCache = MemoryCodeVerifierCache()
            urlLauncher = UrlLauncher { _, url ->
                val context = checkNotNull(appContext) { "No Android context to open $url" }
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        install(Postgrest)
        install(Storage)
    }
}
