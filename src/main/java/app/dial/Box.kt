package app.dial

data class Box(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /**
     * Strict comparisons: boxes that only share an edge (right 10, other left 10) do not
     * intersect.
     */
    fun intersects(o: Box): Boolean = left < o.right && o.left < right && top < o.bottom && o.top < bottom

    /** True when [o] lies wholly inside this box (shared edges count as inside). */
    fun contains(o: Box): Boolean = o.left >= left && o.top >= top && o.right <= right && o.bottom <= bottom

    override fun toString(): String = "Kutu(sol=$left, ust=$top, sag=$right, alt=$bottom)"
}
