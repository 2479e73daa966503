package app.nobet

class PresetColor(
    val ad: String,
    val hex: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PresetColor) return false

        if (ad != other.ad) return false
        // hex is compared as text, so "#ffffff" and "#FFFFFF" count as different colors.
        if (hex != other.hex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ad.hashCode()
        result = 31 * result + hex.hashCode()
        return result
    }

    override fun toString(): String {
        return "HazirRenk(ad=$ad, hex=$hex)"
    }
}
