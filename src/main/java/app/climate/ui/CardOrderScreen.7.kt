package app.climate.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles
import app.i18n.AppLanguages
import app.torvetro.arac.byd.KlimaYonKurali
import app.torvetro.ui.AppColors
import app.input.localize

// Climate panel with the fan, air direction, recirculation and defrost controls.
// Sizes are given in display pixels and divided by a density of 1.5.
@Composable
fun climatePanel(
    controller: ClimateController,
    colors: AppColors,
    modifier: Modifier,
) {
    // Any non-null powerWarning() dims the fan, recirculation and defrost rows to 0.55 alpha. The
    // dimming is only visual, so taps still reach the controller.
    val state = controller.state
    val powerWarning = state.powerWarning() != null
    Column(
        applyCardPadding(modifier.fillMaxHeight(), colors)
            .padding(horizontal = (26 / 1.5f).dp, vertical = (20 / 1.5f).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header shows the level only when it is positive; null or 0 shows a dash.
        SectionHeader(
            title = localize("kl.fan"),
            colors = colors,
            value = state.getSeatHeat()?.takeIf { it > 0 }?.toString() ?: "—",
        )
        Row(
            Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((92 / 1.5f).dp)
                .alpha(if (powerWarning) 0.55f else 1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            infoRow(
                icon = AppIcons.fanDecrease(),
                text = localize("kl.fanAzalt"),
                colors = colors,
                action = { controller.decreaseFan() },
            )
            Row(
                Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(horizontal = (14 / 1.5f).dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            ) {
                // One bar per fan level, each taller than the one before
                for (i in 1..7) {
                    // Bar i is lit when the level is at least i, so level 3 lights bars 1 to 3. A
                    // null level counts as 0 and lights none, and anything above 7 lights all
                    // seven.
                    val selected = (state.getSeatHeat() ?: 0) >= i
                    // Each bar animates its own 0 to 1 fraction. The per-bar label keeps the seven
                    // animations distinguishable in tooling.
                    val progress by animateFloatAsState(
                        targetValue = if (selected) 1f else 0f,
                        label = "fan$i",
                    )
                    // The whole column height is the tap target. Tapping sets level i directly
                    // instead of stepping, and the selected semantics repeat the same comparison
                    // used for the colour.
                    Box(
                        Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clickable(role = Role.Button) { controller.setFanLevel(i) }
                            .semantics { this.selected = (state.getSeatHeat() ?: 0) >= i },
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // Bar height is (i * 9 + 26) / 1.5 dp. Bar 1 is 35 / 1.5 ≈ 23.3 dp and bar
                        // 7 is 89 / 1.5 ≈ 59.3 dp, which fits inside the 92 / 1.5 ≈ 61.3 dp row.
                        // The lerp fraction is clamped to 0..1 before blending from muted to
                        // accent.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(((i * 9 + 26) / 1.5f).dp)
                                .clip(RoundedCornerShape((8 / 1.5f).dp))
                                .background(
                                    lerp(
                                        colors.textMuted.copy(alpha = 0.25f),
                                        colors.accent,
                                        progress.coerceIn(0f, 1f),
                                    ),
                                ),
                        )
                    }
                }
            }
            infoRow(
                icon = AppIcons.fanIncrease(),
                text = localize("kl.fanArtir"),
                colors = colors,
                action = { controller.increaseFan() },
            )
        }

        // The three weighted spacers split the leftover height equally between the sections, so
        // the sections stay top-aligned with even gaps.
        Spacer(Modifier.weight(1f))

        val plan = state.airFlow.value
        // The active outlets are derived once from the current airFlow value and passed down; the
        // selector does not read the state itself.
        val activeFlows = KlimaYonKurali.cikislar(plan)
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Upper-casing uses the current app language's locale, so case mapping follows that
            // language's rules rather than the device default.
            Text(
                text = localize("kl.yon").uppercase(AppLanguages.current.locale),
                maxLines = 1,
                style = TextStyles.tabularTextStyle(0.14f, 14, 600).copy(color = colors.textMuted),
            )
        }
        DirectionSelector(
            controller = controller,
            colors = colors,
            activeFlows = activeFlows,
            powerWarning = powerWarning,
            modifier = Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((128 / 1.5f).dp),
        )
        Spacer(Modifier.weight(1f))

        SectionHeader(
            title = localize("kl.dolasim"),
            colors = colors,
        )
        Row(
            Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((64 / 1.5f).dp)
                .clip(RoundedCornerShape((20 / 1.5f).dp))
                .background(colors.surface)
                .alpha(if (powerWarning) 0.55f else 1f),
            verticalAlignment = Alignment.Top,
        ) {
            // false: outside air, true: recirculated cabin air
            listOf(
                false to (AppIcons.outsideAir.value to "kl.disHava"),
                true to (AppIcons.recirculation() to "kl.icHava"),
            ).forEach { (mode, content) ->
                val (icon, labelKey) = content
                // Exactly one option is highlighted. isEnabled() true selects the recirculated
                // option and false selects outside air.
                val selected = state.isEnabled() == mode
                Row(
                    Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding((4 / 1.5f).dp)
                        .clip(RoundedCornerShape((16 / 1.5f).dp))
                        .background(if (selected) colors.accent.copy(alpha = 0.20f) else Color.Transparent)
                        .then(
                            if (selected) Modifier.border(
                                1.dp,
                                colors.accent.copy(alpha = 0.6f),
                                RoundedCornerShape((16 / 1.5f).dp),
                            )
                            else Modifier
                        )
                        .clickable(role = Role.Button) { controller.setCabinMode(mode) }
                        .semantics {
                            contentDescription = localize(labelKey)
                            this.selected = selected
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no description because the enclosing Row already announces the
                    // label; it is not read twice.
                    Icon(
                        icon,
                        contentDescription = null,
                        modifier = Modifier.size(width = (48 / 1.5f).dp, height = (24 / 1.5f).dp),
                        tint = if (selected) colors.accent else colors.textSecondary,
                    )
                    Text(
                        text = localize(labelKey),
                        modifier = Modifier.padding(start = (10 / 1.5f).dp),
                        maxLines = 1,
                        style = TextStyles.fontFamily(16, 500, 4)
                            .copy(color = if (selected) colors.text else colors.textSecondary),
                    )
                }
            }
        }

        Spacer(Modifier.weight(1f))

        // Front and rear window defrost
        SectionHeader(
            title = localize("kl.buzCozme"),
            colors = colors,
        )
        Row(
            Modifier
                .padding(top = (10 / 1.5f).dp)
                .fillMaxWidth()
                .height((104 / 1.5f).dp)
                .alpha(if (powerWarning) 0.55f else 1f),
            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The lit state follows state.fanMode, while the tap asks the controller to toggle.
            // The card changes only when that state changes.
            StatusCard(
                icon = AppIcons.frontDefrost.value,
                text = localize("kl.onCam"),
                enabled = state.fanMode.value,
                colors = colors,
                modifier = Modifier.weight(1f),
                action = { controller.toggleFrontDefrost() },
            )
            // The lit state follows state.seatHeatLevel, and the tap goes through
            // toggleRearDefrost.
            StatusCard(
                icon = AppIcons.rearDefrost.value,
                text = localize("kl.arkaCam"),
                enabled = state.seatHeatLevel.value,
                colors = colors,
                modifier = Modifier.weight(1f),
                action = { controller.toggleRearDefrost() },
            )
        }
    }
}
