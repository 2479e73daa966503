package app.torvetro.ui

import android.content.Context

/** The vehicle header reads the car profile under these names. */
fun CarProfiles.loadProfile(context: Context, model: String): FileSource = load(context, model)

/** The car's box in the image, as fractions (left, top, right, bottom): the profile's "kutu". */
val FileSource.bounds: FloatArray get() = kutu
