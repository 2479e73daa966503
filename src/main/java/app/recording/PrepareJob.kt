package app.recording

import app.dashboard.ComponentFactory
import app.torvetro.arac.byd.McuUyandirma
import kotlinx.coroutines.CoroutineScope

class PrepareJob(private val erisim: McuUyandirma.Erisim, private val list: ArrayList<*>) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A new factory is built on every run; hazirla's result is returned unchanged.
        val factory = ComponentFactory(22)
        val hazirla = McuUyandirma.hazirla(this.erisim, this.list, factory)
        return hazirla
    }
}
