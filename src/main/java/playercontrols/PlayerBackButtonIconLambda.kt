/*
 * Draws the ic_player_back drawable to fill its parent with a 6 dp inset, tinted with the theme's
 * icon tint.
 */
package playercontrols

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.ui.theme.AppTheme

import app.calratra.android.R
import functions.ComposableContent

object PlayerBackButtonIconLambda : ComposableContent {
    @Composable
    override fun invoke() {
        // A null contentDescription marks the icon as decorative, so any spoken label has to come
        // from the surrounding button.
        Icon(
            painter = painterResource(R.drawable.ic_player_back),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
            tint = AppTheme.colors.iconTint
        )
    }
}
