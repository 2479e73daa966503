package app.torvetro.ui

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import app.recording.RecordedPart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The recording player's surface listener. */
@RunWith(RobolectricTestRunner::class)
class VideoSurfaceListenerTest {
    @Test
    fun aMissingRecordingSetsTheErrorState() {
        val hata = mutableStateOf<Any?>(null)
        val parca = RecordedPart("parca", File("yok.mp4"), 0L, 60_000L, 1800L, false, true, "on", false)
        VideoSurfaceListener(
            MediaPlayer(), parca, mutableFloatStateOf(0f), mutableLongStateOf(1L), mutableStateOf(false),
            mutableStateOf(false), mutableFloatStateOf(1f), {}, mutableLongStateOf(0L), hata,
        ).onSurfaceTextureAvailable(SurfaceTexture(0), 1, 1)
        assertEquals(true, hata.value)
    }
}
