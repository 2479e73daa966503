/*
 * Shows a full-screen alert window, either for a live alert whose id comes in the "nobetIs" extra
 * or as a preview when that extra is absent. onCreate reads stored preferences and the loaded
 * screen warning settings, builds one ClipChannel, and hands it to Compose. AlertContent then
 * picks the legacy or the V2 card from it. Ownership of the screen is shared with
 * NobetEkranKontrol.screenState: the activity finishes when another id takes that state and clears
 * it on destroy only while it still holds it. Lifecycle callbacks report phases ("olustu",
 * "devam", "odak", "durdu", "v2CamHazir") for the current id.
 */
package app.torvetro.arac.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.torvetro.arac.gosterge.GaugeAssistController
import ayar.DelayEmitter
import app.trip.UnitSelectionHolder
import app.i18n.AppLanguages
import efekt.CamEffect
import efekt.isNightMode
import efekt.rememberPulse
import ikon.alertIcon
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.input.localize
import app.nobet.AppUtils
import app.nobet.NobetEkranKontrol
import app.torvetro.ui2.ThemeManager
import common.bodyStyle
import common.headlineStyle
import common.parseUnits
import app.ui2.ClipChannel
import app.lazy.loadScreenWarning

/**
 * Uyarı penceresi.
 */
class UyariActivity : ComponentActivity() {
    /**
     * Id of the alert being shown, or null for a preview. It is compared against
     * NobetEkranKontrol.screenState to decide whether this window still owns the screen.
     */
    var alertId: String? = null
    /**
     * True only between onResume and onPause, so a focus gain is reported as the "odak" phase only
     * while the activity is resumed.
     */
    private var isResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before anything else, because the guard, the phase reports, the timer and the
        // keep-screen-on flag all depend on it.
        alertId = intent.getStringExtra("nobetIs")
        // Stale recreate guard: if activity restored with old alertId, finish
        if (alertId != null && alertId != NobetEkranKontrol.screenState.value) {
            finish(); return
        }
        // Reached only for a preview (null id) or when the id still matches screenState. The
        // "olustu" phase is therefore recorded only for a window that will actually show.
        NobetEkranKontrol.markEventPhase(alertId, "olustu")

        // A stable local copy is taken, so the coroutine below compares the id this window started
        // with.
        val myId = alertId
        if (myId != null) {
            // After 5000 ms this marks the alert finished, but only if it still owns screenState.
            // Because it runs in lifecycleScope, it is dropped if the activity is destroyed first.
            // It is separate from durationMs, which closes the window.
            lifecycleScope.launch {
                delay(5_000)
                if (NobetEkranKontrol.screenState.value == myId) {
                    NobetEkranKontrol.markFinished(myId)
                }
            }
        }

        // The window shows above the lock screen without switching the display on. Keep-screen-on
        // is added only for a live alert, so a preview leaves the screen timeout alone.
        setShowWhenLocked(true)
        setTurnScreenOn(false)
        if (alertId != null) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

        // The stored language and unit choice are applied before the channel is built, because the
        // localize calls below come after them.
        val p = applicationContext.getSharedPreferences("torvetro", MODE_PRIVATE)
        AppLanguages.setLanguage(p.getString("dil", "otomatik") ?: "otomatik")
        UnitSelectionHolder.set(parseUnits(p.getString("birimler", null)))
        ThemeManager.init(this)

        val warning = loadScreenWarning(this)
        // The legacy layout is only used for a live alert while the new screen warning is disabled
        val useV2 = alertId == null || warning.enabled

