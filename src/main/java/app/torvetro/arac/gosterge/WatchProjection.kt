package app.torvetro.arac.gosterge

import android.app.Activity
import kotlinx.coroutines.flow.first

/**
 * Tam ekran yansıtma açıkken durumu izler: kaynak değişince ya da artık izinli değilse etkinliği
 * kapatır.
 */
suspend fun watchProjection(kaynak: String, activity: Activity) {
    ProjectionManager2.projectionStateHolder.first { !it.isSourceAllowed || it.source != kaynak }
    activity.finish()
}
