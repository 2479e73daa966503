package automation

import app.automation.ProcessStatus

/**
 * The running automation's state as the run card reads it: the same record as [ProcessStatus]
 * (done = step, total, waiting = remainingSeconds, pendingId = target, confirmKey = kind).
 */
typealias RunState = ProcessStatus
