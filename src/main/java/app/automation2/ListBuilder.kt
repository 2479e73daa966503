package app.automation2

import app.climate.theme.CarColorPalette
import app.climate.ui.ListIndexLambda
import app.torvetro.ui.ScreenRenderer3
import java.text.SimpleDateFormat

// Content lambda of a LazyColumn: one row per item, then a trailing "son" item
class ListBuilder(
val items: U.u_2<Any?>,
val dateFormat: SimpleDateFormat,
val timeFormat: SimpleDateFormat,
val palette: CarColorPalette,
val compact: Boolean,
val label: String,
val selectedState: K.c0_2<Any?>,
val onClick: () -> Unit,
val detailState: K.c0_2<Boolean>,
val expandState: K.c0_2<Boolean?>
) : (t.h_2) -> Unit {
override fun invoke(p1: t.h_2) {
    // One row per item, all built from the same items list.
    p1.g(items.size, d0.o_2(ArgFormatter(14), 8, items), ListIndexLambda(14, items), S.a_2(-632812321, HistoryItemContent(items, dateFormat, timeFormat, palette, compact, label), true))
    // The trailing "son" item comes after the rows, so it appears even when items is empty.
    t.h_2.f(p1, "son", S.a_2(-625334878, ScreenRenderer3(palette, items, selectedState, onClick, detailState, expandState), true), 2)
}
}
