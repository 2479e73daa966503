package app.torvetro.ui

/** The editor's content with nothing chosen (CameraStateActions kind 8 shows it through updateStates). */
object EmptySelection : ContentMarker
