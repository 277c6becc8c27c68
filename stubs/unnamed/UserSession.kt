// Stand-in for the session holder LoginCollector receives: a session interface, its default
// implementation holding the current value, and the collector's configuration.
package unnamed

interface UserSession

class DefaultUserSession(private val value: Any?) : UserSession {
    fun currentValue(): Any? = value
}

class SessionConfig
