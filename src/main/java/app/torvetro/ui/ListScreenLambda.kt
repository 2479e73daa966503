/*
 * Composes one of six list bodies picked by filter, all reading the two states kind and selected.
 * Filters 0 and 4 show the message for key oto5.liste.eslesmez. Filter 4 adds an action button
 * only while a category or text is set. Filter 1 draws a row per entry of AracKimligi.modeller,
 * filter 2 a selector over three kind options, and filter 3 a list item per SafeZone with a
 * summary line. Any other value draws a chip per LogicBlock. Every click callback sits in a
 * remembered slot and is rebuilt only when its keyed inputs change.
 */
package app.torvetro.ui

import A2.ActionHandler
import C2.SelectModelAction
import J2.SelectableChip
import app.recording.SafeZone
import X2.ModelItemText
import app.screens.ItemAction
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.TimeFormat
import app.climate.theme.AppIcons
import app.climate.theme.LabelMapper
import app.panel.RouteComposables
import app.automation2.ComponentsKt
import app.automation2.FilterCategory
import app.automation2.LogicBlock
import app.text4.StringUtils

/**
 * kind must hold the type the chosen branch casts it to: a String in 2, a List of SafeZone in 3, a
 * FilterCategory in 4 and a LogicBlock for 5 and above. Any mismatch throws ClassCastException
 * during composition.
 */
