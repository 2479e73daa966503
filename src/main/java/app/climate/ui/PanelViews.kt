package app.climate.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.text
import app.climate.theme.textMuted
import app.input.localize
import app.torvetro.ui.ActionButton
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.SelectChip
import app.torvetro.ui.textStyle
import app.torvetro.ui2.composeWith
import settings.PanelStyle

/** The button-panel editor and preview of PanelContent variant 0, in the compiled form (composer and change bits last). */
internal object PanelViews {
    /**
     * The editor: every available button in rows of [style]'s columns, those on the panel ([items]) marked;
     * a tap hands the button to [onSelect], "Done" runs [onClose].
     */
    @JvmStatic
    fun editor(items: List<*>, buttons: List<*>, style: PanelStyle, onSelect: Function1<Any?, Any?>, onClose: Function0<Any?>, composer: Composer, changed: Int) =
        composeWith(composer) {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                for (row in buttons.chunked(style.columns.coerceAtLeast(1))) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                        for (button in row) {
                            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                                SelectChip(button.toString(), button in items) { onSelect(button) }
                            }
                        }
                    }
                }
                ActionButton(localize("aa.bitti"), primary = true, modifier = Modifier.fillMaxWidth(), onClick = { onClose() })
            }
        }

    /**
     * The preview: the panel's buttons in rows of [style]'s columns (a tap runs [onOpen], a long press
     * [onChange]), and the edit button that opens the editor ([openEditor]).
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun preview(model: PanelModel, style: PanelStyle, openEditor: Function0<Any?>, onOpen: Function0<Any?>, onChange: Function0<Any?>, composer: Composer, changed: Int) =
        composeWith(composer) {
            val colors = LocalAppColors.current
            Column(
                Modifier.fillMaxWidth().combinedClickable(onLongClick = { onChange() }, onClick = { onOpen() }),
                verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
            ) {
                if (model.items.isEmpty()) {
                    Text("\u2014", style = textStyle(18).copy(color = colors.textMuted))
                }
                for (row in model.items.chunked(style.columns.coerceAtLeast(1))) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
                        for (item in row) {
                            Text(item.toString(), Modifier.weight(1f), style = textStyle(18).copy(color = colors.text))
                        }
                    }
                }
                ActionButton(localize("oto5.ayrinti.duzenle"), icon = AppIcons.edit(), modifier = Modifier.fillMaxWidth(), onClick = { openEditor() })
            }
        }
}
