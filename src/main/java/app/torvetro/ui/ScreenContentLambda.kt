/*
 * Renders one of four Compose screen bodies from a single function object: a confirmation dialog,
 * a connection settings column, a lockout screen with code recovery, and a vehicle dashboard with
 * header, summary, content card, optional footer and a dismissible banner. Each public constructor
 * fixes a screen number and stores its arguments in shared untyped slots, and invoke casts those
 * slots back and emits that screen. Layout nodes are started, configured through ComposeUiNode
 * setters and closed directly on the composer. Callbacks are kept in remembered slots inside
 * replace groups, so they can be reused across recompositions. The file-level Suppress lets the
 * code reach members whose visibility would otherwise block it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.torvetro.arac.byd.HashCombiner
import connection.ConnectionSettings
import connection.Endpoint
import connection.HttpSettings
import connection.parseRequest
import dashboard.ContentBottomPadding
import dashboard.ContentHorizontalPadding
import dashboard.ContentTopPadding
import dashboard.DashboardState
import dashboard.scaledSp
import format.formatNumber
import app.input.localize
import lock.LockoutState
import overview.OverviewContent
import overview.OverviewSlots
import scaling.EndpointChangeAction
import scaling.scaledDp
import scaling.scaledInnerPadding
import scaling.scaledPadding
import scaling.scaledSpacing
import screens.ConnectionBanner
import screens.ContentCard
import screens.LockIcon
import screens.PrimaryButton
import screens.VehicleSummary
import screens.clipRounded
import screens.formatDuration
import screens.pinFieldColors
import screens.readBoolean
import state.StateAction
import theme.AppTheme
import theme.EndpointEditor
import theme.IntervalSetting
import theme.LocalAppTheme
import theme.ScreenFooter
import theme.ScreenHeader
import theme.ThemeBackground
import app.torvetro.ui2.ThemeStyle
import theme.bodyTextStyle
import theme.captionTextStyle
import theme.chargingType
import theme.inputTextStyle
import theme.themedBorder
import theme.titleTextStyle
import unlock.PinFieldSlots
import util.SubmitCodeAction
import util.joinParts
import util.roundedShape
import util.spacing
import vehicle.Gear
import vehicle.VehicleProfile
import app.climate.theme.background
import app.climate.theme.border
import app.climate.theme.text

/**
 * The private constructor holds screenId plus eight untyped slots, and the four public
 * constructors fix screenId to 0, 1, 2 or 3. Each one maps its own parameters to the slots in a
 * different order: screen 0 puts its confirm label in callback, while screen 1 puts its second
 * list there. invoke casts every slot back to the type its screen expects, so a slot holding any
 * other type fails with a cast exception during composition rather than at construction.
 */
