package app.torvetro.ui

import android.content.Context

/** Keeps the last reading of whether the app holds the home role, in the home screen's preferences. */
object HomeRoleStore {
    fun save(context: Context, active: Boolean) {
        context.applicationContext.getSharedPreferences("torvetro_anaekran", Context.MODE_PRIVATE)
            .edit().putBoolean("anaEkranRolu", active).apply()
    }
}
