package app.torvetro.ui

import app.climate.theme.ScreenState
import app.torvetro.arac.byd.AracKomutlari
import app.ui2.ResetAction

/** Shows a command's result message on [screenState], then runs [reset] (the body of [SendResultCoroutine]). */
fun SendResultCoroutine(screenState: ScreenState, sonuc: AracKomutlari.Sonuc, reset: ResetAction) {
    SendResultCoroutine(screenState, sonuc, reset, null).invokeSuspend(Unit)
}
