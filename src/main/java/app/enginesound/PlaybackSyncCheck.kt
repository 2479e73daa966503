/*
 * Checks 1.5 s later whether a position change took effect. It rereads the controller's playback
 * state and extrapolates the position while playing. The result is compared with where the target
 * and the old position should now be, and the verdict is logged through BydMediaControl before
 * signalling its command channel.
 */
package app.enginesound

import android.media.session.MediaController
import android.media.session.PlaybackState
import android.os.SystemClock
import kotlinx.coroutines.delay

// Doğrulama: 1,5 sn sonra medya oturumunun konumunu yeniden okur; konum hedefle
// uyuşuyorsa "tuttu", eski konumla uyuşuyorsa "tutmadi", ikisi de değilse "farkli".
internal suspend fun playbackSyncCheck(
  before: Long,
  target: Long,
  started: Long,
  expected: PlaybackState2,
  c: MediaController,
): Unit = run {
  delay(1_500L)
  val r = runCatching { c.playbackState }
    .getOrElse { null }
  val now = SystemClock.elapsedRealtime()
  val posAfter = r?.let {
    // A negative position or a failed read counts as unreadable.
    if (it.position < 0L) {
      null
    } else {
      // While playing, the time since the last update is added, scaled by playback speed (1 if the
      // speed is not positive). Position 10 000 updated 500 ms ago at speed 1 gives 10 500.
      it.position + if (it.state == PlaybackState.STATE_PLAYING && it.lastPositionUpdateTime > 0L) {
        val dt = (now - it.lastPositionUpdateTime).coerceAtLeast(0L)
        (dt * (it.playbackSpeed.takeIf { v -> v > 0f } ?: 1f)).toLong()
      } else {
        0L
      }
    }
  }
  val elapsed = now - started
  val observed =
    if (posAfter == null || posAfter < 0L) {
      "okunamadi"
    } else {
      // Çalıyorsa geçen süre boyunca hız çarpanıyla ilerlemiş olmalı.
      val expectedPos = (
        if (expected.playing && elapsed > 0) {
          (elapsed * expected.speed).toLong()
        } else {
          0L
        }
      )
      // With target 60 000, before 20 000 and playing at speed 1 with elapsed 1 600, posAfter 61
      // 000 lies within 3 000 of 61 600, so the verdict is "tuttu".
      val good = Math.abs(
        posAfter - (
          target +
            expectedPos
          ),
      ) <=
        3_000L
      val bad = Math.abs(
        posAfter - (
          before + expectedPos
          ),
      ) <=
        3_000L
      // good is checked first, so a position matching both the target and the old position counts
      // as "tuttu".
      when {
        good -> {
          "tuttu"
        }

        bad -> {
          "tutmadi"
        }

        else -> {
          "farkli"
        }
      }
    }
  BydMediaControl.logSession(
    before,
    target,
    posAfter,
    observed,
    c.packageName,
    detail = null,
  )
  BydMediaControl.commandChannel.trySend(Unit)
}
