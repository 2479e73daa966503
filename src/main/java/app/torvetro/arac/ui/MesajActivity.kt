/*
 * Shows a full-screen message over the lock screen and turns the display on. The text and the
 * clock time come from the launching intent, and a single button finishes the activity. Before
 * drawing, onCreate loads the language and unit choices from the "torvetro" shared preferences and
 * initialises the theme. Both onCreate and onNewIntent pass through handleIntent, and the text and
 * time are Compose state, so a second intent to a running instance redraws it in place. The
 * companion keeps a weak reference to the live instance, set on create and cleared on destroy,
 * plus the time the last intent was handled.
 */
package app.torvetro.arac.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.consumption.ui.BydScreens
import app.i18n.AppLanguages
import app.ui2.MesajScreenLambda
import androidx.compose.runtime.currentComposer
import app.input.localize
import app.torvetro.ui2.ThemeLocal
import app.torvetro.ui2.ThemeManager
import common.displayStyle
import common.headlineStyle
import common.parseUnits
import app.trip.UnitSelectionHolder
import java.lang.ref.WeakReference

/** Mesaj ekranı: kilit ekranı üstünde açılır; açık örnek [instance] ile takip edilir. */
class MesajActivity : ComponentActivity() {

    /**
     * Compose state, so the assignment in handleIntent recomposes Content with the new text; it
     * stays empty until an intent is handled.
     */
    var mesajMetni: String by mutableStateOf("")
    /**
     * Epoch milliseconds shown through BydScreens.formatClock in the header; it is 0 only until
     * the first intent.
     */
    var mesajZamani: Long by mutableStateOf(0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        // instance and instanceRef are set together here and again in onDestroy, so both names
        // hold the same reference, and the weak reference does not keep a destroyed activity
        // reachable.
        instance = WeakReference(this)
        instanceRef = instance
        super.onCreate(savedInstanceState)
        // These two calls let the window appear above the keyguard and wake the screen when the
        // activity starts.
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        val prefs = applicationContext.getSharedPreferences("torvetro", 0)
        // "otomatik" is used both when the key is missing and when getString returns null.
        AppLanguages.setLanguage(prefs.getString("dil", "otomatik") ?: "otomatik")
        val prefs1 = applicationContext.getSharedPreferences("torvetro", 0)
        UnitSelectionHolder.set(parseUnits(prefs1.getString("birimler", null)))
        ThemeManager.init(this)
        // The intent is read before setContent, so the first frame already shows its text and
        // time.
        handleIntent(intent)
        setContent { MesajScreenLambda(this, 1).invoke(currentComposer, 0) }
    }

    /**
     * A running instance receiving another intent is updated here instead of being recreated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        // A missing "metin" extra shows empty text, and a missing "zaman" falls back to the
        // current time, so the header then shows the clock at arrival.
        mesajMetni = intent.getStringExtra("metin") ?: ""
        mesajZamani = intent.getLongExtra("zaman", System.currentTimeMillis())
        // Records when the intent was handled, not the message's own time: a message whose "zaman"
        // is five minutes old still sets this to now.
        lastIntentTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        // The identity check leaves the field alone if a newer instance has already stored its own
        // reference before this one is destroyed.
        if (instance?.get() === this) instance = null
        instanceRef = instance
        super.onDestroy()
    }

    /** [Content] in the compiled calling form (flags first, then the composer), as ComposeDispatchLambda calls it. */
    fun Content(changed: Int, composer: androidx.compose.runtime.Composer) = app.torvetro.ui2.composeWith(composer) { Content() }

    @Composable
    fun Content() {
        // Reading mesajZamani here makes this composition restart whenever handleIntent changes
        // it.
        val saatStr = BydScreens.formatClock(mesajZamani)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ThemeLocal.current.palette.background),
            contentAlignment = Alignment.Center
        ) {
            // The width is capped at 980dp so that on wide screens the text wraps instead of
            // stretching across the display.
            Column(
                modifier = Modifier
                    .widthIn(max = 980.dp)
                    .padding(48.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    Icons.Outlined.Sms,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp),
                    tint = ThemeLocal.current.palette.accent
                )
                Spacer(Modifier.height(20.dp))
                Text(
                    text = localize("ek.mesajBaslik", "saat" to saatStr),
                    textAlign = TextAlign.Center,
                    style = headlineStyle().copy(color = ThemeLocal.current.palette.textMuted)
                )
                Spacer(Modifier.height(28.dp))
                Text(
                    text = mesajMetni,
                    textAlign = TextAlign.Center,
                    style = displayStyle().copy(fontSize = 56.sp, lineHeight = 66.sp)
                )
                Spacer(Modifier.height(48.dp))
                // finish ends the activity, and onDestroy then clears the companion reference.
                Button(
                    onClick = { finish() },
                    modifier = Modifier
                        .widthIn(min = 260.dp)
                        .height(72.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ThemeLocal.current.palette.accent,
                        contentColor = ThemeLocal.current.palette.buttonContentColor
                    )
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null)
                }
            }
        }
    }

    companion object {
        /** Açık olan örnek; kapanınca temizlenir. */
        @JvmField
        @Volatile var instance: WeakReference<MesajActivity>? = null
        /** [instance] as a static field, under the name the Java lambdas read (ComposeDispatchLambda kind 3); set next to each assignment of instance. */
        @JvmField @Volatile var instanceRef: WeakReference<MesajActivity>? = null
        /** Son intent'in işlendiği an (ms). */
        @Volatile var lastIntentTime: Long = 0L
    }
}
