/*
 * Renders one of many Jetpack Compose content blocks through a single two-argument function
 * object. A constructor stores a kind number and up to five values in the slots first to fifth.
 * When Compose calls invoke with a Composer and an Int of changed flags, invoke dispatches on kind
 * to one private compose method. Each method casts the slots back to the types it needs, so the
 * slots a constructor fills must match what the method for that kind reads. The methods share one
 * pattern: check whether the group may be skipped, emit layout nodes by hand, cache click and
 * change handlers in remember groups, and pass them to shared view functions.
 */
package app.climate.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.automation2.ApplyTokenAction
import app.automation2.ButtonIcons
import app.automation2.TaskController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import app.torvetro.ui.Layout2
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.cache.StatePolicies
import app.tracker.ChargeMode
import app.charging.ChargeProfile
import app.climate.theme.TextStyles
import app.compose.ComposableLambdas
import app.compose.interaction.Interactions
import app.compose.layout.Arrangements
import app.compose.layout.BoxPolicies
import app.compose.layout.ColumnPolicies
import app.compose.layout.ColumnScopeWeights
import app.compose.layout.RowPolicies
import app.compose.layout.RowScopeWeights
import app.compose.material.IconButtons
import app.compose.material.TextViews
import app.compose.node.NodeSetters
import app.compose.platform.PlatformLocals
import androidx.compose.ui.unit.Density
import app.compose.text.KeyboardSettings
import app.compose.text.TextFields
import androidx.compose.ui.Alignment.Companion
import app.compose.ui.ModifierMaterializer
import app.compose.vector.ImageVectorBuilder
import app.climate.theme.AppIcons
import app.icons.MetricType
import app.icons.cache.AddIcon
import app.models.PreviewModel
import app.models.ValueUnit
import app.notes.NotePlaceholder
import app.profiles.PreviewViews
import app.profiles.ProfileViews
import app.torvetro.ui.DriveMode as Category
import app.profiles.model.Feature
import app.profiles.model.Profile
import app.remote.RemoteController
import app.scaling.NoOpAction
import app.scaling.Scaling
import app.screens.AddProfileAction
import app.screens.LongStateAction
import app.screens.OpenSettingsContent
import app.screens.SelectedFeaturesContent
import app.shared.FeatureListContent
import app.shared.PairAction
import app.shared.PathCommands
import app.shared.ProfileListContent
import app.shared.TripleAction
import app.state.StateUpdateAction
import app.tasks.TaskScope
import app.util.Borders
import app.util.Captions
import app.util.CollectionUtils
import app.util.ListViews
import app.util.LocaleTable
import app.climate.ui.ComposeHelpers
import app.torvetro.ui.AppColors
import app.torvetro.ui.AppColorsLocal
import app.torvetro.ui.ConfirmSelectionAction
import app.ui2.DashboardContent
import app.torvetro.ui.DetailRows
import app.torvetro.ui.DialogButtons
import app.torvetro.ui.DriveMode
import app.torvetro.ui.EditorState
import app.torvetro.ui.Formulas
import app.torvetro.ui.ModeLevel
import app.torvetro.ui.NoteEditorState
import app.torvetro.ui.SectionContents
import app.torvetro.ui.SelectModeAction
import app.torvetro.ui.TaskAction
import app.torvetro.ui.TextChangeAction
import app.torvetro.ui.Typography
import java.util.Locale
import kotlin.jvm.internal.Ref
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.surface
import app.climate.theme.text

/**
 * Implements (Any?, Any?) -> Any? so an instance can stand wherever a composable lambda taking a
 * Composer and changed flags is expected. An instance holds nothing beyond the kind and the five
 * slots fixed at construction, so it always renders the same block.
 */
class ScreenContent : (Any?, Any?) -> Any? {
    // Selects which content block invoke renders.
    val kind: Int
    /**
     * The five slots are untyped, and their meaning depends on kind. Each compose method casts
     * them on every composition, so a value of the wrong type fails with a ClassCastException
     * while composing, not when the instance is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(first: UiStateHolder, second: Ref.ObjectRef<*>, third: Ref.ObjectRef<*>, fourth: TaskScope, fifth: Ref.ObjectRef<*>) {
        // Kind 1 feeds composeCardGuard. That method reads the daytime state from the
        // UiStateHolder in first and hands the three refs and the TaskScope to the card's inner
        // lambda.
        this.kind = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(primary: AppColors, name: String, label: String, item: String, onClick: Function0<*>) {
        // Kind 7 feeds composeCloseScreen. The title comes from second (name), the detail pair
        // from first and fourth (label and item), the colors from third, and the close callback
        // from fifth.
        this.kind = 7
        this.third = primary
        this.second = name
        this.first = label
        this.fourth = item
        this.fifth = onClick
    }

    constructor(state: DashboardContent, cache: MutableState<*>, context: Context, onAction: Function1<*, *>, colors: AppColors) {
        // Kind 6 feeds composeDriveModeSection. That method reads first as the MutableState
        // holding the selected DriveMode and receives the move action through the Function1 in
        // fifth.
        this.kind = 6
        this.second = state
        this.first = cache
        this.fourth = context
        this.fifth = onAction
        this.third = colors
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        // Builds any kind, but the first three arguments rotate: argument first goes to slot
        // second, argument second to slot third, and argument third to slot first, while fourth
        // and fifth keep their places. For example, kind 0 reads its UiStateHolder from slot
        // first, so the holder must be passed here as the third argument.
        this.kind = kind
        this.second = first
        this.third = second
        this.first = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * The dashboard's screen content (DashboardScreens.renderDashboard): [state] is its ready
     * DashboardState, [overlay] the derived State telling whether the overlay shows. [variant] 1 is
     * the dashboard's only one; it is kept apart from the kinds above as DASHBOARD + variant.
     */
    constructor(state: Any?, variant: Int, overlay: Any?) {
        // With variant 1 the kind is 101, which invoke sends to composeDashboard. The other slots
        // are set to null only so that every val is initialized.
        this.kind = DASHBOARD + variant
        this.first = state
        this.second = overlay
        this.third = null
        this.fourth = null
        this.fifth = null
    }

