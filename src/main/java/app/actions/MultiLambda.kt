package app.actions

import app.climate.ui.ClimateController

/**
 * A function object over three captured values; [kind] picks what it does with its argument.
 * 3: a climate command job's completion (controller, job key, job): drops the job from the
 *    controller's jobs while it is still the one stored under its key.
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
        else -> throw IllegalStateException("MultiLambda kind $kind")
    }
}
