/*
 * Describes one "now" card: an icon, a fixed title and subtitle, plus an optional timer that can
 * replace the text and an optional action.
 */
package app.torvetro.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class NowContent(
    val icon: ImageVector,
    val title: String,
    val subtitle: String?,
    val buttonText: String? = null,
    val timer: Function1<Any?, Pair<String, String?>?>? = null,
    @JvmField
    val action: Function1<Any?, Unit>? = null,
) {

    /**
     * Because of the safe call, simdi is only invoked when timer exists. A missing timer, or one
     * returning null, yields the fixed title and subtitle pair.
     */
    fun resolveContent(simdi: Function0<Any?>): Pair<String, String?> {
        return timer?.invoke(simdi())
            ?: Pair(/* first = */ title, /* second = */ subtitle)
    }

    override fun toString(): String =
        "SimdiIcerigi(ikon=$icon, baslik=$title, alt=$subtitle, dugme=$buttonText, zamanli=$timer, eylem=$action)"

}
