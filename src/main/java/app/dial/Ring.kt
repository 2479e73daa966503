/*
 * Ring element with geometry x, y, r, kalinlik, bas and aci, a DataSource veri with its girdi
 * values, colouring renk and optional iz, cap uc, the Int yumusatma and Appearance g, which
 * snapshot returns. Equality checks every one of the thirteen fields, the floats by compareTo so
 * NaN matches NaN and 0f differs from -0f, and the hash mixes them in the same order with
 * multiplier 31.
 */
package app.dial

import app.climate.util.TelemetriKt

class RingElement(
    val x: Float,
    val y: Float,
    val r: Float,
    val kalinlik: Float,    // kalınlık
    val bas: Float,         // başlangıç açısı
    val aci: Float,
    val veri: DataSource,
    val girdi: List<Float>,
    val renk: TelemetriKt,
    val iz: Color2?,
    val uc: Cap,
    val yumusatma: Int,
    val g: Appearance,
    ) : DataSource2() {

    override val snapshot: Appearance get() = g

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RingElement) return false

        if (x.compareTo(other.x) != 0) return false
        if (y.compareTo(other.y) != 0) return false
        if (r.compareTo(other.r) != 0) return false
        if (kalinlik.compareTo(other.kalinlik) != 0) return false
        if (bas.compareTo(other.bas) != 0) return false
        if (aci.compareTo(other.aci) != 0) return false
        if (veri != other.veri) return false
        // girdi is compared as a List, element by element and in order.
        if (girdi != other.girdi) return false
        if (renk != other.renk) return false
        if (iz != other.iz) return false
        if (uc != other.uc) return false
        if (yumusatma != other.yumusatma) return false
        if (g != other.g) return false

        return true
    }

    override fun hashCode(): Int {
        var result = x.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + r.hashCode()
        result = 31 * result + kalinlik.hashCode()
        result = 31 * result + bas.hashCode()
        result = 31 * result + aci.hashCode()
        result = 31 * result + veri.hashCode()
        result = 31 * result + girdi.hashCode()
        result = 31 * result + renk.hashCode()
        // A null iz contributes 0.
        result = 31 * result + (iz?.hashCode() ?: 0)
        result = 31 * result + uc.hashCode()
        // The Int yumusatma is added as is, since an Int hash is its own value.
        result = 31 * result + yumusatma
        result = 31 * result + g.hashCode()
        return result
    }

    override fun toString(): String =
        "Halka(x=$x, y=$y, r=$r, kalinlik=$kalinlik, bas=$bas, aci=$aci, veri=$veri, girdi=$girdi, renk=$renk, iz=$iz, uc=$uc, yumusatma=$yumusatma, g=$g)"
}
