/*
 * Dispatches a one-argument call to one of many small behaviors, chosen by the fixed kind value,
 * so one class can stand in for many different lambdas. Each branch casts the untyped argument to
 * the type it expects, and an argument of the wrong type fails with a cast exception. Several
 * branches pair a start action with its undo by returning the dispose result registered on a
 * DisposableEffectScope. Other branches return a localized string, a copied planner state, or Unit
 * after drawing or setting semantics.
 */
package app.climate.theme

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.climate.calendar.Cycle
import app.climate.config.settingTitle
import app.climate.forms.SettingEntry
import app.i18n.Localization as I18n
import app.climate.labels.LabelProvider
import app.climate.options.LabeledOption
import app.climate.planner.PlannerState
import app.climate.session.ScreenSession
import app.climate.shared.NamedEntry
import app.climate.shared.SessionStore
import app.torvetro.arac.gosterge.GaugeController

/** Birkaç küçük tek parametreli işlevi tek sınıfta toplar; [kind] çalışacak olanı seçer. */
class ActionRouter(
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(o1: Any?): Any? =
        when (kind) {
            // These kinds ignore their argument and do nothing.
            0, 1, 2, 3, 4, 10, 11, 12, 17, 18 -> Unit
            5 -> (o1 as LabelProvider).label()
            6 -> {
                B0.t_2.c(o1 as SemanticsPropertyReceiver)
                Unit
            }
            7, 21 -> {
                B0.t_2.e(o1 as SemanticsPropertyReceiver)
                Unit
            }
            8 -> I18n.text((o1 as LabeledOption).labelKey)
            9 -> {
                val scope = o1 as DisposableEffectScope
                // The gauge stays active only while the effect is in composition, because the
                // dispose callback switches it off again.
                GaugeController.setActive(true)
                scope.onDispose { GaugeController.setActive(false) }
            }
            // Registers an empty dispose callback, which the effect scope still requires as its
            // result.
            13 -> (o1 as DisposableEffectScope).onDispose { }
            // Builds the text key from the integer, for example 3 gives the key "gy.gun.3".
            14 -> I18n.text("gy.gun." + (o1 as Int?))
            15 -> {
                val durum = o1 as PlannerState
                // Returns a new state instead of changing the old one, with the index moved one
                // step forward through Cycle.shift; kind 16 moves it one step back.
                durum.copy(index = Cycle.shift(durum.index, 1))
            }
            16 -> {
                val durum = o1 as PlannerState
                durum.copy(index = Cycle.shift(durum.index, -1))
            }
            19 -> settingTitle(o1 as SettingEntry)
            20, 22 -> {
                B0.t_2.f(o1 as SemanticsPropertyReceiver, I18n.text("genel.kapat"))
                Unit
            }
            23 -> {
                SessionStore.refresh()
                Unit
            }
            24 -> {
                // Üst kolu olmayan artı işaretli daire.
                val cizim = o1 as DrawScope
                // For a 40 by 40 area the centre is (20, 20) and the radius is 18, which keeps the
                // ring 2 pixels inside the edge.
                val merkez = Offset(cizim.size.width / 2, cizim.size.height / 2)
                val yaricap = cizim.size.minDimension / 2 - 2.0f
                val renk = Color.c
                cizim.drawCircle(renk, yaricap, merkez, style = Stroke(width = 2.5f))
                // The arms stop 3 pixels short of the centre and leave a gap there; with radius 18
                // around (20, 20), the left arm runs from x 2 to 17 and the right arm from x 23 to
                // 38.
                cizim.drawLine(
                    renk,
                    Offset(merkez.x - yaricap, merkez.y),
                    Offset(merkez.x - 3.0f, merkez.y),
                    strokeWidth = 2.5f,
                    cap = StrokeCap.Round,
                )
                cizim.drawLine(
                    renk,
                    Offset(merkez.x + 3.0f, merkez.y),
                    Offset(merkez.x + yaricap, merkez.y),
                    strokeWidth = 2.5f,
                    cap = StrokeCap.Round,
                )
                // Because y grows downward, this arm points down, running from y 23 to 38 in the
                // same example.
                cizim.drawLine(
                    renk,
                    Offset(merkez.x, merkez.y + 3.0f),
                    Offset(merkez.x, merkez.y + yaricap),
                    strokeWidth = 2.5f,
                    cap = StrokeCap.Round,
                )
                Unit
            }
            25, 26 -> (o1 as NamedEntry).name
            27 -> {
                val scope = o1 as DisposableEffectScope
                // The session object is kept so that the dispose callback ends the same session
                // that was begun.
                val oturum = ScreenSession.begin()
                scope.onDispose { oturum.end() }
            }
            28 -> {
                val scope = o1 as DisposableEffectScope
                ScreenSession.active = true
                scope.onDispose { ScreenSession.active = false }
            }
            else -> I18n.text("v9.oto." + (o1 as String))
        }
}
