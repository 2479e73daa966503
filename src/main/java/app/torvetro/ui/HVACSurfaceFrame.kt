package app.torvetro.ui

/**
 * A climate (HVAC) overlay frame drawn over the car body in [DrivingState]: the same bitmap frame
 * type the body frames use ([FloatLayoutData]: bitmap, tint, stroke).
 */
typealias HVACSurfaceFrame = FloatLayoutData
