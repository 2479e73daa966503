package app.ui2

import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.HomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/** Ekran olayında ana ekranın göründüğü ekranı yeniden çözer. */
class HomeScreenStateHandler(private val activity: AnaActivity, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        verifyAndContinue()
    }

    /** Görünümün bağlı olduğu ekranı ana iş parçacığında okur ve saklar. */
    suspend fun verifyAndContinue(): Int = withContext(Dispatchers.Main) {
        HomeState.resolveDisplayId()
    }
}
