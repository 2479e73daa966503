package app.dashboard

import android.content.Context
import app.climate.theme.TextStyles
import app.input.createFontFamilyResolver

suspend fun kadranInitializer(context: Context?) {
    // A null context or a load failure is caught and ignored.
    runCatching {
        val fontFamilyResolver = createFontFamilyResolver(context!!)
        fontFamilyResolver.load(TextStyles.fontFamily)
    }
}
