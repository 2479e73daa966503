/*
 * Builds a SpeedStatus from a stream of timed speed samples for one session at a time. Between
 * calls it keeps the previous sample, the session totals and a sampled trail. A session id of null
 * only refreshes the current speed, while a changed id clears all totals first.
 */
package app.trip

class SpeedTracker {
	var sessionId: Long? = null
	var lastTimeMillis: Long = 0L
	var lastSpeed: Double? = null
	var maxSpeed: Double = 0.0
	var movingMillis: Long = 0L
	var distanceKm: Double = 0.0
	var smoothedAccel: Double? = null
	val speedWindow = ArrayDeque<Double>()
	var lastWindowMillis: Long = 0L

	var _status: SpeedStatus = SpeedStatus(false, null, null, null, 0L, 0.0, null, emptyList(), null)

	fun updateSpeed(timeMs: Long, speed: Double?, newSessionId: Long?): SpeedStatus {
		// Speeds outside 0–300 and non-finite values become null. They leave the totals untouched
		// but still show as a missing current speed.
		val instant = speed?.takeIf { it.isFinite() && it in 0.0..300.0 }
		if (newSessionId == null) {
			// Sürüş yokken yalnız anlık hız güncellenir; birikimler korunur.
			lastTimeMillis = timeMs
			lastSpeed = instant
			smoothedAccel = null
			_status = _status.copy(suruyor = false, anlik = instant, ivme = null)
			return _status
		}
		// The session id is also reported as baslangicMs, so it doubles as the session's start
		// time.
		if (newSessionId != sessionId) {
			// Yeni oturum: tüm birikimler sıfırlanır.
			sessionId = newSessionId
			maxSpeed = 0.0
			movingMillis = 0L
			distanceKm = 0.0
			smoothedAccel = null
			speedWindow.clear()
			lastWindowMillis = 0L
			lastTimeMillis = timeMs
			lastSpeed = null
		}
		val elapsed = timeMs - lastTimeMillis
		val previous = lastSpeed
		if (instant != null) {
			maxSpeed = Math.max(maxSpeed, instant)
			// Örnekler arası süre makulse hareket süresi, mesafe ve ivme birikir.
			if (elapsed in 1L..10_000L && previous != null) {
				val mean = (previous + instant) / 2
				// Mean speeds under 3 km/h do not count as moving, but acceleration is still
				// updated.
				if (mean >= 3.0) {
					movingMillis += elapsed
					distanceKm = mean * elapsed / 3_600_000.0 + distanceKm
				}
				val accel = (instant - previous) / (elapsed / 1000.0)
				val oldAccel = smoothedAccel
				// Üstel yumuşatma, zaman sabiti 1 sn.
				smoothedAccel = if (oldAccel == null) accel else (accel - oldAccel) * (1 - Math.exp(-elapsed / 1000.0)) + oldAccel
			}
			// Seyir grafiği için 5 sn'de bir örnek, en çok 90 örnek.
			if (timeMs - lastWindowMillis >= 5000L) {
				speedWindow.addLast(instant)
				lastWindowMillis = timeMs
				while (speedWindow.size > 90) {
					speedWindow.removeFirst()
				}
			}
			lastSpeed = instant
		}
		lastTimeMillis = timeMs
		// The average is given only after 30 s of moving time. For example, 1 km over 60 000 ms
		// gives 1/(1/60) = 60 km/h.
		val avg = if (movingMillis >= 30_000L) distanceKm / (movingMillis / 3_600_000.0) else null
		_status = SpeedStatus(
			suruyor = true,
			anlik = instant,
			enYuksek = maxSpeed.takeIf { it > 0.0 },
			ortalama = avg,
			hareketMs = movingMillis,
			mesafeKm = distanceKm,
			ivme = smoothedAccel,
			seyir = speedWindow.toList(),
			baslangicMs = newSessionId
		)
		return _status
	}
}
