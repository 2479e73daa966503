/*
 * Shares the given group's code through the shared cloud client's community-result call, with
 * fixed handler arguments.
 */
package app.torvetro.ui

import app.climate.ui.ArgLambda
import app.sync.ActionHandler
import app.sync.VehicleCloudClient

private suspend fun shareGroupCode(ra: GroupKey) {
  VehicleCloudClient.sharingInstance.shareCommunityResult(true,
    ActionHandler(6),
    ArgLambda(ra.code, 14),
    ActionHandler(12))
}
