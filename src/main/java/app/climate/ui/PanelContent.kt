/*
 * Builds five composable bodies from one Function3 class: a panel editor or preview chosen by a
 * Boolean, a block with size, kd and edge-margin pickers, a scrolling column of sections ending in
 * a reset button, an automation detail with progress and buttons, and a phone switch with a status
 * line. Each constructor packs its arguments into eight untyped slots and fixes variant. Later,
 * invoke casts those slots back according to variant, so the slot a constructor writes must match
 * the cast in its branch. Compose supplies the Composer and a changed bitmask on each call; every
 * branch first decides whether it may skip, then opens and closes replace groups and layout nodes
 * in strictly balanced order. Callbacks are cached in the composer's remembered slots and rebuilt
 * only when a value they capture reports a change.
 */
package app.climate.ui

import android.content.Context
import app.torvetro.arac.byd.Helpers
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.gosterge.EdgeMargins
import automation.AutomationProgress
import automation.AutomationRunner
import components.Buttons
import components.Cards
import components.RehearsalSession
import app.climate.theme.Dimens
import distance.DistanceSectionContent
import i18n.Texts
import learning.LearnSectionContent
import panels.ContextStateAction
import panels.SectionBody
import phone.PhoneLink
import prefs.PhoneSettings
import settings.MarginResetAction
import settings.MarginSetter
import settings.PanelStyle
import settings.PhoneToggle
import settings.RememberModeSwitch
import settings.SettingsWidgets
import settings.StateSetter
import settings.TrialAction
import state.AccountState
import state.PhoneState
import text.TextSupport
import app.climate.theme.AppIcons
import app.climate.theme.TextStyles2 as AppTypography
import app.cache.ThemeColors
import theme.ThemeExtras
import widgets.ActionButtons
import widgets.ScrollSupport
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// One class serves several composable bodies; variant picks the body that runs.
class PanelContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch of invoke. The constructors set only 0, 1, 2, 3 or 4, and both constructors
     * that take showStatus set 4. Every constructor writes all eight slots below, so each field is
     * assigned whichever constructor runs.
     */
    val variant: Int
    /**
     * The eight slots hold different things per variant. For example, target is the PanelModel for
     * 0, the edgeMode string for 1, the Context for 2, the AutomationProgress for 3 and the
     * settings object for 4. Invoke casts each slot back to the type its own variant stored.
     */
    val target: Any?
    val source: Any?
    val extra: Any?
    val handler: Any?
    val flag: Boolean
    val action: Any?
    val secondary: Any?
    val state: Any?

    constructor(
        model: PanelModel, buttons: List<*>, style: PanelStyle, onSelect: Function1<Any?, Any?>, editing: Boolean,
        onChange: Function0<Any?>, onOpen: Function0<Any?>, panelState: MutableState<Any?>,
    ) {
        // Variant 0 keeps the model for both editor and preview, and the button list for the
        // editor only. panelState is shared by the remembered callbacks that open and close
        // editing.
        variant = 0
        target = model
        source = buttons
        extra = style
        handler = onSelect
        flag = editing
        action = onChange
        secondary = onOpen
        state = panelState
    }

    constructor(
        progress: AutomationProgress?, colors: ThemeColors, onTry: Function0<Any?>, busy: Boolean, runner: AutomationRunner,
        onEdit: Function0<Any?>, session: RehearsalSession, onDelete: Function0<Any?>,
    ) {
        // Variant 3 keeps busy in flag and the runner in extra. The rehearsal session goes to
        // handler and onDelete to state, matching the casts in the 3 branch of invoke.
        variant = 3
        target = progress
        source = colors
        action = onTry
        flag = busy
        extra = runner
        secondary = onEdit
        handler = session
        state = onDelete
    }

    constructor(
        context: Context, settingsState: MutableState<Any?>, compact: Boolean, colors: ThemeColors, metrics: ThemeExtras,
        visibleState: MutableState<Any?>, learnState: MutableState<Any?>, learnExtraState: MutableState<Any?>,
    ) {
        // Variant 2 keeps the Context in target and the settings state in state. visibleState
        // lands in handler and is passed on to the camera section, while the two learn states go
        // only to the learn section.
        variant = 2
        target = context
        state = settingsState
        flag = compact
        source = colors
        extra = metrics
        handler = visibleState
        action = learnState
        secondary = learnExtraState
    }

    constructor(
        showStatus: Boolean, onToggle: Function0<Any?>, settings: PhoneSettings, link: PhoneLink, colors: ThemeColors,
        toggleState: MutableState<Any?>, accountState: MutableState<Any?>, phoneState: MutableState<Any?>,
    ) {
        // Variant 4 keeps showStatus in flag. That one value both sets the switch and decides
        // whether the status line is drawn.
        variant = 4
        flag = showStatus
        action = onToggle
        target = settings
        source = link
        extra = colors
        state = toggleState
        handler = accountState
        secondary = phoneState
    }

    /**
     * Variant 4 as the side panel's body (PanelBodies) builds it: the app preferences stand for the
     * phone settings, its scope for the link and the car palette for the colours.
     */
    constructor(
        showStatus: Boolean, onToggle: Function0<Any?>, settings: app.trip.AppPreferences, link: kotlinx.coroutines.CoroutineScope,
        colors: app.climate.theme.CarColorPalette, toggleState: MutableState<*>, accountState: MutableState<*>, phoneState: MutableState<*>,
    ) {
        // Uses exactly the slot assignment of the constructor above, so the else branch of invoke
        // reads the same fields whichever of the two built the object.
        variant = 4
        flag = showStatus
        action = onToggle
        target = settings
        source = link
        extra = colors
        state = toggleState
        handler = accountState
        secondary = phoneState
    }

    constructor(
        hideSize: Boolean, edgeMode: String, context: Context, sizeState: MutableState<Any?>, cameraModeState: MutableState<Any?>,
        defaultMarginsState: MutableState<Any?>, appMarginsState: MutableState<Any?>, rememberState: MutableState<Any?>,
    ) {
        // Variant 1 keeps the edge mode string in target and the Context in source. The five
        // states are spread over state, extra, handler, action and secondary; they feed the size
        // picker, kd picker, torvetro margins, app margins and remember switch.
        variant = 1
        flag = hideSize
        target = edgeMode
        source = context
        state = sizeState
        extra = cameraModeState
        handler = defaultMarginsState
        action = appMarginsState
        secondary = rememberState
    }

    /**
     * Compose calls this with p2 as the Composer and p3 as the changed bitmask, both cast in every
     * branch. p1 is read only by variant 0, as a Boolean, and by variant 2, as a ColumnScope; the
     * other branches ignore it. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = androidx.compose.ui.Modifier
        val unit = Unit
        // rememberedValue returns Composer.Empty for a slot never written. Each cache below
        // compares against it, so the first composition always creates its callback.
        val empty = Composer.Empty
        when (variant) {
            0 -> {
                val checked = p1 as Boolean
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // If bits 1–2 are clear, the caller left the Boolean's status open, so it is
                // filled from composer.changed: 4 if checked changed, 2 if not. The body is
                // skipped only when the masked result is 18. Example: changed 16 with checked
                // unchanged gives 18, which skips if the composer allows. The same with checked
                // changed gives 20, masked 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(checked)) 4 else 2) else changed) and 0x13) == 18
                    && composer.skipping
                ) {
                    // Skipping moves past everything this body wrote last time, so no node, group
                    // or remembered value below is touched on this pass.
                    composer.skipToGroupEnd()
                } else {
                    val panelState = state as MutableState<Any?>
                    val style = extra as PanelStyle
                    if (checked) {
                        // The outer group wraps both cached callbacks and the editor and closes
                        // only after the editor call. Each inner group ends before the next
                        // starts, which keeps the nesting balanced; an unmatched start or end
                        // would corrupt the composer's slot layout.
                        composer.startReplaceGroup(-2042207662)
                        val items = (target as PanelModel).items
                        composer.startReplaceGroup(-2042206469)
                        val onSelect = handler as Function1<Any?, Any?>
                        val editing = flag
                        // Kotlin's Boolean or is eager, unlike ||. So every composer.changed call
                        // here runs on every pass and in the same order. Each call reads and
                        // writes its own slot, and skipping one would shift the slots read after
                        // it.
                        val invalid = composer.changed(onSelect) or composer.changed(editing)
                        val onChange = action as Function0<Any?>
                        val invalidAll = invalid or composer.changed(onChange)
                        var selectCallback = composer.rememberedValue()
                        // Rebuilt when onSelect, editing or onChange reports a change, or the slot
                        // is empty. Otherwise the same PanelCallback instance is handed to the
                        // editor again on each recomposition.
                        if (invalidAll || selectCallback === empty) {
                            val created = PanelCallback(onSelect, editing, onChange, panelState, 0)
                            composer.updateRememberedValue(created)
                            selectCallback = created
                        }
                        val rememberedSelect = selectCallback as Function1<Any?, Any?>
                        composer.endReplaceGroup()
                        composer.startReplaceGroup(-2042203633)
                        val invalidClose = composer.changed(editing) or composer.changed(onChange)
                        var closeAction = composer.rememberedValue()
                        if (invalidClose || closeAction === empty) {
                            // PanelAction captures editing, onChange and panelState but not
                            // onSelect, so only the first two key it. panelState is not checked,
                            // so a new state object alone leaves the old action in place.
                            closeAction = PanelAction(editing, onChange, panelState, 0)
                            composer.updateRememberedValue(closeAction)
                        }
                        val rememberedClose = closeAction as Function0<Any?>
                        composer.endReplaceGroup()
                        PanelViews.editor(items, source as List<*>, style, rememberedSelect, rememberedClose, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The open action captures only panelState and has no change check. The
                        // StateAction built on the first pass is therefore reused for as long as
                        // this slot exists.
                        var openAction = ComposeSupport.rememberedIn(-2042201385, -2042200399, composer)
                        if (openAction === empty) {
                            openAction = StateAction(panelState, 3)
                            composer.updateRememberedValue(openAction)
                        }
                        val rememberedOpen = openAction as Function0<Any?>
                        composer.endReplaceGroup()
                        val onOpen = secondary as Function0<Any?>
                        // Unlike the editor, the preview gets the whole model rather than its
                        // items, plus the cached open action, the caller's onOpen and the onChange
                        // held in action.
                        PanelViews.preview(target as PanelModel, style, rememberedOpen, onOpen, action as Function0<Any?>, composer, 384)
                        composer.endReplaceGroup()
                    }
                }
                return unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Requires bit 16 set and bit 0 clear. For example, changed 16 may skip, while 17
                // always recomposes. p1 plays no part in this branch.
                if ((0x11 and changed) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This group holds the size and kd rows, which come and go with hideSize. It
                    // keeps their presence from shifting the slot positions of the mode state and
                    // callbacks that follow.
                    composer.startReplaceGroup(1030005674)
                    val center = androidx.compose.ui.Alignment.TopStart
                    val ctx = source as Context
                    // hideSize true hides both the size picker and the kd picker nested inside it.
                    if (!flag) {
                        SettingsWidgets.settingRow(SettingsWidgets.caption(Texts.get("gs.boyut")), null, false, null, null, null, composer, 48, 60)
                        // The first argument here is 20 / 1.5 ≈ 13.33, while the kd row below
                        // passes Dimens.scaled(1.5f, 20) in that position.
                        val padding = androidx.compose.foundation.layout.a_2.r(modifier, 20.0f / 1.5f, 0.0f,
                            Dimens.scaled(1.5f, 20), Dimens.scaled(1.5f, 18), 2)
                        val measurePolicy = s.p_2.e(center, false)
                        val keyHash = composer.compoundKeyHash
                        val locals = composer.currentCompositionLocalMap
                        val materialized = W.a_2.d(composer, padding)
                        val nodeFactory = u0.j_2.b
                        // On the first composition, inserting is true and a node is created from
                        // nodeFactory; later passes reuse the existing node. The endNode after the
                        // picker closes it, so the picker is this node's only child.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = u0.j_2.f
                        K.d_2.c0(composer, setMeasurePolicy, measurePolicy)
                        val setLocals = u0.j_2.e
                        K.d_2.c0(composer, setLocals, locals)
                        val setKeyHash = u0.j_2.g
                        // The key hash is applied again only on insert or when the remembered
                        // value differs from it, so an unchanged recomposition skips that write.
                        if (composer.inserting || composer.rememberedValue() != keyHash) {
                            Helpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                        }
                        val setModifier = u0.j_2.d
                        K.d_2.c0(composer, setModifier, materialized)
                        val autoLabel = Texts.get("gs.boyutOto")
                        // Keys are size codes written as strings, with "0" standing for the auto
                        // label; the selected key is taken from sizeState.
                        val sizes = B3.q.U(
                            Pair("0", autoLabel),
                            Pair("29", "8,8\""),
                            Pair("31", "10,25\""),
                            Pair("30", "12,3\"")
                        )
                        val sizeBinding: State<Any?> = state as MutableState<Any?>
                        // The numeric state value is turned into a string to match the keys. For
                        // example, 31 becomes "31" and selects the 10,25" entry.
                        val selectedSize = (sizeBinding.value as Number).toInt().toString()
                        val fullWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                        composer.startReplaceGroup(1851340286)
                        // ContextCallback captures only ctx and the code 25, so it is rebuilt only
                        // when a different Context instance arrives.
                        val invalidSize = composer.changedInstance(ctx)
                        var sizeCallback = composer.rememberedValue()
                        if (invalidSize || sizeCallback === empty) {
                            sizeCallback = ContextCallback(ctx, 25)
                            composer.updateRememberedValue(sizeCallback)
                        }
                        val onSizeSelect = sizeCallback as Function1<Any?, Any?>
                        composer.endReplaceGroup()
                        SettingsWidgets.optionPicker(sizes, selectedSize, fullWidth, null, onSizeSelect, composer, 384, 8)
                        composer.endNode()
                        val gostergeBoyutKodu = YetenekDeposu.guncel.gostergeBoyutKodu
                        // The kd row appears only when the reported code is 30 and the chosen size
                        // is not 29. A null code becomes -1 and hides it; code 30 with size 0
                        // shows it; code 30 with size 29 hides it.
                        if ((gostergeBoyutKodu ?: -1) == 30 && (sizeBinding.value as Number).toInt() != 29) {
                            SettingsWidgets.settingRow(Texts.get("kd.baslik"), null, true, null, null, null, composer, 432, 56)
                            // Built like the size node and reusing its factory and setter values.
                            // It must stay inside the !flag branch, where those locals are
                            // declared.
                            val kdPadding = androidx.compose.foundation.layout.a_2.r(modifier, Dimens.scaled(1.5f, 20), 0.0f,
                                Dimens.scaled(1.5f, 20), Dimens.scaled(1.5f, 18), 2)
                            val kdPolicy = s.p_2.e(center, false)
                            val kdKeyHash = composer.compoundKeyHash
                            val kdLocals = composer.currentCompositionLocalMap
                            val kdMaterialized = W.a_2.d(composer, kdPadding)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, setMeasurePolicy, kdPolicy)
                            K.d_2.c0(composer, setLocals, kdLocals)
                            if (composer.inserting || composer.rememberedValue() != kdKeyHash) {
                                Helpers.applyKeyHash(kdKeyHash, composer, kdKeyHash, setKeyHash)
                            }
                            K.d_2.c0(composer, setModifier, kdMaterialized)
                            val standardLabel = Texts.get("kd.standart")
                            val adasLabel = Texts.get("kd.adas")
                            val kdOptions = B3.q.U(
                                Pair("standart", standardLabel),
                                Pair("adas", adasLabel)
                            )
                            // The kd selection is read from the state in extra and must be a
                            // String, or the cast fails. It matches an option only when it is
                            // "standart" or "adas".
                            val selectedKd = (extra as MutableState<Any?>).value as String
                            val kdWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                            composer.startReplaceGroup(1851360261)
                            val invalidKd = composer.changedInstance(ctx)
                            var kdCallback = composer.rememberedValue()
                            if (invalidKd || kdCallback === empty) {
                                // Same shape as the size callback, but it captures the code 26.
                                kdCallback = ContextCallback(ctx, 26)
                                composer.updateRememberedValue(kdCallback)
                            }
                            val onKdSelect = kdCallback as Function1<Any?, Any?>
                            composer.endReplaceGroup()
                            SettingsWidgets.optionPicker(kdOptions, selectedKd, kdWidth, null, onKdSelect, composer, 384, 8)
                            composer.endNode()
                        }
                    }
                    // Closes the group opened before the hideSize check, whether or not the
                    // optional rows were emitted.
                    composer.endReplaceGroup()
                    val activeDashboard = target as String
                    // True only for the exact string "torvetro"; any other edgeMode, including an
                    // empty one, counts as not default.
                    val isDefault = activeDashboard == "torvetro"
                    composer.startReplaceGroup(1030047932)
                    // The mode state is keyed on isDefault, so it resets only when edgeMode
                    // switches between "torvetro" and anything else. A choice made in the picker
                    // lasts until then.
                    val invalidMode = composer.changed(isDefault)
                    var modeState = composer.rememberedValue()
                    if (invalidMode || modeState === empty) {
                        // Any edgeMode other than "torvetro" starts the picker on "uygulama".
                        modeState = K.d_2.Q(if (activeDashboard == "torvetro") "torvetro" else "uygulama", K.W_2.l)
                        composer.updateRememberedValue(modeState)
                    }
                    val isTorvetroState = modeState as MutableState<Any?>
                    composer.endReplaceGroup()
                    // Follows the picker's current choice held in the state, not edgeMode. After
                    // the user picks, it can therefore differ from isDefault.
                    val isTorvetro = isTorvetroState.value as String == "torvetro"
                    // The subtitle key follows the same current choice, so it switches as soon as
                    // a mode is picked.
                    SettingsWidgets.settingRow(SettingsWidgets.caption(Texts.get("gs.kenarlar")),
                        Texts.get(if (isTorvetro) "gs2.kenarTorvetroAlt" else "gs2.kenarUygulamaAlt"), true, null, null, null,
                        composer, 384, 56)
                    val edgePadding = androidx.compose.foundation.layout.a_2.r(modifier, 20.0f / 1.5f, 0.0f,
                        Dimens.scaled(1.5f, 20), Dimens.scaled(1.5f, 10), 2)
                    val edgePolicy = s.p_2.e(center, false)
                    val edgeKeyHash = composer.compoundKeyHash
                    val edgeLocals = composer.currentCompositionLocalMap
                    val edgeMaterialized = W.a_2.d(composer, edgePadding)
                    val edgeFactory = u0.j_2.b
                    // A third node, built like the two above, whose only child is the mode picker.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(edgeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, edgePolicy)
                    K.d_2.c0(composer, u0.j_2.e, edgeLocals)
                    val edgeSetKeyHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != edgeKeyHash) {
                        Helpers.applyKeyHash(edgeKeyHash, composer, edgeKeyHash, edgeSetKeyHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, edgeMaterialized)
                    val torvetroLabel = Texts.get("gs2.kenarTorvetro")
                    val appLabel = Texts.get("gs2.kenarUygulama")
                    val opts = B3.q.U(
                        Pair("torvetro", torvetroLabel),
                        Pair("uygulama", appLabel)
                    )
                    val selectedMode = isTorvetroState.value as String
                    val edgeWidth = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    composer.startReplaceGroup(1851389424)
                    // StateSetter writes the picked key into isTorvetroState, and it is rebuilt only
                    // if that state object changes.
                    val invalidEdge = composer.changed(isTorvetroState)
                    var edgeCallback = composer.rememberedValue()
                    if (invalidEdge || edgeCallback === empty) {
                        edgeCallback = StateSetter(isTorvetroState, 2)
                        composer.updateRememberedValue(edgeCallback)
                    }
                    val onModeSelect = edgeCallback as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingsWidgets.optionPicker(opts, selectedMode, edgeWidth, null, onModeSelect, composer, 384, 8)
                    composer.endNode()
                    // The sliders show defaultMarginsState when the mode is "torvetro", otherwise
                    // appMarginsState.
                    val panels = if (isTorvetro) {
                        (handler as MutableState<Any?>).value as EdgeMargins
                    } else {
                        (action as MutableState<Any?>).value as EdgeMargins
                    }
                    composer.startReplaceGroup(1030069067)
                    // MarginCallback captures isTorvetro and ctx, so flipping the mode rebuilds it.
                    // The reset action below is keyed on isTorvetro in the same way.
                    val invalidSetter = composer.changed(isTorvetro) or composer.changedInstance(ctx)
                    var setterObj = composer.rememberedValue()
                    if (invalidSetter || setterObj === empty) {
                        setterObj = MarginCallback(isTorvetro, ctx, 3)
                        composer.updateRememberedValue(setterObj)
                    }
                    val callbackFn = setterObj as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1030074707)
                    val invalidReset = composer.changed(isTorvetro)
                    var resetObj = composer.rememberedValue()
                    if (invalidReset || resetObj === empty) {
                        resetObj = MarginResetAction(isTorvetro, 1)
                        composer.updateRememberedValue(resetObj)
                    }
                    val openFn = resetObj as Function0<Any?>
                    composer.endReplaceGroup()
                    val leftLabel = Texts.get("gs.sol")
                    // Each side gets its own MarginSetter, with index 0 to 3 in the order left,
                    // right, top, bottom. All four capture callbackFn and the current EdgeMargins,
                    // so a new margins value or a mode flip rebuilds all of them.
                    val left = panels.left
                    composer.startReplaceGroup(1030077881)
                    val invalidLeft = composer.changed(callbackFn) or composer.changed(panels)
                    var leftObj = composer.rememberedValue()
                    if (invalidLeft || leftObj === empty) {
                        leftObj = MarginSetter(callbackFn, panels, 0)
                        composer.updateRememberedValue(leftObj)
                    }
                    val onLeft = leftObj as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    // Every slider receives the same reset action, openFn, alongside its own
                    // setter.
                    SettingsWidgets.marginSlider(left, 0, composer, openFn, onLeft, leftLabel)
                    val rightLabel = Texts.get("gs.sag")
                    composer.startReplaceGroup(1030080249)
                    val invalidRight = composer.changed(callbackFn) or composer.changed(panels)
                    var rightObj = composer.rememberedValue()
                    if (invalidRight || rightObj === empty) {
                        rightObj = MarginSetter(callbackFn, panels, 1)
                        composer.updateRememberedValue(rightObj)
                    }
                    val onRight = rightObj as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingsWidgets.marginSlider(panels.right, 0, composer, openFn, onRight, rightLabel)
                    val topLabel = Texts.get("gs.ust")
                    composer.startReplaceGroup(1030082617)
                    val invalidTop = composer.changed(callbackFn) or composer.changed(panels)
                    var topObj = composer.rememberedValue()
                    if (invalidTop || topObj === empty) {
                        topObj = MarginSetter(callbackFn, panels, 2)
                        composer.updateRememberedValue(topObj)
                    }
                    val onTop = topObj as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingsWidgets.marginSlider(panels.top, 0, composer, openFn, onTop, topLabel)
                    val bottomLabel = Texts.get("gs.alt")
                    composer.startReplaceGroup(1030084985)
                    val invalidBottom = composer.changed(callbackFn) or composer.changed(panels)
                    var bottomObj = composer.rememberedValue()
                    if (invalidBottom || bottomObj === empty) {
                        bottomObj = MarginSetter(callbackFn, panels, 3)
                        composer.updateRememberedValue(bottomObj)
                    }
                    val onBottom = bottomObj as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    SettingsWidgets.marginSlider(panels.bottom, 0, composer, openFn, onBottom, bottomLabel)
                    val rememberLabel = Texts.get("gs.sonKipHatirla")
                    val rememberState = secondary as MutableState<Any?>
                    // RememberModeSwitch captures ctx and the remember state; it is built on each
                    // pass and handed to the row as its content.
                    SettingsWidgets.settingRow(rememberLabel, null, true, null, null,
                        S.f_2.c(-2069655829, RememberModeSwitch(ctx, rememberState, 8), composer), composer, 197040, 24)
                }
                return unit
            }
            2 -> {
                val scope = p1 as androidx.compose.foundation.layout.ColumnScope
                val composer2 = p2 as Composer
                val changed2 = (p3 as Number).toInt()
                // Same skip test as variant 0, but the parameter checked for a change is the
                // ColumnScope rather than a Boolean.
                if (((if ((changed2 and 6) == 0) changed2 or (if (composer2.changed(scope)) 4 else 2) else changed2) and 0x13) == 18
                    && composer2.skipping
                ) {
                    composer2.skipToGroupEnd()
                } else {
                    // The column's modifier is built from the scope and a remembered scroll. One
                    // node is opened here, and every section below becomes its child until endNode
                    // after the reset button.
                    val parent1 = ScrollSupport.scrollable(s.x_2.c(scope, modifier, 1.0f), ScrollSupport.rememberScroll(composer2))
                    val columnPolicy = s.v_2.a(ComposeSupport.scaled(16, 1.5f), androidx.compose.ui.Alignment.Start, composer2, 0)
                    val keyHash = composer2.compoundKeyHash
                    val locals = composer2.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer2, parent1)
                    val nodeFactory = u0.j_2.b
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory)
                    } else {
                        composer2.useNode()
                    }
                    K.d_2.c0(composer2, u0.j_2.f, columnPolicy)
                    K.d_2.c0(composer2, u0.j_2.e, locals)
                    val setKeyHash = u0.j_2.g
                    if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                        Helpers.applyKeyHash(keyHash, composer2, keyHash, setKeyHash)
                    }
                    K.d_2.c0(composer2, u0.j_2.d, materialized)
                    // Children are emitted in a fixed order: cameras, distance, learn, an untitled
                    // section, then the reset button. Reordering these calls reorders the screen.
                    val camerasTitle = Texts.get("aa.kameralar")
                    val canUpdate = handler as MutableState<Any?>
                    val isComp = flag
                    val prefs = source as ThemeColors
                    val settingsState = state as MutableState<Any?>
                    val ctx = target as Context
                    val angle = extra as ThemeExtras
                    Cards.section(null, camerasTitle, null,
                        S.f_2.c(1280523628, CameraSectionContent(isComp, prefs, settingsState, ctx, angle, canUpdate, 4), composer2),
                        composer2, 3072, 5)
                    Cards.section(null, Texts.get("aa.mesafe"), null,
                        S.f_2.c(-1612139883, DistanceSectionContent(ctx, settingsState, prefs), composer2), composer2, 3072, 5)
                    val learnTitle = Texts.get("aa.ogren")
                    val learnState = action as MutableState<Any?>
                    val learnExtraState = secondary as MutableState<Any?>
                    Cards.section(null, learnTitle, null,
                        S.f_2.c(-1729776652, LearnSectionContent(prefs, learnState, angle, learnExtraState, ctx), composer2),
                        composer2, 3072, 5)
                    Cards.section(null, null, null, S.f_2.c(-1847413421, SectionBody(angle, 23, settingsState), composer2),
                        composer2, 3072, 7)
                    val resetTitle = Texts.get("aa.sifirla")
                    composer2.startReplaceGroup(726193330)
                    // Rebuilt when a different Context instance or a changed settings state
                    // arrives; the action captures both plus the code 17.
                    val invalidReset = composer2.changedInstance(ctx) or composer2.changed(settingsState)
                    var resetObj = composer2.rememberedValue()
                    if (invalidReset || resetObj === empty) {
                        resetObj = ContextStateAction(settingsState, ctx, 17)
                        composer2.updateRememberedValue(resetObj)
                    }
                    val onReset = resetObj as Function0<Any?>
                    composer2.endReplaceGroup()
                    ActionButtons.outlined(resetTitle, false, onReset, composer2, 0, 2)
                    composer2.endNode()
                }
                return unit
            }
            3 -> {
                val composer2 = p2 as Composer
                val changed2 = (p3 as Number).toInt()
                // Bit 16 set and bit 0 clear allow a skip, as in variant 1.
                if ((changed2 and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // This group wraps the optional progress line, so the buttons after it keep
                    // stable slots whether or not the line is drawn.
                    composer2.startReplaceGroup(-1972855672)
                    val span = source as ThemeColors
                    val slot = target as AutomationProgress?
                    if (slot != null) {
                        val group = slot.stage
                        // Nothing is shown when progress is null or the stage is "hazir".
                        // Otherwise the line joins the text for the stage's key, the separator " ·
                        // " and done/total. For example, done 2 and total 5 end the line with
                        // "2/5".
                        if (group != "hazir") {
                            H.K1_2.b(TextSupport.builder(Texts.get(Helpers.concat("v9.oto.", group)), " \u00b7 ")
                                .append(slot.done).append("/").append(slot.total).toString(), null, 0L, 0L, null, null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                D0.L_2.a(AppTypography.status, span.highlight, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                    16777214), composer2, 0, 0, 65534)
                        }
                    }
                    composer2.endReplaceGroup()
                    val tryLabel = Texts.get("v9.oto.dene")
                    val textForAlignWrap = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    val labelOk = AppIcons.run()
                    val runner = extra as AutomationRunner
                    // True only when not busy and the runner reports ready; it is passed as the
                    // try button's last argument.
                    val extraContent = !flag && runner.isReady()
                    Buttons.primary(384, 0, composer2, action as Function0<Any?>, textForAlignWrap, labelOk, tryLabel, extraContent)
                    val editLabel = Texts.get("oto5.ayrinti.duzenle")
                    val textForAlignWrap2 = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    val labelOk2 = AppIcons.edit()
                    Buttons.secondary(384, 48, composer2, secondary as Function0<Any?>, textForAlignWrap2, labelOk2, editLabel, false, false)
                    val session = handler as RehearsalSession
                    // The label switches while the session runs. The boolean passed to this button
                    // below is false while running or when the runner is not ready.
                    val icon = Texts.get(if (session.isRunning()) "v9.oto.prova.suruyor" else "v9.oto.prova")
                    composer2.startReplaceGroup(-1972839204)
                    // changed compares the session by equality and changedInstance the runner by
                    // identity; a change in either builds a new TrialAction.
                    val invalidRehearse = composer2.changed(session) or composer2.changedInstance(runner)
                    var rehearseObj = composer2.rememberedValue()
                    if (invalidRehearse || rehearseObj === empty) {
                        rehearseObj = TrialAction(session, runner, 2)
                        composer2.updateRememberedValue(rehearseObj)
                    }
                    val navClickable = rehearseObj as Function0<Any?>
                    composer2.endReplaceGroup()
                    Buttons.secondary(384, 32, composer2, navClickable, androidx.compose.foundation.layout.c_2.g(modifier, 1.0f),
                        AppIcons.rehearse(), icon, runner.isReady() && !session.isRunning(), false)
                    composer2.startReplaceGroup(-1972834269)
                    // The message line is drawn only when non-empty, in mutedText, whereas the
                    // progress line uses highlight. The group keeps this optional line from
                    // shifting the delete button's slots.
                    if (session.message().isNotEmpty()) {
                        H.K1_2.b(session.message(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(AppTypography.note, span.mutedText, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                                16777214), composer2, 0, 0, 65534)
                    }
                    composer2.endReplaceGroup()
                    val deleteLabel = Texts.get("v9.oto.sil")
                    val garageClick = androidx.compose.foundation.layout.c_2.g(modifier, 1.0f)
                    // The delete button's callback is the onDelete function the constructor stored
                    // in state.
                    Buttons.secondary(196992, 24, composer2, state as Function0<Any?>, garageClick, null, deleteLabel, false, true)
                }
                return unit
            }
            else -> {
                val composer2 = p2 as Composer
                val changed2 = (p3 as Number).toInt()
                // Bit 16 set and bit 0 clear allow a skip, as in variants 1 and 3.
                if ((changed2 and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    val headerText = Texts.get("sy.telefonKontrol")
                    val subtitle = Texts.get("ys.s.telefonAlt")
                    composer2.startReplaceGroup(-677809364)
                    val onToggleAction = action as Function0<Any?>
                    val invalidAction = composer2.changed(onToggleAction)
                    val settings = target as PhoneSettings
                    // The eager or chain runs all three change checks on every pass. PhoneToggle
                    // is rebuilt when onToggle differs by equality, or when settings or link is a
                    // different instance.
                    val invalidSettings = invalidAction or composer2.changedInstance(settings)
                    val link = source as kotlinx.coroutines.CoroutineScope
                    val invalidLink = invalidSettings or composer2.changedInstance(link)
                    var toggleObj = composer2.rememberedValue()
                    if (invalidLink || toggleObj === empty) {
                        // toggleState is captured only at creation and is not checked, so a new
                        // state object alone does not rebuild the toggle.
                        val toggleState = state as MutableState<Any?>
                        toggleObj = PhoneToggle(onToggleAction, settings, link, toggleState, 1)
                        composer2.updateRememberedValue(toggleObj)
                    }
                    val finalAction = toggleObj as Function1<Any?, Any?>
                    composer2.endReplaceGroup()
                    // The switch displays flag, and the status text below is drawn only while flag
                    // is true.
                    Cards.switchRow(headerText, subtitle, flag, finalAction, composer2, 0)
                    if (flag) {
                        val hasAccount = ((handler as MutableState<Any?>).value as AccountState).hasAccount
                        val selL: State<Any?> = secondary as MutableState<Any?>
                        // With no account, the no-account text is shown whatever the phone state.
                        // With an account, connected picks the connected text, and otherwise the
                        // not-connected text.
                        val line2 = if (!hasAccount) {
                            Texts.get("sy.telefonHesapYok")
                        } else if ((selL.value as PhoneState).connected) {
                            Texts.get("sy.telefonBagli")
                        } else {
                            Texts.get("sy.telefonBagliDegil")
                        }
                        val okStyle = AppTypography.note
                        // The colour depends only on connected. For example, no account with
                        // connected true still draws in positive; disconnected draws in mutedText.
                        val connected = (selL.value as PhoneState).connected
                        val font = extra as ThemeColors
                        H.K1_2.b(line2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(okStyle, if (connected) font.positive else font.mutedText, 0L, null, null, null, 0L, null, 0,
                                0L, null, null, 16777214), composer2, 0, 0, 65534)
                    }
                }
                return unit
            }
        }
    }
}
