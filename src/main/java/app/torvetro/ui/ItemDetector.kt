package app.torvetro.ui

/**
 * A body frame of the car view at one angle, as [AngleLookup] reads it from its angle tables
 * (BodyFrameLoader fills those tables with [FloatLayoutData] frames).
 */
typealias ItemDetector = FloatLayoutData
