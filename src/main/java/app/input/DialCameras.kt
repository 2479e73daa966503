@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import app.dial.CameraPart
import app.dial.DialFile
import app.dial.WindowPart
import app.dial.WindowSource

fun findMapOrAppCamera(d: DialFile): CameraPart? {
    // Returns the first matching part in list order, with its index. Parts with a mask or an
    // overlay, or with a width or height under 1, are passed over.
    for ((index, value) in d.parts.withIndex()) {
        if (value is WindowPart) {
            val source = value.window.kaynak
            if ((source == WindowSource.MAP || source == WindowSource.APP) &&
                value.mask == null && value.width >= 1f && value.height >= 1f && value.style.overlay == null
            ) {
                return CameraPart(index, value)
            }
        }
    }
    return null
}

fun findFrontCamera(d: DialFile): CameraPart? {
    for ((index, value) in d.parts.withIndex()) {
        if (value is WindowPart) {
            if (value.window.kaynak == WindowSource.CAMERA_FRONT && value.mask == null &&
                value.width >= 1f && value.height >= 1f && value.style.overlay == null
            ) {
                return CameraPart(index, value)
            }
        }
    }
    return null
}
