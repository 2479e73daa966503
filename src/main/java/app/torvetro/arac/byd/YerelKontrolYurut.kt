/*
 * When temizle is set, stamps bitis with the current time, then runs the check with any failure
 * ignored.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.content.SharedPreferences

private suspend fun yerelKontrolYurut(
    temizle: Boolean,
    p: SharedPreferences,
    context: Context,
) {
    if (temizle) {
        p.edit().putLong("bitis", System.currentTimeMillis()).commit()
        // Denetim hatası komutun sonucunu etkilemez.
        runCatching {
            YerelKontrol.denetle(context)
        }
    }
}
