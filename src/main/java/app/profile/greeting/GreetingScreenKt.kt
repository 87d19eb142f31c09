/*
 * Renders the welcome screen: a centered illustration, title and description, above a bottom bar
 * whose primary action leads to plans and whose secondary action leads to home. GreetingScreen
 * wraps everything in the app scaffold and passes the callbacks to LoginBottomBar, while the
 * private GreetingContent builds the centered column inside a Box scope. The JvmName annotation
 * fixes the JVM class name of these top-level functions as GreetingScreenKt.
 */
@file:JvmName("GreetingScreenKt")

package app.profile.greeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calratra.android.core.designsystem.components.CalratraTextView
import app.calratra.android.R
import app.ui.layout.CalratraBaseScaffold
import app.ui.layout.rememberCalratraScaffoldState
import app.ui.theme.AppTheme
import feature.profile.components.LoginBottomBar

/**
 * Pantalla de bienvenida inicial.
 *
 * Contiene:
 * - Ilustración.
 * - Título de bienvenida.
 * - Descripción breve.
 * - Barra inferior con dos acciones: crear cuenta o continuar sin cuenta.
 *
 * @param onNavigateToPlans Acción a ejecutar al seleccionar “Crear cuenta”.
 * @param onNavigateToHome Acción a ejecutar al seleccionar “Continuar sin cuenta”.
 * @param modifier Modificador adicional para personalizar el contenedor.
 */
@Composable
fun GreetingScreen(
    onNavigateToPlans: () -> Unit,
    onNavigateToHome: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scaffoldState = rememberCalratraScaffoldState()
    // Both callbacks are read through rememberUpdatedState, so each composition hands
    // LoginBottomBar whatever lambda the caller passed most recently.
    val currentOnNavigateToPlans by rememberUpdatedState(onNavigateToPlans)
    val currentOnNavigateToHome by rememberUpdatedState(onNavigateToHome)

    CalratraBaseScaffold(
        scaffoldState = scaffoldState,
        modifier = modifier
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The 65.dp bottom padding enlarges this centered box, so its content sits higher than
            // the screen center: with content 300.dp tall, the box is 365.dp and the content's
            // center moves 32.5.dp up.
            Box(
                modifier = Modifier
                    .padding(bottom = 65.dp)
                    .align(Alignment.Center)
            ) {
                // GreetingContent is a BoxScope extension, so it can call align, and it is invoked
                // in this inner box's scope.
                GreetingContent(
                    modifier = Modifier.align(Alignment.Center)
                )
            }

            // The primary action navigates to plans and the secondary one to home, each labelled
            // from a string resource.
            LoginBottomBar(
                onActionClick = currentOnNavigateToPlans,
                actionText = stringResource(R.string.profile_greeting_account_create_title_action_create),
                onSecondaryClick = currentOnNavigateToHome,
                secondaryText = stringResource(R.string.profile_greeting_title_without_account)
            )
        }
    }
}

@Composable
private fun BoxScope.GreetingContent(modifier: Modifier = Modifier) {
    // spacedBy with CenterVertically places contentSpacing between each pair of children and keeps
    // the group vertically centered when the column is taller than its content.
    Column(
        modifier = modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(AppTheme.sizes.contentSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        // A null contentDescription marks the image as decorative for accessibility; Fit with
        // fillMaxWidth scales it to the column width and keeps its aspect ratio.
        Image(
            painter = painterResource(R.drawable.ic_calratra_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )

        // The title's top padding is added on top of the column's contentSpacing gap below the
        // image.
        CalratraTextView(
            text = stringResource(R.string.profile_greeting_title),
            style = AppTheme.typography.titleStyle.copy(
                color = AppTheme.colors.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier.padding(top = AppTheme.sizes.titleTopPadding)
        )

        CalratraTextView(
            text = stringResource(R.string.profile_greeting_description),
            style = AppTheme.typography.bodyStyle.copy(
                color = AppTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center
            ),
            modifier = Modifier
        )
    }
}
