package unnamed

// Stands in for Compose ui's ModifierNodeElement: creates its node and updates a reused one.
abstract class NodeElement<N : ModifierElementNode> {
    abstract fun create(): N

    abstract fun update(node: N)
}

// Stand-ins for the node ValueNodeElement makes and the three values it carries.
class ValueNode : ModifierElementNode() {
    lateinit var style: ValueStyle
    lateinit var tint: ValueTint
    lateinit var mode: ValueMode
}

class ValueStyle

class ValueTint

class ValueMode
