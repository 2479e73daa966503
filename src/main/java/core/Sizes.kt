package core

/** Design units to dp values: the screens are laid out at 1.5 units per dp (14 units = 9.33 dp). */
object Sizes {
    fun scaledDp(units: Int): Float = units / 1.5f
}
