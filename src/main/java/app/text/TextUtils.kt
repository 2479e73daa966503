package app.text

/** Text helpers of the warning-text editor (StateUpdater kind 10). */
object TextUtils {
    /**
     * The entered warning text as it is stored: surrounding blanks dropped, so a blank entry is
     * stored empty and ScreenWarningSettings.getWarning shows the default text for it.
     */
    @JvmStatic
    fun normalize(text: String): String = text.trim()
}
