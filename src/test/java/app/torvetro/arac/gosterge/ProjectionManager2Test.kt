package app.torvetro.arac.gosterge

import android.content.Context
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Phone projection (job 14): the helper's status answers drive the projection state, the full-screen request and the release notice. */
@RunWith(RobolectricTestRunner::class)
class ProjectionManager2Test {
    @Test
    fun helperAnswersSetStateOpenFullScreenAndReportRelease() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("gosterge", Context.MODE_PRIVATE).edit().putString("projeksiyonKaynak", "androidauto").commit()
        ProjectionManager2.restore(app) // the stored source is read again, whatever an earlier screen loaded
        fun durum(ortaIstek: Int, ek: JSONObject.() -> Unit = {}) = JSONObject().put("kaynak", "androidauto").put("ekran", 2)
            .put("w", 1920).put("h", 720).put("hedefler", org.json.JSONArray().put("orta"))
            .put("bagli", JSONObject().put("androidauto", true).put("baska", true)).put("ortaIstek", ortaIstek).apply(ek)
        ProjectionManager2.applyResponse(app, durum(0))
        val d = ProjectionManager2.projectionStateHolder.value
        assertTrue(d.isSourceAllowed)
        assertEquals(setOf("orta"), d.targets)
        assertEquals(mapOf("androidauto" to true), d.connected)
        assertEquals("androidauto", ProjectionManager2.source.value)
        assertNull(shadowOf(app).nextStartedActivity)
        // A new middle-screen request from the helper opens the full-screen projection on display 0.
        ProjectionManager2.applyResponse(app, durum(1))
        assertEquals(ProjeksiyonTamEkranActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // The helper dropped the projection on its own: the screen shows why.
        ProjectionManager2.applyResponse(app, durum(1) { put("ekran", -1).put("sonuc", "birakildi:kopuk") })
        assertEquals("pj.b.kopuk", ProjectionManager2.status.value)
        assertTrue(!ProjectionManager2.projectionStateHolder.value.isSourceAllowed)
    }
}
