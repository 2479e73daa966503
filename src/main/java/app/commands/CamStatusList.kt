/*
 * Lists every CamKontrolu.Cam entry in declaration order as a list item with the window icon and
 * the entry's name. Each item's trailing content is built from the value cameraIds maps to that
 * entry. CamControlPanel composes it inside its card.
 */
package app.commands

import app.torvetro.arac.byd.CamKontrolu
import common.ContentLambda
import app.torvetro.ui2.ComponentUtils
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import androidx.compose.runtime.Composer

class CamStatusList(
    val cameraIds: LinkedHashMap<Any?, Any?>,
    val colors: CarColorPalette
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = (o3 as Number).toInt()
        // Skipping needs changed masked with 0x11 to be exactly 16 (bit 4 set, bit 0 clear) while
        // the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A window missing from cameraIds yields null, which ContentLambda still receives. The
            // i > 0 flag is false only for the first entry.
            CamKontrolu.Cam.entries.forEachIndexed { i, cam ->
                val value = cameraIds[cam] as Int?
                ComponentUtils.listItem(
                    cam.ad, null, null, AppIcons.windowIcon(), i > 0, null, null,
                    S.f_2.c(-803291949, ContentLambda(value, 17, colors), composer), composer, 12582912, 102
                )
            }
        }
        return Unit
    }
}
