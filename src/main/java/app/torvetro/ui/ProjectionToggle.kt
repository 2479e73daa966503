package app.torvetro.ui

import app.dashboard.ProjectionSettings

/**
 * The projection panel's switch handlers (DashboardPanelLambdas): id 9 is the fill switch ("kdp.doldur") and
 * any other id the auto-fit switch ("kdp.otomatik"); each hands [onChange] the settings with that one flag set
 * to the switch's new value.
 */
class ProjectionToggle(
    private val id: Int,
    private val settings: ProjectionSettings,
    private val onChange: (ProjectionSettings) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (id) {
            9 -> onChange(settings.copy(fill = checked))
            else -> onChange(settings.copy(autoFit = checked))
        }
    }
}
