package app.transfer

import app.automation.ProcessStatus

/** The status of a run entering step [step] at [startedAt] (SwitchLambda kind 19): the step and the step's start time. */
internal fun ProcessStatus.copy(step: Int, startedAt: Long): ProcessStatus = copy(step = step, startedMs = startedAt)
