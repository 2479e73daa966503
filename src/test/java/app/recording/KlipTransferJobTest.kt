package app.recording

import android.media.MediaFormat
import android.os.Looper
import android.os.SystemClock
import app.sync.CloudSync
import app.sync.ProbeApproval
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.Metrikler
import app.trip.AppPreferences
import app.trip.CarSnapshot
import app.trip.ReadingCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.util.concurrent.atomic.AtomicLong

/**
 * Clip transfer to the phone: with phone control on, the car signed in and the request's permit still
 * valid, a clip list request is refused ("izin") while no licence is active. Behind that check, a recorded part
 * asked for in the "tasarruf" profile is sent as its watch copy (media3's Transformer stand-in writes the input's
 * bytes; Robolectric's extractor is told what the copy holds, as it cannot parse MP4).
 */
@RunWith(RobolectricTestRunner::class)
class KlipTransferJobTest {
    @Test
    fun clipRequestsNeedAnActiveLicence() {
        val app = RuntimeEnvironment.getApplication()
        CloudSync.init(app)
        CloudSync.p.edit().putString("anahtar", "k").putString("arac", "a").putString("hesap", "h").putString("onay", "o")
            .putBoolean("acik", true).commit()
        val tercih = AppPreferences(app).apply { prefs.edit().putBoolean("telefondanKontrol", true).commit() }
        try {
            assertTrue(CloudSync.isActive())
            val izin = AtomicLong(SystemClock.elapsedRealtime() + 60_000)
            val hata = assertThrows(IllegalStateException::class.java) {
                runBlocking { listQueryJob(JSONObject(), ConfigHolder.itemStore(app), "k" to "a", ProbeApproval("h", "o"), izin, false, app, tercih) }
            }
            assertEquals("izin", hata.message)
        } finally {
            CloudSync.p.edit().clear().commit()
            tercih.prefs.edit().remove("telefondanKontrol").commit()
        }
    }

    @Test
    fun aTasarrufClipIsSentAsTheWatchCopy() {
        val app = AracStandIn.parkEt()
        // One round of the car's read loop: the parked car in P, standing still (the copy is made only then).
        val t = System.currentTimeMillis()
        ReadingCache.mergeReadings(CarSnapshot(t, listOf("gearbox.getGearboxAutoModeType", "speed.getCurrentSpeed")
            .associateWith { AracOkuyucu(app).oku(Metrikler.bul(it)!!) }))
        val video = File(app.filesDir, "parca.mp4").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }) }
        val sha = ClipFiles.sha256Hex(video.readBytes())
        val part = RecordedPart("parca", video, t - 60_000L, 60_000L, 1800L, false, true, "on", false, 1920, 1080, sha)
        val measured = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720)
            .apply { setLong(MediaFormat.KEY_DURATION, 60_000_000L) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(File(app.cacheDir, "klip-kopya/yeni.mp4").absolutePath), measured, ByteArray(0))
        val istek = JSONObject().put("tur", "dosya").put("profil", "tasarruf")
            .put("klip", JSONObject().put("kod", "parca").put("sha256", sha).put("boyut", video.length()))

        // What the transfer job runs for a file request, behind its permission check.
        val prepared = CoroutineScope(Dispatchers.IO).async { ClipFiles.prepare(app, istek, part) {} }
        val end = System.currentTimeMillis() + 20_000L
        while (!prepared.isCompleted) {
            check(System.currentTimeMillis() < end) { "no copy" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val ready = prepared.getCompleted()
        val copy = File(app.cacheDir, "klip-kopya/izleme.mp4")
        assertEquals(copy, ready.file)
        assertArrayEquals(video.readBytes(), copy.readBytes())
        val klip = ready.info.getJSONObject("klip")
        assertEquals(listOf("tasarruf", sha, copy.length(), 1280, 720, 60_000L),
            listOf(klip.getString("profil"), klip.getString("sha256"), klip.getLong("boyut"), klip.getInt("genislik"), klip.getInt("yukseklik"), klip.getLong("sureMs")))
    }
}
