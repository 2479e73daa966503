package app.dial

// Gece ve gündüz için ayrı kadran ayarları.
data class DayNightPair(val night: Color2, val day: Color2) : Color2() {
    /**
     * Each half prints through its own toString, so nested pairs print recursively.
     */
    override fun toString(): String = "Iki(gece=$night, gunduz=$day)"
}
