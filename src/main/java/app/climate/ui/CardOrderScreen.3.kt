package app.climate.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.i18n.AppLanguages
import app.climate.ui.ComposeHelpers
import app.locale.AppLocale
import app.torvetro.ui.CamColorScheme
import app.climate.theme.TextStyles
import kotlin.math.roundToInt
import app.torvetro.ui.textStyle

/**
 * Climate card-order screen: header with cancel and save buttons, a live preview of the bar
 * with its remaining space, the layout presets, the reorderable list of cards on the bar and
 * the cards that can still be added.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardOrderScreen(climate: ClimateState, value: List<String>, colors: CamColorScheme, onChanged: (List<String>) -> Unit, onBack: () -> Unit) {
    // This is an editable copy of `value`. Without a key, remember keeps the first value, so later
    // changes to `value` are ignored while the screen is shown. Edits reach the caller only
    // through save.
    val items = remember { mutableStateOf(value) }
    val hint = remember { mutableStateOf<String?>(null) }
    val res by ClimateShortcuts.resultFlow.collectAsState()
    val budget = res?.climateBudget ?: 0
    // The cap is at least 900, so the percentage below never divides by zero. A missing result
    // counts as a budget of 0, which gives a cap of 900.
    val cap = Math.max(900, budget)

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(AppLanguages.displayNameOf("kl.duzenBaslik"), maxLines = 1, style = textStyle(28, 600).copy(color = colors.foreground))
                Text(AppLanguages.displayNameOf("kl.duzenAlt"), modifier = Modifier.padding(top = 4.dp), maxLines = 1, style = textStyle(16, 400).copy(color = colors.onSurfaceDim))
            }
            Box(
                Modifier.height(60.dp).clip(RoundedCornerShape(30.dp)).background(colors.surface)
                    .clickable(role = Role.Button, onClick = onBack)
                    .padding(horizontal = 28.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(AppLanguages.displayNameOf("kl.vazgec"), style = textStyle(18, 500).copy(color = colors.foreground))
            }
            Box(
                Modifier.padding(start = 12.dp).height(60.dp).clip(RoundedCornerShape(30.dp)).background(colors.accent)
                    .clickable(enabled = LayoutUtils.isDriverOrPassengerOnly(readList(items)), role = Role.Button) {
                        onChanged(readList(items))
                    }
                    .padding(horizontal = 34.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(AppLanguages.displayNameOf("kl.kaydet"), style = textStyle(18, 600).copy(color = colors.onAccent))
            }
        }

        Box(
            Modifier.padding(top = 20.dp).fillMaxWidth().height(112.dp).clip(RoundedCornerShape(28.dp))
                .background(Brush.verticalGradient(listOf(colors.gradientTop, colors.gradientBottom)))
                .border(1.dp, colors.border, RoundedCornerShape(28.dp)),
            contentAlignment = Alignment.Center
        ) {
            Row(Modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
                CardBarPreview(readList(items), climate, colors, null)
            }
            val total = LayoutUtils.totalSize(readList(items))
            // Share of the bar that is still free, in percent.
            var freePercent = (cap - total) * 100 / cap
            // The integer division truncates, and an over-full bar would go negative. With cap
            // 900, total 600 gives 33, and total 1000 gives -11, which is clamped to 0.
            if (freePercent < 0) {
                freePercent = 0
            }
            Column(Modifier.align(Alignment.BottomEnd).padding(end = 22.dp, bottom = 12.dp), horizontalAlignment = Alignment.End) {
                Text(AppLanguages.displayNameOf("kl.yer", ComposeHelpers.formatCounts("n", freePercent)), maxLines = 1, style = textStyle(13, 500).copy(color = colors.onSurface))
                Box(Modifier.padding(top = 4.dp).size(120.dp, 4.dp).clip(RoundedCornerShape(2.dp)).background(colors.onSurface.copy(alpha = 0.3f))) {
                    // This exceeds 1 when total is over cap, which is why the bar width is
                    // clamped.
                    val fill by animateFloatAsState(total.toFloat() / cap, label = "yer")
                    // The bar turns to the warning colour when less than 10 percent remains free.
                    Box(Modifier.fillMaxHeight().fillMaxWidth(fill.coerceIn(0f, 1f)).background(if (freePercent < 10) colors.warning else colors.accent))
                }
            }
        }

        Row(Modifier.padding(top = 18.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            val presets = LayoutUtils.PRESETS
            for (pair in presets) {
                val ord = pair.first
                val list = pair.second
                // List equality, so a preset counts as selected only when both its cards and their
                // order match.
                val used = readList(items) == list
                Column(
                    Modifier.weight(1f).height(76.dp).clip(RoundedCornerShape(22.dp))
                        .background(if (used) colors.accent.copy(alpha = 0.16f) else colors.surface)
                        .border(1.dp, if (used) colors.accent.copy(alpha = 0.7f) else colors.border, RoundedCornerShape(22.dp))
                        .clickable(role = Role.Button) {
                            hint.value = null
                            items.value = list
                        }
                        .semantics { selected = used }
                        .padding(horizontal = 22.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(AppLanguages.displayNameOf("kl.h.$ord"), maxLines = 1, style = textStyle(18, 600).copy(color = colors.foreground))
                    Text(AppLanguages.displayNameOf("kl.h.${ord}Alt"), maxLines = 1, style = textStyle(14, 400).copy(color = colors.onSurfaceDim))
                }
            }
        }

        Text(AppLanguages.displayNameOf("kl.cubukta").uppercase(AppLocale.current().locale), modifier = Modifier.padding(top = 20.dp), style = TextStyles.labelStyle(0.14f, 14, 600).copy(color = colors.onSurface))
        // One card slot in pixels is the unit that drag offsets are divided by.
        val slotPx = with(LocalDensity.current) { 128.dp.toPx() }
        val dragged = remember { mutableStateOf<String?>(null) }
        val dragOffset = remember { mutableFloatStateOf(0f) }
        Row(
            Modifier.padding(top = 10.dp).fillMaxWidth().height(150.dp).horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val draggedKey = dragged.value
            // This is -1 when nothing is dragged or the dragged card is no longer in the list, and
            // then no card shifts.
            val fromIndex = if (draggedKey != null) readList(items).indexOf(draggedKey) else -1
            // The drop slot is the drag offset in whole slots, rounded, added to the old index and
            // clamped to the list. With slotPx 256, an offset of 300 gives 1.17, which rounds to
            // 1, so the target is one slot to the right.
            val targetIndex = if (fromIndex >= 0) ((dragOffset.floatValue / slotPx).roundToInt() + fromIndex).coerceIn(0, readList(items).lastIndex) else -1
            readList(items).forEachIndexed { index, ord ->
                key(ord) {
                    val isDragged = dragged.value == ord
                    // Cards between the dragged card's old and new slot move one slot aside.
                    val shift = if (fromIndex >= 0 && !isDragged) {
                        // Moving right, cards after the old slot up to the target shift one slot
                        // left to fill the gap. With from 1 and target 3, the cards at 2 and 3
                        // move left.
                        if (fromIndex < targetIndex && fromIndex + 1 <= index && index <= targetIndex) {
                            -slotPx
                        } else if (fromIndex > targetIndex && targetIndex <= index && index < fromIndex) {
                            slotPx
                        } else {
                            0f
                        }
                    } else {
                        0f
                    }
                    val offset by animateFloatAsState(shift, spring(stiffness = 400f), label = "kart")
                    // The dragged card is drawn above its neighbours while it follows the finger.
                    val cardModifier = Modifier.zIndex(if (isDragged) 1f else 0f)
                        .graphicsLayer { translationX = if (isDragged) dragOffset.floatValue else offset }
                        .pointerInput(ord) {
                            detectDragGesturesAfterLongPress(
                                onDragStart = {
                                    dragged.value = ord
                                    dragOffset.floatValue = 0f
                                },
                                onDragEnd = {
                                    val current = readList(items)
                                    val from = current.indexOf(ord)
                                    if (from >= 0) {
                                        // This uses the same formula as the preview's targetIndex,
                                        // so the card lands where the neighbours made room. The
                                        // index is looked up again from the current list rather
                                        // than the composed index.
                                        val to = ((dragOffset.floatValue / slotPx).roundToInt() + from).coerceIn(0, current.lastIndex)
                                        if (to != from) {
                                            // removeAt runs before add, so `to` indexes the
                                            // shortened list and the card ends up at index `to`.
                                            // For example, [A,B,C,D] with from 0 and to 2 gives
                                            // [B,C,A,D].
                                            items.value = current.toMutableList().apply { add(to, removeAt(from)) }
                                        }
                                    }
                                    dragged.value = null
                                    dragOffset.floatValue = 0f
                                },
                                onDragCancel = {
                                    dragged.value = null
                                    dragOffset.floatValue = 0f
                                },
                                onDrag = { change, amount ->
                                    change.consume()
                                    dragOffset.floatValue += amount.x
                                }
                            )
                        }
                    // This is null on the first card. The index comes from this composition, but
                    // the list is read fresh when clicked.
                    val moveLeft: (() -> Unit)? = if (index > 0) {
                        {
                            val moved = readList(items).toMutableList()
                            moved.removeAt(index)
                            moved.add(index - 1, ord)
                            items.value = moved
                        }
                    } else {
                        null
                    }
                    // This is null on the last card.
                    val moveRight: (() -> Unit)? = if (index < readList(items).lastIndex) {
                        {
                            val moved = readList(items).toMutableList()
                            moved.removeAt(index)
                            moved.add(index + 1, ord)
                            items.value = moved
                        }
                    } else {
                        null
                    }
                    settingsScreen(ord, colors, cardModifier, moveLeft, moveRight, {
                        // Only the first occurrence of this card is removed.
                        items.value = readList(items) - ord
                        hint.value = null
                    })
                }
            }
        }

        Text(AppLanguages.displayNameOf("kl.eklenebilir").uppercase(AppLocale.current().locale), modifier = Modifier.padding(top = 18.dp), style = TextStyles.labelStyle(0.14f, 14, 600).copy(color = colors.onSurface))
        FlowRow(
            Modifier.padding(top = 10.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Only cards not already on the bar are offered.
            for (card in LayoutUtils.ALL_CARDS.filterNot { it in readList(items) }) {
                // A card is disabled and dimmed when adding it would push the total over the cap.
                val fits = LayoutUtils.totalSize(readList(items) + card) <= cap
                Box(
                    Modifier.clip(RoundedCornerShape(22.dp)).background(colors.surface)
                        .border(1.dp, colors.border, RoundedCornerShape(22.dp))
                        .clickable(enabled = fits, role = Role.Button) {
                            items.value = readList(items) + card
                            hint.value = null
                        }
                        .padding(horizontal = 18.dp, vertical = 10.dp)
                ) {
                    Text(card, style = textStyle(14, 500).copy(color = if (fits) colors.foreground else colors.onSurfaceDim))
                }
            }
        }
        Spacer(Modifier.weight(1f))
        // When a hint is set, it replaces the default tip and is shown in the warning colour.
        Text(hint.value ?: AppLanguages.displayNameOf("kl.ipucu"), maxLines = 1, style = textStyle(15, 500).copy(color = if (hint.value != null) colors.warning else colors.onSurface))
    }
}
