package app.torvetro.ui

import android.app.role.RoleManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.TextLayoutResult
import app.climate.theme.renderMainScreen
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.Metrikler
import app.trip.CarSnapshot
import app.trip.ReadingCache
import app.climate.theme.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import units.temperatureText
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The launcher state: whether the app holds the home role, and opening the cockpit clears its panel state; the classic
 * home's cockpit tab shows the status screen within the screen.
 */
@RunWith(RobolectricTestRunner::class)
class HomeStateTest {
    @Test
    fun homeRoleIsReadAndCockpitOpensClean() {
        val context: Context = RuntimeEnvironment.getApplication()
        val roller = shadowOf(context.getSystemService(RoleManager::class.java))
        // Without the role on the system the answer is unknown and the last state stays.
        assertFalse(HomeState.updateHomeRoleState(context))
        assertNull(HomeState.homeRoleReadOnly.value)
        roller.addAvailableRole(RoleManager.ROLE_HOME)
        assertFalse(HomeState.updateHomeRoleState(context))
        assertEquals(false, HomeState.homeRoleReadOnly.value)
        roller.addHeldRole(RoleManager.ROLE_HOME)
        assertTrue(HomeState.updateHomeRoleState(context))
        assertEquals(true, HomeState.homeRoleReadOnly.value)

        HomeState.kokpitActive.value = true
        HomeState.kokpitPinned.value = true
        HomeState.handleScreenChange(Screen.ENERJI)
        assertTrue(HomeState.kokpitActive.value)
        HomeState.handleScreenChange(Screen.KOKPIT)
        assertFalse(HomeState.kokpitActive.value || HomeState.kokpitPinned.value)
    }

    /**
     * The classic home's KOKPIT tab, by day and by night, with a parked car: every text of the status screen lies on
     * the 1920 x 1080 screen, and the dock's tiles lie below the battery, cell and charge-limit cards' texts and the
     * latest-record card's. With the car's cell readings read, the battery tile shows the highest cell temperature and
     * the cell tile the lowest and highest cell voltage in volts, drawn whole in its tile.
     */
    @Test
    fun classicCockpitTabFitsTheScreen() {
        ReadingCache.snapshot.value = null
        ReadingCache.outputSnapshot.value = null
        val context: Context = RuntimeEnvironment.getApplication()
        // The car's cells at 3310 to 3350 mV and 26/28/30 °C (the car's 40-degree offset), read as the read loop does.
        val app = AracStandIn.parkEt()
        mapOf(BYDAutoFeatureIds.STATISTIC_LOWEST_BATTERY_VOLTAGE to 3310, BYDAutoFeatureIds.STATISTIC_HIGHEST_BATTERY_VOLTAGE to 3350,
            BYDAutoFeatureIds.STATISTIC_LOWEST_BATTERY_TEMP to 66, BYDAutoFeatureIds.STATISTIC_AVERAGE_BATTERY_TEMP to 68,
            BYDAutoFeatureIds.STATISTIC_HIGHEST_BATTERY_TEMP to 70).forEach { (id, v) -> StandInCar.set(id, v) }
        val hucre = listOf("LOWEST_BATTERY_VOLTAGE", "HIGHEST_BATTERY_VOLTAGE", "LOWEST_BATTERY_TEMP", "AVERAGE_BATTERY_TEMP", "HIGHEST_BATTERY_TEMP")
            .map { Metrikler.bul("STATISTIC_$it")!! }
        ReadingCache.mergeReadings(CarSnapshot(System.currentTimeMillis(), hucre.associate { it.kimlik to AracOkuyucu(app).oku(it) }))
        context.getSharedPreferences("torvetro", 0).edit().putBoolean("yeniAnaEkranGecis293", true).putBoolean("yeniAnaEkran", false).apply()
        HomeState.newHomeScreen.value = false
        try {
            for (daytime in listOf(true, false)) {
                val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
                act.setContent { AppTheme.ThemedContent(daytime) { renderMainScreen() } }
                val p = SceneProbe(act)
                p.frame()
                val nodes = p.nodes().map { it.first to it.second.boundsInRoot }
                val off = nodes.filter { (_, b) -> b.left < 0f || b.top < 0f || b.right > 1920f || b.bottom > 1080f }
                assertTrue("off the screen: $off", off.isEmpty())
                // The dock's camera tile title, and the cards' texts (the three cards and the right column's last): each label and
                // the value under it, at its left edge.
                val dock = nodes.first { it.first == localize("ya.kamera") }.second.top
                val labels = listOf("ya.pilSicakligi", "yko.hucreGerilimi", "ya.sarjSiniri", "yko.sonKayit").map { k -> nodes.first { it.first == localize(k) }.second }
                val cards = nodes.filter { (_, b) -> labels.any { it.left == b.left && it.top <= b.top } }
                assertTrue("under the dock (top $dock): $cards", cards.size >= 6 && cards.all { it.second.bottom <= dock })
                fun deger(i: Int) = cards.filter { it.second.left == labels[i].left && it.second.top > labels[i].top }.minBy { it.second.top }.first
                assertEquals(temperatureText(30.0), deger(0))
                assertEquals("3.31\u20133.35 V", deger(1).replace(',', '.'))
                // The voltage value is drawn whole: one line, nothing of it cut off in its tile.
                val gerilim = p.nodes().first { (t, n) -> t == deger(1) && n.boundsInRoot.left == labels[1].left }.second
                val yerlesim = mutableListOf<TextLayoutResult>().also { gerilim.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
                assertTrue("cut: ${deger(1)} in ${yerlesim.lineCount} line(s), overflow ${yerlesim.hasVisualOverflow}", yerlesim.lineCount == 1 && !yerlesim.hasVisualOverflow)
            }
        } finally {
            HomeState.newHomeScreen.value = true
        }
    }

    /** The launcher's app list: the package manager is read off the calling (main) thread, and each app keeps its label. */
    @Test
    fun launcherAppsAreReadOffTheCallersThread() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER")
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.muzik"; name = "com.example.muzik.Ana" }
            nonLocalizedLabel = "Müzik"
        })
        val threads = CopyOnWriteArrayList<Thread>()
        val context = object : ContextWrapper(app) {
            override fun getPackageManager(): PackageManager = super.getPackageManager().also { threads += Thread.currentThread() }
        }
        val apps = runBlocking { LauncherAppLoader2(context).load() }
        assertTrue(apps.toString(), "com.example.muzik" to "Müzik" in apps)
        assertTrue("read on: $threads", threads.isNotEmpty() && Thread.currentThread() !in threads)
    }
}
