/*
 * Waits 12 seconds, then suspends until snapshot state passes isUpdateCheckReady and asks
 * UpdateChecker for an update. Only after isNotesDialogReady also passes does it save the first
 * note's version to preferences and set the update notes content on initialState's panel.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshotFlow
import app.climate.theme.ScreenState
import app.torvetro.arac.guncelleme.UpdateChecker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

// --- Fonksiyon: CheckUpdateNotes ---
suspend fun checkUpdateNotes(
            context: Context,
            initialState: ScreenState,
            onSuccess: ScreenState,
            menuExpanded: MutableState<Boolean>
) {
    delay(12000L)
    snapshotFlow(UpdateWaitCondition(onSuccess, menuExpanded, 0)).first(::isUpdateCheckReady)
    // A null result ends the function here, so no preference is written and the panel is left
    // unchanged.
    val sonuc = UpdateChecker.checkForUpdate(context) ?: return
    snapshotFlow(ScreenStateProbe(onSuccess, 1)).first(::isNotesDialogReady)
    val guncelleme = sonuc.first
    // Gösterilen sürüm notlarını kaydet
    val editor = context.applicationContext.getSharedPreferences("surumNotlari", 0).edit()
            .putInt("kontrolKod", 328)
    // With an empty notes list, only kontrolKod is saved and sonGorulen keeps its old value.
    val sonNot = guncelleme.notes.firstOrNull()
    if (sonNot != null) {
        editor.putString("sonGorulen", sonNot.version)
    }
    editor.apply()
    initialState.panel.setContent(composableLambdaInstance(-183442013, true, UpdateNotesContent(sonuc, 1)))
}
