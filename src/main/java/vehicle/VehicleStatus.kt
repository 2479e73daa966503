package vehicle

/** One park sample MultiHolder.mergeSession takes (DataCollector.buildSnapshot builds it). */
typealias VehicleStatus = app.trip.ParkingSample
