package app.actions

import android.content.Context
import app.climate.theme.ScreenState
import app.climate.ui.ClimateController
import app.commands.sendCommand
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.ui.AdSlotConfig

/**
 * A function object over three captured values; [kind] picks what it does with its argument.
 * 3: a climate command job's completion (controller, job key, job): drops the job from the
 *    controller's jobs while it is still the one stored under its key.
 * 22: a roof or sunshade option tap (slot, screen state, context; NavItemContent): option i is the command value
 *    i + 1 (1 open, 2 close, 3 half, 4 stop, 5 vent, as TavanKomutlari and the cb.tavanN labels number them), sent
 *    as the slot's command ("tavan"/"perde", as LambdaDispatcher kind 12 sends it).
 * 27: the test-versions switch (callback, context, state; the updater settings card): the new value goes to the
 *    card's callback, then the updater refreshes its suggested test version (Guncelleyici.testSecimiDegisti).
 * 28 (the acceleration card's gauge drawing) is not written: nothing in the tree shows what it draws.
 */
open class MultiLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        3 -> {
            val jobs = (first as ClimateController).jobs
            synchronized(jobs) {
                if (jobs[second as String] === third) jobs.remove(second)
            }
            Unit
        }
        22 -> {
            val slot = first as AdSlotConfig
            sendCommand(third as Context, second as ScreenState, slot.adLabel, (p as Int) + 1)
            Unit
        }
        27 -> {
            val acik = p as Boolean
            (first as (Any?) -> Any?).invoke(acik)
            Guncelleyici.testSecimiDegisti(second as Context, acik)
            Unit
        }
        else -> throw IllegalStateException("MultiLambda kind $kind")
    }
}
