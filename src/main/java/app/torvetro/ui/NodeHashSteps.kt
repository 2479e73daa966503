package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.torvetro.arac.byd.HashCombiner

// Steps of the compiled screens' layout nodes and shrunk layout calls with whole-number sizes.

/** Stores a node's compound key hash and applies [setter] to the node (as HashCombiner.setCompositeHash). */
fun HashCombiner.setCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) =
    setCompositeHash(hash, composer, key, setter)

/** Height [height] dp (SizeKt.height). */
fun androidx.compose.foundation.layout.c_2.i(modifier: Modifier, height: Int): Modifier = i(modifier, height.toFloat())

/** Width [width] dp (SizeKt.width). */
fun androidx.compose.foundation.layout.c_2.s(modifier: Modifier, width: Int): Modifier = s(modifier, width.toFloat())

/** Horizontal/vertical padding in dp with the compiled default mask (PaddingKt.padding). */
fun androidx.compose.foundation.layout.a_2.p(horizontal: Float, vertical: Int, mask: Int, modifier: Modifier): Modifier =
    p(horizontal, vertical.toFloat(), mask, modifier)

/** Children [space] dp apart (Arrangement.spacedBy). */
fun s.k_2.g(space: Int): Arrangement.HorizontalOrVertical = g(space.toFloat())
