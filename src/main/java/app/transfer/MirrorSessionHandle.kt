package app.transfer

import app.torvetro.arac.gosterge.MirrorView

/**
 * The mirror session's id on the mirror service's side ([MirrorView.handleId], 0 while none is open): SwitchLambda
 * kinds 1 and 2 write it first into a mirror transaction's parcel, before a string or a touch event, as the service
 * reads the session before the payload.
 */
internal val MirrorView.remoteHandle: Long get() = handleId
