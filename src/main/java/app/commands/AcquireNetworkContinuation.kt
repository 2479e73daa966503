package app.commands

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.input.localize
import app.torvetro.arac.ui.UyariActivity
import app.torvetro.ui.SelectableItemList
import ayar.DelayEmitter

/**
 * Card action kind 2: the screen warning panel ("kr.*"). It edits the warning screen's stored text
 * ("uyariMetni", shown as "kr.varsayilanUyari" when unset), colour ("uyariRengi", a [DelayEmitter]
 * name) and time on screen ("uyariSuresiSn", 10 s by default) in the "torvetro" preferences that
 * [UyariActivity] reads, and "kr.dene" opens the warning as a preview (no event id).
 */
object AcquireNetworkContinuation {
    val content: @Composable ColumnScope.() -> Unit = {
        val context = LocalContext.current.applicationContext
        val prefs = remember(context) { context.getSharedPreferences("torvetro", Context.MODE_PRIVATE) }
        val text = remember { mutableStateOf(prefs.getString("uyariMetni", null) ?: localize("kr.varsayilanUyari")) }
        val color = remember { mutableStateOf(prefs.getString("uyariRengi", null) ?: DelayEmitter.KIRMIZI.name) }
        val seconds = remember { mutableIntStateOf(prefs.getInt("uyariSuresiSn", 10)) }

        Text(localize("kr.ekrandaYazacak"))
        OutlinedTextField(
            value = text.value,
            onValueChange = {
                text.value = it
                prefs.edit().putString("uyariMetni", it).apply()
            },
            modifier = Modifier.fillMaxWidth(),
        )
        Text(localize("kr.renk"))
        SelectableItemList(
            options = DelayEmitter.entries.map { it.name to localize("kr." + it.name) },
            selectedKey = color.value,
            modifier = Modifier.fillMaxWidth(),
            onChange = {
                color.value = it
                prefs.edit().putString("uyariRengi", it).apply()
            },
        )
        Text(localize("kr.sure") + " · " + localize("ne.saniye", "n" to seconds.intValue))
        Slider(
            value = seconds.intValue.toFloat(),
            onValueChange = {
                seconds.intValue = it.toInt()
                prefs.edit().putInt("uyariSuresiSn", it.toInt()).apply()
            },
            valueRange = 5f..30f,
            steps = 24,
        )
        Button(onClick = {
            context.startActivity(Intent(context, UyariActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }) {
            Text(localize("kr.dene"))
        }
        Text(localize("kr.onizleme"))
    }
}
