/*
 * Starts text input for a modifier node: when the layout locals hold a value under
 * textInputSessionKey it defers to TextInputInterceptors, and otherwise the owner starts input
 * with the block. An unattached node is reported before any lookup.
 */
package unnamed

@JvmField
val textInputSessionKey: LocalKey = LocalKey(LocalDefault(17), 1)

suspend fun TextInputModifierNode.establishTextInputSession(block: SessionBlock) {
    if (!node.isAttached) {
        Errors.illegalState("establishTextInputSession called from an unattached node")
        return
    }
    val view = NodeUtils.requireOwner(this)
    val provider = NodeUtils.requireLayoutNode(this).localValues as LocalValueMap
    val parentRequester = LocalValues.read(provider, textInputSessionKey)
    if (parentRequester != null) {
        TextInputInterceptors.intercept()
    } else {
        view.startTextInput(block)
    }
}

suspend fun ComposeOwner.startTextInput(block: SessionBlock): Nothing {
    (this as ComposeHost).startInput(block)
}
