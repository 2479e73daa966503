package app.dashboard

import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.GucAktarma

/** A plug-in hybrid by the stored capabilities (VehicleSnapshotFactory then reports the energy mode). */
val AracYetenekProfili.hibritMi: Boolean get() = gucAktarma == GucAktarma.PHEV
