package app.zenrotia

import android.content.ContentResolver
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import androidx.compose.runtime.MutableState

/**
 * Keeps [scale] at the system's animator duration scale (Settings.Global "animator_duration_scale",
 * 1 when unset); the change callbacks arrive through [handler].
 */
class ContentChangeObserver(
    private val resolver: ContentResolver,
    private val scale: MutableState<Float>,
    handler: Handler,
) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        scale.value = Settings.Global.getFloat(resolver, "animator_duration_scale", 1f)
    }
}
