package P0

/*
 * DpRect under its shrunk name (in the shrunk androidx.compose.ui.unit package P0 it falls
 * between Density (b_2) and DpSize (g_2)). Read from LayoutMeasurer's "insets" field.
 */
typealias e_2 = androidx.compose.ui.unit.DpRect
