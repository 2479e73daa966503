package app.torvetro.ui

import app.automation.Region
import app.automation.Selections

/** The chosen area ([Selections.bolge]). */
val Selections.region: Region? get() = bolge

/** The selections with [region] as the chosen area. */
fun Selections.copy(region: Region?): Selections = copy(bolge = region)
