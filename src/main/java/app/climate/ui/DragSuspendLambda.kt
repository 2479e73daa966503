package app.climate.ui

import app.request.RequestExecutor
import app.track.PdfPage
import kotlin.jvm.internal.Ref

suspend fun dragSuspend(context: PdfPage, effect: Function1<in Boolean, Unit>?, threshold: Float) {
    // Without an effect no drag detection is started.
    val target = effect ?: return
    // One accumulator serves the whole gesture, so remainders carry between drag events.
    val state = Ref.FloatRef()
    RequestExecutor.detectDrag(context, ArgFormatter(state, 0), onDrag = DialScrollHandler(state, threshold, target))
}
