package app.torvetro.arac.gosterge

/** Size in pixels of one projected dashboard section, under its [title] (empty when it has none). */
data class SectionBounds(val title: String, val width: Int, val height: Int)
