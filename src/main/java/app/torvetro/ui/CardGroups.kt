package app.torvetro.ui

import app.climate.theme.Screen

/**
 * The home tab whose data a board card shows (the settings search adds the tab's title as a keyword
 * of each card): energy cards under ENERJI, body/climate cards under ARAC, driving cards under SURUS,
 * trip cards under YOLCULUK, the sentry card under GUVENLIK, media/phone/app cards under KOKPIT.
 */
val AutomationMode.group: Screen
    get() = when (this) {
        AutomationMode.MENZIL, AutomationMode.SARJ, AutomationMode.PILSICAK, AutomationMode.TUKETIM,
        AutomationMode.REJEN -> Screen.ENERJI
        AutomationMode.HAVA, AutomationMode.KILIT, AutomationMode.CAM, AutomationMode.BAGAJ,
        AutomationMode.KLIMA, AutomationMode.BUZ -> Screen.ARAC
        AutomationMode.HIZ, AutomationMode.GKUVVET, AutomationMode.FREN, AutomationMode.SURUS -> Screen.SURUS
        AutomationMode.NEREYE, AutomationMode.YOLCULUK, AutomationMode.SIMDI -> Screen.YOLCULUK
        AutomationMode.NOBETCI -> Screen.GUVENLIK
        AutomationMode.MUZIK, AutomationMode.TELEFON, AutomationMode.UYGULAMA,
        AutomationMode.OTOMASYON -> Screen.KOKPIT
    }

/** The text key of a tab's title ("sekme.<AD>", as [Screen.title] reads it). */
val Screen.key: String get() = "sekme.$name"
