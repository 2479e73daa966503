/*
 * Region-edit callback that passes the callback a copy of temelArac whose region is konum with one
 * field replaced. Type 0 expects a String name and keeps at most its first 40 characters. Any
 * other type expects a Double radius and truncates it, so 150.9 becomes 150. A value of the other
 * type fails the cast.
 */
package app.automation2

import app.automation.AutomationRule
import app.automation.Region

/** Güncel bölge adı/yarıçapını otomasyona bağlayan yapıcı */
class KonumGuncelleyici(
    private val sonucGeriCagirimi: (AutomationRule) -> Unit,
    private val temelArac: AutomationRule,
    private val konum: Region,
    private val icerikTuru: Int,
) : (Any?) -> Unit {
    override fun invoke(deger: Any?) {
        when (icerikTuru) {
            0 -> sonucGeriCagirimi(
                temelArac.copy(
                    region = konum.copy(
                        name = (deger as String).take(40)
                    )
                )
            )
            else -> sonucGeriCagirimi(
                temelArac.copy(
                    region = konum.copy(
                        radius = (deger as Double).toInt()
                    )
                )
            )
        }
    }
}
