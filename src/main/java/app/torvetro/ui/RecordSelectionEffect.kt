package app.torvetro.ui

import app.climate.ui.DashboardDrawLambda
import d4.c_2
import o0.D_2
import p.k1_2

internal class RecordSelectionEffect(
    private val repository: c_2,
    private val callbacks: ZoomState,
    private val isReadOnly: Boolean,
    private val records: List<*>,
    private val onDone: Function1<*, *>,
) {
    suspend operator fun invoke(scope: D_2) {
        val firstCallback = ColorPalette(repository, 6, callbacks)
        val lastCallback = DashboardDrawLambda(isReadOnly, records, onDone, callbacks, 4)
        // firstCallback and lastCallback share callbacks, and both middle arguments are passed as
        // null.
        k1_2.d(scope, firstCallback, null, null, lastCallback)
    }
}
