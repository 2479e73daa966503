/*
 * Renders the inner content of cards in Compose. SummaryContent picks one of four layouts from the
 * ordinal of the card size. It fills that layout with the caller's icon, value, label, optional
 * subtitle and optional fraction bar, and shows the extra tiles only in the fallback layout.
 * NightSummaryContent stacks a strip of coloured time slots with clock ticks and a legend, then a
 * filter tab row bound to the shared filter state, then either an empty-state message or a lazy
 * event list. A tab tap writes the filter state, so this content recomposes with the new
 * selection.
 */
package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.climate.theme.TextStyles2.body as BodyText
import app.climate.theme.TextStyles2.caption as CaptionText
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2.label as LabelText
import app.climate.theme.TextStyles2.small as SmallText
import app.climate.theme.TitleText
import app.climate.theme.numberStyle
import app.climate.theme.sdp
import app.climate.theme.ssp
import app.panel.NightEvent
import app.panel.NightEventKind
import app.panel.NightFilter
import app.panel.NightSummary
import app.input.localize
import timeformat.formatClock
import widgets.SegmentedTabs
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import app.climate.theme.accent
import app.climate.theme.success
import app.climate.theme.surface3
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning

/**
 * Lays out a card body by its size: a centered icon with value and label, a
 * horizontal row with an icon badge, a vertical gauge column, or a header with a
 * large value, an optional subtitle, an optional bar and the caller's [tiles].
 */
@Composable
internal fun BoxScope.SummaryContent(
    size: CardSize,
    palette: AppColors,
    icon: ImageVector,
    color: Color,
    title: String,
    label: String,
    subtitle: String?,
    summaryFraction: Float?,
    tiles: (@Composable ColumnScope.() -> Unit)?,
) {
    // Branches on the declaration order of CardSize rather than on named entries, so reordering or
    // inserting enum entries silently moves sizes into different layouts; every ordinal of 3 or
    // more falls into the else branch.
    when (size.ordinal) {
        // Smallest layout: a compact centred stack with no subtitle, bar or tiles, so those
        // arguments are ignored here.
        0 -> {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.sdp),
                    tint = palette.text,
                )
                Text(
                    text = title,
                    modifier = Modifier.padding(top = 4.sdp),
                    maxLines = 1,
                    style = numberStyle(-0.02f, 26, 500).copy(color = color),
                )
                // The label appears under the value only in this layout; the row and gauge layouts
                // drop it, and the fallback layout shows it inside the header instead.
                CardLabel(label)
            }
        }
        // Horizontal layout: badge on the left, text column on the right.
        1 -> {
            Row(
                modifier = Modifier.fillMaxSize().padding(horizontal = 22.sdp),
                horizontalArrangement = Arrangement.spacedBy(18.sdp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconBadge(icon)
                // Weight 1f gives the text column all row width left after the badge and the
                // 18.sdp gap, so long titles ellipsize instead of pushing the badge out.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleText.copy(color = color, fontSize = 24.ssp),
                    )
                    // A null, empty or whitespace-only subtitle adds no Text, so no top padding is
                    // left behind.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = 4.sdp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = BodyText.copy(color = palette.text, fontSize = 18.ssp),
                        )
                    }
                    // The bar appears only when a fraction is given; a null fraction hides it
                    // rather than drawing an empty track.
                    if (summaryFraction != null) {
                        FractionBar(
                            fraction = summaryFraction,
                            color = Color.Transparent,
                            modifier = Modifier.padding(top = 8.sdp).fillMaxWidth(),
                        )
                    }
                }
            }
        }
        // Tall, narrow layout with a vertical gauge between value and subtitle.
        2 -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(10.sdp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.sdp),
                    tint = palette.text,
                )
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = numberStyle(-0.02f, 24, 500).copy(color = color),
                )
                if (summaryFraction != null) {
                    // Weight 1f makes the gauge take all column height left after the icon, value,
                    // subtitle and the 10.sdp gaps, so its length shrinks as the subtitle wraps to
                    // two lines.
                    VerticalFractionBar(summaryFraction, Modifier.weight(1f).width(18.sdp))
                }
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = SmallText.copy(color = palette.textMuted, fontSize = 14.ssp),
                    )
                }
            }
        }
        else -> {
            // Fallback layout used for every remaining size, including BUYUK.
            Column(modifier = Modifier.fillMaxSize()) {
                CardHeader(icon, label)
                // The weighted spacer pushes the value, subtitle, bar and tiles to the bottom,
                // leaving the header pinned at the top.
                Spacer(modifier = Modifier.weight(1f))
                // BUYUK gets a 64-size number and every other size reaching this branch gets 44.
                Text(
                    text = title,
                    maxLines = 1,
                    style = numberStyle(-0.02f, if (size == CardSize.BUYUK) 64 else 44, 450).copy(color = color),
                )
                if (!subtitle.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = 4.sdp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = BodyText.copy(color = palette.text),
                    )
                }
                if (summaryFraction != null) {
                    FractionBar(
                        fraction = summaryFraction,
                        color = Color.Transparent,
                        modifier = Modifier.padding(top = 10.sdp).fillMaxWidth(),
                    )
                }
                // Tiles are invoked with this column as receiver, so they can use ColumnScope
                // modifiers such as weight; the other three layouts never call them.
                tiles?.invoke(this)
            }
        }
    }
}

