package app.torvetro.ui

/** Angle helpers for the animated dials (ValueAnimationCoroutine). */
class AppCaptureSettings {
    companion object {
        /**
         * [target] moved by whole turns (360) so it lies within half a turn of [current]: an
         * animation from [current] then takes the short way round (350 -> 10 goes via 360).
         */
        fun wrapTarget(current: Float, target: Float): Float {
            var diff = (target - current) % 360f
            if (diff > 180f) diff -= 360f
            if (diff < -180f) diff += 360f
            return current + diff
        }
    }
}
