package app.transfer

/** A receiver told of a clip code (SwitchLambda kind 0 hands the code to up to two of them): Java's Consumer of the code. */
typealias ClipIndex = java.util.function.Consumer<String>
