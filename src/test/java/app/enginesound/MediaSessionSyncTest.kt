package app.enginesound

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Now playing: of the media sessions, the playing app's is shown (never the app's own); once it is gone, it is remembered. */
@RunWith(RobolectricTestRunner::class)
class MediaSessionSyncTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(MediaSessionManager::class.java)

    private fun oturum(pkg: String, baslik: String, durum: Int) = MediaController(context, MediaSession(context, pkg).sessionToken).also {
        shadowOf(it).setPackageName(pkg)
        shadowOf(it).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, baslik)
            .putString(MediaMetadata.METADATA_KEY_ARTIST, "Sanatçı").build())
        shadowOf(it).setPlaybackState(PlaybackState.Builder().setState(durum, 5_000L, 1f).setActions(PlaybackState.ACTION_SKIP_TO_NEXT).build())
        shadowOf(manager).addController(it)
    }

    @Test
    fun showsThePlayingAppAndRemembersItOnceItsSessionEnds() {
        oturum(context.packageName, "Kendi sesi", PlaybackState.STATE_PLAYING)
        oturum("com.ornek.radyo", "Haberler", PlaybackState.STATE_PAUSED)
        oturum("com.ornek.muzik", "Şarkı", PlaybackState.STATE_PLAYING)
        val durum = MediaSessionSync(context).read()
        assertEquals(listOf("hazir", "com.ornek.muzik", "Şarkı", "Sanatçı"), listOf(durum.code, durum.packageName, durum.title, durum.artist))
        assertTrue(durum.playing && durum.canSkipNext)
        assertFalse(durum.canSkipPrevious)

        // The session ends: the last playing app is offered again, and it is kept in the media settings.
        shadowOf(manager).clearControllers()
        val sonra = MediaSessionSync(context).read()
        assertEquals("hatirlanan" to "com.ornek.muzik", sonra.code to sonra.packageName)
        assertEquals("com.ornek.muzik", MediaPrefs(context).prefs.getString("sonPaket", null))
    }

    @Test
    fun eachTracksCoverIsLoadedFromItsUri() {
        val c = oturum("com.ornek.muzik", "A", PlaybackState.STATE_PLAYING)
        // Track after track, each cover loads in the background and shows on a later read.
        for (parca in listOf("A", "B", "C")) {
            val kapak = File(context.cacheDir, "$parca.png")
            kapak.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(c).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, parca)
                .putString(MediaMetadata.METADATA_KEY_ART_URI, "file://" + kapak.absolutePath).build())
            var durum = MediaSessionSync(context).read()
            val son = System.currentTimeMillis() + 3_000L
            while (durum.artwork == null && System.currentTimeMillis() < son) {
                Thread.sleep(50L)
                durum = MediaSessionSync(context).read()
            }
            assertNotNull(parca, durum.artwork)
        }
    }
}
