package vehicle

/** The rotate button: hands [onViewChange] the view after [view] (the first after the last). */
class NextViewClick(
    private val onViewChange: (VehicleView) -> Unit,
    private val view: VehicleView,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val views = VehicleView.all
        onViewChange(views[(views.indexOf(view) + 1) % views.size])
    }
}
