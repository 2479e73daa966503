/*
 * Immutable value holding a source kind, running and paused flags, a title and a subtitle;
 * equality and the 31-based hash cover all five fields, so instances built from the same values
 * compare equal and hash alike.
 */
package app.enginesound

class BydState(val kind: SourceType, val running: Boolean, val paused: Boolean, val title: String, val subtitle: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BydState) return false
        if (kind != other.kind) return false
        if (running != other.running) return false
        if (paused != other.paused) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = result * 31 + running.hashCode()
        result = result * 31 + paused.hashCode()
        result = result * 31 + title.hashCode()
        return result * 31 + subtitle.hashCode()
    }

    /**
     * The printed form uses Turkish labels rather than the property names.
     */
    override fun toString(): String =
        "BydDurumu(tur=" + kind + ", caliyor=" + running + ", duraklatildi=" + paused + ", baslik=" + title +
            ", alt=" + subtitle + ")"
}
