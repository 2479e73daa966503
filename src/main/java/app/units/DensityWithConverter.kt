package app.units

import androidx.compose.ui.unit.Density
import app.recording.SwitchScreens

class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: Density
) : Density {
    /**
     * Only Sp-typed packed values convert; any other unit type throws IllegalStateException via
     * error().
     */
    override fun toPx(unitSp: Long): Float {
        return if (unitSp.unpackType() == TextUnitType.Sp) {
            converter.toPxValue(unitSp.unpackValue())
        } else {
            error("Only Sp can convert to Px")
        }
    }

    override fun toSp(unitPx: Float): Long {
        // Packs the converted value with the Sp unit type
        return SwitchScreens.packTextUnit(converter.toSpValue(unitPx), 4294967296L)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false
        // compareTo rather than == makes NaN equal NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode in hashCode below.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
