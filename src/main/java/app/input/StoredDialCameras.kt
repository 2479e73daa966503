package app.input

import app.dial.CameraPart
import app.dial.StoredDial

/** The stored design's front camera part (findFrontCamera on its file). */
fun StoredDial.findFrontCamera(): CameraPart? = findFrontCamera(dosya)
