package app.dial

/** A value read from a dial JSON file. */
abstract class JsonValue

/** The JSON null literal. */
object JsonNull : JsonValue()
