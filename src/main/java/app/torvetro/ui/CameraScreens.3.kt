package app.torvetro.ui

import alerts.StatusAlert
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import language.Languages
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import panels.ConnectionPanel
import app.input.localize

// Sizes below are written in design units and scaled down by 1.5 to get dp.
object CameraScreens {
    @Composable
    fun showSearchSheet(
        b: ScreenState,
        enabled: Boolean,
        fraction: Float,
        title: String?,
        subtitle: String?,
        hint: String?,
        kapat: () -> Unit,
    ) {
        val colors = LocalAppColors.current
        val context = LocalContext.current
        val query = remember { mutableStateOf(title ?: "aracim") }
        val search = remember { mutableStateOf("") }
        val expanded = remember { mutableStateOf(enabled) }
        val selected = remember { mutableStateOf<String?>(null) }
        val items = remember { mutableStateOf(emptyList<Any>()) }
        // The hint view starts shown only when no title, subtitle or hint was passed and the sheet
        // is not enabled.
        val showHint = remember { mutableStateOf(title == null && subtitle == null && hint == null && !enabled) }
        val visible = remember { mutableStateOf(false) }
        val map = remember { hashMapOf<String, Any>() }
        val list = buildScreens(context, b)
        // The channel is rebuilt only when the state changes. Its two callbacks push a screen onto
        // the stack and remove one from it.
        val channel = remember(b) {
            CameraChannel(
                b,
                context,
                kapat,
                { screen: Any -> items.value = items.value + screen },
                { screen: Any -> items.value = items.value - screen },
            )
        }
        // Evaluated once on first composition. A later change of hint does not change this value.
        val matched = remember { hint != null && channel.matches(hint) }
        // Only the first stacked item is used, and only if it is a ContentCard. Otherwise this is
        // null.
        val card = items.value.firstOrNull() as? ContentCard
        // When the hint matched the channel, back always closes the sheet instead of popping.
        // Otherwise it pops the most recent screen and closes once the stack is empty.
        val goBack: () -> Unit = {
            if (matched || items.value.isEmpty()) kapat() else items.value = items.value.dropLast(1)
        }
        // Clears overlay, hint, search text and expansion. The screen stack is kept when the hint
        // matched, so the directly opened screen stays in place.
        val reset: () -> Unit = {
            visible.value = false
            showHint.value = false
            search.value = ""
            expanded.value = false
            if (!matched) items.value = emptyList()
        }
        // The subtitle is applied only if screens exist and the channel accepts it. Selection and
        // query then change together.
        LaunchedEffect(subtitle) {
            if (subtitle != null && list.isNotEmpty() && channel.matches(subtitle)) {
                selected.value = subtitle
                query.value = subtitle
            }
        }
        val focusRequester = remember { FocusRequester() }
        // Focus is requested each time enabled turns true, not when it turns false.
        LaunchedEffect(enabled) {
            if (enabled) focusRequester.requestFocus()
        }
        // Order matters: an open overlay is dismissed first, the initial hint state closes the
        // sheet, and an open search is cleared before any pushed screen is popped. With nothing
        // open and no screens pushed, back closes the sheet.
        BackHandler {
            when {
                visible.value -> reset()
                showHint.value -> kapat()
                expanded.value || search.value.isNotEmpty() -> reset()
                items.value.isNotEmpty() -> goBack()
                else -> kapat()
            }
        }
        val sheetModifier = Modifier
            .fillMaxSize()
            .padding(bottom = fraction.dp)
            .camKart(shape = RoundedCornerShape(0), color = colors.surface)
        BoxWithConstraints(
            modifier = sheetModifier
                // Swallows taps so they do not reach the content behind the sheet.
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {}
                .padding(start = (32 / 1.5f).dp, end = (32 / 1.5f).dp, bottom = (12 / 1.5f).dp)
        ) {
            SearchSheetContent(
                visible = visible,
                card = card,
                colors = colors,
                onBack = goBack,
                onClose = kapat,
                focusRequester = focusRequester,
                onReset = reset,
                matched = matched,
                items = items,
                search = search,
                expanded = expanded,
                selected = selected,
                showHint = showHint,
                channel = channel,
                map = map,
                list = list,
                query = query,
                state = b,
            )
        }
    }

    @Composable
    fun showSectionTitle(text: String) {
        val colors = LocalAppColors.current
        // Upper-casing uses the selected language's locale, so casing rules specific to that
        // language apply.
        Text(
            text.uppercase(Languages.selected.locale), modifier = Modifier.padding(
                start = (8 / 1.5f).dp, top = (26 / 1.5f).dp, bottom = (10 / 1.5f).dp
            ), style = spacedTextStyle(0.16f, 15, 500).copy(color = colors.bar40)
        )
    }

    @Composable
    fun showCameraList(
        title: String,
        subtitle: String,
        items: List<String>,
        onSelect: (String) -> Unit,
    ) {
        val colors = LocalAppColors.current
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = (30 / 1.5f).dp, vertical = (70 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = textStyle(28, 500).copy(color = colors.foreground)
            )
            Text(
                subtitle,
                modifier = Modifier.padding(top = (10 / 1.5f).dp),
                style = textStyle(20).copy(color = colors.bar40)
            )
            Row(
                modifier = Modifier.padding(top = (28 / 1.5f).dp),
                horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                items.forEach { item ->
                    Box(
                        modifier = Modifier
                            .height((56 / 1.5f).dp)
                            .glassSurface(CircleShape)
                            .clickable(role = Role.Button) { onSelect(item) }
                            .padding(horizontal = (24 / 1.5f).dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            item,
                            style = textStyle(20).copy(color = colors.foreground),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun showLiveStatus() {
        val visible = remember { mutableStateOf(true) }
        val colors = LocalAppColors.current
        // The panel shows until its dismiss callback runs, then the text replaces it. The flag is
        // remembered only while this stays in composition.
        if (visible.value) {
            ConnectionPanel { visible.value = false }
        } else {
            Text(
                localize("ay.s.canli.alt"), style = textStyle(19).copy(color = colors.bar40)
            )
        }
    }

    @Composable
    fun showSystemAlert(alert: CameraChannel, mode: RunMode) {
        val content: @Composable () -> Unit = { ModeContent(mode, alert) }
        // Only these four modes are wrapped in an alert. The measurements mode gets the
        // data-warning header, and the other three get the system-warning header.
        if (mode == RunMode.OLCUMLER || mode == RunMode.AYARLAR || mode == RunMode.OTOMASYON || mode == RunMode.SINYAL_KAMERA) {
            StatusAlert(
                title = mode.title,
                message = alert.name.value,
                header = localize(if (mode == RunMode.OLCUMLER) "surus.veriUyari" else "surus.sistemUyari"),
                content = content,
            )
        } else {
            content()
        }
    }
}
