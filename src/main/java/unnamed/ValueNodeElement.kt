/*
 * Describes a ValueNode by its style, tint and mode: create builds a node with all three set, and
 * update copies them onto an existing node, so the element's equality decides when a node is
 * reused.
 */
package unnamed

private data class ValueNodeElement(
    val style: ValueStyle,
    val tint: ValueTint,
    val mode: ValueMode
) : NodeElement<ValueNode>() {
    override fun create(): ValueNode =
        ValueNode().also {
            it.style = style
            it.tint = tint
            it.mode = mode
        }
    override fun update(node: ValueNode) {
        node.style = style
        node.tint = tint
        node.mode = mode
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueNodeElement) return false
        // mode is compared by identity, so two distinct mode objects that are value-equal make the
        // elements unequal.
        return style == other.style && tint == other.tint && mode === other.mode
    }

    override fun hashCode(): Int {
        val result = style.hashCode() * 31
        // Mixes a constant false flag into the hash.
        val combined = DataClassSupport.combine((tint.hashCode() + result) * 31, 31, false)
        return mode.hashCode() + combined
    }
}
