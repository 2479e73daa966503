/*
 * Builds Compose pieces for a climate screen: a three-step level selector, a round icon badge, a
 * card background modifier, and canvas helpers that draw scaled line segments and an arrow-tipped
 * curve. LevelItem draws from the level and colours it is given and reports taps through
 * onStepChange. The only state it keeps itself is a remembered flag noting a tap made while the
 * level was null. The drawing helpers take the caller's DrawScope and multiply local lengths by
 * scale. drawSegment maps its endpoints through scaledCoordinate, while drawDashedCurve uses its
 * offsets as given and scales only widths, dashes and arrow size.
 */
package app.climate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.input.localize as loc
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui.border
import app.torvetro.ui.primary
import app.torvetro.ui.rim
import app.torvetro.ui.text
import app.torvetro.ui.textStyle

object GaugeSection {

    // ── Seviye gösterge satırı ──────────
    @Composable
    fun LevelItem(
        icon: ImageVector, label: String, level: Int?, onTint: Color,
        colors: CamColorScheme, active: Boolean, onStepChange: (Int) -> Unit,
    ) {
        // Seviye okunamazken bir aşamaya dokunulduysa "—" yerine uyarı gösterilir.
        var triedOnce by remember { mutableStateOf(false) }

        Column {
            // İkon + etiket + güncel seviye.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The icon is half transparent when active is false. It takes onTint only for a
                // level above zero; a null level counts as 0 here, so it falls back to
                // colors.text.
                Icon(
                    icon, null,
                    Modifier
                        .size((22 / 1.5f).dp)
                        .graphicsLayer { alpha = if (active) 1f else 0.5f },
                    tint = if ((level ?: 0) > 0) onTint else colors.text,
                )
                // The label takes the remaining width through weight and is cut to one line with
                // an ellipsis, so the status text to its right keeps its space.
                Text(
                    label,
                    modifier = Modifier
                        .padding(start = (10 / 1.5f).dp)
                        .weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(15, 500).copy(color = colors.text),
                )
                // A null level shows a plain dash until a step has been tapped while it is
                // unreadable, then the kl.okunamadi string. 0 shows the off string. Any other
                // value, including one outside 0..2, is passed as n to kl.seviye.
                Text(
                    text = when (level) {
                        null -> if (triedOnce) loc("kl.okunamadi") else "—"
                        0 -> loc("kl.seviyeKapali")
                        else -> loc("kl.seviye", "n" to level)
                    },
                    maxLines = 1,
                    style = textStyle(14, 500).copy(
                        color = if ((level ?: 0) > 0) onTint else colors.rim,
                    ),
                )
            }
            // Aşamalı seçim: Kapalı, 1 ve 2; her aşamada çubuk sayısı artar.
            // Dokunulan aşama seçilir; güncel aşama vurgulu.
            Row(
                horizontalArrangement = Arrangement.spacedBy((4 / 1.5f).dp),
                modifier = Modifier
                    .padding(top = (8 / 1.5f).dp)
                    .fillMaxWidth()
                    .height((50 / 1.5f).dp)
                    .clip(RoundedCornerShape((16 / 1.5f).dp))
                    .background(colors.fill)
                    .alpha(if (level == null) 0.5f else 1f),
            ) {
                // The indices 0, 1 and 2 are the values sent to onStepChange. While level is null
                // the whole row is drawn at half opacity, but its segments can still be tapped.
                for (i in 0..2) {
                    // A level outside 0..2 marks no segment, so nothing is highlighted even though
                    // the status text still shows the number.
                    val marked = level != null && level == i
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .padding((3 / 1.5f).dp)
                            .clip(RoundedCornerShape((13 / 1.5f).dp))
                            .background(

                                    (if (marked) {
                                        // Off (0) is highlighted with primary at 12% alpha. Steps
                                        // 1 and 2 use onTint at 22% alpha and also get a 1dp
                                        // onTint border at 70% alpha. Unmarked segments stay
                                        // transparent over the row's fill.
                                        if (i == 0) colors.primary.copy(alpha = 0.12f)
                                        else onTint.copy(alpha = 0.22f)
                                    } else Color.Transparent)

                            )
                            .then(
                                if (marked && i > 0) Modifier.border(
                                    1.dp, onTint.copy(alpha = 0.7f), RoundedCornerShape((13 / 1.5f).dp),
                                ) else Modifier
                            )
                            .clickable(role = Role.Button) {
                                // The flag is set before the callback and never reset, because
                                // remember has no key. After one tap on an unreadable level, the
                                // warning replaces the dash whenever level is null again for the
                                // life of this composition.
                                if (level == null) triedOnce = true
                                onStepChange(i)
                            }
                            .semantics {
                                // Screen readers hear the label followed by the raw index, so
                                // index 0 is read as 0 rather than the localized off text.
                                // selected mirrors the visual highlight.
                                contentDescription = "$label $i"
                                selected = marked
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        if (i == 0) Text(
                            loc("kl.seviyeKapali"),
                            maxLines = 1,
                            style = textStyle(14, 500).copy(
                                color = if (marked) colors.primary else colors.rim,
                            ),
                        ) else {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy((3 / 1.5f).dp),
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                var s = 1
                                // s runs from 1 up to i, so segment 1 gets one bar and segment 2
                                // gets two. Each bar is 5/1.5 ≈ 3.33dp wide and (s*5 + 8)/1.5 dp
                                // tall, which gives 13/1.5 ≈ 8.67dp and then 18/1.5 = 12dp. The
                                // bars are bottom-aligned, so they rise like steps.
                                while (s < i + 1) {
                                    Box(
                                        modifier = Modifier
                                            .size(
                                                width = (5 / 1.5f).dp,
                                                height = ((s * 5 + 8) / 1.5f).dp,
                                            )
                                            .clip(RoundedCornerShape((2 / 1.5f).dp))
                                            .background(

                                                    (if (marked) onTint
                                                    else colors.rim)

                                            )

                                            ,
                                    )
                                    s++
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // ── Yardımcılar ──────────────────────────────────────────────

    @Composable
    fun CardBadge(icon: ImageVector, label: String, colors: CamColorScheme, onClick: () -> Unit) {
        // The circle is 76/1.5 ≈ 50.7dp across with a 1dp border. The label is never shown on
        // screen; it reaches only accessibility, as the content description.
        val shape = CircleShape
        Box(
            modifier = Modifier
                .size((76 / 1.5f).dp)
                .clip(shape)
                .background(

                    (colors.fill)

                        ,
                )
                .border(1.dp, colors.border, shape)
                .clickable(role = Role.Button, onClick = onClick)
                .semantics { contentDescription = label },
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, Modifier.size((30 / 1.5f).dp), tint = colors.primary)
        }
    }

    /**
     * No inner spacing is added: the receiver is clipped to a 20dp (30/1.5) rounded rectangle,
     * filled with colors.fill and outlined by a 1dp colors.border stroke of the same shape.
     * Clipping comes first so the fill does not paint past the corners.
     */
    fun Modifier.cardPadding(colors: CamColorScheme): Modifier {
        val radius = (30 / 1.5f).dp
        return clip(RoundedCornerShape(radius))
            .background(
                (colors.fill),

            )
            .border(1.dp, colors.border, RoundedCornerShape(radius))
    }

    fun drawSegment(
        scope: DrawScope, color: Color, scale: Float, cx: Float, cy: Float,
        x1: Float, y1: Float, x2: Float, y2: Float, width: Float,
    ) {
        // Both endpoints are local to the centre (cx, cy), and the stroke width uses the same
        // scale, so the segment grows uniformly. For example, with cx=100, cy=50 and scale 2, the
        // local point (3, -4) lands at (106, 42). Round caps extend each end by half the stroke
        // width.
        val from = scaledCoordinate(cx, scale, cy, x1, y1)
        val to = scaledCoordinate(cx, scale, cy, x2, y2)
        scope.drawLine(
            color = color,
            start = from, end = to, strokeWidth = width * scale, cap = StrokeCap.Round,
        )
    }

    /**
     * hood, rearBottom and rearTop are already drawing coordinates. filled chooses a hat-coloured,
     * thicker dashed line; otherwise a faint, thinner continuous line is drawn. The arrowhead is
     * drawn in both cases.
     */
    fun drawDashedCurve(
        colors: CamColorScheme, scope: DrawScope, scale: Float, phase: Float,
        hood: Offset, rearBottom: Offset, rearTop: Offset, filled: Boolean,
    ) {
        val color = if (filled) colors.hat else colors.rim.copy(alpha = 0.2f)

        // Eğri: başlangıçtan kontrol noktası üzerinden bitişe; doluysa akan kesikli.
        val base = Path().apply {
            moveTo(hood.x, hood.y)
            // rearBottom is the control point of a quadratic Bézier, so the curve bends toward it
            // without passing through it and ends at rearTop.
            quadraticBezierTo(rearBottom.x, rearBottom.y, rearTop.x, rearTop.y)
        }
        // Filled strokes use dashes 6*scale on and 4.7*scale off. The phase is negated and
        // multiplied by scale and 0.67, so changing phase between frames shifts the pattern along
        // the path. Unfilled strokes get no path effect and stay solid.
        scope.drawPath(
            path = base,
            color = color,
            style = Stroke(
                width = (if (filled) 2.4f else 1.6f) * scale,
                cap = StrokeCap.Round,
                pathEffect = if (filled) PathEffect.dashPathEffect(
                    floatArrayOf(6f * scale, 4.7f * scale),
                    phase = -phase * scale * 0.67f,
                ) else null,
            ),
        )

        // Ok ucu: eğrinin bitişindeki yöne bakan üçgen.
        val delta = rearTop - rearBottom
        // A quadratic Bézier's tangent at its end is parallel to the end minus the control point.
        // dir is therefore the unit direction of travel at rearTop, which lines the arrow up with
        // the curve's last stretch.
        val dir = delta / delta.getDistance()
        // normal is dir turned by 90 degrees and is used to spread the arrow's base.
        val normal = Offset(-dir.y, dir.x)
        val size = 7f * scale
        // At scale 1, the base centre sits 7px back along dir and the two corners sit 4.2px to
        // either side, 8.4px across. The tip starts 1.3px beyond rearTop, so the arrow slightly
        // overhangs the curve's end.
        val back = rearTop - dir * size
        val left = back + normal * size * 0.6f
        val right = back - normal * size * 0.6f
        val gap = Path().apply {
            moveTo(
                rearTop.x + dir.x * 1.3f * scale,
                rearTop.y + dir.y * 1.3f * scale,
            )
            lineTo(
                left.x,
                left.y,
            )
            lineTo(right.x, right.y)
            // close joins the right corner back to the tip, forming a triangle. The drawPath
            // overload below fills it because no style is passed.
            close()
        }
        scope.drawPath(
            path = gap,
            color = color,
        )
    }

    // The scheme keeps fill and hat as packed Color values (Long); these two read such a value as
    // the Color it packs, so the callers above can hand it to background and drawPath.
    private fun Modifier.background(packed: Long): Modifier = background(Color(packed.toULong()))

    /**
     * The colour is taken as Any so that both colors.hat, a packed Long, and a regular Color can
     * be passed. A Long is unpacked via toULong; anything else is cast to Color, and any other
     * type fails that cast.
     */
    private fun DrawScope.drawPath(path: Path, color: Any, style: DrawStyle = Fill) =
        drawPath(path = path, color = if (color is Long) Color(color.toULong()) else color as Color, style = style)

    // Ölçekli yerel (x, y) noktasını (ox, oy) başlangıcına göre çizim koordinatına çevirir.
    fun scaledCoordinate(ox: Float, scale: Float, oy: Float, x: Float, y: Float): Offset =
        Offset(x * scale + ox, y * scale + oy)
}
