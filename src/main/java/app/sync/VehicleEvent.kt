package app.sync

/** Paylaşım isteklerinin sonucu: [SuccessResult2] ya da [ErrorResult]. */
interface VehicleEvent
