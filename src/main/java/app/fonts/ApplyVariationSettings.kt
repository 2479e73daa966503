package app.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.FontVariation

/** The font variation step under the name ClipTransferProvider imports; the work is app.lazy's [app.lazy.applyVariationSettings]. */
fun applyVariationSettings(typeface: Typeface?, settings: FontVariation.Settings, context: Context): Typeface? =
    app.lazy.applyVariationSettings(typeface, settings, context)
