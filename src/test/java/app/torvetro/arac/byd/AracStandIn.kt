package app.torvetro.arac.byd

import android.app.Application
import android.hardware.bydauto.StandInCar
import app.consent.SafeUsageConsent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Test set-up shared by the vehicle tests: the car stand-in as the start command loads it. */
object AracStandIn {
    /** The stand-in's plain parked car, its "auto" service handed to the application as the car's system does. */
    fun parkEt(): Application {
        val app = RuntimeEnvironment.getApplication()
        StandInCar.parkedCar()
        shadowOf(app).setSystemService("auto", StandInCar.AUTO)
        return app
    }

    /** The safe-use consent as the setup screen stores it once the user accepts this version of the text. */
    fun onayla(app: Application) {
        app.getSharedPreferences("torvetro-guvenli-kullanim", 0).edit()
            .putString("surum", SafeUsageConsent.getVersion(app)).putLong("kabulMs", 1L).commit()
    }
}
