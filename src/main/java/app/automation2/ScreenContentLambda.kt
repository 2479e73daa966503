/*
 * Draws one of several screen pieces, picked by the integer kind: a titled card body, a
 * saved-draft card, HTTP step settings, a rule summary, selection chips, dropdown menu items, or a
 * connection-test panel. The four untyped slots hold that piece's inputs, and invoke casts them
 * back to the types the chosen branch expects, so a slot holding the wrong type fails at
 * composition with a ClassCastException. The secondary constructors fix which slot gets which
 * value for kinds 0, 1, 3 and 5. Click and change handlers are wrapped in remember, so the same
 * handler object is reused across recompositions until one of its keys changes.
 */
package app.automation2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import app.torvetro.arac.byd.ChipClickAction
import components.ActionButton
import app.input.localize
import layout.Spacings
import app.automation.Step
import model.Target
import net.NetworkProbeResult
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles
import app.climate.theme.CarColorPalette as ThemeColors
import app.ui.Dimens
import java.util.Locale
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.danger
import app.climate.theme.success
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

// Compose içerik lambdaları; çizilecek içeriği kind belirler.
class ScreenContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) {

    /**
     * Kind 0 stores subtitle in second and content in third, which is not the parameter order,
     * because branch 0 reads the slots that way.
     */
    constructor(
        title: String?,
        content: @Composable ColumnScope.() -> Unit,
        colors: ThemeColors,
        subtitle: String?
    ) : this(title, subtitle, content, colors, 0)

    /**
     * Kind 1 keeps the two callbacks in the first two slots and moves the draft ahead of colors,
     * matching branch 1's casts.
     */
    constructor(
        onDelete: () -> Unit,
        onContinue: () -> Unit,
        colors: ThemeColors,
        draft: OtomasyonTaslagi
    ) : this(onDelete, onContinue, draft, colors, 1)

    /**
     * Kind 3 moves colors from first to fourth so that every kind with a palette reads it from the
     * same slot.
     */
    constructor(
        colors: ThemeColors,
        target: Target,
        draft: OtomasyonTaslagi,
        context: RuleContext
    ) : this(target, draft, context, colors, 3)

    /**
     * Kind 5 puts selectedId first and the item list second, because branch 5 reads them in that
     * order.
     */
    constructor(
        items: ArrayList<Target>,
        onSelect: Function1<*, *>,
        selectedId: String,
        expanded: MutableState<*>
    ) : this(selectedId, items, onSelect, expanded, 5)

