/*
 * A CommunityAction holding one code string; as a data class, its equality compares that string.
 */
package app.torvetro.ui

data class ToplulukKur(
    val kod: String,
) : CommunityAction
