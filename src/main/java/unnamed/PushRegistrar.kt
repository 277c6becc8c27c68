/*
 * Registers and unregisters this Android device for push notifications against a Supabase backend.
 * register checks that the Firebase client config is complete, stores the application context and
 * requires a signed-in Supabase session. It then waits for an FCM token and a Firebase
 * installation ID and passes the ID to registerDevice, which calls the register_push_device RPC
 * keyed by the Android device ID. unregister reuses the stored appContext to compute the same
 * device ID, so it does nothing until register has stored a context.
 */
package unnamed

import android.content.Context
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object PushRegistrar {
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling its siblings or the scope,
     * and work runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * It is volatile so that a context written by register on one thread is seen by unregister on
     * another.
     */
    @Volatile var appContext: Context? = null
    @Volatile var initialized = false

    suspend fun register(context: Context, settings: NotificationSettings): String {
        // Collects every piece of Firebase client configuration that is not available yet.
        val current = appContext
        // All gaps are gathered and reported together. For example, a blank API key and a null
        // sender ID fail with "Firebase client config missing: Firebase API key, Firebase sender
        // ID".
        val missing = if (current == null) {
            listOf("Android application context")
        } else {
            val app = firebaseApp(current)
            if (app == null) {
                listOf("google-services.json Firebase configuration")
            } else {
                val options = app.options
                buildList {
                    if (options.projectId.isNullOrBlank()) {
                        add("Firebase project ID")
                    }
                    if (options.applicationId.isBlank()) {
                        add("Firebase application ID")
                    }
                    if (options.apiKey.isBlank()) {
                        add("Firebase API key")
                    }
                    if (options.gcmSenderId.isNullOrBlank()) {
                        add("Firebase sender ID")
                    }
                }
            }
        }
        require(missing.isEmpty()) { "Firebase client config missing: ${missing.joinToString()}" }
        val applicationContext = context.applicationContext
        appContext = applicationContext.applicationContext
        if (firebaseApp(applicationContext.applicationContext) == null) {
            error("Firebase could not initialize from google-services.json.")
        }
        if (SupabaseProvider.client().auth.currentSessionOrNull() == null) {
            error("Sign in before registering this device for push notifications.")
        }
        // The token value is discarded. Awaiting it only makes register fail with the task's
        // exception when FCM cannot issue a token.
        suspendCancellableCoroutine<Unit> { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { continuation.resume(Unit) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        val instanceId = suspendCancellableCoroutine<String> { continuation ->
            FirebaseInstallations.getInstance().id
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        if (instanceId.isBlank()) {
            error("Firebase returned an empty installation ID.")
        }
        registerDevice(context, instanceId, settings)
        // Only the first eight characters of the installation ID are shown, so the ID
        // "abcdefghijk" yields "Registered (abcdefgh…)".
        return "Registered (${instanceId.take(8)}…)"
    }

    // Joins the messages of the error's cause chain into one line.
    fun describeError(e: Throwable): String {
        // This walks e, then its cause, then that cause's cause, using the class's simple name
        // when a message is null and keeping at most five non-blank entries. For example,
        // IOException("timeout") caused by a SocketException with no message gives "timeout →
        // SocketException".
        val formatted = generateSequence(e) { it.cause }
            .map { it.message ?: it.javaClass.simpleName }
            .filter { it.isNotBlank() }
            .take(5)
            .toList()
            .joinToString(" → ")
        return if (formatted.isBlank()) "Unknown Firebase error" else formatted
    }

    fun androidDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, "android_id")
        return androidId?.takeIf { it.isNotBlank() }
            ?: "android-${context.packageName}"
    }

    /**
     * The first FirebaseApp that already exists is reused. Otherwise initializeApp builds one from
     * the app's resources and returns null when it finds no Firebase options there.
     */
    fun firebaseApp(context: Context): FirebaseApp? {
        return FirebaseApp.getApps(context).firstOrNull() ?: FirebaseApp.initializeApp(context)
    }

    suspend fun registerDevice(context: Context, installationId: String, settings: NotificationSettings) {
        if (installationId.isBlank()) {
            error("Firebase installation ID is empty.")
        }
        if (SupabaseProvider.client().auth.currentSessionOrNull() == null) {
            error("Supabase session is not authenticated.")
        }
        val postgrest = SupabaseProvider.client().postgrest
        val deviceId = androidDeviceId(context)
        // A failed package lookup leaves appVersion null instead of aborting the registration.
        val appVersion = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull()
        val body = RegisterPushDeviceParams(
            deviceId,
            installationId,
            settings.enabled,
            settings.sound,
            settings.vibrate,
            settings.badge,
            appVersion
        )
        postgrest.rpc("register_push_device", body)
    }

    suspend fun unregister() {
        // It returns quietly, with no RPC, when no context has been stored or no session exists.
        val context = appContext ?: return
        if (SupabaseProvider.client().auth.currentSessionOrNull() == null) return
        val postgrest = SupabaseProvider.client().postgrest
        val deviceId = androidDeviceId(context)
        postgrest.rpc("unregister_push_device", UnregisterPushDeviceParams(deviceId))
    }

}