    /**
     * Only kind 0 uses receiver, as the ColumnScope its content runs in; the other branches ignore
     * it.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        // Any kind not listed here, including negative numbers, falls through to the
        // connection-test panel in the else branch.
        when (kind) {
            0 -> {
                // Başlık ve alt başlık, ardından kart içeriği
                val scope = receiver as ColumnScope
                val title = first as String?
                val subtitle = second as String?
                val content = third as @Composable ColumnScope.() -> Unit
                val colors = fourth as ThemeColors
                // With a null title the subtitle is skipped as well, even if it is set, and only
                // the content is drawn.
                if (title != null) {
                    Column(verticalArrangement = Dimens.spacing(4, 1.5f)) {
                        Text(
                            text = title,
                            modifier = Modifier.semantics(
                                mergeDescendants = false,
                                properties = remember { SemanticsBlock(1) }
                            ),
                            style = TextStyles2.heading.copy(color = colors.text, fontWeight = FontWeight.SemiBold)
                        )
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                style = TextStyles2.caption.copy(color = colors.textSecondaryColor)
                            )
                        }
                    }
                }
                // The caller's content is drawn after the heading block, in the same column scope
                // the caller supplied.
                content.invoke(scope)
            }
            1 -> {
                // Kaydedilmiş taslak kartı
                val onDelete = first as () -> Unit
                val onContinue = second as () -> Unit
                val draft = third as OtomasyonTaslagi
                val colors = fourth as ThemeColors
                Row(
                    horizontalArrangement = Dimens.spacing(20, 1.5f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the text column all the width the two buttons leave free, so
                    // a long name is cut off before the buttons are squeezed.
                    Column(
                        modifier = Modifier.weight(1f, fill = true),
                        verticalArrangement = Spacings.scaled(1.5f, 2)
                    ) {
                        Text(
                            text = localize("oto5.taslak.baslik"),
                            style = TextStyles2.heading.copy(color = colors.accent, fontWeight = FontWeight.SemiBold)
                        )
                        val name = draft.otomasyon.name
                        // A name that is empty or only whitespace is shown as the localized
                        // new-automation label instead.
                        val displayName = if (name.isBlank()) localize("v9.oto.yeni") else name
                        // The step number shown is the ordinal plus one, so a draft on its first
                        // step reads 1.
                        Text(
                            text = localize(
                                "oto5.taslak.ac",
                                arrayOf<Pair<String, Any>>(
                                    Pair("ad", displayName),
                                    Pair("n", draft.adim.ordinal + 1)
                                )
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles2.caption.copy(color = colors.textSecondaryColor)
                        )
                    }
                    // Delete is drawn as a destructive ghost button next to the primary continue
                    // button.
                    GhostButton(
                        text = localize("oto5.taslak.sil"),
                        onClick = onDelete,
                        destructive = true
                    )
                    PrimaryButton(
                        text = localize("oto5.taslak.devam"),
                        onClick = onContinue
                    )
                }
            }
            2 -> {
                // HTTP ayarları
                val httpStep = first as HttpStep
                val onChange = second as Function1<*, *>
                val step = third as Step
                val urlVisible = fourth as MutableState<Boolean>
                // The URL is shown masked with dots unless urlVisible is true.
                OutlinedTextField(
                    value = httpStep.url,
                    onValueChange = remember(onChange, step, httpStep) { HttpFieldChange(onChange, step, httpStep, 0) },
                    modifier = Modifier.fillMaxWidth(1f),
                    label = HttpLabels.url,
                    visualTransformation = if (urlVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                    singleLine = true
                )
                Row(horizontalArrangement = Dimens.spacing(12, 1.5f)) {
                    GhostButton(
                        text = localize(if (urlVisible.value) "oto5.ayar.gizle" else "oto5.ayar.goster"),
                        onClick = remember { StateToggle(urlVisible, 4) }
                    )
                }
                HintText(localize("oto5.ayar.httpGizliAc"), null)
                // Retries can be set from 0 to 6 in whole steps.
                NumberStepper(
                    value = httpStep.retries,
                    min = 0.0,
                    max = 6.0,
                    step = 1.0,
                    label = localize("oto5.ayar.httpYeniden"),
                    suffix = "",
                    onValueChange = remember(onChange, step, httpStep) { HttpFieldChange(onChange, step, httpStep, 1) }
                )
                HintText(localize("oto5.ayar.httpYenidenAc"), null)
            }
            3 -> {
                // Otomasyon özeti
                val target = first as Target
                val draft = second as OtomasyonTaslagi
                val context = third as RuleContext
                val colors = fourth as ThemeColors
                Text(
                    text = localize("oto5.ozet.cumle"),
                    style = TextStyles2.body.copy(color = colors.textMuted)
                )
                // The sentence comes from the target, the draft's rule and the rule context
                // together, so it changes as soon as any of them changes.
                val summary = RuleTextBuilder.summarize(target, draft.rule, context)
                Text(
                    text = summary,
                    style = TextStyles.summary.copy(
                        color = colors.text,
                        fontSize = TextStyles2.headline.fontSize,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            4 -> {
                // Seçim çipleri
                val chipState = first as ChipState
                val onChange = second as Function1<*, *>
                val current = third as ChipState
                val options = fourth as List<*>
                // The chips come from ChipCatalog.options, not from the options slot; that slot is
                // only handed to the click action.
                for ((key, labelKey) in ChipCatalog.options) {
                    val label = localize(labelKey)
                    // A chip shows as selected only when its key equals the selectedKey held in
                    // the first slot.
                    val selected = chipState.selectedKey == key
                    SelectableChip(
                        text = label,
                        selected = selected,
                        onClick = remember(onChange, current, options, key) {
                            ChipClickAction(onChange, current, options, key)
                        }
                    )
                }
            }
            5 -> {
                // Açılır menü öğeleri
                val selectedId = first as String
                val onSelect = third as Function1<*, *>
                val expanded = fourth as MutableState<*>
                for (item in second as ArrayList<Target>) {
                    // A label lambda is built for each item, and TargetLabel draws that item's
                    // text.
                    val label = rememberComposableLambda(342889670, true, TargetLabel(item, 2))
                    DropdownMenuItem(
                        text = label as @Composable () -> Unit,
                        onClick = remember(onSelect, item, selectedId) {
                            // The expanded state goes to the action along with the selection, so
                            // the action can reach the menu's open state.
                            MenuSelectAction(onSelect, item, selectedId, expanded, 1)
                        }
                    )
                }
            }
            else -> {
                // Bağlantı testi paneli
                val onTest = first as () -> Unit
                val inProgress = second as MutableState<Boolean>
                val results = (third as MutableState<List<NetworkProbeResult>?>).value
                // The test button is hidden while a test runs and comes back when inProgress is
                // false again.
                if (!inProgress.value) {
                    ActionButton(
                        text = localize("ek.baglantiDugme"),
                        icon = AppIcons.network(),
                        onClick = onTest
                    )
                }
                // Null results means no test has finished yet, so nothing is shown; an empty list
                // means no network was found.
                if (results != null) {
                    val colors = fourth as ThemeColors
                    if (results.isEmpty()) {
                        Text(
                            text = localize("ek.baglantiAgYok"),
                            style = TextStyles2.caption.copy(color = colors.danger)
                        )
                    }
                    for (result in results) {
                        val latency = result.latencyMs
                        // Status is chosen in order: a measured latency gives the good message (42
                        // ms shows "42"); otherwise internet without a server reply gives the
                        // server message; otherwise the no-internet message.
                        val status = if (latency != null) {
                            localize("ek.baglantiIyi", arrayOf<Pair<String, Any>>(Pair("ms", latency.toString())))
                        } else if (result.hasInternet) {
                            val serverText = localize("ek.baglantiSunucuYok")
                            val error = result.error
                            val detail = if (error != null) {
                                " (" + localize("ek.baglantiHata." + error.name.lowercase(Locale.ROOT)) + ")"
                            } else {
                                ""
                            }
                            serverText + detail
                        } else {
                            localize("ek.baglantiInternetYok")
                        }
                        // The network label key is built the same way, from the lowercased enum
                        // name of the network.
                        val network = localize("ek.ag." + result.network.name.lowercase(Locale.ROOT))
                        // Only a measured latency gets the success color; internet without a
                        // server reply is still drawn in the danger color.
                        val color = if (result.latencyMs != null) colors.success else colors.danger
                        StatusRow(network, status, color)
                    }
                }
            }
        }
    }
}
