package tires

/** The model's suggested tyre pressures: [app.zenrotia.ModelImageInfo] under the tyre panel's name. */
typealias TireSpec = app.zenrotia.ModelImageInfo
