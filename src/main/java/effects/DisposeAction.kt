package effects

/** The disposer chosen by kind (kind 1 marks the gauge screen closed). */
typealias DisposeAction = app.torvetro.ui.DisposableByKind
