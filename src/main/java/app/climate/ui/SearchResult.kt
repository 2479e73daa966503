/*
 * Holds four values and compares them as a value. equals matches all four fields. hashCode reads
 * the same four with a 31 multiplier and passes sade through HashCombiner.mixBoolean. toString
 * prints them under the name Sonuc.
 */
package app.climate.ui

import app.torvetro.arac.byd.HashCombiner

class SearchResult(
    val klima: List<*>,
    val sade: Boolean,
    val sigan: Set<*>,
    val yer: Int
) {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is SearchResult) return false
        val sonuc = obj
        if (this.klima != sonuc.klima) return false
        if (this.sade != sonuc.sade) return false
        if (this.sigan != sonuc.sigan) return false
        return this.yer == sonuc.yer
    }

    override fun hashCode(): Int {
        val combined = HashCombiner.mixBoolean(this.klima.hashCode() * 31, 31, this.sade)
        return ((this.sigan.hashCode() + combined) * 31) + this.yer.hashCode()
    }

    override fun toString(): String {
        return "Sonuc(klima=" + this.klima + ", sade=" + this.sade + ", sigan=" + this.sigan + ", yer=" + this.yer + ")"
    }
}
