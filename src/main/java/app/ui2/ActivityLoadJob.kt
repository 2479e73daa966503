/*
 * Suspends forever, collecting HomeState.cubukAppScreenFlow into an ActivityFlowCollector.
 */
package app.ui2

import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.HomeState

suspend fun activityLoadJob(activity: AnaActivity): Nothing {
    HomeState.cubukAppScreenFlow.collect(ActivityFlowCollector(activity, 1))
}
