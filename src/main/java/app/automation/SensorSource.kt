package app.automation

/** Where a sensor value was read ([SensorResult.source]): the CAN frame or the vehicle SDK. */
typealias SensorSource = PassengerSource
