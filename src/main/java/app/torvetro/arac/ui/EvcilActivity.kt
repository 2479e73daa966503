/*
 * Shows a full-screen, lock-screen-visible pet-mode screen with a pulsing pet icon, localized
 * headings and a live clock next to the time elapsed since a start timestamp. onCreate first
 * applies the saved language, unit and theme settings, then resolves the start time, writes it
 * back into the intent and hands it to the composable. onSaveInstanceState reads that intent
 * extra, so the start time survives recreation. Inside the composable, a coroutine refreshes the
 * current time each second, and a long press anywhere closes the activity.
 */
package app.torvetro.arac.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Pets
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consumption.ui.BydScreens
import app.torvetro.ui2.ThemeManager
import common.bodyStyle
import common.formatDuration
import common.headlineStyle
import common.labelStyle
import common.parseUnits
import common.titleStyle
import kotlinx.coroutines.delay
import app.i18n.AppLanguages
import app.input.localize
import app.trip.UnitSelectionHolder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Evcil mod ekranı: kilit ekranında açık kalır ve ayrılıştan beri geçen süreyi gösterir.
 */
class EvcilActivity : ComponentActivity() {

    /**
     * Language and unit selection are set before setContent, so the first composition already
     * localizes and formats with them; a missing "dil" key falls back to "otomatik", and the elvis
     * also covers a null return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with the keep-screen-on flag, this lets the window appear over the lock screen
        // and stop the display from sleeping while it is visible.
        setShowWhenLocked(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val dilTercihleri = applicationContext.getSharedPreferences("torvetro", MODE_PRIVATE)
        AppLanguages.setLanguage(dilTercihleri.getString("dil", "otomatik") ?: "otomatik")
        val birimTercihleri = applicationContext.getSharedPreferences("torvetro", MODE_PRIVATE)
        // When "birimler" is absent, null is passed straight to parseUnits.
        UnitSelectionHolder.set(parseUnits(birimTercihleri.getString("birimler", null)))
        ThemeManager.init(this)

        // On first launch the counter starts at the given "baslangic", else now. After recreation, the saved value is used
        // instead.
        val baslangic = savedInstanceState?.getLong("baslangic") ?: intent.getLongExtra("baslangic", System.currentTimeMillis())
        // Başlangıç zamanı, durum kaydında okunmak üzere intent'e yazılır.
        intent.putExtra("baslangic", baslangic)
        setContent {
            EvcilPenceresi(baslangic)
        }
    }

    /**
     * onCreate always writes the resolved start into the intent, so this stores that same value;
     * the current-time fallback applies only if the extra is missing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("baslangic", intent.getLongExtra("baslangic", System.currentTimeMillis()))
    }

    @Composable
    @OptIn(ExperimentalFoundationApi::class)
    fun EvcilPenceresi(baslangic: Long) {
        // Canlı geçen süre.
        val simdi = remember { mutableLongStateOf(System.currentTimeMillis()) }
        // The loop starts once when the composable enters composition and is cancelled with it at
        // the suspending delay; each write to simdi recomposes the clock line. Ticks are one
        // second apart but not aligned to second boundaries.
        LaunchedEffect(Unit) {
            while (true) {
                delay(1000)
                simdi.longValue = System.currentTimeMillis()
            }
        }
        // The scale eases from 0.94 to 1.04 over 2600 ms, then reverses, so one full breath takes
        // 5200 ms.
        val olcek by rememberInfiniteTransition(label = "nefes").animateFloat(
            initialValue = 0.94f,
            targetValue = 1.04f,
            animationSpec = infiniteRepeatable(tween(durationMillis = 2600), RepeatMode.Reverse),
            label = "olcek",
        )
        // The clock format is the remember key, so the formatter is rebuilt when that selection
        // changes; the pattern itself comes from BydScreens.timePattern() with the current
        // language's locale.
        val saatBicimi = UnitSelectionHolder.get().saat
        val tsFmt: DateFormat = remember(saatBicimi) {
            SimpleDateFormat(BydScreens.timePattern(), AppLanguages.current.locale)
        }

        val parlak = Color(0xFFFFC37A)

        // combinedClickable requires an onClick, so an empty one is given; only a long press calls
        // finish().
        Box(
            modifier = Modifier.fillMaxSize()
                .background(
                    Brush.radialGradient(
                        listOf(Color(0xFF2A2116), Color(0xFF0B0B0D)),
                        radius = 1400f,
                    )
                )
                .combinedClickable(
                    onLongClick = { finish() },
                    onClick = {},
                ),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // scale acts at draw time after size, so the circle keeps its 200 dp layout slot
                // and the texts below do not shift while it pulses.
                Box(
                    modifier = Modifier.size(200.dp).scale(olcek)
                        .background(parlak.copy(alpha = 0.14f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Pets, contentDescription = null,
                        modifier = Modifier.size(112.dp), tint = parlak,
                    )
                }
                Spacer(Modifier.height(40.dp))
                Text(
                    text = localize("ev.baslik"),
                    textAlign = TextAlign.Center,
                    style = headlineStyle().copy(
                        color = Color(0xFFFFF4E6), fontSize = 76.sp, lineHeight = 84.sp,
                    ),
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = localize("ev.alt"),
                    textAlign = TextAlign.Center,
                    style = bodyStyle().copy(color = Color(0xFFD9CFC2)),
                )
                Spacer(Modifier.height(36.dp))
                // Elapsed time is now minus start; for example, a start of 10:00:00 and a tick at
                // 10:05:30 pass 330000 ms to formatDuration, and the middle dot separates it from
                // the clock time.
                Text(
                    text = tsFmt.format(Date(simdi.longValue)) + " \u00b7 " +
                        localize("ev.ayrildi", "sure" to formatDuration(simdi.longValue - baslangic)),
                    textAlign = TextAlign.Center,
                    style = titleStyle().copy(color = parlak, fontSize = 30.sp),
                )
            }
            // Placed in the outer Box rather than the Column, this hint stays pinned 28 dp above
            // the bottom edge whatever the Column's height.
            Text(
                text = localize("ev.kapat"),
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 28.dp),
                style = labelStyle().copy(color = Color(0xFF8C857C)),
            )
        }
    }

    // Java form of the screen, for the compiled restart lambdas (EvcilScreenLambda, PetActivityLambda).
    fun renderScreen(baslangic: Long, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.torvetro.ui2.composeWith(composer) { EvcilPenceresi(baslangic) }

    companion object
    {
        /** The compiled class's stability marker, which the Java lambdas read only to load the class. */
        @JvmField val zero = 0
    }
}
