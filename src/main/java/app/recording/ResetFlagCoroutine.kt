package app.recording

import kotlin.jvm.internal.Ref

/** ResetFlag: döngü bittiğinde çalışma bayrağını (busy=false) güvenli şekilde indirir. */
internal suspend inline fun resetFlag(busyFlag: Ref.BooleanRef) {
    // busyFlag is cleared even when runLoop throws or the coroutine is cancelled.
    try { Recorder.runLoop() } finally { busyFlag.element = false }
}
