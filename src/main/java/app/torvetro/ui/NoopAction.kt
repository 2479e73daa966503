package app.torvetro.ui

/**
 * The result callback that ignores a vehicle command's result: CarActionHandler passes NoopAction(9) where
 * LambdaDispatcher passes MultiFunction(9) to the same sendSeatSaveRequest slot, and MultiFunction's id 9 takes the
 * AracKomutlari.Sonuc and does nothing with it.
 */
typealias NoopAction = MultiFunction