    /**
     * o1 is the Composer and o2 the changed-flags Int. Any kind not matched below, such as 11 or a
     * dashboard variant other than 1, falls to the else branch and renders composeTaskButton.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? =
        when (kind) {
            0 -> composeShortcutRow(o1, o2)
            1 -> composeCardGuard(o1, o2)
            2 -> composePreviewBox(o1, o2)
            3 -> composeAddProfileButton(o1, o2)
            4 -> composeProfileEditor(o1, o2)
            5 -> composeNoteDialog(o1, o2)
            6 -> composeDriveModeSection(o1, o2)
            7 -> composeCloseScreen(o1, o2)
            8 -> composeMetricEditor(o1, o2)
            9 -> composeConfirmButton(o1, o2)
            10 -> composeAddDialog(o1, o2)
            DASHBOARD + 1 -> composeDashboard(o1, o2)
            else -> composeTaskButton(o1, o2)
        }

    /**
     * Passes the stored state and overlay to DashboardContentDraw.draw with changed flags 0,
     * leaving all change checks to that call.
     */
    private fun composeDashboard(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        // The low two bits of the changed flags equal 2 when the caller reports no change to its
        // inputs. Only then, and only while the Composer is skipping, is the whole group skipped.
        // The same test opens every compose method below.
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            DashboardContentDraw.draw(first, second, p, 0)
        }
        return Unit
    }

    /**
     * Slot layout for kind 0: first is the UiStateHolder, second the ShortcutButton, third the
     * AppColors, fourth the ShortcutStatus and fifth the ParamBundle.
     */
    private fun composeShortcutRow(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            val holder = first as UiStateHolder
            val visible = holder.isVisible()
            val status = fourth as ShortcutStatus
            // A hidden holder always yields enabled. For example, visible false gives true
            // whatever the status. visible true with status.enabled false gives false.
            val enabled = !visible || status.enabled
            p.startReplaceGroup(-1454452703)
            val bundle = fifth as ParamBundle
            val button = second as ShortcutButton
            // Uses the non-short-circuit or, so both changedInstance calls always run. Each call
            // records its value in the slot table on every composition.
            val changed = p.changedInstance(bundle) or p.changedInstance(button)
            var remember = p.rememberedValue()
            // The PairAction is built on first composition, when the slot is Empty, or when the
            // bundle or button instance changed. Otherwise the stored action is reused, so the
            // card gets the same onClick instance across recompositions.
            if (changed || remember == Composer.Companion.Empty) {
                remember = PairAction(bundle, 5, button)
                p.updateRememberedValue(remember)
            }
            val onClick = remember as Function0<*>
            p.endReplaceGroup()
            // While the holder reports loading, both the click and the secondary click are null,
            // so shortcutCard receives no handlers. The two enabled flags are still passed as
            // computed.
            val action = if (holder.isLoading()) null else onClick
            val secondary = if (holder.isLoading()) null else bundle.onSecondaryClick
            ShortcutViews.shortcutCard(second as ShortcutButton, third as AppColors, enabled, status.enabled, action, secondary, p, 0)
        }
        return Unit
    }

    private fun composeCardGuard(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            // daytime must hold a Boolean; its value picks the color set for the whole card.
            val colors = AppColorsLocal.LocalAppColors.resolve(Formulas.isCompatible((first as UiStateHolder).daytime.value as Boolean))
            val scopeRef = second as Ref.ObjectRef<*>
            val scope = fourth as TaskScope
            val lastRef = fifth as Ref.ObjectRef<*>
            val middleRef = third as Ref.ObjectRef<*>
            // The card body is a ComposeDispatchLambda over the three refs and the scope, wrapped
            // as a composable lambda with a fixed key. cardGuard draws it with the colors resolved
            // from the daytime flag.
            Layout2.cardGuard(colors, ComposableLambdas.composableLambda(1431785780, ComposeDispatchLambda(scopeRef, middleRef, scope, lastRef, 3), p), p, 56)
        }
        return Unit
    }

    /**
     * Slot layout for kind 2: first is the Function3 content, second the PreviewModel, third a
     * Function0, fourth the MutableLongState progress and fifth a MutableState. The block draws a
     * full-size black box padded 16 dp and aligned top-start around the preview.
     */
    private fun composePreviewBox(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            val modifier = Modifier.fillMaxSize(1.0f).background(Color.Black, RectangleShape).padding(16.dp)
            val boxPolicy = BoxPolicies.measurePolicy(androidx.compose.ui.Alignment.TopStart, false)
            val hash = p.compoundKeyHash
            val localMap = p.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(p, modifier)
            // Emits a layout node by hand. On insert a new node comes from the factory, otherwise
            // the existing node is reused. The measure policy, local map, key hash and modifier
            // are then set, and a matching endNode must close it after its children. Every
            // hand-built node in this class follows this order.
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, boxPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, localMap)
            // The key hash is written only when inserting or when the remembered hash differs, so
            // an unchanged node keeps its value without a rewrite.
            if (p.inserting || p.rememberedValue() != hash) ComposeHelpers.applyKeyHash(hash, p, hash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, materialized)
            val progress = fourth as MutableLongState
            // Reading longValue during composition subscribes this group to progress, so any
            // change to it recomposes the box with the new value.
            val value = progress.longValue
            p.startReplaceGroup(1148733459)
            val state = fifth as MutableState<*>
            // The LongStateAction is rebuilt when either state object changes identity. It binds
            // the progress and the second state so preview can report changes through onChange.
            val changed = p.changed(progress) or p.changed(state)
            var remember = p.rememberedValue()
            if (changed || remember == Composer.Companion.Empty) {
                remember = LongStateAction(progress, state, 1)
                p.updateRememberedValue(remember)
            }
            val onChange = remember as Function1<*, *>
            p.endReplaceGroup()
            PreviewViews.preview(second as PreviewModel, third as Function0<*>, first as Function3<*, *, *, *>, true, value, onChange, p, 3072)
            // Closes the box node opened above, after the preview has been emitted as its only
            // child.
            p.endNode()
        }
        return Unit
    }

    /**
     * Slot layout for kind 3: first is a MutableState, second the List of existing entries, third
     * the Context, fourth the Feature and fifth the selected MutableState.
     */
    private fun composeAddProfileButton(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            // The vector is built only while AddIcon.cached is null and is then stored there.
            // Every later composition, of this instance or any other, reuses the same ImageVector.
            var icon = AddIcon.cached
            if (icon == null) {
                val builder = ImageVectorBuilder("Outlined.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = SolidColor(Color.Black)
                val path = PathCommands(3, false)
                // Traces a plus sign in the 24 by 24 viewport. The horizontal bar spans x 5 to 19
                // and y 11 to 13, and the vertical bar spans y 5 to 19 and x 11 to 13, so the
                // cross is centred at (12, 12) with arms 2 units thick.
                path.moveTo(19.0f, 13.0f)
                path.horizontalLineToRelative(-6.0f)
                path.verticalLineToRelative(6.0f)
                path.horizontalLineToRelative(-2.0f)
                path.verticalLineToRelative(-6.0f)
                path.horizontalLineTo(5.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(6.0f)
                path.verticalLineTo(5.0f)
                path.horizontalLineToRelative(2.0f)
                path.verticalLineToRelative(6.0f)
                path.horizontalLineToRelative(6.0f)
                path.verticalLineToRelative(2.0f)
                path.close()
                ImageVectorBuilder.addPath(builder, path.nodes, 0, "", fill, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336)
                icon = builder.build()
                AddIcon.cached = icon
            }
            val label = LocaleTable.localize("pp.ekle")
            // Adding stays enabled only while the list in second holds fewer than 12 entries. With
            // 11 entries the button is enabled; with 12 it is disabled.
            val enabled = (second as List<*>).size < 12
            p.startReplaceGroup(1427975826)
            val context = third as Context
            val state = first as MutableState<*>
            val feature = fourth as Feature
            // The AddProfileAction is rebuilt when the context instance, the state or the feature
            // changes. The selected state in fifth is read only at the moment of rebuilding.
            val changed = p.changedInstance(context) or p.changed(state) or p.changed(feature)
            var remember = p.rememberedValue()
            if (changed || remember == Composer.Companion.Empty) {
                val selected = fifth as MutableState<*>
                remember = AddProfileAction(context, feature, state, selected, 3)
                p.updateRememberedValue(remember)
            }
            val onClick = remember as Function0<*>
            p.endReplaceGroup()
            ProfileViews.addButton(icon, label, enabled, onClick, p, 0)
        }
        return Unit
    }

    /**
     * Slot layout for kind 4: first is the name state, second the profile state, third the
     * Context, fourth the edit state and fifth the selected Category state. The block builds a
     * full-size row holding a profile list and a column. The column holds category chips with a
     * caption, then a panel with the selected features list and the available features list.
     */
    private fun composeProfileEditor(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            val modifier = Modifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f)
            val rowAlignment = androidx.compose.ui.Alignment.Top
            // Spacing of 20 between the profile list and the editor column, with children aligned
            // to the top.
            val rowPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(20f), rowAlignment, p, 6)
            val rowHash = p.compoundKeyHash
            val rowLocalMap = p.currentCompositionLocalMap
            val rowModifier = ModifierMaterializer.materialize(p, modifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, rowPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, rowLocalMap)
            if (p.inserting || p.rememberedValue() != rowHash) ComposeHelpers.applyKeyHash(rowHash, p, rowHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, rowModifier)

            // The profile list has a fixed width of 330 dp. The column beside it takes the
            // remaining row width through its weight.
            val listModifier = Modifier.width(330.dp).fillMaxHeight(1.0f)
            val gap = 8f
            val listArrangement = Arrangements.spacedBy(gap)
            p.startReplaceGroup(2129822378)
            val profileState = second as MutableState<*>
            val context = third as Context
            val nameState = first as MutableState<*>
            // ProfileListContent is rebuilt when the profile state, the context instance or the
            // name state changes. The edit state in fourth is read only when rebuilding.
            val listChanged = p.changed(profileState) or p.changedInstance(context) or p.changed(nameState)
            var listContent = p.rememberedValue()
            if (listChanged || listContent == Composer.Companion.Empty) {
                val editState = fourth as MutableState<*>
                listContent = ProfileListContent(profileState, context, editState, nameState, 7)
                p.updateRememberedValue(listContent)
            }
            p.endReplaceGroup()
            ListViews.lazyColumn(listModifier, null, null, false, listArrangement, null, null, false, listContent as Function1<*, *>, p, 24582, 238)

            // A weight of 1 with fill true makes the column take all row width left after the 330
            // dp list and the 20 spacing.
            val columnModifier = with(RowScopeWeights.INSTANCE) { Modifier.weight(1.0f, true) }.fillMaxHeight(1.0f)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.spacedBy(12f), androidx.compose.ui.Alignment.Start, p, 6)
            val columnHash = p.compoundKeyHash
            val columnLocalMap = p.currentCompositionLocalMap
            val columnMaterialized = ModifierMaterializer.materialize(p, columnModifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, columnLocalMap)
            if (p.inserting || p.rememberedValue() != columnHash) ComposeHelpers.applyKeyHash(columnHash, p, columnHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, columnMaterialized)

            // The chip row centres its children vertically and spaces them by 10.
            val chipPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(10f), androidx.compose.ui.Alignment.CenterVertically, p, 54)
            val chipHash = p.compoundKeyHash
            val chipLocalMap = p.currentCompositionLocalMap
            val chipModifier = ModifierMaterializer.materialize(p, Modifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, chipPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, chipLocalMap)
            if (p.inserting || p.rememberedValue() != chipHash) ComposeHelpers.applyKeyHash(chipHash, p, chipHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, chipModifier)
            p.startReplaceGroup(-920403276)
            val categoryState = fifth as MutableState<*>
            // One chip per Category entry, labelled from the entry's name. A chip is selected when
            // it is the same entry as the state's current value.
            for (category in Category.entries) {
                val label = LocaleTable.localize(ComposeHelpers.concat("kip.", category.name))
                val selected = category === categoryState.value as Category
                // Each chip's handler group is keyed only on its category. The remembered
                // PairAction therefore survives recomposition while the entries keep their order.
                p.startReplaceGroup(-1973803476)
                val changed = p.changed(category)
                var remember = p.rememberedValue()
                if (changed || remember == Composer.Companion.Empty) {
                    remember = PairAction(category, 28, categoryState)
                    p.updateRememberedValue(remember)
                }
                val onClick = remember as Function0<*>
                p.endReplaceGroup()
                ProfileViews.chip(label, selected, onClick, p, 0)
            }
            p.endReplaceGroup()
            // Emitted before endNode, so the caption text sits inside the chip row after the last
            // chip.
            TextViews.text(LocaleTable.localize("pp.yuvaNotu"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, Captions.style(p), p, 0, 3120, 55294)
            p.endNode()

            // The panel fills the column width and takes the height left under the chip row.
            val panelModifier = with(ColumnScopeWeights.INSTANCE) { Modifier.fillMaxWidth(1.0f).weight(1.0f, true) }
            val panelPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(16f), rowAlignment, p, 6)
            val panelHash = p.compoundKeyHash
            val panelLocalMap = p.currentCompositionLocalMap
            val panelMaterialized = ModifierMaterializer.materialize(p, panelModifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, panelPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, panelLocalMap)
            if (p.inserting || p.rememberedValue() != panelHash) ComposeHelpers.applyKeyHash(panelHash, p, panelHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, panelMaterialized)
            // The features the profile holds for the selected category. The category state must
            // hold a Category and the profile state a Profile.
            val features = (profileState.value as Profile).featuresIn(categoryState.value as Category)
            p.startReplaceGroup(-920385679)
            // The dragged item starts as null, the offset at 0 and the scale at 1. Each is created
            // only when its slot is Empty and has no keys, so all three persist across profile and
            // category changes for the life of this group.
            var dragged = p.rememberedValue()
            if (dragged == Composer.Companion.Empty) {
                dragged = Layout2.mutableStateOf(null, StatePolicies.DEFAULT)
                p.updateRememberedValue(dragged)
            }
            val draggedState = dragged as MutableState<*>
            var offset = ComposeUtils.nextGroup(-920382842, p, false)
            if (offset == Composer.Companion.Empty) {
                offset = Layout2.mutableFloatStateOf(0.0f)
                p.updateRememberedValue(offset)
            }
            val offsetState = offset as MutableFloatState
            var scale = ComposeUtils.nextGroup(-920380282, p, false)
            if (scale == Composer.Companion.Empty) {
                scale = Layout2.mutableFloatStateOf(1.0f)
                p.updateRememberedValue(scale)
            }
            val scaleState = scale as MutableFloatState
            p.endReplaceGroup()
            // The 8 gap converted to pixels with the current Density, so at a density of 2 it is
            // 16.
            val gapPx = (p.consume(PlatformLocals.DENSITY) as Density).toPx(gap)
            val selectedModifier = with(RowScopeWeights.INSTANCE) { Modifier.weight(1.0f, true) }.fillMaxHeight(1.0f)
            val selectedArrangement = Arrangements.spacedBy(gap)
            p.startReplaceGroup(-920369613)
            // SelectedFeaturesContent is rebuilt when the features, the pixel gap, the context
            // instance or the profile state changes. The category state and the three remembered
            // states are passed in but are not keys.
            val selectedChanged = p.changed(features) or p.changed(gapPx) or p.changedInstance(context) or p.changed(profileState)
            var selectedContent = p.rememberedValue()
            if (selectedChanged || selectedContent == Composer.Companion.Empty) {
                selectedContent = SelectedFeaturesContent(features, gapPx, context, draggedState, scaleState, offsetState, categoryState, profileState)
                p.updateRememberedValue(selectedContent)
            }
            p.endReplaceGroup()
            ListViews.lazyColumn(selectedModifier, null, null, false, selectedArrangement, null, null, false, selectedContent as Function1<*, *>, p, 24576, 238)
            // Features of the chosen category that the profile does not hold yet.
            val available = ArrayList<Any?>()
            // For example, a Feature listed under the selected category that the profile already
            // has is skipped. One listed only under another category is skipped too.
            for (item in Feature.entries) {
                if (item.categories.contains(categoryState.value as Category) && !features.contains(item)) {
                    available.add(item)
                }
            }
            val availableModifier = with(RowScopeWeights.INSTANCE) { Modifier.weight(1.0f, true) }.fillMaxHeight(1.0f)
            val availableArrangement = Arrangements.spacedBy(gap)
            p.startReplaceGroup(-920276691)
            // available is a new list on each composition, but changed compares by equality. The
            // content is therefore rebuilt only when the items differ, or when features, context
            // or profile state change.
            val availableChanged = p.changed(available) or p.changed(features) or p.changedInstance(context) or p.changed(profileState)
            var availableContent = p.rememberedValue()
            if (availableChanged || availableContent == Composer.Companion.Empty) {
                availableContent = FeatureListContent(available, features, context, profileState, categoryState, 5)
                p.updateRememberedValue(availableContent)
            }
            p.endReplaceGroup()
            ListViews.lazyColumn(availableModifier, null, null, false, availableArrangement, null, null, false, availableContent as Function1<*, *>, p, 24576, 238)
            // Closes the three open nodes in order: the panel row, the editor column and the outer
            // row.
            ComposeUtils.endNodes(p, true, true, true)
        }
        return Unit
    }

    /**
     * Slot layout for kind 5: first is the NoteEditorState, second the dismiss callback, third the
     * AppColors, fourth the FocusRequester and fifth the MutableState holding the text. A
     * full-size scrim dismisses on click and centres a card holding a title, a text field and two
     * buttons.
     */
    private fun composeNoteDialog(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            val modifier = Modifier.fillMaxSize(1.0f).background(Color(1795491854), RectangleShape)
            p.startReplaceGroup(1873997145)
            val stored = p.rememberedValue()
            // The interaction source is taken from the slot when present, otherwise obtained
            // through Interactions.rememberSource. With indication null, clicks on the scrim show
            // no ripple.
            val source = (if (stored == Composer.Companion.Empty) Interactions.rememberSource(p) else stored) as MutableInteractionSource
            p.endReplaceGroup()
            val onDismissClick = second as () -> Unit
            val overlay = modifier.clickable(interactionSource = source, indication = null, onClick = onDismissClick)
            val boxPolicy = BoxPolicies.measurePolicy(androidx.compose.ui.Alignment.Center, false)
            val boxHash = p.compoundKeyHash
            val boxLocalMap = p.currentCompositionLocalMap
            val boxModifier = ModifierMaterializer.materialize(p, overlay)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, boxPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, boxLocalMap)
            if (p.inserting || p.rememberedValue() != boxHash) ComposeHelpers.applyKeyHash(boxHash, p, boxHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, boxModifier)

            // The card width is 1180 divided by 1.5, about 786.7 dp. The card is clipped with the
            // same scaled radius 36 that shapes its border below.
            val cardModifier = Scaling.clipRounded(1.5f, 36, Modifier.width((1180f / 1.5f).dp))
            val colors = third as AppColors
            val cardBackground = cardModifier.background(colors.surface, RectangleShape)
            val borderWidth = 1f
            val cardShape = ComposeUtils.roundedShape(1.5f, 36)
            val bordered = Borders.border(cardBackground, borderWidth, colors.border, cardShape)
            p.startReplaceGroup(-1877300008)
            val storedCardSource = p.rememberedValue()
            val cardSource = (if (storedCardSource == Composer.Companion.Empty) Interactions.rememberSource(p) else storedCardSource) as MutableInteractionSource
            // The no-op handler is remembered once with no keys. The card reuses one instance for
            // every recomposition.
            var consumeClick = ComposeUtils.nextGroup(-1877298125, p, false)
            if (consumeClick == Composer.Companion.Empty) {
                consumeClick = NoOpAction(14)
                p.updateRememberedValue(consumeClick)
            }
            val onCardClick = consumeClick as () -> Unit
            p.endReplaceGroup()
            // Swallows clicks on the card so they do not reach the dismissing overlay.
            val clickableCard = bordered.clickable(interactionSource = cardSource, indication = null, onClick = onCardClick)
            val horizontal = Scaling.scaled(1.5f, 34)
            val horizontalEnd = Scaling.scaled(1.5f, 34)
            // Scaled padding of 34 on both sides, 30 on top and 26 at the bottom, all passed
            // through the same 1.5 factor.
            val padded = clickableCard.padding(horizontal.dp, Scaling.scaled(1.5f, 30).dp, horizontalEnd.dp, Scaling.scaled(1.5f, 26).dp)
            val columnPolicy = ColumnPolicies.measurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, p, 0)
            val columnHash = p.compoundKeyHash
            val columnLocalMap = p.currentCompositionLocalMap
            val columnModifier = ModifierMaterializer.materialize(p, padded)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, columnLocalMap)
            if (p.inserting || p.rememberedValue() != columnHash) ComposeHelpers.applyKeyHash(columnHash, p, columnHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, columnModifier)

            // The editor's title is drawn in the 34 style in the theme text color.
            val editor: EditorState = first as NoteEditorState
            val titleStyle = TextStyles.copy(Typography.style(-0.02f, 34, 500), colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            TextViews.text(editor.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, p, 0, 0, 65534)
            val textState = fifth as MutableState<*>
            // The text state must hold a String, which becomes the field's current value.
            val value = textState.value as String
            val inputStyle = TextStyles.copy(Typography.sized(26, 0, 6), colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            val accent = colors.accent
            val cursorBrush = SolidColor(accent)
            val keyboard = KeyboardSettings(0, false, 0, 7, 117)
            val inputModifier = Borders.border(
                Scaling.clipRounded(1.5f, 20, Scaling.heightScaled(1.5f, 72, Modifier.padding(top = Scaling.scaled(1.5f, 18).dp).fillMaxWidth(1.0f)))
                    .background(colors.inputBackground, RectangleShape),
                borderWidth,
                accent,
                ComposeUtils.roundedShape(1.5f, 20)
            )
            // The FocusRequester from fourth is attached to the field, so the code that holds it
            // can move focus into the input.
            val focused = Scaling.paddingScaled(1.5f, Scaling.scaled(1.5f, 22), 20, inputModifier).focusRequester(fourth as FocusRequester)
            p.startReplaceGroup(-1470833112)
            // TextChangeAction is rebuilt only when the editor changes. The text state is captured
            // only when rebuilding.
            val editorChanged = p.changed(editor)
            var onValueChange = p.rememberedValue()
            if (editorChanged || onValueChange == Composer.Companion.Empty) {
                onValueChange = TextChangeAction(editor, 1, textState)
                p.updateRememberedValue(onValueChange)
            }
            p.endReplaceGroup()
            // The placeholder lambda, NotePlaceholder, receives the editor, the colors and the
            // text state so it can decide what to show.
            TextFields.basicTextField(
                value, onValueChange as Function1<*, *>, focused, false, false, inputStyle, keyboard, null, true, 0, 0, null, null, null, cursorBrush,
                ComposableLambdas.composableLambda(1562901111, NotePlaceholder(editor, colors, textState, 5), p), p, 100663296, 196608, 16024
            )

            val buttonsModifier = Modifier.fillMaxWidth(1.0f).padding(top = Scaling.scaled(1.5f, 28).dp)
            // The buttons are spaced by a scaled 12 and pushed to the end of the full-width row.
            val buttonsPolicy = RowPolicies.measurePolicy(Arrangements.spacedByAligned(Scaling.scaled(1.5f, 12), androidx.compose.ui.Alignment.End), androidx.compose.ui.Alignment.Top, p, 0)
            val buttonsHash = p.compoundKeyHash
            val buttonsLocalMap = p.currentCompositionLocalMap
            val buttonsMaterialized = ModifierMaterializer.materialize(p, buttonsModifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, buttonsPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, buttonsLocalMap)
            if (p.inserting || p.rememberedValue() != buttonsHash) ComposeHelpers.applyKeyHash(buttonsHash, p, buttonsHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, buttonsMaterialized)
            val cancelLabel = LocaleTable.localize("ay.vazgec")
            val onDismiss = second as Function0<*>
            // Cancel calls the dismiss callback directly. Save goes through a TripleAction that
            // holds the editor, the dismiss callback and the text state.
            DialogButtons.button(cancelLabel, false, onDismiss, p, 48)
            val saveLabel = LocaleTable.localize("dz.kaydet")
            p.startReplaceGroup(-1124623768)
            // The save action is rebuilt when the editor or the dismiss callback changes.
            val saveChanged = p.changed(editor) or p.changed(onDismiss)
            var onSave = p.rememberedValue()
            if (saveChanged || onSave == Composer.Companion.Empty) {
                onSave = TripleAction(editor, onDismiss, textState, 14)
                p.updateRememberedValue(onSave)
            }
            p.endReplaceGroup()
            DialogButtons.button(saveLabel, true, onSave as Function0<*>, p, 48)
            // Closes the buttons row, then the card column, then the scrim box.
            ComposeUtils.endNodes(p, true, true, true)
        }
        return Unit
    }

    /**
     * Slot layout for kind 6: first is the MutableState of the selected DriveMode, second the
     * DashboardContent, third the AppColors, fourth the Context and fifth the Function1 used by
     * the move button.
     */
    private fun composeDriveModeSection(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            // Section header with the mode icon above the row of mode buttons.
            Formulas.sectionHeader(null, LocaleTable.localize("bol.ne"), LocaleTable.localize("bol.neAlt"), SectionContents.modeIcon, p, 3078)
            val rowModifier = Scaling.paddingScaled(1.5f, 16f / 1.5f, 2, Modifier.fillMaxWidth(1.0f))
            val rowPolicy = RowPolicies.measurePolicy(Scaling.spacing(1.5f, 10), androidx.compose.ui.Alignment.Top, p, 0)
            val rowHash = p.compoundKeyHash
            val rowLocalMap = p.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(p, rowModifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, rowPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, rowLocalMap)
            if (p.inserting || p.rememberedValue() != rowHash) ComposeHelpers.applyKeyHash(rowHash, p, rowHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, rowMaterialized)
            p.startReplaceGroup(1594727681)
            val modeState = first as MutableState<*>
            // One weighted segment button per DriveMode entry, so all buttons share the row width
            // equally.
            for (mode in DriveMode.entries) {
                // Locale.ROOT keeps the lowercase key independent of the device locale. For
                // example, PARK always becomes park.
                val key = mode.name.lowercase(Locale.ROOT)
                val label = LocaleTable.localize("dz.b.".plus(key))
                val selected = modeState.value as DriveMode === mode
                val weighted = with(RowScopeWeights.INSTANCE) { Modifier.weight(1.0f, true) }
                p.startReplaceGroup(3928586)
                // SelectModeAction is rebuilt when the mode state or the entry changes. Clicking
                // it selects that entry in the mode state.
                val changed = p.changed(modeState) or p.changed(mode)
                var remember = p.rememberedValue()
                if (changed || remember == Composer.Companion.Empty) {
                    remember = SelectModeAction(mode, 6, modeState)
                    p.updateRememberedValue(remember)
                }
                val onClick = remember as Function0<*>
                p.endReplaceGroup()
                Formulas.segmentButton(0, 8, p, onClick, weighted, label, selected, false)
            }
            p.endReplaceGroup()
            // Closes the mode button row before the optional header and column below are emitted.
            p.endNode()
            p.startReplaceGroup(1394467033)
            val dashboard = second as DashboardContent
            val context = fourth as Context
            // The info header appears only when automatic mode is off. It sits in its own replace
            // group so it can appear or disappear without disturbing the groups that follow.
            if (!dashboard.autoEnabled) {
                Formulas.sectionHeader(
                    AppIcons.info(), LocaleTable.localize("dz.baglamOto"), LocaleTable.localize("bol.otoKapali"),
                    ComposableLambdas.composableLambda(-638086200, OpenSettingsContent(context, 3), p), p, 3072
                )
            }
            p.endReplaceGroup()
            val current = modeState.value as DriveMode
            val park = DriveMode.PARK
            // Offer moving the park settings to driving when park is not fully set up but driving is active.
            if (current === park) {
                val parkSettings = dashboard.settingsFor(park)
                // All three must hold: the current mode is PARK, the park level is not TAM, and
                // the SURUS settings report active.
                if (parkSettings.level !== ModeLevel.TAM && dashboard.settingsFor(DriveMode.SURUS).isActive()) {
                    val columnModifier = Scaling.paddingScaled(1.5f, Scaling.scaled(1.5f, 16), 6, Modifier.fillMaxWidth(1.0f))
                    val columnPolicy = ColumnPolicies.measurePolicy(Scaling.spacing(1.5f, 6), androidx.compose.ui.Alignment.Start, p, 0)
                    val columnHash = p.compoundKeyHash
                    val columnLocalMap = p.currentCompositionLocalMap
                    val columnMaterialized = ModifierMaterializer.materialize(p, columnModifier)
                    p.startReusableNode()
                    if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
                    Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
                    Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, columnLocalMap)
                    if (p.inserting || p.rememberedValue() != columnHash) ComposeHelpers.applyKeyHash(columnHash, p, columnHash, NodeSetters.SET_KEY_HASH)
                    Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, columnMaterialized)
                    val moveLabel = LocaleTable.localize("bol.surusaTasi")
                    val icon = AppIcons.arrow()
                    val buttonModifier = Modifier.fillMaxWidth(1.0f)
                    p.startReplaceGroup(1594753467)
                    val onMove = fifth as Function1<*, *>
                    // The move action is rebuilt when the context instance, the mode state or the
                    // Function1 in fifth changes.
                    val changed = p.changedInstance(context) or p.changed(modeState) or p.changed(onMove)
                    var remember = p.rememberedValue()
                    if (changed || remember == Composer.Companion.Empty) {
                        remember = TripleAction(context, onMove, modeState, 16)
                        p.updateRememberedValue(remember)
                    }
                    val onClick = remember as Function0<*>
                    p.endReplaceGroup()
                    // A full-width primary button with the arrow icon. A short scaled hint in the
                    // secondary text color follows it.
                    Formulas.primaryButton(moveLabel, true, icon, buttonModifier, false, false, onClick, p, 3120, 48)
                    val hint = LocaleTable.localize("bol.surusaTasiAlt")
                    val hintStyle = TextStyles.copy(Typography.sized(16, 0, 6), (third as AppColors).textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                    TextViews.text(
                        hint, Modifier.padding(start = Scaling.scaled(1.5f, 6).dp), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        hintStyle, p, 0, 0, 65532
                    )
                    // Closes the column, which is opened only inside these conditions, so the node
                    // count stays balanced.
                    p.endNode()
                }
            }
        }
        return Unit
    }

    /**
     * Slot layout for kind 7: first and fourth are the detail Strings, second the title, third the
     * AppColors and fifth the close callback. The block is a card 720 divided by 1.5, that is 480
     * dp wide, with a border and scaled padding of 32.
     */
    private fun composeCloseScreen(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            val cardModifier = Scaling.clipRounded(1.5f, 28, Modifier.width((720f / 1.5f).dp))
            val colors = third as AppColors
            val cardBackground = cardModifier.background(colors.surface, RectangleShape)
            val shape = ComposeUtils.roundedShape(1.5f, 28)
            val modifier = Scaling.paddingAll(1.5f, 32, Borders.border(cardBackground, 1f, colors.border, shape))
            // The card's column centres its children horizontally and spaces them by a scaled 14.
            val columnPolicy = ColumnPolicies.measurePolicy(Scaling.spacing(1.5f, 14), androidx.compose.ui.Alignment.CenterHorizontally, p, 48)
            val columnHash = p.compoundKeyHash
            val columnLocalMap = p.currentCompositionLocalMap
            val columnModifier = ModifierMaterializer.materialize(p, modifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, columnPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, columnLocalMap)
            if (p.inserting || p.rememberedValue() != columnHash) ComposeHelpers.applyKeyHash(columnHash, p, columnHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, columnModifier)
            val titleStyle = TextStyles.copy(Typography.style(-0.02f, 28, 500), colors.text, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
            // The title is limited to 2 lines in the 28 style.
            TextViews.text(second as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, titleStyle, p, 0, 3120, 55294)
            DetailRows.detailText(first as String, fourth as String, p, 0)
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            val rowPolicy = RowPolicies.measurePolicy(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, p, 6)
            val rowHash = p.compoundKeyHash
            val rowLocalMap = p.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(p, rowModifier)
            p.startReusableNode()
            if (p.inserting) p.createNode(NodeSetters.FACTORY) else p.useNode()
            Layout2.setNodeValue(p, NodeSetters.SET_MEASURE_POLICY, rowPolicy)
            Layout2.setNodeValue(p, NodeSetters.SET_LOCAL_MAP, rowLocalMap)
            if (p.inserting || p.rememberedValue() != rowHash) ComposeHelpers.applyKeyHash(rowHash, p, rowHash, NodeSetters.SET_KEY_HASH)
            Layout2.setNodeValue(p, NodeSetters.SET_MODIFIER, rowMaterialized)
            val closeLabel = LocaleTable.localize("genel.kapat")
            // The close button calls fifth directly, with no remembered wrapper.
            Formulas.primaryButton(closeLabel, true, null, null, false, false, fifth as Function0<*>, p, 48, 60)
            p.endNode()
            // Two endNodes close the button row, then the card column.
            p.endNode()
        }
        return Unit
    }

    /**
     * Slot layout for kind 8: first is the ValueUnit, second the MetricType, third a nullable
     * Double value, fourth a nullable String and fifth the MutableState that receives changes.
     */
    private fun composeMetricEditor(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            p.startReplaceGroup(-392147194)
            var remember = p.rememberedValue()
            // The handler is remembered with no keys. It stays bound to the state that was in
            // fifth at first composition for the life of this group.
            if (remember == Composer.Companion.Empty) {
                val state = fifth as MutableState<*>
                remember = StateUpdateAction(state, 15)
                p.updateRememberedValue(remember)
            }
            val onChange = remember as Function1<*, *>
            p.endReplaceGroup()
            val unit = first as ValueUnit
            // The value in third and the String in fourth may be null, and metricEditor receives
            // them as they are.
            ListViews.metricEditor(second as MetricType, third as Double?, unit, fourth as String?, onChange, p, 27648)
        }
        return Unit
    }

    /**
     * Slot layout for kind 9: second is the ChargeProfile and third the ChargeMode. first, fourth
     * and fifth are MutableStates handed to ApplyTokenAction.
     */
    private fun composeConfirmButton(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            val text = LocaleTable.localize("ab.evet")
            p.startReplaceGroup(-96116459)
            val profile = second as ChargeProfile
            val mode = third as ChargeMode
            // ApplyTokenAction is rebuilt when the profile instance or the mode changes. The three
            // states are captured only when rebuilding.
            val changed = p.changedInstance(profile) or p.changed(mode)
            var remember = p.rememberedValue()
            if (changed || remember == Composer.Companion.Empty) {
                remember = ApplyTokenAction(profile, mode, first as MutableState<*>, fourth as MutableState<*>, fifth as MutableState<*>)
                p.updateRememberedValue(remember)
            }
            val onClick = remember as Function0<*>
            p.endReplaceGroup()
            // Shows the localized text as a titled card whose click runs the remembered action.
            CollectionUtils.showTitledCard(text, null, false, false, null, onClick, p, 0, 30)
        }
        return Unit
    }

    /**
     * Slot layout for kind 10: second is the Context and third the RemoteController. first, fourth
     * and fifth are MutableStates passed to ConfirmSelectionAction.
     */
    private fun composeAddDialog(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            p.startReplaceGroup(1631737780)
            val context = second as Context
            val controller = third as RemoteController
            // ConfirmSelectionAction is rebuilt only when the context or controller instance
            // changes. The states are captured at that point.
            val changed = p.changedInstance(context) or p.changedInstance(controller)
            var remember = p.rememberedValue()
            if (changed || remember == Composer.Companion.Empty) {
                remember = ConfirmSelectionAction(1, first as MutableState<*>, fourth as MutableState<*>, fifth as MutableState<*>, controller, context)
                p.updateRememberedValue(remember)
            }
            val onClick = remember as Function0<*>
            p.endReplaceGroup()
            // An icon button showing the confirm icon that runs the remembered action on click.
            IconButtons.iconButton(onClick, null, false, null, null, null, null, null, null, ButtonIcons.confirmIcon, p, 805306368, 510)
        }
        return Unit
    }

    /**
     * Used for every kind invoke does not match. second must be the TaskController. The states go
     * to TaskAction in the order third, first, fourth, fifth.
     */
    private fun composeTaskButton(o1: Any?, o2: Any?): Any? {
        val p = o1 as Composer
        if (((o2 as Number).toInt() and 3) == 2 && p.skipping) p.skipToGroupEnd() else {
            p.startReplaceGroup(1631751992)
            val controller = second as TaskController
            // The action is rebuilt only when the controller instance changes. The four states are
            // captured when it is built.
            val changed = p.changedInstance(controller)
            var remember = p.rememberedValue()
            if (changed || remember == Composer.Companion.Empty) {
                remember = TaskAction(controller, third as MutableState<*>, first as MutableState<*>, fourth as MutableState<*>, fifth as MutableState<*>, 1)
                p.updateRememberedValue(remember)
            }
            val onClick = remember as Function0<*>
            p.endReplaceGroup()
            // The same icon button layout as the add dialog, showing the task icon.
            IconButtons.iconButton(onClick, null, false, null, null, null, null, null, null, ButtonIcons.taskIcon, p, 805306368, 510)
        }
        return Unit
    }

    private companion object {
        /** Base of the dashboard content's kinds, above every kind of the bodies above. */
        const val DASHBOARD = 100
    }
}