        // Example: a live alert whose warning is disabled takes the legacy branch. A preview (null
        // id) or a live alert with the warning enabled takes the V2 branch.
        val ch = if (!useV2) {
            // The stored colour name is matched against the enum names; a missing or unknown name
            // falls back to KIRMIZI. The duration comes from "uyariSuresiSn" without clamping, so
            // the default of 10 gives 10000 ms.
            val col = DelayEmitter.entries.firstOrNull { it.name == p.getString("uyariRengi", null) } ?: DelayEmitter.KIRMIZI
            ClipChannel(
                isV2 = false,
                color = Color(col.argb),
                background = Color.Black,
                message = p.getString("uyariMetni", null) ?: localize("kr.varsayilanUyari"),
                subtitle = if (alertId != null) localize("ne.olayAlt")
                else p.getString("uyariAltMetni", null) ?: localize("kr.varsayilanAlt"),
                effect = "eski",
                showCamera = false,
                frame = null,
                cameraLabel = null,
                preview = alertId == null,
                durationMs = p.getInt("uyariSuresiSn", 10) * 1_000L
            )
        } else {
            // The event time comes from the "olayMs" extra when it is non-zero, otherwise from
            // lastStartMillis for a live alert, or 0 for a preview. The current event is used only
            // if its endMsBucket equals that value; otherwise evt is null and no frame or label is
            // shown.
            val evt = run {
                val eventMs = intent.getLongExtra("olayMs", 0L).takeIf { it != 0L } ?: run {
                    if (alertId != null) NobetEkranKontrol.lastStartMillis else 0L
                }
                NobetEkranKontrol.currentEvent?.takeIf { it.endMsBucket == eventMs }
            }
            // The "sinif" extra takes priority over the event's own target class.
            val selectedTarget = AppUtils.normalizeTargetType(
                intent.getStringExtra("sinif") ?: evt?.targetClass
            )
            // Both colours come from the warning's hex strings; when parseHexColor returns null,
            // the fixed ARGB fallbacks are used.
            val textColor = Color(
                AppUtils.parseHexColor(warning.textColor)?.toLong() ?: 0xFFFFFFFF
            )
            val background = Color(
                AppUtils.parseHexColor(warning.backgroundColor)?.toLong() ?: 0xFFB3261E
            )
            val message = warning.getWarning(AppUtils.normalizeTargetType(selectedTarget))
            val effect = AppUtils.normalizeSensorMode(warning.animation)
            val showCamera = warning.showCamera
            p.getInt("uyariSuresiSn", 10)
            // durationSec is clamped to 5..30 seconds: 45 becomes 30000 ms and 2 becomes 5000 ms.
            // Only the writer values "on", "arka", "sol" and "sag" get a label, for example "sol"
            // maps to key "ge.kamera.SOL"; any other value leaves cameraLabel null.
            ClipChannel(
                isV2 = true,
                color = textColor,
                background = background,
                message = message,
                subtitle = "",
                effect = effect,
                showCamera = showCamera,
                frame = evt?.file,
                cameraLabel = evt?.writer
                    ?.takeIf { it in listOf("on", "arka", "sol", "sag") }
                    ?.let { localize("ge.kamera.${it.uppercase()}") },
                preview = alertId == null,
                durationMs = warning.durationSec.coerceIn(5, 30) * 1_000L
            )
        }
        // This is false when the activity is rebuilt from saved state, including after the
        // recreate in onNewIntent, so "v2CamHazir" is reported only on a first creation.
        val shouldPlayVideo = ch.isV2 && warning.showCamera && savedInstanceState == null
        setContent {
            AlertContent(ch, shouldPlayVideo)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A dispatch for a different id replaces the current one: adopt the
        // new intent and recreate so the onCreate guards run again for it.
        val incoming = intent.getStringExtra("nobetIs")
        // A null or identical id is ignored, so a repeated dispatch for the same alert does not
        // rebuild the window.
        if (incoming != null && incoming != alertId) {
            setIntent(intent)
            recreate()
        }
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // "devam" is reported on every resume. "odak" is reported here only if focus is already
        // present; otherwise onWindowFocusChanged reports it when focus arrives.
        NobetEkranKontrol.markEventPhase(alertId, "devam")
        if (hasWindowFocus()) {
            NobetEkranKontrol.markEventPhase(alertId, "odak")
        }
    }

    override fun onStop() {
        super.onStop()
        // This is reported for a preview too, with a null id, as are the other phase calls.
        NobetEkranKontrol.markEventPhase(alertId, "durdu")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // A focus gain while paused is not reported; the later onResume covers that case.
        if (hasFocus && isResumed) {
            NobetEkranKontrol.markEventPhase(alertId, "odak")
        }
    }

    override fun onDestroy() {
        // Shared state is cleared and pairing cancelled only when this id still owns
        // mutableScreenState, so a window closing after a newer alert took over leaves that
        // alert's state intact.
        alertId?.let { id ->
            if (id == NobetEkranKontrol.mutableScreenState.value) {
                NobetEkranKontrol.mutableScreenState.value = null
                GaugeAssistController.cancelPairing()
            }
        }
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }

    /**
     * Three effects drive closing and reporting: loss of screen ownership, the duration timer, and
     * a one-time "v2CamHazir" report.
     */
    @Composable
    private fun AlertContent(ch: ClipChannel, shouldPlayVideo: Boolean) {
        val screen by NobetEkranKontrol.screenState.collectAsState()
        // The effect restarts on each screenState change. A preview never finishes here because
        // its id is null.
        LaunchedEffect(screen) {
            // Another alert took over the screen: this one closes
            if (alertId != null && screen != alertId) finish()
        }
        LaunchedEffect(Unit) {
            // The timer starts once per composition entry, so the window closes after durationMs
            // unless a tap or a takeover closes it first.
            delay(ch.durationMs)
            finish()
        }
        LaunchedEffect(Unit) {
            if (shouldPlayVideo) NobetEkranKontrol.markEventPhase(alertId, "v2CamHazir")
        }
        if (ch.isV2) {
            RedAlertCard(ch)
        } else {
            LegacyAlertCard(ch)
        }
    }

