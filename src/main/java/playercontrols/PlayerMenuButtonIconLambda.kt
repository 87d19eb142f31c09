/*
 * Draws the ic_back drawable to fill its parent with a 6 dp inset and the theme's icon tint. It
 * matches PlayerBackButtonIconLambda except for the drawable.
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

object PlayerMenuButtonIconLambda : ComposableContent {
    @Composable
    override fun invoke() {
        // No contentDescription is given, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(6.dp),
            tint = AppTheme.colors.iconTint
        )
    }
}
