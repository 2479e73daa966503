package app.dashboard

import app.kayit.DispatchContinuation
import app.torvetro.arac.byd.SurusModuOkumasi
import app.state.N_2

suspend fun DurumCollector(sink: N_2<*>) {
    // Suspends while the durum flow emits, passing each value on to sink.
    SurusModuOkumasi.durum.collect(DispatchContinuation(sink, 4))
}
