package W2

/** The model's 360° image source under the shrunk package the vehicle screen imports it from. */
typealias ModelImageInfo = app.zenrotia.ModelImageInfo
