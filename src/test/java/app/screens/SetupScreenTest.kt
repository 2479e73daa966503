package app.screens

import android.Manifest
import android.hardware.bydauto.BYDAutoFeatureIds
import android.hardware.bydauto.StandInCar
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.climate.theme.CarColorPalette
import app.climate.theme.accent
import app.climate.theme.renderMainScreen
import app.consent.SafeUsageConsent
import app.input.localize
import app.sync.AccountType
import app.sync.CloudSync
import app.sync.CommandSender
import app.sync.DevirManager
import app.sync.VehicleCloudClient
import app.sync.ViewState
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.ui2.ThemeManager
import app.torvetro.arac.byd.AracStandIn
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.veri.AracKimligi
import app.trip.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInAccounts
import server.StandIns
import java.io.File

/**
 * The setup screen ("kurulum"), opened over the home by its chip (which sets CloudSync.dashboardSettings): the sign-in,
 * the car link, sharing approval and the safe-use acceptance through the cloud stand-in, after which a phone command
 * runs on the car stand-in; the handover panel's code and request reach the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class SetupScreenTest {
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var standIns: StandIns

    @Before
    fun start() {
        standIns = StandIns(folder.newFolder("sunucu"))
        CloudSync.initialized = false
        CloudSync.init(app)
        CloudSync.p.edit().clear().commit()
        CloudSync.publishStatus("")
        AracKimligi.yukle(app)
    }

    @After
    fun stop() {
        CloudSync.dashboardSettings.value = false
        DevirManager.resetDevirState()
        DevirManager.stateFlow.value = ViewState()
        SafeUsageConsent.needsAcceptance.value = false
        YetenekDeposu.ayarla(null, AracYetenekProfili())
        standIns.close()
    }

    private val requests get() = standIns.server.requests

    /** Lets the screen's work run until [done], a frame at a time (20 s at most). */
    private fun SceneProbe.until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000L
        while (!done()) {
            assertTrue("timed out; requests: $requests", System.currentTimeMillis() < end)
            frame()
            Thread.sleep(50L)
        }
    }

    private fun nodes(act: ComponentActivity): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all += n; n.children.forEach { walk(it) } }
        ComposeHost.scene(act)!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    private val controller by lazy { Robolectric.buildActivity(ComponentActivity::class.java).setup() }

    /** The home, and the setup opened as a user does: the home's chip (the account, or the approval once signed in). */
    private fun setupFromTheHome(): Pair<ComponentActivity, SceneProbe> {
        val act = controller.get()
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
        val p = SceneProbe(act)
        p.frame()
        assertFalse(localize("ks.baslik") in p.texts())
        val chip = localize(if (CloudSync.stateHolder.value.hasAccount) "ks.chipOnay" else "ks.chipHesap")
        // The chip's text is drawn in the palette's accent, readable on the chip.
        val layouts = mutableListOf<TextLayoutResult>()
        p.nodes().first { it.first == chip }.second.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val palette = if (ThemeManager.lightFlow.value) CarColorPalette.dayPalette else CarColorPalette.nightPalette
        assertEquals(palette.accent, layouts.single().layoutInput.style.color)
        p.tap(chip)
        assertTrue(p.texts().toString(), localize("ks.baslik") in p.texts())
        return act to p
    }

    private fun SceneProbe.type(act: ComponentActivity, vararg texts: String) {
        val fields = nodes(act).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        texts.forEachIndexed { i, text -> fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text)) }
        frame()
    }

    /** The consent switch on, the model chosen, then the start. */
    private fun SceneProbe.start(act: ComponentActivity) {
        val switch = nodes(act).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        tap("Seal")
        tap(localize("ks.basla"))
    }

    @Test
    fun aNewUserSignsInLinksTheCarAcceptsSafeUseAndThenAPhoneCommandRunsOnTheCar() {
        StandInAccounts.newAccount(standIns.server, "surucu@ornek.example")
        val (act, p) = setupFromTheHome()
        val safeUse = SafeUsageConsent.getLocalizedText(app).getString("metin")
        for (part in listOf("ks.hesap", "ks.onay", "ks.izinler", "ks.kamera", "ks.ustte", "ks.basla").map { localize(it) } + safeUse) {
            assertTrue("$part in ${p.texts()}", part in p.texts())
        }
        // The account step: the e-mail form; a wrong password is refused and the refusal shown.
        p.tap(localize("es.epostaGiris"))
        p.type(act, "surucu@ornek.example", "yanlis-parola")
        p.tap(localize("bl.girisYap"))
        p.until { "POST /bulut/Bulut/Giris" in requests && !CloudSync.stateHolder.value.busy }
        p.frame()
        assertFalse(CloudSync.stateHolder.value.sessionOpen)
        assertTrue(p.texts().toString(), p.texts().any { "parola yanlış" in it })
        p.type(act, "surucu@ornek.example", "parola-1")
        p.tap(localize("bl.girisYap"))
        p.until { CloudSync.stateHolder.value.sessionOpen && !CloudSync.stateHolder.value.busy }
        p.frame()
        assertTrue(p.texts().toString(), localize("ks.hesapBagli") in p.texts())
        p.start(act)
        p.until { !CloudSync.dashboardSettings.value }
        p.frame()
        assertFalse(localize("ks.baslik") in p.texts())
        assertTrue(requests.toString(), requests.containsAll(listOf(
            "POST /bulut/Bulut/GuvenliKullanimOnay", "POST /bulut/Bulut/AracBagla", "POST /bulut/Bulut/Onay",
        )))
        assertTrue(SafeUsageConsent.isAccepted(app))
        assertTrue(AppPreferences(app).isPhoneControlEnabled())
        assertEquals("Seal", AracKimligi.bilgi.value.model)

        // The owner's phone queues a command for the linked car, with no times of its own; the car reads it from the
        // cloud's list of its commands, as its command listener does, and, handed out by the cloud, it runs on the car.
        AracStandIn.parkEt()
        YetenekDeposu.ayarla(null, AracYetenekProfili(platform = SistemBilgisi.platform()))
        val car = CloudSync.stateHolder.value.accountId
        File(standIns.dir, "telefon/komutlar/$car").apply { mkdirs() }.resolve("k1.json").writeText("""{"tur":"klimaFan","deger":5}""")
        val result = runBlocking {
            val listed = VehicleCloudClient.requestWithDefaults("Bulut/Komut?aracKod=$car", token = CloudSync.getKey())
            val command = listed.getJSONArray("model").getJSONObject(0)
            CommandSender.sendCommand(app, CloudSync.getKey(), car, command)
        }
        assertEquals("basarili", result.durum)
        assertEquals(5, StandInCar.get(BYDAutoFeatureIds.AC_WIND_LEVEL))
    }

    @Test
    fun aCarOnAnotherAccountIsLeftToTheHandoverPanelWhoseCodeAndRequestReachTheCloud() {
        StandInAccounts.linkCar(standIns.server, StandInAccounts.newAccount(standIns.server, "onceki@ornek.example").first)
        signIn("surucu@ornek.example")
        val (act, p) = setupFromTheHome()
        p.start(act)
        p.until { DevirManager.state.value.asama == AccountType.BASKA_HESAP }
        p.frame()
        assertTrue(CloudSync.dashboardSettings.value)
        assertTrue(p.texts().toString(), localize("dv.baslik") in p.texts())
        // A code the earlier owner did not give: the cloud refuses it and the panel says so.
        p.tap(localize("dv.kodVar"))
        p.type(act, "ZZZZ-9999")
        p.tap(localize("dv.kodKullan"))
        p.until { "POST /bulut/Bulut/DevirKoduKullan" in requests && !DevirManager.state.value.islemde }
        assertTrue(DevirManager.state.value.hata.isNotBlank())
        // The request instead: it waits for the earlier owner.
        p.tap(localize("dv.iste"))
        p.tap(localize("dv.isteGonder"))
        p.until { DevirManager.state.value.asama == AccountType.TALEP_BEKLIYOR }
        p.frame()
        assertTrue(requests.toString(), "POST /bulut/Bulut/DevirIste" in requests)
        assertTrue(p.texts().toString(), localize("dv.bekliyor") in p.texts())
        // Back closes the setup.
        act.onBackPressedDispatcher.onBackPressed()
        p.frame()
        assertFalse(CloudSync.dashboardSettings.value)
        assertFalse(localize("ks.baslik") in p.texts())
    }

    /** The start as the screen builds it, for a signed-in account with the consent switch at [approval]. */
    private fun runStart(approval: Boolean, model: String, online: Boolean = true): Pair<String, Boolean> {
        val error = mutableStateOf("")
        var completed = false
        CloudSync.dashboardSettings.value = true
        runBlocking {
            InstallFlow(
                model.isNotBlank(), online, app, AppPreferences(app), { completed = true }, mutableStateOf(false), error,
                mutableStateOf(approval), mutableStateOf(model), mutableStateOf(AracKimligi.bilgi.value), mutableStateOf(false),
                mutableStateOf(false),
            )(this)
        }
        assertEquals(completed, !CloudSync.dashboardSettings.value)
        return error.value to completed
    }

    private fun signIn(email: String) {
        val (anahtar, hesap) = StandInAccounts.newAccount(standIns.server, email)
        CloudSync.p.edit().putString("anahtar", anahtar).putString("hesap", hesap).commit()
        CloudSync.publishStatus(null)
    }

    @Test
    fun startRulesModelFirstSwitchOffWithoutSharingAndAForeignCarLeftToTheHandover() {
        // Offline, the setup finishes without any account step.
        assertEquals("" to true, runStart(approval = true, model = "", online = false))
        assertTrue(requests.toString(), requests.none { "/Bulut/AracBagla" in it || "/Bulut/Onay" in it })

        signIn("surucu@ornek.example")
        // No model chosen: the car is not linked and the screen stays open.
        assertEquals(localize("td.modelSec") to false, runStart(approval = true, model = ""))
        assertFalse(requests.contains("POST /bulut/Bulut/AracBagla"))

        // Switch off: the model is kept, phone control goes off and nothing is approved.
        AppPreferences(app).setPhoneControlEnabled(true)
        assertEquals("" to true, runStart(approval = false, model = "Seal"))
        assertFalse(AppPreferences(app).isConfigured())
        assertFalse(requests.contains("POST /bulut/Bulut/Onay"))
        assertEquals("Seal", AracKimligi.bilgi.value.model)

        // The car is on another account: no error, the handover panel takes over.
        StandInAccounts.linkCar(standIns.server, StandInAccounts.newAccount(standIns.server, "onceki@ornek.example").first)
        assertEquals("" to false, runStart(approval = true, model = "Seal"))
        assertEquals(AccountType.BASKA_HESAP, DevirManager.state.value.asama)
        assertFalse(requests.contains("POST /bulut/Bulut/Onay"))
    }

    @Test
    fun askingForAllRequestsOnlyTheMissingPermissionsThenTheScreenSetting() {
        val shadowApp = shadowOf(app)
        shadowApp.grantPermissions(Manifest.permission.CAMERA)
        val (act, p) = setupFromTheHome()
        p.tap(localize("ks.hepsiniIste"))
        val asked = shadowOf(act).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // The microphone is allowed, the location refused; then the draw-on-top settings open.
        shadowApp.grantPermissions(Manifest.permission.RECORD_AUDIO)
        act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0, -1))
        p.frame()
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(act).nextStartedActivity.action)
        assertTrue(p.texts().toString(), localize("ks.ustteYonerge") in p.texts())
        assertEquals(2, p.texts().count { it == localize("ks.verildi") })
        // Back from the settings without the permission: the row says so.
        controller.pause()
        p.frame()
        controller.resume()
        p.frame()
        assertTrue(p.texts().toString(), localize("ks.ustteVerilmedi") in p.texts())
    }
}
