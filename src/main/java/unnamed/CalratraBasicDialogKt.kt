/*
 * Modal dialog composables built on Material3 BasicAlertDialog, where dismissal and button clicks
 * are routed through a PermissionDialogState from rememberCalratraNavigationState rather than
 * calling the caller's lambdas directly. The visible-flag CalratraBasicDialog registers a
 * back-press handler for the dialog's hintId and hands dismiss requests to
 * wrapDialogDismissAction. CalratraDefaultDialog puts caller content in a rounded, padded surface
 * column on top of it. The title/message overload fills that column top to bottom with optional
 * media, subtitle, title and message, then a row of up to two buttons. Each button click goes to
 * wrapPermissionDialogButtonAction with the same hintId the dialog registered.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import button.CalratraButton
import button.CalratraTextButton
import app.calratra.components.ImagePlaceholder
import app.calratra.components.CalratraAsyncImage
import app.calratra.components.CalratraLottieByUrl
import androidx.compose.ui.platform.LocalContext
import dialogmodel.ButtonActions
import app.ui.space.PermissionDialogState
import navigation.rememberCalratraNavigationState
import app.ui.theme.AppTheme

/**
 * Shows a modal only while visible is true; onDismiss reaches the caller only through
 * navigationState.wrapDialogDismissAction, never directly from this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun CalratraBasicDialog(
    hintId: ButtonActions,
    onDismiss: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    usePlatformDefaultWidth: Boolean = true,
    content: @Composable () -> Unit,
) {

    // The return comes before the remember and LaunchedEffect calls, so hiding the dialog drops
    // them from composition; showing it again remembers a new state and runs the registration
    // again.
    if (!visible) return
    // Captured outside the dialog and provided again around content, so the dialog content is laid
    // out with the caller's direction rather than whatever the dialog window supplies.
    val direction = LocalLayoutDirection.current
    val component = LocalContext.current
    val navigationState: PermissionDialogState = rememberCalratraNavigationState()

    // Keyed on Unit, so this runs once each time the dialog enters composition; a later change of
    // hintId or context does not register again.
    LaunchedEffect(Unit) {
        navigationState.registerBackPressHandler(component, hintId)
    }

    // Only the width flag is set; dismiss-on-back and dismiss-on-outside-click keep the
    // DialogProperties defaults, and both arrive at onDismissRequest below.
    val properties: DialogProperties =
        DialogProperties(
            usePlatformDefaultWidth = usePlatformDefaultWidth,
        )

    BasicAlertDialog(
        onDismissRequest = {
            navigationState.wrapDialogDismissAction(
                component = component,
                hintId = hintId,
                onDismiss = onDismiss,
            )
        },
        modifier = modifier,
        properties = properties,
        content = {
            CompositionLocalProvider(LocalLayoutDirection provides direction) {
                content()
            }
        },
    )

}

/** A dialog that renders [content] inside a rounded, padded column. */
@Composable
public fun CalratraDefaultDialog(
    hintId: ButtonActions,
    onDismiss: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    usePlatformDefaultWidth: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Used for clip before background, so the surface colour is drawn with rounded 24dp corners;
    // padding comes after background, so the 24dp inset sits inside the coloured area.
    val shape: RoundedCornerShape = RoundedCornerShape(24.dp)
    val component = LocalContext.current
    // This state is not used in this function; dismissal handling comes from CalratraBasicDialog's
    // own state.
    val navigationState: PermissionDialogState = rememberCalratraNavigationState()

    // visible is passed through unchanged, so when it is false the column below is never composed.
    CalratraBasicDialog(
        hintId = hintId,
        onDismiss = onDismiss,
        visible = visible,
        modifier = modifier,
        usePlatformDefaultWidth = usePlatformDefaultWidth
    ) {
        Column(
            modifier = Modifier
                .clip(shape)
                .background(color = AppTheme.colorSchema.surface)
                .padding(vertical = 24.dp, horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
        }
    }
}

/** A modal dialog with dismiss handling and sizing. Renders [content] inside the dialog. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun CalratraBasicDialog(
    hintId: ButtonActions,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    usePlatformDefaultWidth: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Unlike the visible-flag overload, this one shows whenever it is composed and does not
    // provide the layout direction again around content.
    val component = LocalContext.current
    val navigationState: PermissionDialogState = rememberCalratraNavigationState()

    // Same once-per-composition registration as the other overload, with the first hintId kept.
    LaunchedEffect(Unit) {
        navigationState.registerBackPressHandler(component, hintId)
    }

    val properties: DialogProperties =
        DialogProperties(
            usePlatformDefaultWidth = usePlatformDefaultWidth,
        )

    BasicAlertDialog(
        onDismissRequest = {
            navigationState.wrapDialogDismissAction(
                component = component,
                hintId = hintId,
                onDismiss = onDismiss,
            )
        },
        modifier = modifier,
        properties = properties,
        content = {
            content()
        },
    )

}

/** Standard modal with centered media, title/message and primary/secondary action buttons. */
@Composable
public fun CalratraDefaultDialog(
    hintId: ButtonActions,
    title: String?,
    message: String?,
    onDismiss: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    firstButton: ButtonContent = NoButtonContent,
    secondButton: ButtonContent = NoButtonContent,
    titleStyle: TextStyle? = null,
    messageStyle: TextStyle? = null,
    media: DialogMediaContent? = null,
    usePlatformDefaultWidth: Boolean = true,
) {
    // Children stack in the centred column in this order: media, subtitle, title, message,
    // buttons.
    CalratraDefaultDialog(
        hintId = hintId,
        onDismiss = onDismiss,
        visible = visible,
        modifier = modifier,
        usePlatformDefaultWidth = usePlatformDefaultWidth
    ) {
        // Image at top
        CalratraDefaultDialogImageComponent(media)

        // Optional subtitle
        if (subtitle != null) {
            // This 8dp gap exists only when a subtitle is shown; with no media and no subtitle the
            // column starts at the 12dp spacer before the title.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = subtitle,
                style = AppTheme.typography.subtitle.copy(
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colorSchema.secondaryText
                ),
                modifier = Modifier,
            )
        }

        // Title
        Spacer(modifier = Modifier.height(12.dp))

        // The 12dp spacer above stays even when title is null, so a null title still leaves 12dp
        // plus the next 8dp before the message. A non-null titleStyle replaces the whole default
        // style instead of merging with it; the separate textAlign keeps the text centred either
        // way.
        if (title != null) {
            Text(
                text = title,
                style = titleStyle ?: AppTheme.typography.title.copy(
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colorSchema.primaryText
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
        }

        // Message with grey 3 color
        Spacer(modifier = Modifier.height(8.dp))

        // As with the title, messageStyle replaces the default grey3 body style outright, and the
        // 8dp spacer above remains when message is null.
        if (message != null) {
            Text(
                text = message,
                style = messageStyle ?: AppTheme.typography.body.copy(
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    color = AppTheme.colorSchema.grey3
                ),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 20.dp),
            )
        }

        // Buttons
        CalratraDefaultDialogButtonRow(
            hintId,
            firstButton,
            secondButton,
        )
    }
}

/**
 * A ColoredButton becomes a filled primary pill and a TextButton an accent-coloured text button;
 * any other ButtonContent, such as NoButtonContent, emits nothing, so no layout node takes its row
 * slot.
 */
@Composable
public fun CalratraDefaultDialogButton(
    dialogHintId: ButtonActions,
    button: ButtonContent,
    modifier: Modifier = Modifier,
) {
    val component = LocalContext.current
    val navigationState: PermissionDialogState = rememberCalratraNavigationState()

    // Both branches send the click with the whole button object and the dialog's hintId, so
    // whatever the button does is decided inside wrapPermissionDialogButtonAction.
    when (button) {
        is ColoredButton -> {
            CalratraButton(
                text = button.text,
                onClick = {
                    navigationState.wrapPermissionDialogButtonAction(
                        component = component,
                        button = button,
                        dialogHintId = dialogHintId,
                    )
                },
                modifier = modifier,
                containerColor = AppTheme.colorSchema.primary,
                contentColor = AppTheme.colorSchema.onPrimary,
                shape = CircleShape,
                textStyle = button.textStyle ?: AppTheme.typography.button.copy(
                    fontWeight = FontWeight.Bold,
                    color = AppTheme.colorSchema.onPrimary,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        is TextButton -> {
            CalratraTextButton(
                text = button.text,
                onClick = {
                    navigationState.wrapPermissionDialogButtonAction(
                        component = component,
                        button = button,
                        dialogHintId = dialogHintId,
                    )
                },
                modifier = modifier,
                shape = CircleShape,
                textStyle = button.textStyle ?: AppTheme.typography.button.copy(
                    fontWeight = FontWeight.Bold,
                    color = AppTheme.colors.accent,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        else -> {}
    }
}

/**
 * padding(top) is applied before height, so the row takes 68dp in all: 20dp of space above 48dp
 * buttons that fill that height.
 */
@Composable
private fun CalratraDefaultDialogButtonRow(
    dialogHintId: ButtonActions,
    firstButton: ButtonContent,
    secondButton: ButtonContent,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .height(48.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Weights split the width left after the 12dp gap: in a 312dp row, 300dp remains, giving
        // 90dp to the first button and 210dp to the second. If either button emits nothing, the
        // other is the only weighted child and takes the full width.
        CalratraDefaultDialogButton(
            dialogHintId = dialogHintId,
            button = firstButton,
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.3f),
        )

        // Takes the whole row when there is no first button
        CalratraDefaultDialogButton(
            dialogHintId = dialogHintId,
            button = secondButton,
            modifier = Modifier
                .fillMaxHeight()
                .weight(
                    if (firstButton is NoButtonContent) 1f
                    else 0.7f
                ),
        )
    }
}

/**
 * A LottieUrl plays an animation loaded from its url and an ImageUrl loads an image, each at the
 * media's own size; null or any other media adds nothing, and the text below moves up.
 */
@Composable
private fun CalratraDefaultDialogImageComponent(
    media: DialogMediaContent?,
    modifier: Modifier = Modifier,
) {
    when (media) {
        is LottieUrl -> {
            CalratraLottieByUrl(
                url = media.url,
                modifier = modifier.size(media.size),
            )
        }

        is ImageUrl -> {
            // The tint goes through getColorFilter, so an ImageUrl with an unspecified tint keeps
            // the image's own colours.
            CalratraAsyncImage(
                model = media.url,
                modifier = modifier.size(media.size),
                placeholder = ImagePlaceholder.NONE,
                colorFilter = getColorFilter(media.tint)
            )
        }

        else -> {}
    }
}

/**
 * Returns null for Color.Unspecified so no filter is applied; any other colour becomes a tint
 * filter that recolours the image's drawn pixels with that colour.
 */
@Composable
private fun getColorFilter(color: Color): ColorFilter? =
    if (color != Color.Unspecified) {
        ColorFilter.tint(color)
    } else null
