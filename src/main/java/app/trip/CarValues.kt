package app.trip

/** The units a clip's labels are written in (ClipTransferProvider: RequestOptions.sink, else the defaults). */
internal typealias CarValues = UnitSelection
