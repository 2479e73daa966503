/*
 * Marks content that edits the given Network2 selection, compared by value.
 */
package app.torvetro.ui

import app.automation2.Network2

data class Duzenle(
    val secim: Network2,
) : ContentMarker
