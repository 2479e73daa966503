package app.dial

/** The options a dial's top-level part is parsed with (DialParser: `PartContext()`, all defaults). */
typealias PartContext = RenderOptions
