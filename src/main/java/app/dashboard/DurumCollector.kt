/*
 * Collects SurusModuOkumasi.durum into sink through a DispatchContinuation, suspending for as long
 * as the collection runs.
 */
package app.dashboard

import app.kayit.DispatchContinuation
import app.torvetro.arac.byd.SurusModuOkumasi
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun DurumCollector(sink: MutableStateFlow<*>) {
    SurusModuOkumasi.durum.collect(DispatchContinuation(sink, 4))
}
