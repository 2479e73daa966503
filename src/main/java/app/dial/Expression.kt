package app.dial

/**
 * A dial property's value: a constant ([ConstantSpec]) or one bound to a data source through its
 * mapping ([Bagli]). GaugeRenderer.readValue resolves it on every frame.
 */
abstract class Expression
