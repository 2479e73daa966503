package app.dashboard

import app.automation.ProcessStatus

/**
 * ProcessStatus's compiled default-argument constructor as DashboardAction calls it: code, outcome, step, total,
 * updatedMs, source and startedMs given; [mask] marks the parameters left at their defaults (bit 10 = startedMs).
 */
internal fun ProcessStatus(code: String?, outcome: String, step: Int, total: Int, updatedMs: Long, source: String, startedMs: Long, mask: Int): ProcessStatus =
    ProcessStatus(code!!, outcome, step, total, updatedMs, source = source, startedMs = if (mask and 1024 != 0) 0L else startedMs)