class ListScreenLambda(
    val kind: State<Any?>,
    val selected: State<Any?>,
    val filter: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Composer.Empty is what a remembered slot holds before its first write; each branch
        // compares against it to know when a callback must be built.
        val a = Composer.Empty
        when (filter) {
            0 -> {
                val x = p1 as ColumnScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Every branch uses the same skip rule: bit 16 set, bit 1 clear and the composer
                // skipping.
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                    return
                }

                ActionHelper.infoCard(
                    StringUtils.localize("oto5.liste.eslesmez"),
                    null,
                    false,
                    null,
                    null,
                    S.f_2.c(-409970683, ActionContent(kind, selected, 1), p),
                    p,
                    196656,
                    28
                )
            }

            1 -> {
                val x = p1 as ColumnScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                    return
                }

                for (s1 in AracKimligi.modeller) {
                    val a_ =
                        S.f_2.c(142505046, ModelItemText(s1, 0), p)
                    p.startReplaceGroup(-555879053)
                    // Keyed on kind and on the model, so the action is rebuilt when either changes
                    // and otherwise reused across recompositions.
                    val z = p.changed(kind) or p.changed(s1)
                    var o4 = p.rememberedValue()
                    if (z || o4 === a) {
                        o4 = SelectModelAction(s1, kind, selected, 1)
                        p.updateRememberedValue(o4)
                    }
                    val a1x = o4 as () -> Unit
                    p.endReplaceGroup()
                    H.p_2.b(
                        a_,
                        a1x,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        p,
                        6,
                        508
                    )
                }
            }

            2 -> {
                val x = p1 as ColumnScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                    return
                }

                val value = AppIcons.uprightIcon.value as ImageVector
                val value1 = AppIcons.polygonIcon.value as ImageVector
                val f = AppIcons.gridIcon()
                // The raw keys dik, cokgen and izgara are matched against kind and also complete
                // the localization key aa.arac.<key>. list1 pairs the same icons with the
                // localized labels.
                val list = listOf(Pair("dik", value), Pair("cokgen", value1), Pair("izgara", f))
                val list1 =
                    ArrayList<Pair<String, ImageVector>>(list.size)
                for (h_ in list) {
                    val g = h_.first
                    val h1 = h_.second
                    val s1 =
                        StringUtils.localize("aa.arac." + g)
                    list1.add(Pair(s1, h1))
                }
                // Index of the current kind, or -1 when it is not among the options
                var i12 = -1
                var index = 0
                // Example: kind "cokgen" gives 1; null or any other string leaves -1, and the
                // selector receives that -1 unchanged.
                for (item in list) {
                    if (item.first == (kind.value as String?)) {
                        i12 = index
                        break
                    }
                    index++
                }

                p.startReplaceGroup(2130375530)
                // Composer.changed compares by equality, so the handler is rebuilt only when this
                // list differs from the previous one. The handler gets the raw-key list, not the
                // localized labels.
                val g = p.changed(list)
                var o4 = p.rememberedValue()
                if (g || o4 === a) {
                    o4 = ActionHandler(list, kind, selected, 24)
                    p.updateRememberedValue(o4)
                }

                val c = o4 as Function1<*, *>
                p.endReplaceGroup()
                RouteComposables.optionSelector(list1, i12, 3, c, p, 384)
            }

            3 -> {
                val x = p1 as ColumnScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                    return
                }

                var i2 = 0
                for (z1 in (kind.value as List<*>)) {
                    val i1 = i2 + 1
                    val z1_ = z1 as SafeZone
                    val b1 = z1_.name
                    // This group is ended inside each branch of the schedule check below, so each
                    // path must keep exactly one endReplaceGroup.
                    p.startReplaceGroup(-774244422)
                    // Behavior "sessiz" picks key gy.sessiz; any other value, unknown ones
                    // included, picks gy.calismasin.
                    val s1 = StringUtils.localize(if (z1_.behavior == "sessiz") "gy.sessiz" else "gy.calismasin")
                    val e = z1_.radiusMeters
                    val g = z1_.schedule
                    val s2: String
                    // Without a schedule the summary uses only radius and behavior through
                    // gy.ozet; with one, gy.ozetSaat also receives a saat argument.
                    if (g == null) {
                        s2 = StringUtils.localize(
                            "gy.ozet",
                            arrayOf(Pair("yaricap", e), Pair("davranis", s1))
                        )
                        p.endReplaceGroup()
                    } else {
                        // Days are sorted before mapping, so days stored as [5, 1, 3] are labelled
                        // in the order 1, 3, 5.
                        val list = g.days.sorted()
                        p.startReplaceGroup(1628102374)
                        // The LabelMapper is remembered with no keys, so it is created once on
                        // first composition.
                        var o5 = p.rememberedValue()
                        if (o5 === a) {
                            o5 = LabelMapper(14)
                            p.updateRememberedValue(o5)
                        }
                        val mapper = o5 as (Any?) -> CharSequence
                        p.endReplaceGroup()
                        val s3 =
                            list.joinToString(" ", transform = mapper)
                        // The time part is the formatted start and end minutes joined by an en
                        // dash, placed after the day labels with one space between.
                        val s4 = s3 + " " + TimeFormat.formatMinutes(g.startMinute) + "–" +
                            TimeFormat.formatMinutes(g.endMinute)
                        s2 =
                            StringUtils.localize(
                                "gy.ozetSaat",
                                arrayOf(Pair("yaricap", e), Pair("davranis", s1), Pair("saat", s4))
                            )
                        p.endReplaceGroup()
                    }
                    val f = AppIcons.zoneIcon()
                    // True for every zone except the first, where i2 is still 0.
                    val z = i2 > 0
                    p.startReplaceGroup(-482760019)
                    // Keyed on the zone itself, so a changed zone value gets a fresh callback.
                    val g1 = p.changed(z1_)
                    var o6 = p.rememberedValue()
                    if (g1 || o6 === a) {
                        o6 = ItemAction(z1_, 11, selected)
                        p.updateRememberedValue(o6)
                    }
                    val a_ = o6 as () -> Unit
                    p.endReplaceGroup()
                    // The item's vertical padding is 14 / 1.5 ≈ 9.33 dp and its horizontal padding
                    // 0.
                    ComponentUtils.listItem(
                        b1,
                        null,
                        s2,
                        f,
                        z,
                        PaddingValues(0.dp, (14 / 1.5f).dp),
                        a_,
                        null,
                        p,
                        0,
                        130
                    )
                    i2 = i1
                }
            }

            4 -> {
                val x = p1 as ColumnScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    ComponentsKt.messageText(
                        StringUtils.localize("oto5.liste.eslesmez"),
                        null,
                        p,
                        0
                    )
                    // selected must hold a non-null String here, since the cast throws on null.
                    if ((kind.value as FilterCategory?) != null || (selected.value as String).length > 0) {
                        val s1 = StringUtils.localize("oto5.liste.suzgeciKaldir")
                        p.startReplaceGroup(2126052637)
                        var o4 = p.rememberedValue()
                        // Built once on first composition; no keys are checked.
                        if (o4 === a) {
                            o4 = SelectableChip(kind, selected, 23)
                            p.updateRememberedValue(o4)
                        }

                        val a_ = o4 as () -> Unit
                        p.endReplaceGroup()
                        val intValue1 = 48
                        val intValue2 = 28
                        ComponentsKt.actionButton(
                            intValue1,
                            intValue2,
                            p,
                            a_,
                            null,
                            s1,
                            false,
                            false
                        )
                    }
                }
            }

            else -> {
                val x = p1 as FlowRowScope
                val p = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 0x11) == 16 && p.skipping) {
                    p.skipToGroupEnd()
                } else {
                    // The loop variable p1 shadows the invoke parameter p1, which is not read
                    // after its cast.
                    for (p1 in LogicBlock.all) {
                        val s1 = StringUtils.localize(p1.labelKey)
                        // Selection compares by identity, so only the very LogicBlock instance
                        // held in kind marks a chip as chosen.
                        val z = (kind.value as LogicBlock?) === p1
                        p.startReplaceGroup(1596274028)
                        // Keyed on the block, so each chip keeps its own callback across
                        // recompositions.
                        val g = p.changed(p1)
                        var o4 = p.rememberedValue()
                        if (g || o4 === a) {
                            o4 = ChipSelectAction(p1, kind, selected, 21)
                            p.updateRememberedValue(o4)
                        }

                        val a_ = o4 as () -> Unit
                        p.endReplaceGroup()
                        val intValue1 = 56
                        val intValue2 = 0
                        ComponentsKt.choiceChip(
                            intValue2,
                            intValue1,
                            p,
                            a_,
                            null,
                            null,
                            s1,
                            z,
                            false
                        )
                    }
                }
            }
        }
    }
}
