package app.dashboard.layoutcalls

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import app.transfer.SwitchLambda

/**
 * Layout helpers of the dashboard's measure blocks, in their own package so that only the files importing them
 * see these names.
 */

/** [MeasureScope.layout] with a placement callback object ([SwitchLambda] invoked with the placement scope). */
fun MeasureScope.layout(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int>, placement: SwitchLambda): MeasureResult =
    layout(width, height, alignmentLines) { placement.invoke(this) }
