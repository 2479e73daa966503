package app.ui2

/** The camera panel's tab taps (kind 1 all four cameras, 2 recordings, 3 the car's recorder): [CameraStateActions]. */
typealias TabClickAction = CameraStateActions
