package app.effects

/**
 * Stand-in: nothing in the tree builds or reads this beyond LayoutMath.clickEffectInGroup, which
 * makes one for an effect id before opening a replace group. Holds that id.
 */
class ClickEffect(val id: Int)
