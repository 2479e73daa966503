/*
 * Polls the last camera frame time every 500 ms and writes a stale flag into the produce-state
 * scope. Each stall logs one start and one end event.
 */
package app.dashboard

import android.os.SystemClock
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

// Son kare 3 sn'den eskiyse görüntü bayat sayılır; başlangıç ve bitiş günlüğe yazılır.
internal suspend fun bayatMonitor(property: ProduceStateScope<Boolean>) {
	var stalledStart = 0L
	while (true) {
		val lastFrame = CameraChannel.frameTimeView.value
		val now = SystemClock.elapsedRealtime()
		val age = now - lastFrame
		val stalled = age > 3000L
		// Before any frame arrives, the flag can still read true, but no start is logged.
		if (lastFrame > 0L && stalled && stalledStart == 0L) {
			CameraChannel.reportResult("kadran.bayat", "uyari", "basladi", "son=$age")
			stalledStart = now
		}
		else if (!stalled && stalledStart > 0L) {
			// The ms value is the stall length. A stall that starts at 10000 and clears at 14500
			// logs ms=4500.
			CameraChannel.reportResult("kadran.bayat", "bilgi", "bitti", "ms=${now - stalledStart}")
			stalledStart = 0L
		}
		property.value = stalled
		delay(500)
	}
}
