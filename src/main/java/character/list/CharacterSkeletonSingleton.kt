package character.list

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calratra.components.CalratraCharacterSkeleton

/**
 * Square placeholder shown for each grid cell while the characters are loading.
 */
val CharacterSkeletonSingleton: @Composable () -> Unit = {

    val modifier = Modifier.fillMaxWidth().aspectRatio(1f)
    CalratraCharacterSkeleton(
        cornerRadius = 24f,
        modifier = modifier
    )
}
