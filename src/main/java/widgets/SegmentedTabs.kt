package widgets

import androidx.compose.runtime.Composable
import components.SegmentedChoice

/** Tabs of [labels] with [selected] marked; a tap hands its index to [onSelect] ([SegmentedChoice]). */
@Composable
fun SegmentedTabs(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) = SegmentedChoice(labels, selected, onSelect)
