package app.torvetro.ui

import android.content.Context

/**
 * A settings-card switch: kind 5 the new home screen ("ae.yeniAnaEkran"), kind 6 the bar app on the
 * screen ("ae.cubukTest"); the new value is stored through HomeState.
 */
class ShowSettingsAction(private val context: Context, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        when (kind) {
            5 -> HomeState.saveHomeScreenPreference(context, enabled)
            6 -> HomeState.saveAppScreenPreference(context, enabled)
        }
    }
}
