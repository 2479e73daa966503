package app.events

/**
 * The settings a clip request is checked against (KlipUploadCoroutine hands it to the transfer's
 * permission check, KlipTransferJob.denetle, as ListQueryJob hands its AppPreferences).
 */
typealias TransferListener = app.trip.AppPreferences
