package app.resources

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import app.callbacks.FontRequestCallback

/** Loads a font resource and reports it to the request's callback; a missing or unreadable resource fails with reason -3 (font load error). */
object ResourceFontLoader {
    fun load(context: Context, resId: Int, value: TypedValue, callback: FontRequestCallback) {
        val typeface = try {
            context.resources.getValue(resId, value, true)
            context.resources.getFont(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
        if (typeface != null) callback.notifySuccess(typeface) else callback.notifyFailure(-3)
    }
}
