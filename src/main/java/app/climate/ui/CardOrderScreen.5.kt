package app.climate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.torvetro.ui.AppColors
import app.torvetro.ui.textStyle
import icons.leftIcon
import icons.rightIcon
import app.input.localize

@Composable
fun ClimateDialog(kapat: () -> Unit) {
    // The application context is used so the remembered controller does not hold the context of
    // the dialog's window.
    val context = LocalContext.current.applicationContext
    val scope = rememberCoroutineScope()
    val store = remember { ClimateStore() }
    // The controller is remembered without keys, so it is built once per composition of this
    // dialog and survives recomposition.
    val controller = remember { ClimateController(context, scope, store) { } }
    // The Unit key runs connect once when the dialog enters composition. It is cancelled when the
    // dialog leaves.
    LaunchedEffect(Unit) {
        controller.connect(context)
    }
    val status by climateStatus.collectAsState()
    // Disabling the platform default width lets the content size itself instead of taking the
    // system dialog width.
    Dialog(onDismissRequest = kapat, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        ClimateDialogContent(controller, context, kapat, status)
    }
}

@Composable
fun ClimateIconButton(icon: ImageVector, label: String, colors: AppColors, onClick: () -> Unit) {
    // Design sizes are divided by 1.5 to get dp
    Box(
        Modifier
            .size((56 / 1.5f).dp)
            .clip(CircleShape)
            .background(colors.surface)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        // The icon gets no description because the enclosing Box already exposes the label.
        Icon(icon, null, Modifier.size((24 / 1.5f).dp), tint = colors.accent)
    }
}

@Composable
fun settingsScreen(
    title: String,
    colors: AppColors,
    modifier: Modifier,
    onSola: () -> Unit,
    onSaga: () -> Unit,
    onClose: () -> Unit,
) {
    // The outer Box is not clipped, so the close badge can hang 4dp (6 / 1.5) past the top-end
    // corner. The width is 118 / 1.5 ≈ 78.7dp.
    Box(modifier.width((118 / 1.5f).dp).fillMaxHeight()) {
        Column(
            Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape((24 / 1.5f).dp))
                .background(colors.surface)
                .background(colors.surface)
                .border(1.dp, colors.border, RoundedCornerShape((24 / 1.5f).dp))
                .semantics { contentDescription = title }
                .padding(top = (14 / 1.5f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A fixed 40 / 1.5 ≈ 26.7dp slot keeps every card's control row the same height.
            Box(Modifier.height((40 / 1.5f).dp), contentAlignment = Alignment.Center) {
                renderControl(title, colors, 30, true)
            }
            // A fixed height with up to two lines keeps the buttons aligned across cards whether
            // the label wraps or not.
            Text(
                localize("kl.k." + title),
                Modifier
                    .padding(horizontal = (6 / 1.5f).dp, vertical = (4 / 1.5f).dp)
                    .height((36 / 1.5f).dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = textStyle(13, 500).copy(color = colors.text),
            )
            // Equal weights split the row into two halves.
            Row(Modifier.fillMaxWidth().height((44 / 1.5f).dp)) {
                ClickableLabel(leftIcon, localize("kl.sola"), colors, onSola, Modifier.weight(1f))
                ClickableLabel(rightIcon, localize("kl.saga"), colors, onSaga, Modifier.weight(1f))
            }
        }
        // Close badge sitting on the card's top-end corner
        Box(
            Modifier
                .align(Alignment.TopEnd)
                .offset((6 / 1.5f).dp, (-6 / 1.5f).dp)
                .size((32 / 1.5f).dp)
                .clip(CircleShape)
                .background(colors.accent.copy(alpha = 0.9f))
                .clickable(role = Role.Button, onClick = onClose)
                .semantics { contentDescription = title },
            contentAlignment = Alignment.Center,
        ) {
            // A 13 × 2.5 design-unit bar, about 8.7dp × 1.7dp, drawn as a plain box.
            Box(Modifier.size((13 / 1.5f).dp, (2.5f / 1.5f).dp).background(colors.onAccent))
        }
    }
}
