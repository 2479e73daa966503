/*
 * Draws a fixed-size camera recording panel from caller-owned state: a header with title, step bar
 * and tabs, then the "kamera" screen area holding CameraStatusOverlay, then a footer that turns
 * durumState's sonHata into a message and offers one action button. Reading the .value of each
 * state during composition makes the panel recompose when it changes. Click actions are built once
 * with remember and keep the state objects they were given, so callers should pass the same
 * instances each time.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.ui.FlagToggleLambda
import app.components.StepClickAction
import app.input.localize
import app.recording.AppScreenFunctions
import app.recording.AracHelpers
import app.recording.ModifierExtensions
import app.recording.PanelModifiers
import app.automation.StartupTask
import app.sync.SessionState
import app.torvetro.ui2.ThemeLocal
import app.theme.ThemeModifiers
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import app.theme.panelCornerRadius
import app.theme.smallTextStyle
import app.trip.CarSnapshot
import app.torvetro.arac.byd.KameraKaydi

@Composable
fun CameraRecordScreen(
    durumState: MutableState<KameraKaydi.Durum>,
    onClose: () -> Unit,
    stepState: MutableState<Int>,
    busyState: MutableState<Boolean>,
    pausedState: MutableState<Boolean>,
    compact: Boolean,
    settingsState: MutableState<CarSnapshot?>,
    statusState: MutableState<*>,
    enabled: Boolean,
    liveState: MutableState<SessionState>,
    previewState: MutableState<Int>,
    sessionState: MutableState<String?>,
    startRequest: MutableState<Boolean>,
) {
    val shape = RoundedCornerShape(panelCornerRadius())
    val theme = ThemeLocal.current
    val text = theme.palette
    Column(
        ThemeModifiers.panelBorder(
            PanelModifiers.panelShadow(Modifier.width(1180.dp).height(620.dp), shape)
                .background(text.background),
            1.dp,
            text.border,
            shape,
        ).padding(horizontal = 24.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Başlık
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the title column take all width left over by the step bar, tabs and
            // close button, pushing them to the right edge.
            Column(Modifier.weight(1f)) {
                Text(
                    text = localize("km.baslik"), style = bodyTextStyle(),
                )
                Text(
                    text = localize("km.aciklama"), style = smallTextStyle(),
                )
            }
            // Adım çubuğu: "dördü" adımı 5, kanallar 1..4
            AracHelpers.drawClickableText(
                localize("km.dordu"),
                stepState.value == 5 && !busyState.value && !pausedState.value,
                remember { TabClickAction(1, stepState, busyState, pausedState) },
            )
            // Channel item sira is marked only when stepState equals sira and neither busyState
            // nor pausedState is set; e.g. stepState 3 with both false marks only the third.
            // remember(sira) gives each loop pass its own action.
            for (sira in 1..4) {
                AracHelpers.drawClickableText(
                    channelKey(sira, compact),
                    stepState.value == sira && !busyState.value && !pausedState.value,
                    remember(sira) { StepClickAction(sira, stepState, busyState, pausedState) },
                )
            }
            // This tab's flag is busyState itself, while the "dc.baslik" tab below uses
            // pausedState; their actions receive busyState and pausedState in swapped order.
            AracHelpers.drawClickableText(
                localize("km.kayitlar"),
                busyState.value,
                remember(durumState) { TabClickAction(2, durumState, busyState, pausedState) },
            )
            AracHelpers.drawClickableText(
                localize("dc.baslik"),
                pausedState.value,
                remember(durumState) { TabClickAction(3, durumState, pausedState, busyState) },
            )
            ModifierExtensions.button(localize("genel.kapat"), onClick = onClose)
        }
        // Reading settingsState here redraws the screen area whenever a new CarSnapshot, or null,
        // is stored.
        val ayarlar = settingsState.value
        AppScreenFunctions.screen("kamera", ayarlar, localize("km.surusUyari")) {
            CameraStatusOverlay(
                pausedState,
                busyState,
                statusState,
                enabled,
                liveState,
                durumState,
                previewState,
                sessionState,
                stepState,
                compact,
            )
        }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val hata = durumState.value.sonHata
            val mesaj = hata?.let {
                // Known codes map to fixed keys; "kapali", "bekliyor" and "veriYok" map by name,
                // e.g. "bekliyor" becomes localize("dc.bekliyor"), and any other code, say "abc",
                // is shown through km.kayitHatasi with "abc" as the "neden" argument.
                when {
                    it == "yalnizP" -> localize("km.yalnizP")
                    it == "canli" -> localize("cy.pencere")
                    it == "mesgul" -> localize("km.mesgulGenel")
                    it == "kartYokYalnizKart" -> localize("ku.a.kartYokYalnizKart")
                    listOf("kapali", "bekliyor", "veriYok").contains(it) -> localize("dc.$it")
                    else -> localize("km.kayitHatasi", "neden" to it)
                }
            } ?: if (compact) "" else localize("km.not")
            Text(
                text = mesaj,
                modifier = Modifier.weight(1f),
                style = captionTextStyle().copy(
                    color = if (durumState.value.sonHata != null) text.error else text.textMuted,
                ),
            )
            // No action button is shown while busy or paused; otherwise exactly one appears:
            // stopping live (liveState active) wins over stopping a recording (kayitta), and the
            // save button shows only when neither holds.
            if (!busyState.value && !pausedState.value) {
                if (liveState.value.active) ModifierExtensions.button(
                    localize("cy.durdur"),
                    onClick = remember { StartupTask(18) },
                ) else if (durumState.value.kayitta) ModifierExtensions.button(
                    localize("km.durdur"),
                    onClick = remember { StartupTask(19) },
                )
                else {
                    // remember inside a branch is tied to that branch's position, so leaving and
                    // re-entering it builds a new FlagToggleLambda over startRequest.
                    ModifierExtensions.button(
                        localize("km.kaydet"),
                        onClick = remember {
                            FlagToggleLambda(
                                startRequest,
                                14,
                            )
                        },
                    )
                }
            }
        }
    }
}
