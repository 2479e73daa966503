package app.ui2

import androidx.compose.runtime.Composer
import app.cache.ComposerKt
import androidx.compose.runtime.MutableState
import app.climate.ui.ComposeHelpers
import app.graphics.ColorValue
import androidx.compose.ui.graphics.RectangleShape
import app.indication.InteractionSources
import app.input.localize
import androidx.compose.foundation.interaction.MutableInteractionSource as InteractionSource
import app.labels.LabelMapper
import app.layout.ArrangementSpec
import app.layout.BoxLayout
import app.layout.ColumnChildScope
import app.layout.ColumnLayout
import app.layout.RowChildScope
import app.layout.RowLayout
import app.node.NodeSetters
import app.preview.PreviewCallbacks
import app.recording.AppScreens
import app.recording.MathUtils
import app.shape.CornerSpec
import D0.L_2
import app.sync.SessionState
import H.K1_2
import androidx.compose.ui.Alignment.Companion
import app.ui.ModifierMaterializer
import app.climate.ui.cardorder.weight
import app.torvetro.arac.byd.HashCombiner
import app.torvetro.arac.byd.KameraKaydi
import app.torvetro.ui2.DashboardComponents

/**
 * Camera panel: loading or empty placeholder, otherwise the preview with a
 * status text and, when idle in mode 5, a 2x2 mode selector.
 */
