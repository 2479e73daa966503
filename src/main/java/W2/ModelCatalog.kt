package W2

/** Shrunk name of app.zenrotia.ModelCatalog (findModelSpec / getSpecImages). */
typealias ModelCatalog = app.zenrotia.ModelCatalog
