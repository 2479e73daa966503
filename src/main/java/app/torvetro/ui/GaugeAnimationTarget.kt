package app.torvetro.ui

/** Where a needle sweep from [from] toward [to] ends: [to] shifted by whole turns to lie within half a turn of [from] (the short way round). */
internal fun gaugeAnimationTarget(from: Float, to: Float): Float = from.wrapDegrees(to)
