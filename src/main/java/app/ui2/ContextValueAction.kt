package app.ui2

import android.content.Context
import app.torvetro.ui2.ThemeManager
import app.torvetro.ui2.ThemeStyle

/** A button action over a context and a value, by kind: 0 applies the theme [value] (the suggested theme). */
class ContextValueAction(private val context: Context, private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> ThemeManager.saveStil(context, value as ThemeStyle)
        }
        return Unit
    }
}
