package app.climate.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.climate.theme.CarColorPalette
import app.input.localize
import app.testing.SceneProbe
import app.theme.AppTheme
import app.trip.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.AccountState
import state.PhoneState

/** The phone-control switch as the side panel builds it: the app preferences, a coroutine scope and the car palette. */
@RunWith(RobolectricTestRunner::class)
class PanelContentTest {
    @Test
    fun theSidePanelsPhoneControlSwitchIsShown() {
        val act = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val panel = PanelContent(
            false, {}, AppPreferences(act), CoroutineScope(Dispatchers.Default), CarColorPalette.nightPalette,
            mutableStateOf(false), mutableStateOf(AccountState()), mutableStateOf(PhoneState()),
        )
        act.setContent { AppTheme.ThemedContent { panel(null, currentComposer, 0) } }
        val p = SceneProbe(act)
        p.frame()
        assertTrue(p.texts().toString(), localize("sy.telefonKontrol") in p.texts())
    }
}
