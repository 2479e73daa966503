/*
 * A display item for one ordered step action, labelled "adim:" plus its order, and equal to
 * another by both order and action.
 */
package app.automation

class TargetStep(val order: Int, val action: String) : DisplayItem { override val label = "adim:$order"
    override fun equals(other: Any?): Boolean = this === other || (other is TargetStep && order == other.order && action == other.action)
    override fun hashCode(): Int = 31 * order.hashCode() + action.hashCode()
    override fun toString(): String = "Hedef(sira=$order, eylem=$action)"
}
