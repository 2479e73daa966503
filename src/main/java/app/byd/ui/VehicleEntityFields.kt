package app.byd.ui

import app.climate.scene.SceneDefinition
import app.trip.Appearance
import app.trip.ModelInfo

// The names the vehicle page (VehicleScreens) reads on the types it is joined to.

/** The number plate (Appearance.plaka). */
val Appearance.plate: String get() = plaka

/** Whether the plate is hidden on the picture (Appearance.plakaGizli). */
val Appearance.plateHidden: Boolean get() = plakaGizli

/** The body colour tone as RGB, null for the factory paint (Appearance.renk). */
val Appearance.colorToneColor: Int? get() = renk

/** A copy with the page's fields replaced; the other fields are kept. */
fun Appearance.copy(
    plate: String = plaka,
    plateHidden: Boolean = plakaGizli,
    colorToneColor: Int? = renk,
): Appearance = copy(renk = colorToneColor, plaka = plate, plakaGizli = plateHidden)

/** The stored key of the car's picture colour (its paint, "boya"). */
val ModelInfo.imageKey: String get() = boya

/** The model's image folder (its scene pack id), null for a model without pictures. */
val SceneDefinition.rootPath: String? get() = folder
