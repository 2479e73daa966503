@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.content.Context
import androidx.compose.ui.text.font.FontFamily

/**
 * The font family resolver of [context] (the library's createFontFamilyResolver, which builds the
 * Android font loader and the font-weight adjustment interceptor of the context).
 */
fun createFontFamilyResolver(context: Context): FontPreloader =
    FontPreloader(androidx.compose.ui.text.font.createFontFamilyResolver(context))

/** A font family resolver whose [load] loads a family's fonts ahead of first use. */
class FontPreloader(val resolver: FontFamily.Resolver) {
    /** Loads the fonts of [fontFamily] (FontFamily.Resolver.preload). */
    suspend fun load(fontFamily: FontFamily) = resolver.preload(fontFamily)
}
