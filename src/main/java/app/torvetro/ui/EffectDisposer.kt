package app.torvetro.ui

/** The disposable effect cleanups under the name ScreenActionRouter gives them (kind 1 closes the gauge-assist session). */
typealias EffectDisposer = DisposableByKind
