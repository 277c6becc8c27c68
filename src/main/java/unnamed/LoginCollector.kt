/*
 * Passes a DefaultUserSession's current value to the callback and returns the callback's result.
 */
package unnamed

class LoginCollector(
    private val callback: (Any?) -> Any?,
    private val config: SessionConfig,
    private val refresh: Boolean,
) {
    suspend operator fun invoke(value: UserSession): Any? {
        return callback((value as DefaultUserSession).currentValue())
    }
}
