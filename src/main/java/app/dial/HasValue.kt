package app.dial

/** A "show_when" condition on whether [data] has a value now ("available": [present]). */
data class HasValue(val data: DataSource, val present: Boolean) : Condition() {
    override fun toString(): String = "Mevcut(veri=$data, var=$present)"
}
