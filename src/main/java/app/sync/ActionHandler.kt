package app.sync

import app.automation.AutomationUtil
import org.json.JSONObject

/**
 * Small callbacks by kind, all of one shape. The community share requests
 * ([VehicleCloudClient.shareCommunityResult]) take their path (title), payload and result reader from here:
 * kinds 6/12 install a shared automation on the car ("Kur"), 13/14 read a share's details, 17/7 withdraw a share
 * ("GeriCek"). The "Kur"/"GeriCek" path names are a stand-in: the service's own protocol is shown nowhere in the
 * tree ("Liste?..." and "Ayrinti?kod=" are the ones it does show).
 * Any other kind is the end-of-call handler RtcCall hands to the audio route (SwitchLambda kind 18), called with the
 * reason the call ended; it has nothing more to do there.
 */
class ActionHandler(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // title: the device id comes in; the path under "Topluluk/" goes out.
        6 -> "Kur"
        17 -> "GeriCek"
        // payload of the details read, which is a GET: never sent.
        13 -> JSONObject()
        14 -> AutomationUtil.parseAutomation(p1 as JSONObject)
        // results that carry nothing the caller reads.
        7, 12 -> Unit
        else -> Unit
    }
}
