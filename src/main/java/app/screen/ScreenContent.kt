/*
 * Exposes colorScheme as the current ViewConfiguration for the content below it and renders a
 * CarcamFrame there. The frame gets width as its packed size and visible as its selected flag,
 * plus the same modifier and onClick.
 */
package app.screen

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

// colorScheme değeri sağlanarak çerçeve içeriği çizilir.
class ScreenContent(
    val colorScheme: androidx.compose.ui.platform.ViewConfiguration,
    val width: Long,
    val visible: Boolean,
    val modifier: androidx.compose.ui.Modifier,
    val onClick: HandleProvider,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val provided = androidx.compose.ui.platform.LocalViewConfiguration.a(colorScheme)
            val content = S.f_2.c(-1_426_434_671, CarcamFrame(width, visible, modifier, onClick), composer)
            K.d_2.a(provided, content, composer, 56)
        }
    }
}
