package app.torvetro.ui

/**
 * The default of the Styles banner locals (defaultSpacing, wideSpacing; [kind] 29): a Boolean, false
 * outside any Styles.Banner (the banner provides its own flag).
 */
class LocalDefaults(private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}
