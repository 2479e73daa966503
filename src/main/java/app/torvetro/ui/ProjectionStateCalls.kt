package app.torvetro.ui

import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.DisplayStatus
import app.torvetro.arac.gosterge.ProjectionManager2

/** [DisplayStatus.isSourceAllowed] in call form: a positive display id whose source is a projection platform. */
fun DisplayStatus.isSourceAllowed(): Boolean = isSourceAllowed

/**
 * The helper is busy with its own use of the screens: it shows the signal camera ("sinyal" mode), so
 * an automatic projection must not take the screen.
 */
val ConnectionState.midRequest: Boolean get() = mode == "sinyal"

/**
 * [ProjectionManager2.showProjection] with a target that may be missing: a null [hedef] is the
 * default middle screen ("orta").
 */
suspend fun ProjectionManager2.showProjection(kaynak: String, hedef: String?, istekId: String): String =
    showProjection(kaynak, hedef ?: "orta", istekId)
