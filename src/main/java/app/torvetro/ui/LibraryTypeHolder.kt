package app.torvetro.ui

import app.automation2.ActionKind

/** Kütüphane girdisi; [tur] içerik türüdür. */
data class LibraryTypeHolder(val tur: ActionKind) : ContentMarker