class ScreenContentLambda private constructor(
    val screenId: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val option: Any?,
    val callback: Any?,
    val secondaryCallback: Any?,
    val enabled: Boolean,
) : Function2<Composer, Int, Unit> {

    // Screen 0: dialog colors, title, message, cancel action, confirm label, destructive flag, confirm action
    constructor(
        primary: AppColors,
        secondary: String,
        tertiary: String,
        option: () -> Unit,
        callback: String,
        enabled: Boolean,
        secondaryCallback: () -> Unit,
    ) : this(0, primary, secondary, tertiary, option, callback, secondaryCallback, enabled)

    // Screen 1: host, label, two lists, flag, state and connection settings
    constructor(
        secondary: String,
        tertiary: String,
        primary: List<*>,
        callback: List<*>,
        enabled: Boolean,
        option: MutableState<*>,
        secondaryCallback: ConnectionSettings,
    ) : this(1, primary, secondary, tertiary, option, callback, secondaryCallback, enabled)

    // Screen 2: lockout flag, lockout info, checking/error/forgot states, scope and code state
    constructor(
        enabled: Boolean,
        primary: LockoutState,
        secondary: MutableState<Boolean>,
        tertiary: MutableState<String?>,
        callback: MutableState<Boolean>,
        option: kotlinx.coroutines.CoroutineScope,
        secondaryCallback: MutableState<String>,
    ) : this(2, primary, secondary, tertiary, option, callback, secondaryCallback, enabled)

    // Screen 3: modifier, theme, flag, dashboard state, theme style, optional footer and vehicle profile
    constructor(
        primary: Modifier,
        secondary: AppTheme,
        enabled: Boolean,
        tertiary: DashboardState,
        callback: ThemeStyle,
        option: Function3<Any?, Composer, Int, Unit>?,
        secondaryCallback: MutableState<VehicleProfile>,
    ) : this(3, primary, secondary, tertiary, option, callback, secondaryCallback, enabled)

    /**
     * invoke has the Function2<Composer, Int, Unit> shape of a composable lambda, so the Compose
     * runtime calls it with its composer and change flags. Every group and node this body starts
     * must be closed before it returns, because the caller's later slots depend on that balance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Under the Compose convention, low two bits equal to 2 mean the caller reports no change.
        // If the composer is also skipping, the whole body is skipped and the nodes emitted last
        // time are kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Values 0, 1 and 2 each have their own branch. Any other value falls to else, and
            // from the public constructors that value can only be 3, the dashboard.
            when (screenId) {
                0 -> {
                    // The dialog modifier starts from Modifier with 720 / 1.5 = 480 as its
                    // argument, then gets scaledPadding(1.5f, 28). The same 1.5 factor is passed
                    // to every scaled helper in this branch, so all dialog sizes scale together.
                    val outer = scaledPadding(1.5f, 28,
                        androidx.compose.foundation.layout.c_2.s(Modifier, 720.toFloat() / 1.5f))
                    val colors = primary as AppColors
                    val withBackground = androidx.compose.foundation.a_2.b(outer, colors.background, d0.P_2.a)
                    val shape = roundedShape(1.5f, 28)
                    // The inner padding is chained after the themed border. The title and buttons
                    // therefore sit inside the border, and the border and background share the
                    // 28-unit rounded shape only where the border helper receives it.
                    val dialogModifier = scaledInnerPadding(1.5f, 32, themedBorder(withBackground, 1, colors.border, shape))
                    val columnPolicy = s.v_2.a(scaledSpacing(1.5f, 14), androidx.compose.ui.Alignment.Start, composer, 0)
                    // Every layout node in this file follows the same sequence. First it reads the
                    // compound key hash, the current composition locals and the materialized
                    // modifier. Then it calls startReusableNode, and createNode when inserting or
                    // useNode to reuse the existing node. Next it hands the ComposeUiNode setters
                    // and their values to K.d_2.c0, then emits its children, and finally calls
                    // endNode. Dropping or reordering any of these calls would misalign the
                    // composer's slots.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(dialogModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    K.d_2.c0(composer, setLocals, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed only on first insertion, or when it differs from the
                    // value the composer remembers. Without this check it would be rewritten on
                    // every recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        HashCombiner.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    K.d_2.c0(composer, setModifier, columnModifier)
                    // The title and message take their colors from the same AppColors passed in
                    // primary. The dialog therefore follows whatever palette the caller chose, not
                    // the ambient theme.
                    val titleStyle = dialogTitleStyle(-0.02f, 30, 500).copy(color = colors.title)
                    H.K1_2.b(secondary as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 0, 0, 65534)
                    val baseStyle = dialogTextStyle(20)
                    val lineHeight = scaledSp(28)
                    // The message keeps everything from dialogTextStyle(20) except color and line
                    // height, which is set to scaledSp(28).
                    val messageStyle = baseStyle.copy(color = colors.text, lineHeight = lineHeight)
                    H.K1_2.b(tertiary as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 0, 0, 65534)
                    val buttonsModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.layout.c_2.g(Modifier, 1.0f), 0.0f, scaledDp(1.5f, 14), 0.0f, 0.0f, 13)
                    // The row arrangement is built from a scaled 12-unit gap with Alignment.End,
                    // and the cross axis uses Alignment.Top.
                    val rowPolicy = s.h0_2.b(s.k_2.i(scaledDp(1.5f, 12), androidx.compose.ui.Alignment.End), androidx.compose.ui.Alignment.Top, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(buttonsModifier)
                    // The row reuses factory and the setter objects taken for the column. Because
                    // the column's endNode is not called until after the row closes, the row
                    // becomes a child of the dialog column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    K.d_2.c0(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        HashCombiner.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, rowModifier)
                    // Cancel always shows the localized "genel.vazgec" label and runs the action
                    // held in option. Its flags are fixed, so only the confirm button reacts to
                    // the destructive flag.
                    Controls.PillButton(localize("genel.vazgec"), false, null, null, false, false, option as () -> Unit,
                        composer, 0, 62)
                    // With destructive true, the confirm button gets false as its second argument
                    // and true as its fifth. With false the two swap, so exactly one of the two
                    // flags is set on any composition.
                    val destructive = enabled
                    Controls.PillButton(callback as String, !destructive, null, null, destructive, false,
                        secondaryCallback as () -> Unit, composer, 0, 44)
                    // The first endNode closes the button row and the second closes the dialog
                    // column, matching the two startReusableNode calls above in reverse order.
                    composer.endNode()
                    composer.endNode()
                }
                1 -> {
                    // Screen 1 emits one column with a bare Modifier. Its children are the
                    // endpoint editor and, when the sample request parses, the interval setting.
                    val columnPolicy = s.v_2.a(spacing(14, 1.5f), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    K.d_2.c0(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        HashCombiner.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    K.d_2.c0(composer, ComposeUiNode.SetModifier, columnModifier)
                    val host = secondary as String
                    // A new Endpoint with scheme "http" and the host from secondary is built on
                    // every composition of this branch.
                    val endpoint = Endpoint("http", host)
                    composer.startReplaceGroup(-1491461310)
                    val state = option as MutableState<*>
                    // The three checks are combined with or rather than ||, so changed(state),
                    // changedInstance(settings) and changed(host) all run every time. Each check
                    // reads and writes its own slot, and a short-circuit would skip slots and
                    // shift what the next recomposition compares against.
                    val stateChanged = composer.changed(state)
                    val settings = secondaryCallback as ConnectionSettings
                    val invalid = stateChanged or composer.changedInstance(settings) or composer.changed(host)
                    var onEndpointChange = composer.rememberedValue()
                    // The endpoint callback is rebuilt when the state, the settings instance or
                    // the host changed, or when the slot is still empty on first composition.
                    // Otherwise the remembered EndpointChangeAction is reused, and EndpointEditor
                    // receives the same instance.
                    if (invalid || onEndpointChange == Composer.Empty) {
                        onEndpointChange = EndpointChangeAction(settings, host, state, 20)
                        composer.updateRememberedValue(onEndpointChange)
                    }
                    val endpointCallback = onEndpointChange as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // EndpointEditor receives the label from tertiary, the two lists from primary
                    // and callback, and the flag from enabled.
                    EndpointEditor(endpoint, tertiary as String, primary as List<*>, callback as List<*>, enabled,
                        endpointCallback, composer, 0)
                    // This outer group wraps the optional interval setting. Whether that setting
                    // appears or not, the slots after it stay at the same place.
                    composer.startReplaceGroup(-1491449942)
                    // The interval setting is shown only when a sample request can be parsed
                    val parsable = runCatching {
                        // runCatching turns any exception from parseRequest into false, and a null
                        // result also yields false. This check runs again on every composition of
                        // this branch.
                        parseRequest("{\"m\":\"POST\",\"u\":\"https://example.com/x\",\"i\":\"yoklama\",\"y\":1,\"s\":10}") != null
                    }.getOrDefault(false)
                    if (parsable) {
                        val intervalEndpoint = Endpoint("http", host)
                        // settings is read as HttpSettings here, so this branch expects the
                        // ConnectionSettings passed in to be that subtype. Any other subtype would
                        // fail this cast.
                        val interval = (settings as HttpSettings).pollInterval
                        composer.startReplaceGroup(-1491445292)
                        // Unlike the endpoint callback, the host is not a key here. The interval
                        // callback survives host changes and is rebuilt only for a new state or a
                        // new settings instance.
                        val intervalInvalid = composer.changed(state) or composer.changedInstance(settings)
                        var onIntervalChange = composer.rememberedValue()
                        if (intervalInvalid || onIntervalChange == Composer.Empty) {
                            onIntervalChange = SettingsAction(settings, 13, state)
                            composer.updateRememberedValue(onIntervalChange)
                        }
                        val intervalCallback = onIntervalChange as (Any?) -> Unit
                        composer.endReplaceGroup()
                        IntervalSetting(intervalEndpoint, interval, intervalCallback, composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                2 -> {
                    // Screen 2 emits its icon, title, message, gap and recovery section straight
                    // into the caller's layout, without wrapping them in a node of its own.
                    LockIcon(0L, composer, 0, 1)
                    H.K1_2.b(localize("uk.baslik"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, titleTextStyle(composer), composer, 0, 0, 65534)
                    val checking = secondary as MutableState<Boolean>
                    val isChecking = readBoolean(checking)
                    val lockout = primary as LockoutState
                    val error = tertiary as MutableState<String?>
                    // The message follows a fixed priority: checking text first, then the lockout
                    // wait text with the remaining time as "sure", then the error text, then the
                    // "uk.pinGir" prompt. For example, with checking false, enabled false and
                    // error "x", the message shown is "x".
                    val message = if (isChecking) {
                        localize("uk.denetleniyor")
                    } else if (enabled) {
                        localize("uk.bekle", Pair("sure", formatDuration(lockout.remaining)))
                    } else {
                        error.value ?: localize("uk.pinGir")
                    }
                    val messageStyle = bodyTextStyle(composer)
                    // The color is chosen as follows. With enabled false and no error, it is
                    // muted. With enabled false and checking true, it is also muted, because the
                    // message then shows the checking text. With enabled true, or with an error
                    // present while not checking, it uses the error color. Each branch opens its
                    // own keyed group, and a single endReplaceGroup closes whichever one was
                    // opened.
                    val messageColor = if (!enabled && (error.value == null || checking.value)) {
                        composer.startReplaceGroup(-844192268)
                        composer.consume(LocalAppTheme).colors.muted
                    } else {
                        composer.startReplaceGroup(-844192811)
                        composer.consume(LocalAppTheme).colors.error
                    }
                    composer.endReplaceGroup()
                    H.K1_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        messageStyle.copy(color = messageColor), composer, 0, 0, 65534)
                    s.d_2.b(composer, androidx.compose.foundation.layout.c_2.i(Modifier, 8))
                    val forgotMode = callback as MutableState<Boolean>
                    // While forgotMode is false, a clickable link is shown. Otherwise the recovery
                    // section is shown, which ends with a link back.
                    if (!forgotMode.value) {
                        composer.startReplaceGroup(-400072458)
                        val forgotText = localize("uk.unuttum")
                        val linkStyle = bodyTextStyle(composer).copy(color = composer.consume(LocalAppTheme).colors.accent)
                        val linkModifier = clipRounded(Modifier, y.e_2.a(12))
                        composer.startReplaceGroup(-844183167)
                        var openRecovery = composer.rememberedValue()
                        // This callback is checked only against Composer.Empty, so it is built
                        // once and kept for the life of this slot. The same holds for
                        // closeRecovery and onCodeChange: if a different state object were passed
                        // later, the callback would still hold the first one.
                        if (openRecovery == Composer.Empty) {
                            openRecovery = StateAction(forgotMode, 4)
                            composer.updateRememberedValue(openRecovery)
                        }
                        val onForgot = openRecovery as () -> Unit
                        composer.endReplaceGroup()
                        H.K1_2.b(forgotText,
                            androidx.compose.foundation.layout.a_2.p(0.0f, 10, 1,
                                androidx.compose.foundation.a_2.f(linkModifier, false, null, null, onForgot, 7)), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65532)
                        composer.endReplaceGroup()
                    } else {
                        // Recovery mode always shows the "uk.unuttum.telefon" caption. Then,
                        // depending on lockout.recoveryAvailable, it shows either the code entry
                        // row or the "uk.kod.yok" caption.
                        composer.startReplaceGroup(-399730063)
                        H.K1_2.b(localize("uk.unuttum.telefon"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, captionTextStyle(composer), composer, 0, 0, 65534)
                        if (lockout.recoveryAvailable) {
                            composer.startReplaceGroup(-399641310)
                            H.K1_2.b(localize("uk.unuttum.kod"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                                0, false, 0, 0, null, captionTextStyle(composer), composer, 0, 0, 65534)
                            val rowAlignment = androidx.compose.ui.Alignment.CenterVertically
                            // The code field and its button sit in one row, centered on the
                            // vertical axis, with 12 passed as the gap.
                            val rowPolicy = s.h0_2.b(s.k_2.g(12), rowAlignment, composer, 54)
                            val rowHash = composer.compoundKeyHash
                            val rowLocals = composer.currentCompositionLocalMap
                            val rowModifier = composer.materializeModifier(Modifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            K.d_2.c0(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                            K.d_2.c0(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
                            val setHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowHash) {
                                HashCombiner.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                            }
                            K.d_2.c0(composer, ComposeUiNode.SetModifier, rowModifier)
                            val codeState = secondaryCallback as MutableState<String>
                            val code = codeState.value
                            // The field is editable only when no check is running and no lockout
                            // is active. For example, checking false and enabled false give true,
                            // and either one being true gives false.
                            val fieldEnabled = !checking.value && !enabled
                            val fieldStyle = inputTextStyle(composer).copy(fontFamily = androidx.compose.ui.text.font.FontFamily.Monospace)
                            val keyboardOptions = z.a0_2(1, false, 2, 0, 120)
                            val fieldColors = pinFieldColors(composer)
                            val fieldModifier = androidx.compose.foundation.layout.c_2.s(Modifier, 320)
                            composer.startReplaceGroup(-1129345765)
                            var onCodeChange = composer.rememberedValue()
                            if (onCodeChange == Composer.Empty) {
                                onCodeChange = TextChangeAction(codeState, 27)
                                composer.updateRememberedValue(onCodeChange)
                            }
                            val codeCallback = onCodeChange as (String) -> Unit
                            composer.endReplaceGroup()
                            H.z0_2.a(code, codeCallback, fieldModifier, fieldEnabled, false, fieldStyle, PinFieldSlots.label,
                                null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null,
                                null, fieldColors, composer, 1573296, 12582912, 0, 4030352)
                            val buttonText = localize("uk.kod.dugme")
                            val buttonModifier = androidx.compose.foundation.layout.c_2.s(Modifier, 200)
                            // Submitting also needs a non-blank code. A code of three spaces is
                            // blank, so canSubmit stays false even when the field itself is
                            // editable.
                            val canSubmit = !checking.value && !enabled && !codeState.value.isBlank()
                            composer.startReplaceGroup(-1129318365)
                            val scope = option as kotlinx.coroutines.CoroutineScope
                            val scopeChanged = composer.changedInstance(scope)
                            var submit = composer.rememberedValue()
                            // The submit action is rebuilt only when the scope instance changes.
                            // codeState, checking and error are captured when the action is first
                            // created.
                            if (scopeChanged || submit == Composer.Empty) {
                                submit = SubmitCodeAction(scope, codeState, checking, error, 3)
                                composer.updateRememberedValue(submit)
                            }
                            val onSubmit = submit as () -> Unit
                            composer.endReplaceGroup()
                            PrimaryButton(48, 8, composer, onSubmit, buttonModifier, null, buttonText, canSubmit)
                            // endNode closes the code row before its replace group ends. Reversing
                            // these two calls would break the group nesting.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-844126279)
                            H.K1_2.b(localize("uk.kod.yok"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, captionTextStyle(composer), composer, 0, 0, 65534)
                            composer.endReplaceGroup()
                        }
                        // The back link is shown in forgot mode whether or not a recovery code is
                        // available.
                        val backText = localize("uk.geri")
                        val linkStyle = bodyTextStyle(composer).copy(color = composer.consume(LocalAppTheme).colors.accent)
                        val linkModifier = clipRounded(Modifier, y.e_2.a(12))
                        composer.startReplaceGroup(-844118430)
                        var closeRecovery = composer.rememberedValue()
                        if (closeRecovery == Composer.Empty) {
                            closeRecovery = StateAction(forgotMode, 5)
                            composer.updateRememberedValue(closeRecovery)
                        }
                        val onBack = closeRecovery as () -> Unit
                        composer.endReplaceGroup()
                        H.K1_2.b(backText,
                            androidx.compose.foundation.layout.a_2.p(0.0f, 10, 1,
                                androidx.compose.foundation.a_2.f(linkModifier, false, null, null, onBack, 7)), 0L, 0L, null,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 0, 0, 65532)
                        composer.endReplaceGroup()
                    }
                }
                else -> {
                    // Screen 3 wraps everything in an outer node built on the caller's modifier
                    // from primary. Its children come in this order: ThemeBackground, the content
                    // column, and the optional banner.
                    val boxModifier = androidx.compose.foundation.layout.c_2.e(primary as Modifier, 1.0f)
                    val boxPolicy = s.p_2.e(androidx.compose.ui.Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    K.d_2.c0(composer, setMeasurePolicy, boxPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    K.d_2.c0(composer, setLocals, boxLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        HashCombiner.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    K.d_2.c0(composer, setModifier, materializedBox)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // ThemeBackground is emitted first, so it is the outer node's first child. The
                    // flag from enabled is passed on to it.
                    ThemeBackground(secondary as AppTheme, enabled, null, composer, 48)
                    val base = Modifier
                    val filled = androidx.compose.foundation.layout.c_2.e(base, 1.0f)
                    val horizontal = ContentHorizontalPadding
                    // ContentHorizontalPadding is passed twice and ContentTopPadding once. The
                    // space below the content comes from the card padding or the footer, not from
                    // this modifier.
                    val contentModifier = androidx.compose.foundation.layout.a_2.r(filled, horizontal, ContentTopPadding,
                        horizontal, 0.0f, 8)
                    val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materializeModifier(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        HashCombiner.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                    }
                    K.d_2.c0(composer, setModifier, materializedColumn)
                    val columnScope = s.x_2.a
                    // Reading the profile's value during composition subscribes this scope to that
                    // state. A new VehicleProfile then recomposes the header title.
                    val title = (secondaryCallback as MutableState<VehicleProfile>).value.displayName()
                    // The theme key is prefixed with "tema." to form the localization key, so a
                    // key "k" is looked up as "tema.k".
                    val styleName = localize("tema." + (callback as ThemeStyle).key)
                    val styleText = localize("ya.stil.alt", Pair("stil", styleName))
                    val dashboard = tertiary as DashboardState
                    val status = dashboard.vehicle()
                    // A null vehicle status yields only the waiting text. Otherwise the list has
                    // one mode part, plus a temperature part when the outside temperature is
                    // known.
                    val statusText = if (status == null) {
                        localize("ya.durum.bekleniyor")
                    } else {
                        val parts = buildList {
                            if (status.isDriving()) {
                                val gear = status.gear()
                                // Manual and sport gears are shown as "D"
                                val gearLabel = if (gear != null) {
                                    // Trace: driving in Gear.S gives "D", driving with no gear
                                    // gives an em dash, and driving in any other gear gives its
                                    // own label.
                                    if (gear != Gear.M && gear != Gear.S) gear.label else "D"
                                } else {
                                    "\u2014"
                                }
                                add(localize("ya.durum.yolda", Pair("vites", gearLabel)))
                            } else if (status.isCharging()) {
                                add(if (chargingType(status) == "DC") localize("ya.durum.sarjDc") else localize("ya.durum.sarj"))
                            } else {
                                add(localize("ya.durum.park"))
                            }
                            val temperature = status.outsideTemperature()
                            if (temperature != null) {
                                add(localize("ya.durum.disari", Pair("derece", formatNumber(temperature.toDouble()))))
                            }
                        }
                        // The parts are joined with a middle dot. For example, a park part and a
                        // temperature part give "park · temp", and a single part is shown without
                        // a separator.
                        parts.joinToString(" \u00b7 ")
                    }
                    // The header subtitle joins the style text and the status text with the same
                    // middle-dot separator, through joinParts.
                    ScreenHeader(title, joinParts(styleText, " \u00b7 ", statusText), dashboard.timestamp(), null,
                        OverviewSlots.icon, composer, 24576)
                    VehicleSummary(dashboard.vehicle(), dashboard.timestamp(),
                        androidx.compose.foundation.layout.a_2.r(base, 0.0f, scaledDp(1.5f, 16), 0.0f, 0.0f, 13),
                        composer, 0)
                    // weight(1.0f, true) from the column scope lets the card take the height left
                    // after the header and summary, so the footer is pushed to the bottom.
                    val cardModifier = androidx.compose.foundation.layout.c_2.g(with(columnScope) { base.weight(1.0f, true) }, 1.0f)
                    val cardTop = scaledDp(1.5f, 14)
                    // Without a footer, the card keeps 24 scaled units below it. With a footer it
                    // keeps 14, and the footer then adds ContentBottomPadding beneath itself.
                    val footer = option as Function3<Any?, Composer, Int, Unit>?
                    ContentCard(androidx.compose.foundation.layout.a_2.r(cardModifier, 0.0f, cardTop, 0.0f,
                        scaledDp(1.5f, if (footer == null) 24 else 14), 5),
                        S.f_2.c(-1019271563, OverviewContent(dashboard, 0), composer), composer, 48)
                    // This group wraps the optional footer, so showing or hiding it does not shift
                    // the slots that follow.
                    composer.startReplaceGroup(-110146270)
                    if (footer != null) {
                        ScreenFooter(androidx.compose.foundation.layout.a_2.r(base, 0.0f, 0.0f, 0.0f, ContentBottomPadding, 7),
                            footer, composer, 6)
                    }
                    composer.endReplaceGroup()
                    // This endNode closes the content column. The banner below is therefore a
                    // child of the outer node and uses the outer scope's TopCenter alignment.
                    composer.endNode()
                    composer.startReplaceGroup(127679567)
                    // The banner is shown until dashboard.bannerDismissed becomes true. Its
                    // dismiss action is rebuilt whenever the dashboard instance changes.
                    if (!dashboard.bannerDismissed) {
                        val bannerVehicle = dashboard.vehicle()
                        val bannerTimestamp = dashboard.timestamp()
                        composer.startReplaceGroup(127681227)
                        val dashboardChanged = composer.changed(dashboard)
                        var dismiss = composer.rememberedValue()
                        if (dashboardChanged || dismiss == Composer.Empty) {
                            dismiss = DashboardAction(dashboard, 8)
                            composer.updateRememberedValue(dismiss)
                        }
                        val onDismiss = dismiss as () -> Unit
                        composer.endReplaceGroup()
                        // The banner is aligned to the top center of the outer node and pushed
                        // down by scaledDp(1.5f, 196), so it floats over the content column.
                        ConnectionBanner(bannerVehicle, bannerTimestamp, onDismiss,
                            androidx.compose.foundation.layout.a_2.r(with(boxScope) { base.align(androidx.compose.ui.Alignment.TopCenter) }, 0.0f,
                                scaledDp(1.5f, 196), 0.0f, 0.0f, 13), composer, 0)
                    }
                    composer.endReplaceGroup()
                    // The final endNode closes the outer node, matching the first
                    // startReusableNode of this branch.
                    composer.endNode()
                }
            }
        }
    }
}
