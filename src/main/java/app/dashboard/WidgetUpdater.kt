/*
 * Keeps the dial widget's stored state in step with app state. syncStatus first runs app
 * initialization on the IO dispatcher, then collects a combined flow of nine state sources through
 * StatusCollector for as long as the caller's coroutine runs. publishState sets the shared holder
 * and persists, and persist writes a trimmed snapshot on one background thread, skipping repeats.
 */
package app.dashboard

import android.content.Context
import app.state.StateFlowFactory
import app.transfer.DispatchTask2
import app.transfer.NamedThreadFactory
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.ColorThemes
import app.torvetro.ui2.ThemeManager
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WidgetUpdater{
    /**
     * A single thread keeps file writes in the order they were submitted.
     */
    private val worker=Executors.newSingleThreadExecutor(NamedThreadFactory(5))
    @Volatile private var lastState:DialPacket?=null

    suspend fun syncStatus(c:Context){
        withContext(Dispatchers.IO){ AppInitLambda(c).run(this) }
        val combined=StateFlowFactory.combine(ControlDispatcher.holder,ThemeManager.lightFlow,
            LisansYoneticisi.durum,KadranSettingsStore.settingsFlow,AracKimligi.bilgi,
            ColorThemes.colorMapFlow,GaugeAssistController.stripActiveFlow,
            GaugeAssistController.activeStripPartsFlow,GaugeAssistController.mirrorMarginsFlow)
        combined.collect(StatusCollector(c))}

    /** The state pusher's name for [persist]: the widget file follows every published state, kept as [ControlDispatcher.holder]. */
    fun publishState(c:Context,state:DialPacket){
        // The holder is set before persisting, so readers see the new state even when its snapshot
        // is unchanged and no write is queued.
        ControlDispatcher.holder.value=state
        persist(c,state)}

    // Geçici alanları sıfırlanmış kopya yalnız değiştiyse tek iş parçacıklı worker'da dosyaya yazılır.
    fun persist(c:Context,state:DialPacket){
        val snapshot=state.copy(config=DialConfig(profile=state.config.profile),
            title="",subtitle="",detail="",selectedIndex=-1,updatedAt=0L)
        synchronized(this){
            // Check and update share one lock so two callers with equal snapshots cannot both
            // queue a write. Config fields other than profile are reset, so changes only to them
            // compare equal.
            if(snapshot==lastState) return
            lastState=snapshot}
        val filesDir=c.applicationContext.filesDir
        // filesDir is resolved on the caller's thread and handed to the task with kind 3.
        worker.execute(DispatchTask2(filesDir,3,snapshot))}
}
