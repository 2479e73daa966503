/*
 * Renders the content of one card in one of two layouts, picked by kind. Two public constructors
 * fill the same eight private fields with different types: kind 0 stores a KartStyle, colors and
 * strings, while kind 1 stores theme colors, JSON data, a toggle callback and a Vehicle. The
 * composable invoke casts each field back to the type its kind stored, so a field must only be
 * read in the branch matching the constructor used.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.input.localize
import model.Vehicle
import org.json.JSONObject
import app.climate.theme.TextStyles2.body as BodyText
import theme.LargeText
import app.climate.theme.TextStyles2.small as SmallText
import app.cache.ThemeColors
import theme.TitleText
import app.climate.theme.scaledSp
import vehicle.VehicleImage
import vehicle.vehicleImages
import widgets.LabeledSwitch
import widgets.statusLine

/**
 * Card content. Kind 0 fills a WKart box, kind 1 lays out a vehicle row inside a Kart.
 */
class KartContentLambda private constructor(
    private val kind: Int,
    private val variant: Any?,
    private val timestamp: Long,
    private val highlighted: Boolean,
    private val subtitle: String?,
    private val label: Any?,
    private val accentColor: Any?,
    private val title: Any?
) {
    /**
     * Kind 0: variant holds the style, label a String and accentColor the KartColors; title may be
     * null.
     */
    constructor(
        variant: KartStyle,
        timestamp: Long,
        highlighted: Boolean,
        subtitle: String?,
        label: String,
        accentColor: KartColors,
        title: String?
    ) : this(0, variant, timestamp, highlighted, subtitle, label, accentColor, title)

    /**
     * Kind 1 reuses fields: colors go in variant, data in label, onToggle in accentColor and the
     * vehicle in title; subtitle is non-null here.
     */
    constructor(
        colors: ThemeColors,
        subtitle: String,
        highlighted: Boolean,
        data: JSONObject,
        vehicle: Vehicle,
        timestamp: Long,
        onToggle: (Boolean) -> Unit
    ) : this(1, colors, timestamp, highlighted, subtitle, data, onToggle, vehicle)

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(scope: Any?) {
        // Kind 0 needs a BoxScope receiver to align its content; kind 1 ignores scope.
        when (kind) {
            0 -> with(scope as BoxScope) {
                val style = variant as KartStyle
                // Built once so both layouts show the same leading content.
                val leading: @Composable () -> Unit = { KartLeading(style, timestamp, highlighted, subtitle) }
                // HAP cards stack the leading content over the label, centered; every other style
                // puts them side by side with a weighted text column.
                if (style == KartStyle.HAP) {
                    // Spacing values are divided by 1.5, so 6 becomes 4 dp here and 16 becomes
                    // about 10.67 dp in the row below.
                    Column(
                        Modifier.align(Alignment.Center),
                        verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        leading()
                        KartLabel(label as String)
                    }
                } else {
                    Row(
                        Modifier.align(Alignment.CenterStart).fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy((16 / 1.5f).dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        leading()
                        Column(Modifier.weight(1f)) {
                            val colors = accentColor as KartColors
                            // Compact cards drop the large label line and keep only the optional
                            // title.
                            if (!LocalCompactKart.current) {
                                Text(
                                    label as String,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LargeText.copy(color = colors.primary, fontSize = scaledSp(20))
                                )
                            }
                            // A null title leaves the column without a second line; otherwise
                            // Color(timestamp.toULong()) reads the timestamp field as a packed
                            // Compose color value.
                            val titleText = title as String?
                            if (titleText != null) {
                                // A given subtitle switches the line to the card's own color.
                                Text(
                                    titleText,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = SmallText.copy(
                                        color = if (subtitle != null) Color(timestamp.toULong()) else colors.secondary,
                                        fontSize = scaledSp(15)
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // Kind 1 casts title back to the Vehicle and label to the JSON data its
                // constructor stored.
                val vehicle = title as Vehicle
                val data = label as JSONObject
                Row(
                    horizontalArrangement = Arrangement.spacedBy((18 / 1.5f).dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the first image is shown; an empty image list makes first() throw.
                    VehicleImage(vehicleImages(vehicle).first(), null)
                    Column(
                        Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)
                    ) {
                        val colors = variant as ThemeColors
                        Text(
                            vehicle.name,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TitleText.copy(color = colors.title, fontWeight = FontWeight.Medium)
                        )
                        // Chips wrap onto new lines; horizontal gaps are 8/1.5, about 5.33 dp, and
                        // vertical gaps 4 dp.
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
                            verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)
                        ) {
                            VehicleChips(vehicle, data)
                        }
                    }
                    // accentColor carries the onToggle callback in kind 1, hence the unchecked
                    // cast to a Boolean handler.
                    @Suppress("UNCHECKED_CAST")
                    LabeledSwitch(
                        vehicle.enabled,
                        accentColor as (Boolean) -> Unit,
                        localize("oto5.liste.etkinlestir", "ad" to vehicle.name)
                    )
                }
                // These texts are emitted after the Row in the caller's layout, not inside it;
                // subtitle!! holds because the kind 1 constructor takes a non-null String.
                val colors = variant as ThemeColors
                Text(
                    subtitle!!,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = BodyText.copy(color = colors.body)
                )
                // The warning line appears only for highlighted entries.
                if (highlighted) {
                    Text(
                        localize("ak.kilitKlimaKapali"),
                        style = SmallText.copy(color = colors.warning)
                    )
                }
                // The final status line is built from the JSON data, the vehicle and the
                // timestamp, and wraps to at most two lines.
                Text(
                    statusLine(data, vehicle, timestamp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = SmallText.copy(color = colors.muted)
                )
            }
        }
    }
}