    @Composable
    private fun LegacyAlertCard(ch: ClipChannel) {
        // The pulse value is eased and scaled, so 0 gives 0.35 and 1 gives 1.0. The border alpha
        // and the circle's scale both follow this level.
        val pulse = rememberPulse(900, true)
        // Eased pulse mapped to 0.35..1.0
        val level = FastOutSlowInEasing.transform(pulse.value) * 0.65f + 0.35f
        // A tap anywhere on the black background closes the window.
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.Black, RectangleShape)
                .clickable { finish() },
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier.fillMaxSize().padding(24.dp)
                    .border(6.dp, ch.color.copy(alpha = level), RectangleShape)
            )
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The scale makes the 180 dp circle pulse between about 63 dp (0.35) and 180 dp
                // (1.0).
                Box(
                    modifier = Modifier.size(180.dp).scale(level)
                        .background(ch.color.copy(alpha = 0.18f), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        alertIcon,
                        contentDescription = null,
                        modifier = Modifier.size(110.dp),
                        tint = ch.color
                    )
                }
                Spacer(modifier = Modifier.height(36.dp))
                Text(
                    text = ch.message,
                    textAlign = TextAlign.Center,
                    style = headlineStyle().copy(color = ch.color, fontSize = 72.sp, lineHeight = 80.sp)
                )
                Spacer(modifier = Modifier.height(14.dp))
                Text(
                    text = ch.subtitle,
                    textAlign = TextAlign.Center,
                    style = bodyStyle().copy(color = Color(0xFFD0D5DB))
                )
            }
        }
    }

    @Composable
    private fun RedAlertCard(ch: ClipChannel) {
        // The frame is kept only when the camera is enabled. In night mode the effect is drawn
        // inactive.
        val nightMode = isNightMode()
        val frame = if (ch.frame != null && ch.showCamera) ch.frame else null
        val shape = RoundedCornerShape(16.dp)
        Box(
            modifier = Modifier.fillMaxSize()
                .background(ch.background, RectangleShape)
                .clickable { finish() },
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxSize().padding(48.dp),
                horizontalArrangement = Arrangement.spacedBy(40.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // "yok" removes the effect and its spacer entirely. Any other value draws it,
                    // and it is active only when not in night mode and the normalized value is not
                    // "yok".
                    if (ch.effect != "yok") {
                        val active = !nightMode && AppUtils.normalizeSensorMode(ch.effect) != "yok"
                        CamEffect(
                            animation = ch.effect,
                            color = ch.color,
                            active = active,
                            modifier = Modifier.size(220.dp)
                        )
                        Spacer(modifier = Modifier.height(28.dp))
                    }
                    // The text is limited to four lines so a long message cannot push the layout
                    // beyond the screen.
                    Text(
                        text = ch.message,
                        textAlign = TextAlign.Center,
                        maxLines = 4,
                        style = headlineStyle().copy(color = ch.color, fontSize = 64.sp, lineHeight = 72.sp)
                    )
                }
                // Camera panel: the event frame, or a placeholder in preview mode
                if (ch.showCamera && (frame != null || ch.preview)) {
                    // Both columns have weight 1, so the camera panel takes half the row. When it
                    // is left out (a live alert without a frame), the message column fills the
                    // row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (frame != null) {
                            // The aspect ratio follows the bitmap's own width and height, so the
                            // bordered frame keeps the event image's proportions.
                            Image(
                                bitmap = frame.asImageBitmap(),
                                contentDescription = null,
                                modifier = Modifier.fillMaxWidth()
                                    .aspectRatio(frame.width.toFloat() / frame.height)
                                    .clip(shape)
                                    .border(4.dp, ch.color, shape),
                                contentScale = ContentScale.Crop
                            )
                            // The label appears only for the four recognised camera positions
                            // resolved in onCreate.
                            val label = ch.cameraLabel
                            if (label != null) {
                                Spacer(modifier = Modifier.height(14.dp))
                                Text(
                                    text = label,
                                    textAlign = TextAlign.Center,
                                    style = bodyStyle().copy(color = ch.color)
                                )
                            }
                        } else {
                            // Placeholder, shown only in preview mode. Its width is about 1.33
                            // times its height, with a dimmed border and a "kh.kameraYok" text.
                            Column(
                                modifier = Modifier.fillMaxWidth()
                                    .aspectRatio(1.3333334f)
                                    .clip(shape)
                                    .border(4.dp, ch.color.copy(alpha = 0.7f), shape),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(
                                    alertIcon,
                                    contentDescription = null,
                                    modifier = Modifier.size(64.dp),
                                    tint = ch.color
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                                Text(
                                    text = localize("kh.kameraYok"),
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    textAlign = TextAlign.Center,
                                    style = bodyStyle().copy(color = ch.color)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Java forms of the private composables, for the compiled restart lambdas (UyariScreenLambda, UyariContentLambda).
    fun renderContent(ch: ClipChannel, shouldPlayVideo: Boolean, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.torvetro.ui2.composeWith(composer) { AlertContent(ch, shouldPlayVideo) }

    /**
     * Renders the legacy card through composeWith with the given composer.
     */
    fun renderHeader(ch: ClipChannel, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.torvetro.ui2.composeWith(composer) { LegacyAlertCard(ch) }

    /**
     * Renders the V2 card through composeWith with the given composer.
     */
    fun renderAlertCard(ch: ClipChannel, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.torvetro.ui2.composeWith(composer) { RedAlertCard(ch) }

    companion object {
        /** The compiled class's stability marker, which the Java lambdas read only to load the class. */
        const val DEFAULT_VALUE = 0
    }
}
