/*
 * Runs library classes under Robolectric so they get a real application context, a main looper,
 * activities and a fake package manager. The lifecycle test drives an activity that owns its own
 * LifecycleRegistry, so every state change can be read back directly. The sign-in client test
 * compares the extra arguments built for a foreign package name and for the app's own package
 * name. The three ScheduledTokenTask tests share one FirebaseMessaging setup and vary only the int
 * given to the task and whether a Play services package is installed. They then check the
 * messenger's sent list and the stored proxy preference.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ReportFragment
import com.google.android.gms.cloudmessaging.MessengerIpcClient
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ProxyNotificationPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryFragmentsAndroidTest {
    /**
     * Test activity that exposes its registry, so the test can read the state that
     * LifecycleInitializer dispatches to it.
     */
    class OwnerActivity : Activity(), LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * The application context shared by the sign-in and messaging tests.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun lifecycleInitializerMovesRegistryAndAddsOneReportFragment() {
        val controller = Robolectric.buildActivity(OwnerActivity::class.java).create()
        val activity = controller.get()
        // Dispatching ON_CREATE directly moves the exposed registry to CREATED.
        LifecycleInitializer.handleLifecycleEvent(activity, Lifecycle.Event.ON_CREATE)
        assertEquals(Lifecycle.State.CREATED, activity.registry.currentState)

        // Injected twice on purpose: the count check below shows the second call adds no further
        // fragment.
        LifecycleInitializer.injectFragment(activity)
        LifecycleInitializer.injectFragment(activity)
        // The report fragment is looked up by this fixed tag.
        val tag = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag"
        assertTrue(activity.fragmentManager.findFragmentByTag(tag) is ReportFragment)
        // Exactly one fragment after two injections.
        assertEquals(1, activity.fragmentManager.fragments.size)
        // Only the activity callbacks run here, with no direct handleLifecycleEvent call, yet the
        // registry reaches RESUMED.
        controller.start().resume()
        assertEquals(Lifecycle.State.RESUMED, activity.registry.currentState)
    }

    @Test
    fun signInServiceClientAddsRealPackageOnlyWhenItDiffers() {
        // The store names a package other than the test app's, with 7 as its second value.
        val other = SignInServiceClient(context, Looper.getMainLooper(), MessagingStore("com.example.other", 7), Bundle(), null, null)
        assertTrue(other.requiresSignIn())
        // Because the package differs from the context's, the real client package is added to the
        // service request extras under this key.
        assertEquals("com.example.other", other.serviceRequestExtraArgs.getString("com.google.android.gms.signin.internal.realClientPackageName"))
        // The client reports 44 as its service id.
        assertEquals(44, other.serviceId)

        // With the app's own package name, the extras carry no real-package entry.
        val same = SignInServiceClient(context, Looper.getMainLooper(), MessagingStore(context.packageName, 7), Bundle(), null, null)
        assertFalse(same.serviceRequestExtraArgs.containsKey("com.google.android.gms.signin.internal.realClientPackageName"))
    }

    @Test
    fun osInformationNamesAndroidRelease() {
        // toString reports "Android" and the device release from Build.VERSION.
        assertEquals("OSInformation(name=Android, version=${Build.VERSION.RELEASE})", OsInformation().toString())
        // The lazy singleton compares equal to a freshly built instance.
        assertEquals(OsInformation(), OsInformation.LAZY_INSTANCE.value)
    }

    @Test
    fun scheduledTokenTaskSchedulesSyncWhenTokenMissing() {
        val messaging = FirebaseMessaging(context)
        // With 0 and no token present, running the task schedules a sync.
        ScheduledTokenTask(messaging, 0).run()
        assertTrue(messaging.syncScheduledOrRunning)
    }

    @Test
    fun scheduledTokenTaskSendsProxyRetentionToPlayServices() {
        // Installs a fake package under the Play services name, so the task with 1 finds a
        // recipient for its message.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            versionCode = 241100000
        })
        ScheduledTokenTask(FirebaseMessaging(context), 1).run()
        // The last message handed to the messenger client is the one the task sent.
        val sent = MessengerIpcClient.getInstance(context).sent.last()
        // Message what 4 carries proxy_retention set to true.
        assertEquals(4, sent.what)
        assertTrue(sent.data.getBoolean("proxy_retention"))
        // The same flag is also saved in the proxy notification preferences.
        assertTrue(ProxyNotificationPreferences.getPreference(context).getBoolean("proxy_retention", false))
    }

    @Test
    fun scheduledTokenTaskKeepsNoRetentionWithoutPlayServices() {
        // Without the Play services package, the task sends nothing and writes no preference key.
        ScheduledTokenTask(FirebaseMessaging(context), 1).run()
        assertTrue(MessengerIpcClient.getInstance(context).sent.isEmpty())
        assertFalse(ProxyNotificationPreferences.getPreference(context).contains("proxy_retention"))
    }
}
