package ui

import theme.VehicleModel

/** The current-status card's action link: opens the status's target screen. */
class StatusAction(private val status: StatusInfo, private val model: VehicleModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val target = status.actionTarget ?: return
        model.gitIslevi(target, null)
    }
}