/** Gece özeti kartının içeriği: son 24 saatin şeridi, lejant, süzgeç ve olay listesi. */
@Composable
internal fun ColumnScope.NightSummaryContent(
    filter: MutableState<NightFilter>,
    events: List<NightEvent>,
    colors: CarColorPalette,
    zone: ZoneId,
    today: LocalDate,
    formatter: SimpleDateFormat,
    night: NightSummary,
    bars: List<NightEventKind?>,
    referenceMs: Long,
) {
    Column {
        Text(
            text = localize("ge.son24"),
            style = LabelText.copy(color = colors.textMuted),
        )
        // Builds the night time range joined by an en dash; while the night is ongoing, the end is
        // the localized ge.simdi text instead of a clock time.
        val range = formatClock(night.startMs) + "\u2013" +
            if (night.ongoing) localize("ge.simdi") else formatClock(night.endMs)
        // Both counts are localized separately and joined with a comma, then passed as one ozet
        // argument to the heading below.
        val counts = localize("ge.algilamaSayisi", "n" to night.detectionCount) + ", " +
            localize("ge.kapiSayisi", "n" to night.doorCount)
        Text(
            text = localize(
                if (night.ongoing) "ge.geceBu" else "ge.geceDun",
                "aralik" to range,
                "ozet" to counts,
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = CaptionText.copy(color = colors.textSecondaryColor),
        )
        // Counts each kind in the slot list to give the strip one spoken summary instead of one
        // unlabeled box per slot. For example, bars of [ALGILAMA, null, KAPI, ALGILAMA] yield
        // algilama=2, kapi=1, sarj=0.
        val description = localize(
            "ge.seritAciklama",
            "algilama" to bars.count { it == NightEventKind.ALGILAMA },
            "kapi" to bars.count { it == NightEventKind.KAPI },
            "sarj" to bars.count { it == NightEventKind.SARJ },
        )
        // One bar per time slot; empty slots use the track colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.sdp)
                .height(40.sdp)
                .semantics { contentDescription = description },
            horizontalArrangement = Arrangement.spacedBy(2.sdp),
        ) {
            // Every slot has weight 1f, so N slots split the row width equally after N−1 gaps of
            // 2.sdp.
            for (kind in bars) {
                // Exhaustive over the three kinds plus null; adding a NightEventKind entry stops
                // compilation here and in the legend until a colour is chosen.
                val barColor = when (kind) {
                    NightEventKind.ALGILAMA -> colors.accent
                    NightEventKind.KAPI -> colors.warning
                    NightEventKind.SARJ -> colors.success
                    null -> colors.surface3
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(2.sdp))
                        .background(barColor),
                )
            }
        }
        // Three tick labels at 86,400,000 ms (24 h) before, 43,200,000 ms (12 h) before, and at
        // referenceMs; equal-weight spacers keep the middle one between the two ends.
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = formatClock(referenceMs - 86400000L),
                style = CaptionText.copy(color = colors.textMuted),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = formatClock(referenceMs - 43200000L),
                style = CaptionText.copy(color = colors.textMuted),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = formatClock(referenceMs),
                style = CaptionText.copy(color = colors.textMuted),
            )
        }
        // The legend row repeats the strip's colour mapping so the dots match the slot colours.
        Row(
            modifier = Modifier.padding(top = 4.sdp),
            horizontalArrangement = Arrangement.spacedBy(18.sdp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Iterates every kind in declaration order, so the legend lists kinds even when no
            // slot of that kind occurs.
            for (kind in NightEventKind.entries) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val dotColor = when (kind) {
                        NightEventKind.ALGILAMA -> colors.accent
                        NightEventKind.KAPI -> colors.warning
                        NightEventKind.SARJ -> colors.success
                    }
                    Box(
                        modifier = Modifier
                            .size(12.sdp)
                            .clip(CircleShape)
                            .background(dotColor),
                    )
                    // The legend key is built from the enum entry name, so renaming an entry
                    // changes which localized string is looked up.
                    Text(
                        text = localize("ge.lejant." + kind.name),
                        maxLines = 1,
                        style = SmallText.copy(color = colors.textMuted),
                    )
                }
            }
        }
    }
    // Tab labels, selected index and callback all use NightFilter.entries order. Index i maps to
    // the i-th entry both ways, so the tabs follow enum declaration order.
    SegmentedTabs(
        NightFilter.entries.map { localize("ge.suzgec." + it.name) },
        filter.value.ordinal,
        { filter.value = NightFilter.entries[it] },
    )
    // The empty message depends on the current filter: KOMUT shows ge.komutYok, and every other
    // filter shows ge.olayYok.
    if (events.isEmpty()) {
        Text(
            text = localize(if (filter.value == NightFilter.KOMUT) "ge.komutYok" else "ge.olayYok"),
            modifier = Modifier.padding(top = 8.sdp),
            style = CaptionText.copy(color = colors.textSecondaryColor),
        )
    } else {
        // This weight comes from the function's own ColumnScope receiver, not the inner Column.
        // The list fills the height the caller's column has left and scrolls within it.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            nightEventItems(events, zone, today, formatter, colors)
        }
    }
}
