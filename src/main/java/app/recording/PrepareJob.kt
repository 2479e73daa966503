/*
 * Wraps McuUyandirma.hazirla as a coroutine job over the stored access object and list, plus a
 * fresh ComponentFactory. The companion's run creates the job inside coroutineScope and casts its
 * untyped result to McuUyandirma.Sonuc.
 */
package app.recording

import app.dashboard.ComponentFactory
import app.torvetro.arac.byd.McuUyandirma
import kotlinx.coroutines.CoroutineScope

class PrepareJob(private val erisim: McuUyandirma.Erisim, private val list: ArrayList<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val factory = ComponentFactory(22)
        val hazirla = McuUyandirma.hazirla(this.erisim, this.list, factory)
        return hazirla
    }

    companion object {
        /** DashcamStatusReporter's form: prepares the MCU, writing its steps into [list]. */
        suspend fun run(erisim: McuUyandirma.Erisim, list: MutableList<String>): McuUyandirma.Sonuc =
            kotlinx.coroutines.coroutineScope { PrepareJob(erisim, list as ArrayList<*>).invoke(this) } as McuUyandirma.Sonuc
    }
}
