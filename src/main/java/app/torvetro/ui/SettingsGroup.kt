package app.torvetro.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.LocaleTable
/** The [spec] group's title and its option chips; a picked chip hands the changed settings to [onChange]. */
@Composable
fun SettingsGroup(spec: SettingsGroupSpec, settings: ThemeSettings, onChange: (ThemeSettings) -> Unit) {
    Column {
        Text(LocaleTable.localize(spec.titleKey), style = textStyle(19, 500))
        SelectableItemList(
            options = spec.options,
            selectedKey = spec.selectedKey(settings),
            modifier = Modifier.fillMaxWidth(),
            onChange = { key -> onChange(spec.apply(settings, key)) },
        )
    }
}
