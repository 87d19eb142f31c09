/*
 * Plays a Lottie animation loaded from a raw resource or from a URL, with optional looping,
 * reversal on repeat and a completion callback. Each composable remembers the composition, drives
 * progress with animateLottieCompositionAsState, and hands that progress to LottieAnimation as a
 * lambda, so the value is read when drawing. The two functions differ only in the composition
 * source and in the iteration count used for looping.
 */
@file:JvmName("LottieKt")
package app.calratra.components

import com.airbnb.lottie.compose.LottieAnimation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun CalratraLottieByRes(
    resId: Int,
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit = {},
    isPlaying: Boolean = true,
    isLooping: Boolean = true,
    reverseOnRepeat: Boolean = false
) {
    // rememberUpdatedState lets the effect call the latest onAnimationEnd without restarting when
    // the caller passes a new lambda.
    val animationState by rememberUpdatedState(newValue = onAnimationEnd)
    // Starts true and is cleared on the first completion, so the callback runs at most once while
    // this call stays in composition, even if isAtEnd flips again.
    var isEnd by remember { mutableStateOf(true) }

    val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    val lottieState = animateLottieCompositionAsState(
        composition = compositionResult.value,
        isPlaying = isPlaying,
        reverseOnRepeat = reverseOnRepeat,
        clipSpec = null,
        speed = 1f,
        iterations = if (isLooping) LottieConstants.IterateForever else 1
    )
    val progress by lottieState

    // Fires the callback once after the animation has finished playing
    LaunchedEffect(lottieState.isAtEnd) {
        if (lottieState.isAtEnd && isEnd) {
            isEnd = false
            animationState()
        }
    }

    LottieAnimation(composition = compositionResult.value, progress = { progress }, modifier = modifier)
}

@Composable
fun CalratraLottieByUrl(
    url: String,
    modifier: Modifier = Modifier,
    onAnimationEnd: () -> Unit = {},
    isPlaying: Boolean = true,
    isLooping: Boolean = true,
    reverseOnRepeat: Boolean = false
) {
    val animationState by rememberUpdatedState(newValue = onAnimationEnd)
    var isEnd by remember { mutableStateOf(true) }

    val compositionResult = rememberLottieComposition(LottieCompositionSpec.Url(url))

    // Looping here uses Integer.MAX_VALUE iterations, where the resource variant uses
    // LottieConstants.IterateForever.
    val lottieState = animateLottieCompositionAsState(
        composition = compositionResult.value,
        isPlaying = isPlaying,
        reverseOnRepeat = reverseOnRepeat,
        clipSpec = null,
        speed = 1f,
        iterations = if (isLooping) Integer.MAX_VALUE else 1
    )
    val progress by lottieState

    // Fires the callback once after the animation has finished playing
    LaunchedEffect(lottieState.isAtEnd) {
        if (lottieState.isAtEnd && isEnd) {
            isEnd = false
            animationState()
        }
    }

    LottieAnimation(composition = compositionResult.value, progress = { progress }, modifier = modifier)
}
