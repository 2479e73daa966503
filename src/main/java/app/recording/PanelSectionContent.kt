package app.recording

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.panel.widePanelContent

/**
 * The hand-drawing editor as a section's body (ScreenLambdas' BOLUM_PANEL): the editor in a column
 * of its own that fills the section, since the section hands in no column to lay it out in.
 */
@Composable
fun panelSectionContent() {
    Column(Modifier.fillMaxSize()) { widePanelContent() }
}
