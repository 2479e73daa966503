package app.dial

/** The road scene's names for the scene's size option ([Ayar]): LARGE is the large dial. */
object Dimensions {
    @JvmField val SMALL: Ayar = Ayar.KUCUK
    @JvmField val LARGE: Ayar = Ayar.BUYUK
}
