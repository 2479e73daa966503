package app.screens

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.ComposeHost
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.climate.theme.renderMainScreen
import app.climate.ui.StateUpdateLambda
import app.consent.SafeUsageConsent
import app.input.localize
import app.sync.AccountType
import app.sync.CloudSync
import app.sync.DevirManager
import app.sync.ViewState
import app.testing.SceneProbe
import app.theme.AppTheme
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.DrawerMenu
import app.torvetro.ui.ScreenActions
import app.trip.AppPreferences
import app.trip.CarSnapshot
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

/**
 * The setup screen ("kurulum"): the entries that set CloudSync.dashboardSettings open it over the home; its start
 * signs in, links the car, approves sharing and records the safe-use acceptance through the cloud stand-in.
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
        DevirManager.stateFlow.value = ViewState()
        SafeUsageConsent.needsAcceptance.value = false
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

    private fun setupScreen(): Pair<ComponentActivity, SceneProbe> {
        val act = controller.get()
        CloudSync.dashboardSettings.value = true
        act.setContent { AppTheme.ThemedContent { SetupScreen { CloudSync.dashboardSettings.value = false } } }
        return act to SceneProbe(act).also { it.frame() }
    }

    @Test
    fun thePhoneKeyEntryOpensTheSetupOverTheHomeAndClosingItClearsTheFlag() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
        val p = SceneProbe(act)
        p.frame()
        assertFalse(localize("ks.baslik") in p.texts())
        // A car on another account: the handover panel is part of the setup.
        DevirManager.stateFlow.value = ViewState(asama = AccountType.BASKA_HESAP)
        val snapshot = mutableStateOf<CarSnapshot?>(null)
        val screen = ScreenState(snapshot, snapshot, mutableStateOf(0L), null, ScreenPanel({}, {}), false, { _, _ -> }, {}, {})
        val closed = mutableListOf<Unit>()
        val menu = DrawerMenu(screen, act, { closed += Unit }, StateUpdateLambda(mutableStateOf(null), 0), StateUpdateLambda(mutableStateOf(null), 0))
        ScreenActions(menu, 7).invoke()
        p.frame()
        assertEquals(1, closed.size)
        val texts = p.texts()
        val safeUse = SafeUsageConsent.getLocalizedText(app).getString("metin")
        for (part in listOf("ks.baslik", "dv.baslik", "ks.hesap", "ks.onay", "ks.izinler", "ks.kamera", "ks.ustte", "ks.basla").map { localize(it) } + safeUse) {
            assertTrue("$part in $texts", part in texts)
        }
        act.onBackPressedDispatcher.onBackPressed()
        p.frame()
        assertFalse(CloudSync.dashboardSettings.value)
        assertFalse(localize("ks.baslik") in p.texts())
    }

    @Test
    fun signInSwitchOnModelAndStartLinkTheCarApproveSharingAndAcceptSafeUse() {
        StandInAccounts.newAccount(standIns.server, "surucu@ornek.example")
        val (act, p) = setupScreen()
        // The account step: the e-mail form, filled in and sent (Bulut/Giris).
        p.tap(localize("es.epostaGiris"))
        val fields = nodes(act).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("surucu@ornek.example"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("parola-1"))
        p.frame()
        p.tap(localize("bl.girisYap"))
        p.until { CloudSync.stateHolder.value.sessionOpen && !CloudSync.stateHolder.value.busy }
        p.frame()
        assertTrue(p.texts().toString(), localize("ks.hesapBagli") in p.texts())
        // The consent switch, the model, then the start.
        val switch = nodes(act).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        p.tap("Seal")
        p.tap(localize("ks.basla"))
        p.until { !CloudSync.dashboardSettings.value }

        assertTrue(requests.toString(), requests.containsAll(listOf(
            "POST /bulut/Bulut/Giris", "POST /bulut/Bulut/GuvenliKullanimOnay", "POST /bulut/Bulut/AracBagla", "POST /bulut/Bulut/Onay",
        )))
        assertTrue(SafeUsageConsent.isAccepted(app))
        assertTrue(CloudSync.isActive())
        assertTrue(AppPreferences(app).isConfigured())
        assertEquals("Seal", AracKimligi.bilgi.value.model)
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
        val (act, p) = setupScreen()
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
