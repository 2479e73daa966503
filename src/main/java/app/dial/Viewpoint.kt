package app.dial

/** The road scene's names for the scene's viewpoint option ([Secenek]): HIGH is the top view. */
object Viewpoint {
    @JvmField val HIGH: Secenek = Secenek.TEPE
}
