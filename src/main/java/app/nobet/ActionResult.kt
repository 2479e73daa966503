package app.nobet

class ActionResult(
    val eylem: AnalyticsTracker2,
    val durum: ClipStream
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionResult) return false

        // eylem is compared by identity, so equal but distinct instances make results unequal;
        // hashCode stays consistent with this.
        if (eylem !== other.eylem) return false
        if (durum != other.durum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eylem.hashCode()
        result = 31 * result + durum.hashCode()
        return result
    }

    override fun toString(): String {
        return "Sonuc(eylem=$eylem, durum=$durum)"
    }
}
