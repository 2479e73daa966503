package app.climate.util

import app.recording.Shape

/**
 * The rectangle [left]..[right] x [top]..[bottom] (0..1 of the frame) as a detection-area shape: its four corners
 * clockwise from the top left; [add] false marks an area left out of detection.
 */
fun normalizedRegion(left: Float, top: Float, right: Float, bottom: Float, add: Boolean): Shape =
    Shape(add, listOf(left to top, right to top, right to bottom, left to bottom))
