package app.ui2

import androidx.compose.runtime.Composable
import app.theme.AppTheme

/** Wraps a full-screen dashboard window's [content] in the app theme, as the main screen is. */
@Composable
fun DashboardContent(content: @Composable () -> Unit) = AppTheme.ThemedContent(content)
