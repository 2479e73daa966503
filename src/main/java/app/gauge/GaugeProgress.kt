package app.gauge

import androidx.compose.runtime.State

/** A gauge's animated progress as its drawers read it (`progress.value`, a Number). */
class GaugeProgress(val progress: State<*>)
