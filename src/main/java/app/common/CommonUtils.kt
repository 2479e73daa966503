package app.common

import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import java.util.regex.Pattern

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object CommonUtils {
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun spacedBy(dp: Int, scale: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((dp * scale).dp)

    @JvmStatic
    fun concat(first: Any?, second: Any?, third: Any?): String = "$first$second$third"

    @JvmStatic
    fun matches(regex: String, message: String, input: CharSequence): Boolean =
        requireNotNull(Pattern.compile(regex)) { message }.matcher(input).matches()
}

/** Java's String.concat, which Kotlin's String does not show: this text followed by [str]. */
fun String.concat(str: String): String = this + str
