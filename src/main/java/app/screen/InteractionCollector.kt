// Library copy kept out of the build (like app/logging/DashboardUtilsLibraryCopies.kt): the Compose interaction
// collectors (material ripple node and state layer, pressed state, press/hover/focus flags) that were merged into
// StateCollector as its cases 1 to 3 and its last branch. They reach private library members (the ripple node's
// fields, the state layer), so they cannot compile against the library; app code uses the library's own.
// r.* = androidx.compose.foundation.interaction (j_2 Interaction, m_2/n_2/l_2 PressInteraction Press/Release/
// Cancel, o_2 PressInteraction, h_2/i_2 HoverInteraction Enter/Exit, d_2/e_2 FocusInteraction Focus/Unfocus).
package app.screen

import androidx.collection.MutableObjectList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class InteractionCollector(val owner: Any?, val caseId: Int, val target: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseId) {
            1 -> { // Basma: yeni efekt; bırakma/iptal: mevcut efekte bildirilir; diğerleri: durum katmanına
                val olay = value as r.j_2
                val vm = owner as G.a_2
                if (olay is r.m_2) {
                    // The motor is created once from vm.m and cached in vm.n. Later presses reuse
                    // it.
                    val motor = vm.n ?: G.B_2.a(vm.m).also { vm.n = it }
                    val sahneDegeri = motor.a(vm)
                    sahneDegeri.b(olay, vm.i, vm.q_2, vm.r,
                        (vm.k.value as androidx.compose.ui.graphics.Color).value.toLong(), (vm.l.value as G.h_2).d, vm.s)
                    // Each press replaces vm.o, so a release only reaches the value from the most
                    // recent press.
                    vm.o.value = sahneDegeri
                } else {
                    if (olay is r.n_2 || olay is r.l_2) {
                        (vm.o.value as G.t_2?)?.d()
                    } else {
                        vm.h.c(olay, target as kotlinx.coroutines.CoroutineScope)
                    }
                }
            }
            2 -> { // r.o_2 olayları düğüme, diğerleri durum katmanına iletilir
                val olay = value as r.j_2
                val vm = owner as G.x_2
                if (olay is r.o_2) {
                    if (vm.B) {
                        vm.V0(olay)
                    } else {
                        vm.C.a(olay)
                    }
                } else {
                    vm.y
                        ?: G.E(vm.x, vm.u).also {
                            u0.f_2.n(vm)
                            vm.y = it
                        }
                    vm.y?.c(olay, target as kotlinx.coroutines.CoroutineScope)
                }
            }
            3 -> { // Basılı olay sayısı > 0 ise düğüm basılı sayılır ve yeniden çizilir
                val olay = value as r.j_2
                val sayac = owner as Ref.IntRef
                if (olay is r.m_2) sayac.element += 1
                else if (olay is r.n_2 || olay is r.l_2) sayac.element -= 1
                val tarama = sayac.element > 0
                val dugum = target as H.P1_2
                // The node is redrawn only when the pressed state actually flips, not on every
                // event.
                if (dugum.v != tarama) {
                    dugum.v = tarama
                    u0.f_2.o(dugum)
                }
            }
            else -> { // Etkileşimler listede tutulur ve tür bayrakları güncellenir
                val olay = value as r.j_2
                val etkilesimler = owner as MutableObjectList<Any?>
                val yapisal = olay is r.h_2 || olay is r.d_2 || olay is r.m_2
                if (yapisal) {
                    etkilesimler.add(olay)
                } else if (olay is r.i_2) {
                    etkilesimler.remove(olay.a)
                } else if (olay is r.e_2) {
                    etkilesimler.remove(olay.a)
                } else if (olay is r.n_2) {
                    etkilesimler.remove(olay.a)
                } else if (olay is r.l_2) {
                    etkilesimler.remove(olay.a)
                }
                // Flags are rebuilt from the whole list, so a bit clears only when no matching
                // item remains. For example, r.h_2 plus r.m_2 gives 2 | 4 = 6.
                val items = etkilesimler.a
                val size = etkilesimler.size
                var flags = 0
                for (index in 0 until size) {
                    val item = items[index] as r.j_2
                    if (item is r.h_2) {
                        flags = flags or 2
                    } else if (item is r.d_2) {
                        flags = flags or 1
                    } else if (item is r.m_2) {
                        flags = flags or 4
                    }
                }
                (target as z.c0_2).a.i(flags)
            }
        }
    }
}
