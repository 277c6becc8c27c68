// Stand-ins for the protobuf-lite messages ComposeUtils.toProto builds (a text span with its
// content, entries and styles), their builder, and the span data they are built from.
package unnamed

/** Stands in for GeneratedMessageLite: a message the builder copies before writing to a built one. */
abstract class ProtoMessage {
    abstract fun copy(): ProtoMessage
}

/** Stands in for GeneratedMessageLite.Builder: writes go to instance, which is copied first once built. */
class ProtoBuilder(@JvmField var instance: ProtoMessage) {
    private var built = false

    fun copyOnWrite() {
        if (built) {
            instance = instance.copy()
            built = false
        }
    }

    fun build(): ProtoMessage {
        built = true
        return instance
    }
}

class ProtoTextSpan : ProtoMessage() {
    var content: ProtoWrapper? = null
    val entries = ArrayList<ProtoSpanEntry>()
    val styles = ArrayList<ProtoStyle>()

    fun addAllEntries(values: List<ProtoSpanEntry>) = entries.addAll(values)

    fun addAllStyles(values: List<ProtoStyle>) = styles.addAll(values)

    override fun copy() = ProtoTextSpan().also { it.content = content; it.entries += entries; it.styles += styles }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(ProtoTextSpan())
    }
}

class ProtoSpanEntry : ProtoMessage() {
    var value = ""

    override fun copy() = ProtoSpanEntry().also { it.value = value }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(ProtoSpanEntry())
    }
}

class ProtoStyle : ProtoMessage() {
    var id = ""
    var kind = ""
    /** Optional: null while unset. */
    var label: String? = null

    override fun copy() = ProtoStyle().also { it.id = id; it.kind = kind; it.label = label }

    companion object {
        @JvmStatic fun newBuilder() = ProtoBuilder(ProtoStyle())
    }
}

/** The span's content as a message. */
class ProtoWrapper(@JvmField val text: String) : ProtoMessage() {
    override fun copy() = ProtoWrapper(text)
}

object ProtoHelper {
    @JvmStatic fun convert(content: String) = ProtoWrapper(content)
}

class TextSpanData(@JvmField val content: String, @JvmField val entries: List<SpanEntryData>, @JvmField val items: List<SpanItem>)

class SpanEntryData(@JvmField val value: String)

class SpanItem(@JvmField val id: String, @JvmField val kind: SpanKind, @JvmField val label: String?)

class SpanKind(@JvmField val value: String)
