/*
 * Bundles six composable bodies into one Function2 that takes a Composer and a changed value,
 * chosen by `kind`. The six are: a module settings screen, a switch row, a background-mode option
 * card, a row of filter chips, a retry or built-in connection button, and a PIN entry with keypad.
 * Each branch first tests the low two bits of `changed` together with the composer's skipping
 * state, and skips the group when that test holds. Callbacks given to child controls live in the
 * composer's remembered slots and are rebuilt only when their listed inputs report a change, so
 * their identity stays stable between recompositions. Each constructor fills `first` to `fourth`
 * and `flag` with different types per kind, and the matching branch casts them back in that
 * layout.
 */
package app.dashboard

import android.content.Context
import app.components.FilterSelectLambda
import app.components.Layouts
import app.connection.ConnectionState
import app.data.Session
import app.i18n.Strings
import app.input.ClearLambda
import app.screens.Extensions
import app.screens.PinEntry
import app.ui.BackgroundMode
import app.ui.ContextLambda
import app.ui.Controls
import app.ui.DisplaySettings
import app.ui.FilterLambda
import app.ui.Filters
import app.ui.InputLambda
import app.ui.ModeLambda
import app.ui.PhoneLambda
import app.ui.RetryLambda
import app.ui.SelectionLambda
import app.ui.Theme
import app.units.Scaled
import app.torvetro.arac.byd.Helpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class ScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0 is module settings, 1 the phone switch, 2 the background options, 3 the filter chips, 4
     * the connection action, and any other value the PIN entry. Kinds 1, 3 and above come only
     * from the generic constructor.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val flag: Boolean

    constructor(
        controller: AppController,
        devices: OnDeviceController,
        palette: PusulaUi2d,
        settings: ModuleSettings,
        enabled: Boolean
    ) {
        kind = 0
        first = controller
        second = devices
        third = palette
        fourth = settings
        flag = enabled
    }

    constructor(
        connection: ConnectionState,
        scope: kotlinx.coroutines.CoroutineScope,
        context: Context,
        builtIn: Boolean,
        controller: AppController
    ) {
        // `first` holds the controller even though it is the last parameter. Kind 4 reads it only
        // when it builds the built-in button.
        kind = 4
        second = connection
        third = scope
        fourth = context
        flag = builtIn
        first = controller
    }

    constructor(
        theme: Theme,
        settings: DisplaySettings,
        onChange: Function1<Any?, Any?>,
        enabled: Boolean,
        state: MutableState<Any?>
    ) {
        kind = 2
        first = theme
        second = settings
        third = onChange
        flag = enabled
        fourth = state
    }

    /**
     * Generic constructor for the kinds without a typed one. `fourth` must be a MutableState, and
     * the other slots must match the casts of the chosen branch.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, third: Any?, fourth: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(input: Any?, changed: Any?): Any? {
        // `flag` is copied once here. Kinds 3, 4 and the PIN branch read it through this local,
        // while the others read the field directly.
        val enabledFlag = flag
        val modifierRoot = androidx.compose.ui.Modifier
        // Composer.Empty marks a remembered slot that has never been written. Identity comparison
        // against it tells first composition apart from later ones.
        val empty: Any = Composer.Empty
        val unit = Unit
        when (kind) {
            0 -> {
                val composer = input as Composer
                // The shared skip guard: when `changed and 3` equals 2 and the composer reports
                // skipping, the whole body is bypassed with skipToGroupEnd.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Seferler and Svb arguments are built afresh on every composition from
                    // the stored controllers and palette, alongside the settings items and `flag`.
                    ModulAyarlari(
                        Seferler(first as AppController, second as OnDeviceController),
                        Svb(third as PusulaUi2d, composer),
                        (fourth as ModuleSettings).items,
                        flag,
                        false,
                        false,
                        composer,
                        24576,
                        32
                    )
                }
                return unit
            }
            1 -> {
                val composer = input as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = Strings.get("sy.telefonKontrol")
                    // The replace group gives the remembered callback a slot of its own for this
                    // call site.
                    composer.startReplaceGroup(1028502133)
                    val onDismiss = first as Function0<Any?>
                    val changedDismiss = composer.changed(onDismiss)
                    val session = second as Session
                    // Uses `or`, not `||`, so every changed and changedInstance call runs and
                    // records its value in the composer, even after an earlier one has already
                    // reported a change.
                    val changedSession = changedDismiss or composer.changedInstance(session)
                    val scope = third as kotlinx.coroutines.CoroutineScope
                    val invalid = changedSession or composer.changedInstance(scope)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === empty) {
                        // The MutableState in `fourth` is captured but not among the change
                        // checks, so swapping it alone does not rebuild the callback.
                        remembered = PhoneLambda(onDismiss, session, scope, fourth as MutableState<Any?>, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as Function1<Any?, Any?>
                    composer.endReplaceGroup()
                    Controls.SwitchRow(flag, label, false, onToggle, composer, 0, 4)
                }
                return unit
            }
            2 -> {
                val composer = input as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The value passed on is 16 / 1.5, about 10.67.
                    val cornerRadius: Number = 16
                    val modifier = Scaled.scaledPadding(
                        1.5f,
                        3,
                        androidx.compose.foundation.a_2.b(
                            Extensions.clipTo(modifierRoot, y.e_2.a(cornerRadius.toFloat() / 1.5f)),
                            (first as Theme).surface,
                            d0.P_2.a
                        )
                    )
                    // The layout node is emitted inline. A reusable node is created when inserting
                    // and reused otherwise, then the measure policy, the composition locals and
                    // the materialized modifier are set in that order.
                    val measurePolicy = s.h0_2.b(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setHash = u0.j_2.g
                    // The key hash is written only when inserting, or when the remembered value no
                    // longer equals the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Helpers.setKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, materialized)
                    val studioLabel = Strings.get("dk.studyo")
                    val settings = second as DisplaySettings
                    // Each option's selection is a plain equality test on
                    // `settings.backgroundMode`. Both rows use the same hint string.
                    val studioSelected = settings.backgroundMode == BackgroundMode.STUDYO
                    val studioHint = Strings.get("dk.arkaPlan")
                    composer.startReplaceGroup(1274826748)
                    val changedSettings = composer.changed(settings)
                    val onChange = third as Function1<Any?, Any?>
                    // The studio callback is rebuilt when `settings` or `onChange` changes. `flag`
                    // is not among its inputs.
                    val invalid = changedSettings or composer.changed(onChange)
                    var studioAction = composer.rememberedValue()
                    if (invalid || studioAction === empty) {
                        studioAction = SelectionLambda(0, onChange, settings)
                        composer.updateRememberedValue(studioAction)
                    }
                    val onStudio = studioAction as Function0<Any?>
                    composer.endReplaceGroup()
                    Controls.OptionRow(0, composer, onStudio, studioLabel, studioHint, studioSelected)
                    val wallLabel = Strings.get("dk.duvar")
                    val wallMode = BackgroundMode.DUVAR
                    val wallSelected = settings.backgroundMode == wallMode
                    val wallHint = Strings.get("dk.arkaPlan")
                    composer.startReplaceGroup(1274833148)
                    val enabled = flag
                    // The wall callback also depends on `flag`, so changing `enabled` rebuilds it
                    // but not the studio one. The `or` chain again makes every check run.
                    val wallInvalid = composer.changed(enabled) or composer.changed(settings) or composer.changed(onChange)
                    var wallAction = composer.rememberedValue()
                    if (wallInvalid || wallAction === empty) {
                        wallAction = ModeLambda(enabled, settings, onChange, fourth as MutableState<Any?>, 2)
                        composer.updateRememberedValue(wallAction)
                    }
                    val onWall = wallAction as Function0<Any?>
                    composer.endReplaceGroup()
                    Controls.OptionRow(0, composer, onWall, wallLabel, wallHint, wallSelected)
                    // Closes the node opened by startReusableNode, and both option rows were
                    // emitted inside it.
                    composer.endNode()
                }
                return unit
            }
            3 -> {
                val composer = input as Composer
                // Inverted form of the skip guard: the body runs and returns unless the skip
                // condition holds, in which case control falls through to skipToGroupEnd.
                if (((changed as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val modifier = b3.o_2.N(
                        androidx.compose.foundation.layout.c_2.g(modifierRoot, 1.0f),
                        b3.o_2.Y(composer)
                    )
                    val spacing: Int = 10
                    val measurePolicy = s.h0_2.b(Layouts.spacedBy(spacing, 1.5f), androidx.compose.ui.Alignment.Top, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = W.a_2.d(composer, modifier)
                    val factory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, measurePolicy)
                    K.d_2.c0(composer, u0.j_2.e, locals)
                    val setHash = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Helpers.setKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    K.d_2.c0(composer, u0.j_2.d, materialized)
                    composer.startReplaceGroup(1385800695)
                    val selectedFilter = first as MutableState<Any?>
                    val fourthState = fourth as MutableState<Any?>
                    val secondState = second as MutableState<Any?>
                    val thirdState = third as MutableState<Any?>
                    // One chip is emitted per entry of Filters.KEYS, labelled by the string for
                    // "kk.suzgec." plus the key. A chip is selected when `selectedFilter` holds
                    // exactly that key, so a null value selects none.
                    val iterator = Filters.KEYS.iterator()
                    while (iterator.hasNext()) {
                        val key = iterator.next() as String
                        val label = Strings.get(Helpers.concat("kk.suzgec.", key))
                        val selected = (selectedFilter.value as String?) == key
                        // A replace group per key gives each chip its own remembered callback.
                        // Only a change of `key` rebuilds it, not changes of the captured states.
                        composer.startReplaceGroup(-1662686943)
                        val changedKey = composer.changed(key)
                        var action = composer.rememberedValue()
                        if (changedKey || action === empty) {
                            val created = FilterSelectLambda(key, selectedFilter, secondState, thirdState, fourthState, 10)
                            composer.updateRememberedValue(created)
                            action = created
                        }
                        val onSelect = action as Function0<Any?>
                        composer.endReplaceGroup()
                        Controls.FilterChip(label, selected, false, onSelect, composer, 0, 4)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1385803827)
                    // The extra chip is emitted only when `flag` is set. The surrounding group is
                    // started either way, which keeps the group count the same.
                    if (enabledFlag) {
                        val label = Strings.get("bk.suzgec")
                        // The chip is selected when the filter value equals a fixed key string
                        // rather than an entry of Filters.KEYS.
                        val selected = (selectedFilter.value as String?) == "byd"
                        composer.startReplaceGroup(1385805284)
                        var action = composer.rememberedValue()
                        // Created on first composition only, because no change checks are passed.
                        if (action === empty) {
                            action = FilterLambda(selectedFilter, secondState, thirdState, fourthState, 0)
                            composer.updateRememberedValue(action)
                        }
                        val onSelect = action as Function0<Any?>
                        composer.endReplaceGroup()
                        Controls.FilterChip(label, selected, false, onSelect, composer, 3072, 4)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                    return unit
                }
                composer.skipToGroupEnd()
                return unit
            }
            4 -> {
                val composer = input as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val connection = second as ConnectionState
                    // A failed connection shows only the retry button. Otherwise the built-in
                    // button appears when `flag` is set, and nothing appears when it is not.
                    val failed = connection.failed
                    val context = fourth as Context
                    if (failed) {
                        composer.startReplaceGroup(-1971435445)
                        val label = Strings.get("tkd.yenidenDene")
                        composer.startReplaceGroup(-1971434484)
                        val scope = third as kotlinx.coroutines.CoroutineScope
                        // The retry callback is rebuilt when the scope, the context or the
                        // connection changes.
                        val invalid = composer.changedInstance(scope) or composer.changedInstance(context) or composer.changed(connection)
                        var action = composer.rememberedValue()
                        if (invalid || action === empty) {
                            action = RetryLambda(scope, context, connection, 7)
                            composer.updateRememberedValue(action)
                        }
                        val onRetry = action as Function0<Any?>
                        composer.endReplaceGroup()
                        Controls.ActionButton(label, false, null, null, false, false, onRetry, composer, 0, 62)
                        composer.endReplaceGroup()
                    } else {
                        if (enabledFlag) {
                            composer.startReplaceGroup(-1971430737)
                            val label = Strings.get("tkd.yerlesik")
                            composer.startReplaceGroup(-1971429869)
                            val changedContext = composer.changedInstance(context)
                            val controller = first as AppController
                            val invalid = changedContext or composer.changed(controller)
                            var action = composer.rememberedValue()
                            if (invalid || action === empty) {
                                // The built-in callback captures the context and the controller,
                                // and is rebuilt when either one reports a change.
                                action = ContextLambda(context, 21, controller)
                                composer.updateRememberedValue(action)
                            }
                            val onBuiltIn = action as Function0<Any?>
                            composer.endReplaceGroup()
                            Controls.ActionButton(label, false, null, null, false, false, onBuiltIn, composer, 0, 62)
                        } else {
                            // An empty replace group keeps the pairing with the endReplaceGroup
                            // below it, which closes whichever group the if or else branch opened.
                            composer.startReplaceGroup(-984728055)
                        }
                        composer.endReplaceGroup()
                    }
                }
                return unit
            }
            else -> {
                val composer = input as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val pin = second as MutableState<Any?>
                    // The number of dots is the PIN length so far.
                    PinEntry.PinDots((pin.value as String).length, 0, composer)
                    s.d_2.b(composer, androidx.compose.foundation.layout.c_2.i(modifierRoot, 20))
                    // Keypad input is enabled only when PinEntry.isLocked reports false for the
                    // `third` state and `flag` is false.
                    val enabled = !PinEntry.isLocked(third as MutableState<Any?>) && !enabledFlag
                    composer.startReplaceGroup(-844109355)
                    var onInput = composer.rememberedValue()
                    if (onInput === empty) {
                        // Created on first composition only. It captures the `pin` state and the
                        // state in `fourth`.
                        onInput = InputLambda(pin, fourth as MutableState<Any?>, 6)
                        composer.updateRememberedValue(onInput)
                    }
                    val inputAction = onInput as Function1<Any?, Any?>
                    // The clear callback's slot is obtained through Layouts.rememberAfter. When
                    // that slot is still empty, a ClearLambda over `pin` is stored in it.
                    var onClear = Layouts.rememberAfter(-844106392, composer, false)
                    if (onClear === empty) {
                        onClear = ClearLambda(pin, 6)
                        composer.updateRememberedValue(onClear)
                    }
                    val clearAction = onClear as Function0<Any?>
                    composer.endReplaceGroup()
                    // The fourth argument becomes true once the PIN reaches 6 characters: "12345"
                    // gives false and "123456" gives true.
                    PinEntry.Keypad(
                        enabled,
                        inputAction,
                        clearAction,
                        (pin.value as String).length >= 6,
                        Strings.get("uk.ac"),
                        first as Function0<Any?>,
                        composer,
                        432
                    )
                }
                return unit
            }
        }
    }
}
