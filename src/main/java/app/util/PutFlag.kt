package app.util

import android.content.SharedPreferences

/** Tek bir bayrağı tercihlere yazar (apply: eşzamansız). */
fun SharedPreferences.putFlag(anahtar: String, deger: Boolean) {
    edit().putBoolean(anahtar, deger).apply()
}
