/*
 * Abstract base for assistance screens that holds their UI state as Compose mutable state holders,
 * so composables reading them recompose when a value changes. Only isTutorialShown and
 * isVoiceEnabled take their start values from the constructor, while every other flag, timer and
 * counter starts from a fixed default. Four nullable composable lambdas start unset.
 */
package app.assistance.ui

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Base class for assistance screens that manages common state and functionality.
 */
abstract class AssistanceScreenBase(
    isVoiceEnabled: Boolean,
    isTutorialShown: Boolean
) : AssistanceScreen {
    
    /**
     * These slots start null, so any caller has to handle an unset lambda.
     */
    var introLambda: ComposableLambda? = null
    var listeningLambda: ComposableLambda? = null
    var thinkingLambda: ComposableLambda? = null
    var errorLambda: ComposableLambda? = null
    
    val isIntroVisible = mutableStateOf(true)
    val isLoading = mutableStateOf(false)
    val isMuted = mutableStateOf(false)
    val isKeyboardOpen = mutableStateOf(false)
    /**
     * Overrides a member of AssistanceScreen and starts true, so a new screen counts as listening.
     */
    override val listening = mutableStateOf(true)
    val isAnimating = mutableStateOf(true)
    val isError = mutableStateOf(false)
    val isMicEnabled = mutableStateOf(true)
    val isSpeakerOn = mutableStateOf(true)
    /**
     * The initializer reads the constructor parameter of the same name, not this property.
     */
    val isTutorialShown = mutableStateOf(isTutorialShown)
    val isVoiceEnabled = mutableStateOf(isVoiceEnabled)
    val elapsedMillis = mutableLongStateOf(0L)
    val startTimeMillis = mutableLongStateOf(0L)
    val retryCount = mutableIntStateOf(0)
    val durationMillis = mutableLongStateOf(0L)
}
