package app.torvetro.vehicle

import app.sync.VehicleCloudClient
import org.json.JSONObject

/** Community-share requests of the vehicle screens, run by [VehicleCloudClient.sharingInstance]. */
object VehicleActions {
    /**
     * One "Topluluk/<title>" request: [title] builds the path from the device id, [payloadFor] the
     * body when [withPayload], [onSuccess] reads the answer; gives SuccessResult or ErrorResult.
     */
    suspend fun execute(
        withPayload: Boolean,
        title: (String) -> Any?,
        payloadFor: (String) -> Any?,
        onSuccess: (JSONObject) -> Any?,
    ): Any = VehicleCloudClient.sharingInstance.shareCommunityResult(withPayload, title, payloadFor, onSuccess)
}
