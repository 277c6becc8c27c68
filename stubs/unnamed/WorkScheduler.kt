// Stand-in for androidx.work.WorkManager: the app's unique work by name. The app only cancels
// work here; cancelled names are kept so the outcome can be seen.
package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class WorkScheduler private constructor() {
    val cancelledWork: MutableSet<String> = ConcurrentHashMap.newKeySet()

    fun cancelUniqueWork(uniqueWorkName: String) {
        cancelledWork += uniqueWorkName
    }

    companion object {
        private val instance = WorkScheduler()

        @JvmStatic
        fun getInstance(context: Context): WorkScheduler = instance
    }
}
