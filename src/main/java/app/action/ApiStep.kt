package app.action

import org.json.JSONObject

/**
 * The two ends of the community vote request, as [app.torvetro.vehicle.VehicleActions.execute] takes them
 * (the same shape as ActionHandler's kinds): kind 10 gives the path under "Topluluk/" from the
 * device id, kind 11 reads the answer into (vote count, whether this car has voted) with the card
 * keys "oy" / "oyVerdimMi" that AutomationUtil reads. The "Oy" path name is a stand-in like
 * ActionHandler's "Kur"/"GeriCek": the service's protocol is shown nowhere in the tree.
 */
class ApiStep(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        10 -> "Oy"
        11 -> (p1 as JSONObject).let { Pair(it.optInt("oy"), it.optBoolean("oyVerdimMi")) }
        else -> Unit
    }
}
