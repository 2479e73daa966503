package app.torvetro.ui

import app.torvetro.arac.gosterge.ProjectionManager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Üç saniye bekler; hiçbir sayfada projeksiyon öğesi, tam olmayan hiçbir panelde de orta widget
 *  kalmadıysa ve durum etkinse widget'ın kaldırıldığını bildirir.
 */
val widgetRemovalCheck: suspend CoroutineScope.() -> Unit = {
    delay(3000L)
    val hasProjectionItem = layoutState().pages.values.any { items ->
        items.any { it.kind == ItemKind.PROJEKSIYON }
    }
    if (!hasProjectionItem) {
        // Panels in TAM mode are skipped, so a medium widget inside them does not keep the
        // projection.
        val hasMediumWidget = layoutState().panels.values.any { panel ->
            panel.mode != PanelMode.TAM && panel.slots.any { it.type == WidgetKind.medium }
        }
        // Release only while the status is active and both checks found nothing.
        if (!hasMediumWidget && ProjectionManager2.store.status.value.isActive()) {
            ProjectionManager2.releaseProjection("widgetKaldirildi", "orta")
        }
    }
}
