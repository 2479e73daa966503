/*
 * Shows a black, screen-on page that counts down from 30 seconds and then closes itself. While it
 * runs, touches on the page and the back button have no effect. The only early exit is a long
 * press on the bordered label at the bottom. onCreate loads language, units and theme from the
 * "torvetro" preferences, registers a back callback that does nothing, and sets the content. The
 * countdown lives in remembered state driven by a coroutine effect, so the visible number and the
 * automatic finish share one counter.
 */
package app.torvetro.arac.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.AppLanguages
import kotlinx.coroutines.delay
import app.input.localize
import app.torvetro.ui2.ThemeManager
import common.displayStyle
import common.headlineStyle
import common.labelStyle
import common.parseUnits
import app.trip.UnitSelectionHolder

/** Ekran temizlik modu: siyah ekran, dokunmalar yutulur, geri tuşu işlemez;
 *  çıkış düğmesine uzun basınca kapanır.
 */
class TemizlikActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display awake for the whole countdown, so it does not sleep before the 30
        // seconds end.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val prefs = applicationContext.getSharedPreferences("torvetro", 0)
        AppLanguages.setLanguage(prefs.getString("dil", "otomatik") ?: "otomatik")
        val prefs1 = applicationContext.getSharedPreferences("torvetro", 0)
        UnitSelectionHolder.set(parseUnits(prefs1.getString("birimler", null)))
        ThemeManager.init(this)
        // Geri yutulur.
        onBackPressedDispatcher.addCallback(this) { }
        setContent { Content() }
    }

    /** [Content] in the compiled calling form (flags first, then the composer), as ComposeDispatchLambda calls it. */
    fun Content(changed: Int, composer: androidx.compose.runtime.Composer) = app.torvetro.ui2.composeWith(composer) { Content() }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Content() {
        // Kalan süre, saniye.
        val kalan = remember { mutableIntStateOf(30) }
        // Keyed on Unit, the effect starts once when Content enters composition. Each pass waits
        // at least 1000 ms and then decrements, so starting from 30 it shows 29 through 0. After
        // the 30th pass the value is 0, the loop exits and finish is called.
        LaunchedEffect(Unit) {
            while (kalan.intValue > 0) {
                delay(1000)
                kalan.intValue -= 1
            }
            finish()
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
                .pointerInput(Unit) {
                    awaitPointerEventScope {
                        // The loop ends only when the pointer-input coroutine is cancelled as the
                        // Box leaves composition.
                        while (true) {
                            awaitPointerEvent().changes.forEach { it.consume() }
                        }
                    }
                },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = localize("ek.temizlikEkran"),
                    textAlign = TextAlign.Center,
                    style = headlineStyle().copy(color = Color(0xFF8A8F98))
                )
                Spacer(Modifier.height(16.dp))
                // Reading kalan.intValue here makes this Text recompose on every decrement.
                Text(
                    text = localize("ek.temizlikKalan", "sn" to kalan.intValue.toString()),
                    textAlign = TextAlign.Center,
                    style = displayStyle().copy(color = Color(0xFF5E636B), fontSize = 40.sp)
                )
            }
            // Aligned to the bottom edge, independent of the centred column. The outer padding
            // sits outside the border, while the inner padding widens the touch area inside it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 36.dp)
                    .border(1.dp, Color(0xFF33373D), RoundedCornerShape(28.dp))
                    .combinedClickable(onLongClick = { finish() }, onClick = {})
                    .padding(horizontal = 28.dp, vertical = 14.dp)
            ) {
                Text(
                    text = localize("ek.temizlikCik"),
                    style = labelStyle().copy(color = Color(0xFF8A8F98))
                )
            }
        }
    }

    companion object
    {
        /** The composable-stability word the Java lambdas read before drawing the screen (ComposeDispatchLambda kind 4); the value is not used. */
        @JvmField val stability = 0

        /** The same marker under the name CleaningContentLambda reads (UyariActivity.DEFAULT_VALUE's twin). */
        const val DEFAULT_VALUE = 0
    }
}
