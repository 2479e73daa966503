package app.dashboard

import app.torvetro.ui.GaugeMath

/** FrameUpdater's / animateValueSuspend's name for [GaugeMath.roundToStep]: the value shown, in display steps. */
internal fun roundToStep(value: Float): Float = GaugeMath.roundToStep(value)
