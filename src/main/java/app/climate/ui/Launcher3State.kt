package app.climate.ui

import androidx.compose.runtime.mutableStateMapOf

/**
 * A strip of labelled tabs (OffsetLabelLambda): [items] in order, the selected one [title], and the
 * horizontal centre of each label in root coordinates as the layout reports it ([centers]), which the
 * selection indicator follows. A separator line is drawn in [colors]' line colour beside the labels.
 */
class Launcher3State(
    val items: List<String>,
    val title: String,
    val colors: Colors,
) {
    val centers: MutableMap<String, Float> = mutableStateMapOf()

    /** The strip's colours, packed (Color.value). */
    class Colors(val lineColor: Long)
}
