package app.torvetro.arac.gosterge

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.input.localize

/**
 * The projected cluster app shown full screen (ProjeksiyonTamEkranActivity): the mirror view made by
 * GaugeCallback(kind 0), whose layout callback (kind 1) marks it ready; it is released with the
 * composition (TranslationSource 2). Until the mirror is ready a wait text shows; the close control
 * (described by TranslationSource 3) ends the activity.
 */
@Composable
fun MidLayout() {
    val ready = remember { mutableStateOf(false) }
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize()) {
        @Suppress("UNCHECKED_CAST")
        AndroidView(
            factory = GaugeCallback(ready, 0) as (Context) -> View,
            modifier = Modifier.fillMaxSize(),
            onRelease = TranslationSource(2) as (View) -> Unit,
        )
        if (!ready.value) {
            Text(localize("ay.bekle"), modifier = Modifier.align(Alignment.Center))
        }
        @Suppress("UNCHECKED_CAST")
        Text(
            "×",
            fontSize = 28.sp,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(8.dp)
                .size(48.dp)
                .semantics(properties = TranslationSource(3) as SemanticsPropertyReceiver.() -> Unit)
                .clickable { (context as? Activity)?.finish() },
        )
    }
}
