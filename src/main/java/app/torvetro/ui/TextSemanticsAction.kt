/*
 * A one-argument callback built around a captured text, with caseIndex choosing what is done with
 * it. Most cases treat p1 as a SemanticsPropertyReceiver and pass it to B0.t_2.f along with a
 * string, returning Unit. That string is the text itself, the text used as a localize key, or the
 * text placed in a localized template. The other cases return a value: a result from
 * Guncelleyici.describe, a ScreenWarningSettings or Group copy with one field taken from the text,
 * or, in the last branch, a signal name in brackets for a regex match. Each case casts p1 with
 * `as`, so a wrong argument type throws ClassCastException.
 */
package app.torvetro.ui

import app.automation2.Group
import app.automation2.SignalCatalog
import app.input.localize
import app.sync.ScreenWarningSettings
import app.torvetro.arac.guncelleme.Guncelleyici
import kotlin.text.MatchResult

class TextSemanticsAction(
    val text: String?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        1 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        2 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        3 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        4 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        5 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        6 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        7 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        8 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        9 -> {
            // Here the text is a localize key, not the words that are shown.
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            localize(text)
        ); Unit
        }
        10 -> {
            // Joins two parts, the text and the localized "hb.gorselYok", which are given to
            // B3.p_2.A0 with ", " as the separator.
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            B3.p_2.A0(B3.m_2.f0(arrayOf(text, localize("hb.gorselYok"))), ", ", null, null, 0, null, 62)
        ); Unit
        }
        // p1 is cast to Int?, so a null argument is accepted and passed on.
        11 -> Guncelleyici.describe(p1 as Int?, text)
        12 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            localize("ya.ayarlar", Pair("ad", text))
        ); Unit
        }
        13 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        14 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            (localize("ge.depolama") + ": " + text)
        ); Unit
        }
        15 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); B0.t_2.g(p1, 0); Unit
        }
        16 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            localize("yko.vites", Pair("vites", (text ?: "—")))
        ); Unit
        }
        17 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        18 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        19 -> (p1 as ScreenWarningSettings).copy(textColor = text)
        20 -> (p1 as ScreenWarningSettings).copy(backgroundColor = text)
        21 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        22 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        // Goes through the private Group.copy(title) below, which fills mantik; a null text fails
        // there on `!!`.
        23 -> (p1 as Group).copy(title = text)
        24 -> {
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            text
        ); Unit
        }
        else -> {
            // groupValues[1] needs a first capture group in the regex, or the index throws; the
            // resolved name is returned between ‹ and ›.
            p1 as MatchResult; "‹" + SignalCatalog.resolveName(
            p1.groupValues[1],
            text
        ) + "›"
        }
    }
}

/** A group's connective ("ve"/"veya") set from the captured text, as TreeOps.addConnective's `g.copy(mantik = mantik)`. */
private fun Group.copy(title: String?): Group = copy(mantik = title!!)
