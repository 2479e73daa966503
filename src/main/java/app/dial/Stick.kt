/*
 * Element with geometry x, y, en, boy and yaricap, a DataSource veri with its girdi values, an
 * optional baslangic, colour renk with optional eksiRenk and iz, the dikey flag, the Int yumusatma
 * and Appearance g, which snapshot returns. Equality checks all fourteen fields, and the hash
 * combines them in the same order with multiplier 31, letting Int overflow wrap.
 */
package app.dial

class Stick(
    val x: Float,
    val y: Float,
    val en: Float,
    val boy: Float,
    val veri: DataSource,
    val girdi: List<Float>,
    val baslangic: Float?,
    val renk: Color2,
    val eksiRenk: Color2?,
    val iz: Color2?,
    val yaricap: Float,
    val dikey: Boolean,
    val yumusatma: Int,
    val g: Appearance,
) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stick) return false

        // Non-null floats use compareTo, so NaN equals NaN and 0f and -0f differ, matching
        // Float.hashCode.
        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (en.compareTo(other.en) != 0) return false
        if (boy.compareTo(other.boy) != 0) return false
        if (veri != other.veri) return false
        if (girdi != other.girdi) return false
        // baslangic is nullable, so it is compared with == instead; two nulls are equal.
        if (baslangic != other.baslangic) return false
        if (renk != other.renk) return false
        if (eksiRenk != other.eksiRenk) return false
        if (iz != other.iz) return false
        if (yaricap.compareTo(other.yaricap) != 0) return false
        if (dikey != other.dikey) return false
        if (yumusatma != other.yumusatma) return false
        if (g != other.g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + en.hashCode()
        result = 31 * result + boy.hashCode()
        result = 31 * result + veri.hashCode()
        result = 31 * result + girdi.hashCode()
        // Each nullable field, here and for eksiRenk and iz, contributes 0 when null.
        result = 31 * result + (baslangic?.hashCode() ?: 0)
        result = 31 * result + renk.hashCode()
        result = 31 * result + (eksiRenk?.hashCode() ?: 0)
        result = 31 * result + (iz?.hashCode() ?: 0)
        result = 31 * result + yaricap.hashCode()
        result = 31 * result + dikey.hashCode()
        result = 31 * result + yumusatma
        result = 31 * result + g.hashCode()
        return result
    }

    override fun toString(): String =
        "Cubuk(x=$x, y=$y, en=$en, boy=$boy, veri=$veri, girdi=$girdi, baslangic=$baslangic, renk=$renk, eksiRenk=$eksiRenk, iz=$iz, yaricap=$yaricap, dikey=$dikey, yumusatma=$yumusatma, g=$g)"
}
