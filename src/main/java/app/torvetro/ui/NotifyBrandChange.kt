/*
 * Applies the brand theme for a key only when four things hold. A saved color must map to the key
 * and the remote catalog must resolve a preset. No appearance setting may be stored, and the
 * vehicle's current color must differ from the preset name.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import android.content.Context
import app.recording.MathUtils
import app.trip.AppearanceSettings
import app.torvetro.arac.veri.AracKimligi

class NotifyBrandChange(
        private val context: Context,
        private val key: String,
        private val remoteState: MutableState<Map<String, RemoteAppInfo>>,
    ) { suspend operator fun invoke() {

            val cat = context
            val colorKey = ColorThemes.normalizeKey(key)
            val catalog = remoteState.value
            val ctx = cat
            // Saved colors are loaded before colorMapState is read.
            ColorThemes.loadSavedColors(ctx)
            val brand = ColorThemes.colorMapState.value[colorKey] ?: return
            val preset = ColorThemes.resolveTheme(catalog[ColorThemes.applyColorSuffix(colorKey, brand)]?.hexColor, brand)
                ?: return
            AppearanceSettings.loadAppearance(ctx)
            if (AppearanceSettings.getCurrentSettings().settingsState == null &&
                AracKimligi.bilgi.value.color != preset.name) {
                MathUtils.applyBrandTheme(ctx, preset)
            }
            }
    }
