package app.dial

// The parser's names for the scene part and its options.

/** The road scene drawn behind a dial (parser: `SceneElement`). */
typealias SceneElement = Scene

/** The scene's point of view (parser: `SceneView`). */
typealias SceneView = Secenek

/** The scene's vehicle size (parser: `SceneSize`). */
typealias SceneSize = Ayar

/** The navigation instruction part (parser: `NavigationBar`). */
typealias NavigationBar = NavMarker

/** A coloured band along a scale (parser: `Zone`; the scale keeps them as its red zones). */
typealias Zone = RedZone
