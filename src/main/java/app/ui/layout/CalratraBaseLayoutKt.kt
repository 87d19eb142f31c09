@file:JvmName("CalratraBaseLayoutKt")

package app.ui.layout

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AssistanceState
import extensions.rememberCalratraImeState
import kotlinx.collections.immutable.ImmutableList
import q2.LocalAssistanceStates
import q2.LocalSpaceScreenState
import q2.SpaceScreenState

/**
 * Composable principal de la estructura de layout global para las pantallas de espacio.
 *
 * @param allAssistance Lista de asistencias disponibles, provista al contenido.
 * @param expandFloatingButtonChildren Elementos a mostrar cuando se expande el botón flotante.
 * @param defaultFloatingButtonChild Espacio seleccionado por defecto al iniciar la pantalla.
 * @param onBack Acción ejecutada al presionar el botón de atrás.
 * @param onSearch Acción ejecutada al presionar el botón de búsqueda.
 * @param onFloatButtonChildClick Acción ejecutada al hacer clic en un botón hijo del menú flotante.
 * @param onChangeSpace Acción a ejecutar al cambiar de espacio.
 * @param modifier Modificador opcional para el layout.
 * @param showBackground Si es `true`, activa el manejo del botón de atrás.
 * @param onShowBackgroundChange Acción ejecutada al cambiar la visibilidad del fondo.
 * @param bottomLeftContent Contenido flotante en la esquina inferior izquierda.
 * @param content Contenido principal que se renderiza en la pantalla.
 */
@Composable
fun CalratraBaseLayout(
    allAssistance: ImmutableList<AssistanceState>,
    expandFloatingButtonChildren: ImmutableList<AppSpace>,
    defaultFloatingButtonChild: AppSpace,
    onBack: () -> Unit,
    onSearch: () -> Unit,
    onFloatButtonChildClick: (Int, AppSpace) -> Unit,
    onChangeSpace: (AppSpace) -> Unit,
    modifier: Modifier = Modifier,
    showBackground: Boolean = false,
    onShowBackgroundChange: (Boolean) -> Unit = {},
    bottomLeftContent: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    val imeState = rememberCalratraImeState()
    val density = LocalDensity.current

    // Estados locales
    var floatButtonSize by remember { mutableStateOf(0.dp) }

    // Starts collapsed and is not kept across configuration changes, since it uses remember rather
    // than rememberSaveable.
    var expandFloatingButton by remember { mutableStateOf(false) }
    val currentBottomLeftContent by rememberUpdatedState(bottomLeftContent)
    // These holders let long-lived lambdas and effects call the newest callback or content without
    // restarting when the caller passes a new lambda.
    val currentOnShowBackgroundChange = rememberUpdatedState<((Boolean) -> Unit)?>(onShowBackgroundChange)
    val currentOnChangeSpace by rememberUpdatedState(onChangeSpace)


    // Estado del espacio
    val spaceStateHolder = remember { mutableStateOf(SpaceScreenState()) }
    val spaceState by spaceStateHolder
    // Colapsar el menú cuando se oculta el IME
    LaunchedEffect(imeState.isVisible) {
        // Written as "!= true" so the menu also collapses when isVisible is null, not only when it
        // is false.
        if (imeState.isVisible != true) expandFloatingButton = false
    }

    // Habilitar back handler si corresponde
    if (showBackground) {
        // Registered only while showBackground is true, so back presses reach outer handlers
        // otherwise.
        BackHandler { onShowBackgroundChange(false) }
    }

    // Inicializar el estado del espacio
    LaunchedEffect(expandFloatingButtonChildren, defaultFloatingButtonChild) {

        // Runs when the layout enters composition and again when the loaded spaces or the default
        // space arrive. The callback goes through the updated-state holder, so it
        // always calls the latest onShowBackgroundChange.
        SpaceStateUpdater(
            expandFloatingButtonChildren,
            defaultFloatingButtonChild,
            spaceStateHolder,
            currentOnShowBackgroundChange
        ).invoke(this)

    }

    // Proveer locales
    CompositionLocalProvider(
        LocalAssistanceStates provides allAssistance,
        LocalSpaceScreenState provides spaceState
    ) {
        // Later children draw on top, so the floating button sits above both the content and the
        // bottom-left slot.
        Box(modifier = modifier.fillMaxSize()) {
            // Contenido principal, con espacio reservado para el botón flotante
            Box(modifier = Modifier.fillMaxSize().padding(bottom = floatButtonSize)) {
                // The bottom padding equals the button's measured height in dp. It is 0.dp until
                // the first measurement, so the content may shift once after the first layout.
                content()
            }

            // Contenido flotante en la esquina inferior izquierda
            Box(modifier = Modifier.align(Alignment.BottomStart)) {
                // Not padded, so it can overlap the main content.
                currentBottomLeftContent()
            }

            // Botón flotante; se guarda su altura en dp
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .onSizeChanged { size -> floatButtonSize = with(density) { size.height.toDp() } }
                    .clickable { expandFloatingButton = !expandFloatingButton }
            ) {
                // The spaces switcher, shown while the current screen asks for it.
                val fabVisible = rememberUpdatedState(spaceState.isFabVisible())
                val fabPadding = rememberUpdatedState(spaceState.currentPaddingConfig().floatingButtonPadding)
                AnimatedVisibility(
                    visible = fabVisible.value,
                    enter = spaceState.enterTransition,
                    exit = spaceState.exitTransition
                ) {
                    FloatingButtonContent(
                        spaceStateHolder,
                        fabVisible,
                        fabPadding,
                        { space, _ -> onFloatButtonChildClick(expandFloatingButtonChildren.indexOf(space), space) },
                        expandFloatingButtonChildren,
                        true
                    )(this)
                }
            }
        }
    }
}
