package app.climate.ui

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.input.localize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bottom bar shortcuts: the stored bar loses the shortcut of an app that is uninstalled; shortcuts run only valid and licensed. */
@RunWith(RobolectricTestRunner::class)
class ClimateShortcutsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun uninstalledAppLeavesTheStoredBar() {
        val pm = shadowOf(context.packageManager)
        for (paket in listOf("com.ornek.gitti", "com.ornek.kalir")) {
            pm.installPackage(PackageInfo().apply { packageName = paket; applicationInfo = ApplicationInfo().apply { packageName = paket } })
        }
        ClimateShortcuts.save(context, BottomBarSettings(shortcuts = listOf(
            Shortcut(code = "gitti", type = "uygulama", target = "com.ornek.gitti"),
            Shortcut(code = "kalir", type = "uygulama", target = "com.ornek.kalir"))))
        pm.removePackage("com.ornek.gitti")
        // The receiver the Application registers for package removals (ClimateShortcuts.registerPackageReceiver).
        context.registerReceiver(SystemEventReceiver(context, 0), IntentFilter(Intent.ACTION_PACKAGE_REMOVED).apply { addDataScheme("package") })
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.ornek.gitti")))
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = context.getSharedPreferences("altCubuk", 0)
        val deadline = System.currentTimeMillis() + 10_000
        // The pruning thread commits the preferences, then publishes the flow.
        while ((prefs.getString("ayar", "")!!.contains("com.ornek.gitti") || ClimateShortcuts.settingsFlow.value.shortcuts.size > 1) &&
            System.currentTimeMillis() < deadline) Thread.sleep(20)
        val kisayollar = JSONObject(prefs.getString("ayar", null)!!).getJSONArray("kisayollar")
        assertEquals(listOf("com.ornek.kalir"), (0 until kisayollar.length()).map { kisayollar.getJSONObject(it).getString("hedef") })
        assertEquals(listOf("kalir"), ClimateShortcuts.settingsFlow.value.shortcuts.map { it.code })
    }

    @Test
    fun shortcutRunsOnlyWhenValidAndLicensed() = runBlocking {
        assertFalse(ClimateShortcuts.execute(context, Shortcut(code = "kod yok!", type = "ekran", target = "torvetro")))
        assertEquals(localize("ak.gecersizDeger"), ClimateShortcuts.messageFlow.value)
        // No licence verifies here: the licence check refuses before anything starts.
        assertFalse(ClimateShortcuts.execute(context, Shortcut(type = "ekran", target = "torvetro")))
        assertEquals(localize("sk.lisans"), ClimateShortcuts.messageFlow.value)
        assertNull(shadowOf(context).nextStartedActivity)
    }

    @Test
    fun removingAShortcutBeforeTheBarIsLoadedKeepsTheOthers() {
        val prefs = context.getSharedPreferences("altCubuk", 0)
        prefs.edit().putString("ayar", ClimateShortcuts.serializeSettings(BottomBarSettings(shortcuts = listOf(
            Shortcut(code = "gitti", type = "uygulama", target = "com.ornek.gitti"),
            Shortcut(code = "kalir", type = "uygulama", target = "com.ornek.kalir"))))).commit()
        // A fresh process: nothing loaded yet, the flow still holds the defaults.
        ClimateShortcuts::class.java.getDeclaredField("overlayModeLoaded").apply { isAccessible = true }.setBoolean(null, false)
        @Suppress("UNCHECKED_CAST")
        (ClimateShortcuts::class.java.getDeclaredField("settingsState").apply { isAccessible = true }.get(null)
            as MutableStateFlow<BottomBarSettings>).value = BottomBarSettings()
        ClimateShortcuts.removeItem(context, "k:gitti")
        val kayit = ClimateShortcuts.deserializeSettings(prefs.getString("ayar", null)!!)
        assertEquals(listOf("kalir"), kayit.shortcuts.map { it.code })
    }
}
