package skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/** A related card's place while the row loads: a rounded 16:9 block of the card's width. */
@Composable
fun SkeletonCard() {
    // 1.77 is about 16:9, so the 160dp width gives a block about 90dp high. clip comes before
    // background so the colour is rounded.
    Box(Modifier.width(160.dp).aspectRatio(1.77f).clip(RoundedCornerShape(16.dp)).background(AppTheme.colors.content.copy(alpha = 0.12f)))
}
