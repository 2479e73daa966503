package app.pinlock

import android.content.Context
import app.trip.EventStore
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.climate.theme.Screen
import app.climate.theme.renderMainScreen
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import banner.NavigationRequests
import org.robolectric.Robolectric
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.time.Duration
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/** The app PIN lock: a PIN set in settings, wrong tries counted and logged, the wait after five, the recovery code. */
@RunWith(RobolectricTestRunner::class)
class AppLockTest {
    @After
    fun kaldir() = Security.removeProvider("AndroidKeyStore")

    @Test
    fun pinAttemptsAreCountedThrottledAndTheRecoveryCodeOpensTheLock() = runBlocking {
        Security.addProvider(AndroidKeyStoreYerine)
        val context: Context = RuntimeEnvironment.getApplication()
        // The lock is a process-wide object that an earlier test's start may have bound to its own app.
        AppLock::class.java.getDeclaredField("controller").apply { isAccessible = true }.set(null, null)
        AppLock.start(context)
        assertFalse(AppLock.state.value.hasPin)
        val kod = AppLock.getController().setPin("246813", "hesap-1", 60_000L)!!
        AppLock.refreshSettings(context)
        assertTrue(AppLock.state.value.hasPin && AppLock.state.value.hasCode)
        // The record on disk is sealed: neither the PIN nor its field names can be read.
        val veri = context.getSharedPreferences("uygulama_kilidi", Context.MODE_PRIVATE).getString("veri", null)!!
        assertFalse(veri.contains("pinOzet"))

        assertEquals(Sonuc.BASARILI, verifyPin("246813"))
        for (n in 1..4) assertEquals(Sonuc.HATALI(n, 0L, 10 - n), verifyPin("135790"))
        // The fifth wrong PIN starts a 30 s wait, during which even the right PIN is refused.
        assertEquals(Sonuc.HATALI(5, 30_000L, 5), verifyPin("135790"))
        assertEquals(Sonuc.RATE_LIMIT(30_000L), verifyPin("246813"))
        assertEquals(5, AppLock.state.value.errorCode)
        assertEquals(listOf(5, 4, 3, 2, 1), EventStore.events.value.filter { it.tur == "kilitDenemesi" }.map { it.deger })

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31))
        assertTrue(recoverCode(kod.lowercase().replace("-", " ")) == Sonuc.BASARILI)
        assertEquals("kod", AppLock.pendingAccount.value)
        assertEquals(0, AppLock.state.value.errorCode)
    }

    /** The reset by owner account clears the PIN only with the lock's recovery code. */
    @Test
    fun theResetClearsThePinOnlyWithTheRecoveryCode() {
        Security.addProvider(AndroidKeyStoreYerine)
        AppLock::class.java.getDeclaredField("controller").apply { isAccessible = true }.set(null, null)
        AppLock.start(RuntimeEnvironment.getApplication())
        val kilit = AppLock.getController()
        val kod = kilit.setPin("246813", "hesap-1", 60_000L)!!
        assertEquals(SifirlamaKodu.DOGRULANAMADI, kilit.resetWithCode("hesap-1", "2345-6789-ABCD"))
        assertTrue(kilit.getStatus().hasPin)
        assertEquals(SifirlamaKodu.SIFIRLANDI, kilit.resetWithCode("hesap-1", kod))
        assertFalse(kilit.getStatus().hasPin)
    }

    /**
     * Through the home: the SISTEM tab's lock card opens the lock sheet; a PIN set there shows as set once its
     * recovery code is noted; when the lock engages (screen off and on) the sheet asks for the PIN, and the right
     * PIN clears the lock (AppLockPinCoroutine).
     */
    @Test
    fun theLockSheetSetsThePinAndItsEntryClearsTheLock() {
        Security.addProvider(AndroidKeyStoreYerine)
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppLock::class.java.getDeclaredField("controller").apply { isAccessible = true }.set(null, null)
        AppLock.start(act)
        NavigationRequests.route.value = Screen.SISTEM.name
        try {
            act.setContent { AppTheme.ThemedContent { renderMainScreen() } }
            val p = SceneProbe(act)
            p.frame()
            p.tap(localize("ys.s.kilit"))
            p.frame()
            fun alanlar(n: SemanticsNode): List<SemanticsNode> =
                listOfNotNull(n.takeIf { n.config.getOrNull(SemanticsActions.SetText) != null }) + n.children.flatMap { alanlar(it) }
            fun yaz(vararg metin: String) = ComposeHost.scene(act)!!.semanticsOwners.flatMap { alanlar(it.unmergedRootSemanticsNode) }
                .takeLast(metin.size).forEachIndexed { i, alan -> alan.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(metin[i])) }
            fun bekle(kosul: () -> Boolean) {
                repeat(200) { if (!kosul()) { Thread.sleep(20); p.frame() } }
                assertTrue(p.texts().toString(), kosul())
            }
            yaz("246813", "246813")
            p.frame()
            p.tap(localize("uk.kart.onayla"))
            p.tap(localize("uk.kodGoster.tamam"))
            bekle { localize("uk.kart.yeniPin") !in p.texts() }

            AppLock.pauseStartMs = SystemClock.elapsedRealtime()
            AppLock.onForeground()
            bekle { localize("uk.pinGir") in p.texts() }
            yaz("246813")
            p.frame()
            p.tap(localize("uk.ac"))
            bekle { !AppLock.locked.value }
        } finally {
            NavigationRequests.route.value = null
            AppLock.lockedFlow.value = false
            AppLock.stateFlow.value = LockState()
            AppLock::class.java.getDeclaredField("controller").apply { isAccessible = true }.set(null, null)
        }
    }

    /** The platform's AndroidKeyStore, which the JVM lacks: a key its KeyGenerator makes stays under its alias. */
    private object AndroidKeyStoreYerine : Provider("AndroidKeyStore", "1", "test") {
        private fun readResolve(): Any = AndroidKeyStoreYerine
        val anahtarlar = HashMap<String, Key>()

        init {
            putService(object : Service(this, "KeyStore", "AndroidKeyStore", "ks", null, null) {
                override fun newInstance(p: Any?): Any = Depo()
            })
            putService(object : Service(this, "KeyGenerator", "AES", "kg", null, null) {
                override fun newInstance(p: Any?): Any = Uretici()
            })
        }

        class Uretici : KeyGeneratorSpi() {
            private var ad = ""
            override fun engineInit(random: SecureRandom?) {}
            override fun engineInit(keysize: Int, random: SecureRandom?) {}
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                ad = (params as android.security.keystore.KeyGenParameterSpec).keystoreAlias
            }
            override fun engineGenerateKey(): SecretKey =
                KeyGenerator.getInstance("AES").apply { init(256) }.generateKey().also { anahtarlar[ad] = it }
        }

        class Depo : KeyStoreSpi() {
            override fun engineGetKey(alias: String, password: CharArray?): Key? = anahtarlar[alias]
            override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String?): Certificate? = null
            override fun engineGetCreationDate(alias: String?): Date? = null
            override fun engineSetKeyEntry(alias: String?, key: Key?, password: CharArray?, chain: Array<out Certificate>?) {}
            override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) {}
            override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) {}
            override fun engineDeleteEntry(alias: String) { anahtarlar.remove(alias) }
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(anahtarlar.keys)
            override fun engineContainsAlias(alias: String) = alias in anahtarlar
            override fun engineSize() = anahtarlar.size
            override fun engineIsKeyEntry(alias: String) = alias in anahtarlar
            override fun engineIsCertificateEntry(alias: String?) = false
            override fun engineGetCertificateAlias(cert: Certificate?): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) {}
            override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        }
    }
}
