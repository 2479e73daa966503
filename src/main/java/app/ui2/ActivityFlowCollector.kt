package app.ui2

import app.torvetro.arac.ui.AnaActivity
import kotlinx.coroutines.flow.FlowCollector

/** Ana ekran rolü isteklerini etkinliğe iletir: true rolü ister, false ana ekran ayarlarını açar. */
class ActivityFlowCollector(private val activity: AnaActivity, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        activity.requestHomeRole(value != false)
    }
}
