package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui2.ClipboardAndPrefsAction
import app.ui2.SettingsActionLambda
import app.ui2.ToggleHandler

// The settings pages hold their state as MutableState<Any>; these actions take it as MutableState<Any?> (the same
// object: the type argument only differs in nullability).

@Suppress("UNCHECKED_CAST")
fun ToggleHandler(context: Context, state: MutableState<Any>, switchId: Int): ToggleHandler =
    ToggleHandler(context, state as MutableState<Any?>, switchId)

@Suppress("UNCHECKED_CAST")
fun SettingsActionLambda(state: MutableState<Any>, context: Context, actionId: Int): SettingsActionLambda =
    SettingsActionLambda(state as MutableState<Any?>, context, actionId)

@Suppress("UNCHECKED_CAST")
fun ClipboardAndPrefsAction(text: String, state: MutableState<Any>, context: Context, kind: Int): ClipboardAndPrefsAction =
    ClipboardAndPrefsAction(text, state as MutableState<Any?>, context, kind)
