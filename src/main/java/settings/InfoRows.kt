package settings

/** The read-only settings rows of the compiled panels (InfoRow(label, value, icon, composer, changed, defaults)). */
typealias InfoRows = controls.SettingRows
