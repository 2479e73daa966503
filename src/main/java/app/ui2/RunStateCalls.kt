package app.ui2

import app.automation.ProcessStatus

/** The run card's names for [ProcessStatus]'s fields (see automation.RunState). */
internal val ProcessStatus.done: Int get() = step
internal val ProcessStatus.waiting: Int get() = remainingSeconds
internal val ProcessStatus.pendingId: String get() = target
internal val ProcessStatus.confirmKey: String get() = kind
