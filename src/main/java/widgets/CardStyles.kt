package widgets

/** The card styles of the settings panels. */
object CardStyles {
    /** A menu panel: the settings card's 24 px corners and 14 px padding at the 1.5 density. */
    @JvmStatic
    fun menuStyle(): CardStyle = CardStyle(24 / 1.5f, 14 / 1.5f)
}
