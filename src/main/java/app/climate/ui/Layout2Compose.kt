package app.climate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.Updater
import app.torvetro.ui.Layout2

/*
 * Compose runtime calls that the decompiled bar content (ScreenContent) makes through the holder
 * name Layout2: Updater.set on the node being composed, mutableStateOf and mutableFloatStateOf.
 */

@Suppress("UNCHECKED_CAST")
fun <V> Layout2.Companion.setNodeValue(composer: Composer, setter: Function2<*, *, *>, value: V) {
    Updater<Any?>(composer).set(value, setter as Any?.(V) -> Unit)
}

fun <T> Layout2.Companion.mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
    androidx.compose.runtime.mutableStateOf(value, policy)

fun Layout2.Companion.mutableFloatStateOf(value: Float): MutableFloatState =
    androidx.compose.runtime.mutableFloatStateOf(value)
