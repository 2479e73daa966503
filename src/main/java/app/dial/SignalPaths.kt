package app.dial

/** Turn-signal arrows on a 24-unit grid (the same outlines the dashboard text layer draws). */
val rightSignalPath = "M14 4l8 8-8 8v-5H2V9h12Z"

val leftSignalPath = "M10 4 2 12l8 8v-5h12V9H10Z"