class CameraField(
    @JvmField val isLoading: MutableState<Boolean>,
    @JvmField val isEmpty: MutableState<Boolean>,
    @JvmField val onDismiss: MutableState<*>,
    @JvmField val isReversing: Boolean,
    @JvmField val cameraWindowState: MutableState<SessionState>,
    @JvmField val recordingState: MutableState<KameraKaydi.Durum>,
    @JvmField val elapsedSeconds: MutableState<Int>,
    @JvmField val statusMessage: MutableState<String?>,
    @JvmField val phase: MutableState<Int>,
    @JvmField val isBusy: Boolean,
) : Function2<Composer, Int, Unit> {

    /**
     * Exactly one of three panels is drawn, in priority order: loading, then empty, then the live
     * preview. isLoading wins even when isEmpty is also true.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val skipBits = changed and 3
        if (skipBits == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Each replaceable group is closed on both sides of its if. The group structure
            // therefore stays balanced whichever branch runs.
            composer.startReplaceableGroup(-175622848)
            val loading = isLoading.value
            val columnScope = ColumnChildScope.INSTANCE
            val modifier = androidx.compose.ui.Modifier
            if (loading) {
                AppScreens.LoadingPanel(
                    columnScope.weight(androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), 1.0f, true), composer, 0)
                composer.endReplaceGroup()
            } else {
                composer.endReplaceGroup()
                composer.startReplaceableGroup(-175619358)
                if (isEmpty.value) {
                    MathUtils.Panel(
                        columnScope.weight(androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), 1.0f, true), composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    val fill = columnScope.weight(androidx.compose.foundation.layout.c_2.g(modifier, 1.0f), 1.0f, true)
                    val topStart = androidx.compose.ui.Alignment.TopStart
                    val outerPolicy = BoxLayout.measurePolicy(topStart, false)
                    val outerHash = composer.compoundKeyHash
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = ModifierMaterializer.materialize(composer, fill)
                    val constructor = NodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                    ComposerKt.updateNode(composer, setMeasurePolicy, outerPolicy)
                    val setLocals = NodeSetters.SetCompositionLocals
                    ComposerKt.updateNode(composer, setLocals, outerLocals)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != outerHash) {
                        HashCombiner.applyKeyHash(outerHash, composer, outerHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SetModifier
                    ComposerKt.updateNode(composer, setModifier, outerMaterialized)

                    // The effect callback is built only on the first composition, when the slot
                    // still holds EMPTY. The same PreviewCallbacks instance is reused afterwards.
                    // It captures onDismiss with selector 8.
                    composer.startReplaceableGroup(1717619651)
                    var effect = composer.rememberedValue()
                    val empty = Composer.Empty
                    val callbackState = onDismiss
                    if (effect == empty) {
                        effect = PreviewCallbacks(callbackState, 8)
                        composer.updateRememberedValue(effect)
                    }
                    val effectBlock = effect as (Any?) -> Any?
                    composer.endReplaceGroup()
                    // The key is the constant Unit, so it never differs between recompositions.
                    ComposerKt.disposableEffect(Unit, effectBlock, composer)

                    val previewModifier = androidx.compose.foundation.a_2.b(
                        MathUtils.clip(
                            androidx.compose.foundation.layout.a_2.e(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 1.3333334f, false),
                            CornerSpec.of(12f)),
                        ColorValue.Black, androidx.compose.ui.graphics.RectangleShape)
                    val center = androidx.compose.ui.Alignment.Center
                    val previewPolicy = BoxLayout.measurePolicy(center, false)
                    val previewHash = composer.compoundKeyHash
                    val previewLocals = composer.currentCompositionLocalMap
                    val previewMaterialized = ModifierMaterializer.materialize(composer, previewModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.updateNode(composer, setMeasurePolicy, previewPolicy)
                    ComposerKt.updateNode(composer, setLocals, previewLocals)
                    if (composer.inserting || composer.rememberedValue() != previewHash) {
                        HashCombiner.applyKeyHash(previewHash, composer, previewHash, setKeyHash)
                    }
                    ComposerKt.updateNode(composer, setModifier, previewMaterialized)
                    val boxScope = androidx.compose.foundation.layout.b_2.a

                    // The factory is remembered the same way as the effect and built only once. It
                    // shares the onDismiss state, with selector 9.
                    composer.startReplaceableGroup(-1418441897)
                    var factory = composer.rememberedValue()
                    if (factory == empty) {
                        factory = PreviewCallbacks(callbackState, 9)
                        composer.updateRememberedValue(factory)
                    }
                    val factoryBlock = factory as (Any?) -> Any?
                    composer.endReplaceGroup()
                    androidx.compose.ui.viewinterop.a_2.a(factoryBlock, androidx.compose.foundation.layout.c_2.e(modifier, 1.0f),
                        null, composer, 54, 4)

                    // Status priority: camera window active first, then recording, then reversing
                    // gear, then a stored message. The status is null when none of these applies.
                    val status: String?
                    if (cameraWindowState.value.active) {
                        status = localize("cy.pencere")
                    } else {
                        val recording = recordingState
                        if (recording.value.kayitta) {
                            // The recording text gets elapsed seconds as sn and the recording's
                            // total sureSn as toplam.
                            status = localize("km.kaydediliyor",
                                Pair("sn", elapsedSeconds.value),
                                Pair("toplam", recording.value.sureSn))
                        } else if (isReversing) {
                            status = localize("km.geriVites")
                        } else {
                            val message = statusMessage
                            if (message.value != null) {
                                val msg = message.value!!
                                // The prefix check is case-sensitive. Any message without the
                                // prefix is shown whole as the reason in km.acilamadi.
                                if (!msg.startsWith("mesgul:", false)) {
                                    status = localize("km.acilamadi", Pair("neden", msg))
                                } else {
                                    // "mesgul:" is followed by a comma-separated list of busy jobs
                                    val jobs = msg.removePrefix("mesgul:").split(',').filter { it.length > 0 }
                                    // Empty entries are dropped before this check. For example,
                                    // "mesgul:a,,b" gives jobs [a, b], while "mesgul:" or
                                    // "mesgul:,," gives an empty list and the general busy text.
                                    // Each job is mapped through LabelMapper(27) and the results
                                    // are joined with ", ".
                                    if (jobs.isEmpty()) {
                                        status = localize("km.mesgulGenel")
                                    } else {
                                        status = localize("km.mesgul",
                                            Pair("isler", jobs.joinToString(", ", transform = LabelMapper(27))))
                                    }
                                }
                            } else {
                                status = null
                            }
                        }
                    }

                    composer.startReplaceableGroup(-1418425526)
                    // The status is drawn in white, aligned to the top start of the preview box.
                    // The group is still opened and closed when there is no status, keeping the
                    // structure stable.
                    if (status != null) {
                        val statusStyle = L_2.a(DashboardComponents.primaryTextStyle(composer), ColorValue.White, 0L,
                            null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                        K1_2.b(status, androidx.compose.foundation.layout.a_2.n(with(boxScope) { modifier.align(topStart) }, 24f),
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0,
                            65532)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceableGroup(-1418419421)
                    val modeState = phase
                    // The mode grid appears only in phase 5 and only when no status text is shown,
                    // so the two never overlap.
                    if (modeState.value == 5 && status == null) {
                        val gridModifier = androidx.compose.foundation.layout.c_2.e(modifier, 1.0f)
                        val gridPolicy = ColumnLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.Start, composer, 0)
                        val gridHash = composer.compoundKeyHash
                        val gridLocals = composer.currentCompositionLocalMap
                        val gridMaterialized = ModifierMaterializer.materialize(composer, gridModifier)
                        val gridConstructor = NodeSetters.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(gridConstructor)
                        } else {
                            composer.useNode()
                        }
                        ComposerKt.updateNode(composer, NodeSetters.SetMeasurePolicy, gridPolicy)
                        ComposerKt.updateNode(composer, NodeSetters.SetCompositionLocals, gridLocals)
                        val gridKeyHash = NodeSetters.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != gridHash) {
                            HashCombiner.applyKeyHash(gridHash, composer, gridHash, gridKeyHash)
                        }
                        ComposerKt.updateNode(composer, NodeSetters.SetModifier, gridMaterialized)

                        composer.startReplaceableGroup(-258415104)
                        // Modes 1 to 4 are laid out as two rows of two: 1 and 2 on top, 3 and 4
                        // below.
                        val rows = listOf(listOf(1, 2), listOf(3, 4))
                        for (row in rows) {
                            // Each row takes an equal weighted share of the column height and
                            // fills it.
                            val rowModifier = androidx.compose.foundation.layout.c_2.g(
                                columnScope.weight(modifier, 1.0f, true), 1.0f)
                            val rowPolicy = RowLayout.measurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceEvenly, androidx.compose.ui.Alignment.Top, composer, 0)
                            val rowHash = composer.compoundKeyHash
                            val rowLocals = composer.currentCompositionLocalMap
                            val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                            val rowConstructor = NodeSetters.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(rowConstructor)
                            } else {
                                composer.useNode()
                            }
                            ComposerKt.updateNode(composer, NodeSetters.SetMeasurePolicy, rowPolicy)
                            ComposerKt.updateNode(composer, NodeSetters.SetCompositionLocals, rowLocals)
                            val rowKeyHash = NodeSetters.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowHash) {
                                HashCombiner.applyKeyHash(rowHash, composer, rowHash, rowKeyHash)
                            }
                            ComposerKt.updateNode(composer, NodeSetters.SetModifier, rowMaterialized)
                            val rowScope = RowChildScope.INSTANCE

                            composer.startReplaceableGroup(-45457017)
                            for (number in row) {
                                val mode = number
                                val cellModifier = androidx.compose.foundation.layout.c_2.c(
                                    rowScope.weight(modifier, 1.0f, true), 1.0f)
                                composer.startReplaceableGroup(-1084016277)
                                // The click action is rebuilt on first composition or when mode
                                // differs from the remembered one. It is given the phase state
                                // itself rather than its current value.
                                val modeChanged = composer.changed(mode)
                                var onClick = composer.rememberedValue()
                                if (modeChanged || onClick == empty) {
                                    onClick = ToggleSelectionAction(mode, modeState, 0)
                                    composer.updateRememberedValue(onClick)
                                }
                                val clickAction = onClick as () -> Any?
                                composer.endReplaceGroup()
                                composer.startReplaceableGroup(-271345956)
                                composer.startReplaceableGroup(-483435732)
                                // A new interaction source is requested only when this slot is
                                // still empty.
                                var source = composer.rememberedValue()
                                if (source == empty) {
                                    source = InteractionSources.createAndRemember(composer)
                                }
                                val interactionSource = source as InteractionSource
                                composer.endReplaceGroup()
                                val clickable = androidx.compose.foundation.a_2.e(cellModifier, interactionSource, null, false,
                                    null, clickAction, 28)
                                composer.endReplaceGroup()
                                val padded = androidx.compose.foundation.layout.a_2.n(clickable, 10f)
                                val cellPolicy = BoxLayout.measurePolicy(center, false)
                                val cellHash = composer.compoundKeyHash
                                val cellLocals = composer.currentCompositionLocalMap
                                val cellMaterialized = ModifierMaterializer.materialize(composer, padded)
                                val cellConstructor = NodeSetters.Constructor
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(cellConstructor)
                                } else {
                                    composer.useNode()
                                }
                                ComposerKt.updateNode(composer, NodeSetters.SetMeasurePolicy, cellPolicy)
                                ComposerKt.updateNode(composer, NodeSetters.SetCompositionLocals, cellLocals)
                                val cellKeyHash = NodeSetters.SetCompositeKeyHash
                                if (composer.inserting || composer.rememberedValue() != cellHash) {
                                    HashCombiner.applyKeyHash(cellHash, composer, cellHash, cellKeyHash)
                                }
                                ComposerKt.updateNode(composer, NodeSetters.SetModifier, cellMaterialized)
                                // The label text depends on both the mode and isBusy.
                                val label = channelKey(mode, isBusy)
                                val labelStyle = L_2.a(DashboardComponents.secondaryTextStyle(composer),
                                    ColorValue.White, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214)
                                // Labels sit on black at 45% alpha with corners of 8, which keeps
                                // the white text readable over the preview image.
                                val labelBackground = ColorValue.withAlpha(0.45f, ColorValue.Black)
                                val corner = 8f
                                K1_2.b(label,
                                    androidx.compose.foundation.layout.a_2.o(
                                        androidx.compose.foundation.a_2.b(modifier, labelBackground, CornerSpec.of(corner)),
                                        corner, 3),
                                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                                    0, 0, 65532)
                                // Closes this cell's box node. The row node closes at the
                                // end(true) after the inner loop.
                                composer.endNode()
                            }
                            composer.endReplaceGroup()
                            composer.endNode()
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                    }
                    // Three groups are still open here, innermost first: the mode-grid group, the
                    // preview box and the outer box. The three flags follow that order, false for
                    // the group and true for each node.
                    ComposeHelpers.endGroups(composer, false, true, true)
                }
            }
        }
    }
}
