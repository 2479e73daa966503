/*
 * Supplies the column body of two dashboard panels, and kind chooses which one. Kind 0 lists
 * setting tiles, each drawing a SettingRowContent over the shared ProcessingResult state. Any
 * other kind shows a target-mode section. Both branches read and pass on the same MutableState, so
 * every tile and selector sees one ProcessingResult. The second branch also collects
 * GaugeManager.state to learn whether the gauge is connected, and that flag drives a subtitle, the
 * bottom padding, the selection handler and a notice tile. A layout node is built by hand around
 * the mode selector, so its start, creation, updates and endNode must keep their order.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import app.climate.theme.AppIcons
import app.common.Sizes
import app.input.localize
import app.recording.ProcessingResult
import app.settings.TargetReadyContent
import app.torvetro.arac.byd.Helpers
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeManager

/**
 * Each instance is a composable body with a ColumnScope receiver. Kind selects the panel. Expanded
 * decides whether kind 0 shows its two leading tiles, and it is also passed on to the target tile
 * and target content of the other kind.
 */
class DashboardPanelContent2(
    private val kind: Int,
    private val state: MutableState<ProcessingResult>,
    private val context: Context,
    private val expanded: Boolean
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (this.kind) {
            0 -> {
                // The whole body is skipped when the change flags report unchanged inputs and the
                // composer allows skipping. Otherwise every tile below is emitted again.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This replace group wraps only the tiles that depend on expanded, so the slot
                    // layout stays consistent whether they appear or not. It must be closed before
                    // the unconditional tiles follow.
                    composer.startReplaceGroup(1029862451)
                    if (expanded) {
                        // The index given to each SettingRowContent (2 and 3 here, 4 to 7 below)
                        // picks which row it renders against the shared state.
                        StatTile(
                            localize("kdn.bakis"),
                            localize("kdn.bakisAlt"),
                            false,
                            null,
                            null,
                            composableLambda(composer, 223579921, true, SettingRowContent(context, state, 2)),
                            composer,
                            196608,
                            28
                        )
                        StatTile(
                            localize("kdn.boyut"),
                            localize("kdn.boyutAlt"),
                            true,
                            null,
                            null,
                            composableLambda(composer, 243514042, true, SettingRowContent(context, state, 3)),
                            composer,
                            196992,
                            24
                        )
                    }
                    composer.endReplaceGroup()
                    val title = localize("yol.havaya")
                    val subtitle = localize("yol.havayaAlt")
                    val content = composableLambda(composer, -1554524980, true, SettingRowContent(context, state, 4))
                    // Unlike its neighbours, this tile passes expanded as its third argument, so
                    // that flag follows the panel's expanded state instead of a fixed value.
                    StatTile(title, subtitle, expanded, null, null, content, composer, 196608, 24)
                    StatTile(
                        localize("yol.moda"),
                        localize("yol.modaAlt"),
                        true,
                        null,
                        null,
                        composableLambda(composer, -586035275, true, SettingRowContent(context, state, 5)),
                        composer,
                        196992,
                        24
                    )
                    StatTile(
                        localize("yol.cevre"),
                        localize("yol.cevreAlt"),
                        true,
                        null,
                        null,
                        composableLambda(composer, 1125243092, true, SettingRowContent(context, state, 6)),
                        composer,
                        196992,
                        24
                    )
                    StatTile(
                        localize("yol.sonLevha"),
                        localize("yol.sonLevhaAlt"),
                        true,
                        null,
                        null,
                        composableLambda(composer, -1458445837, true, SettingRowContent(context, state, 7)),
                        composer,
                        196992,
                        24
                    )
                }
            }
            else -> {
                // The skip check is the same as in kind 0. Everything below is emitted only when
                // inputs changed or skipping is not allowed.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // TargetReadyContent receives expanded as well as the shared state, unlike the
                    // setting rows of kind 0.
                    StatTile(
                        localize("sk.orta"),
                        localize("sk.hazirTutar"),
                        false,
                        null,
                        null,
                        composableLambda(composer, 192682197, true, TargetReadyContent(1, context, state, expanded)),
                        composer,
                        196608,
                        28
                    )
                    // collectAsState subscribes to GaugeManager.state, so a connection change
                    // recomposes this body. The cast assumes every emitted value is a
                    // ConnectionState.
                    val connected = (collectAsState(GaugeManager.state, composer).value as ConnectionState).isConnected()
                    // The subtitle depends on the mode and the connection. For targetMode "orta"
                    // there is none. Any other mode shows gs2.kadranGerek while disconnected and
                    // sk.kadranNot once connected. For example, mode "kadran" with connected false
                    // gives gs2.kadranGerek.
                    StatTile(
                        localize("sk.b.nerede"),
                        if (state.value.targetMode != "orta" && !connected) localize("gs2.kadranGerek")
                        else if (state.value.targetMode != "orta") localize("sk.kadranNot") else null,
                        true,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        56
                    )
                    // The start padding is a fixed 24 / 1.5 = 16 dp, while end and bottom go
                    // through Sizes.scaled. The bottom uses base 20 when connected and 12 when
                    // not.
                    val boxModifier = Modifier.padding(
                        start = Dp(24 / 1.5f),
                        end = Dp(Sizes.scaled(1.5f, 24)),
                        bottom = if (connected) Dp(Sizes.scaled(1.5f, 20)) else Dp(Sizes.scaled(1.5f, 12))
                    )
                    // Box layout node holding the target selector
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // These values are read before the node starts, then written into it by the
                    // Updater calls that follow.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // A node is created only while inserting. On recomposition the existing node
                    // is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value no
                    // longer matches the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Helpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Each option is handed to Sizes.addPair together with its label, localized
                    // from "sk.hedef." plus the option, and the pairs collect in items for the
                    // selector.
                    val options = listOf("orta", "kadran", "ikisi")
                    val items = ArrayList<Pair<String, String>>(options.size)
                    for (option in options) {
                        Sizes.addPair(option, localize(Helpers.concat("sk.hedef.", option)), items)
                    }
                    val mode = state.value.targetMode
                    val fillModifier = Modifier.fillMaxWidth(1.0f)
                    composer.startReplaceGroup(-432809552)
                    // The handler is rebuilt when connected, context or state changes, so a
                    // remembered TargetModeSelect never keeps an old connection flag. Otherwise
                    // the remembered one is reused.
                    val invalid = composer.changed(connected) or composer.changedInstance(context) or composer.changed(state)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === Composer.Empty) {
                        onSelect = TargetModeSelect(0, state, context, connected)
                        composer.updateRememberedValue(onSelect)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val selectHandler = onSelect as (String) -> Unit
                    composer.endReplaceGroup()
                    // This is emitted inside the Box node, so it has to stay before endNode.
                    SelectableItemList(items, mode, fillModifier, null, selectHandler, composer, 384, 8)
                    // Closes the node opened by startReusableNode. The notice tile after it lies
                    // outside the Box.
                    composer.endNode()
                    // The notice appears only while disconnected in a mode other than "orta",
                    // which matches the subtitle warning above.
                    if (!connected && mode != "orta") {
                        val notice = localize("gs2.kadranGerek")
                        val icon = AppIcons.noticeIcon()
                        composer.startReplaceGroup(-2089063608)
                        var onClick = composer.rememberedValue()
                        // NoticeClick captures no inputs, so it is built once and kept for as long
                        // as this slot lives.
                        if (onClick === Composer.Empty) {
                            onClick = NoticeClick(12)
                            composer.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val clickHandler = onClick as () -> Unit
                        composer.endReplaceGroup()
                        // The content comes from the shared PanelSingletons.noticeContent instead
                        // of a new lambda on each recomposition.
                        StatTile(notice, null, false, icon, clickHandler, PanelSingletons.noticeContent, composer, 221232, 4)
                    }
                }
            }
        }
    }
}
