/*
 * Draws the main background drawable over all the space the caller's modifier allows. The picture
 * is decorative, with no content description, so accessibility services skip it.
 */
package app.ui.layout

import app.calratra.android.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
fun CalratraBackground(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the drawable with its aspect ratio kept until both sides are covered, so
        // edges may be cut off on screens of a different shape.
        Image(
            painter = painterResource(R.drawable.main_background),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
