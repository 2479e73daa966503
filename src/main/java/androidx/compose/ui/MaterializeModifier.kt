@file:JvmName("MaterializeModifierCalls")

package androidx.compose.ui

import androidx.compose.runtime.Composer

// Compose UI's Composer.materialize (JVM name materializeModifier) under the JVM name the compiled screens call
// it by: resolves the composed modifiers in [modifier] for a layout node.

fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

@JvmName("materializeModifierOf")
fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
