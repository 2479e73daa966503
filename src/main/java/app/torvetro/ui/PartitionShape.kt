package app.torvetro.ui

/** BolmeDuzeni's name for the layout shape (TAM, IKI, UC). */
typealias PartitionShape = VehicleSize
