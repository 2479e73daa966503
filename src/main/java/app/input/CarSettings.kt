@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari

fun readBooleanSetting(c: Context, key: String, vararg ints: Int): Boolean? {
    val number: Number? = AracKomutlari.acOku(c, key, *ints.copyOf())
    // Only a value of exactly 1 after toInt() reads as true, and a null reading stays null.
    return if (number != null) number.toInt() == 1 else null
}

/**
 * Maps 1..4 to 0..3. Null, 0 and 5 give null.
 */
fun toZeroBased(value: Int?): Int? = value?.takeIf { it in 1..4 }?.minus(1)
