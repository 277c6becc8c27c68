// Stand-ins for two of the library constants ComposeUtils holds; nothing reads them but their fields.
package unnamed

/** Stands in for kotlinx.coroutines' Empty job state (package-private there): only whether it is active. */
class DisabledState(@JvmField val isActive: Boolean)

/** Stands in for a buffer size setting: the capacity it names. */
class BufferConfig(@JvmField val capacity: Int)
