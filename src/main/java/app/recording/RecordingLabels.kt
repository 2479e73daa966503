@file:JvmName("RecordingLabels")

package app.recording

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * [items] one under another in [modifier], each as the recordings' label pill
 * ([app.torvetro.ui.renderSubtitle]) on [color] (PanelActionLambda kind 1, MathUtils.layoutList); null
 * items are left out.
 */
@Composable
@JvmName("labelList")
fun labelList(items: List<*>, modifier: Modifier = Modifier, color: Color = Color(0x99000000)) {
    Column(modifier) {
        for (item in items) {
            if (item != null) app.torvetro.ui.renderSubtitle(item.toString(), Modifier, color)
        }
    }
}
