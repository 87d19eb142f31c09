/*
 * Shows a privacy policy, given as an HTML string, in a WebView inside a full-width rounded dialog
 * with a close button and a custom scrollbar. Each new policy text is rewritten once to carry an
 * inline @font-face built from a raw font resource. While the text is empty, a progress indicator
 * stands in for the page. The close button and the dialog's own dismissal both go through
 * onDismiss.
 */
package profile.dialogs

import android.util.Base64
import android.util.Log
import android.webkit.WebView
import app.ui.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import button.CalratraIconButton
import dialogmodel.ButtonActions
import unnamed.CalratraBasicDialog
import app.calratra.android.R
import app.calratra.components.CalratraScreenCircleProgressIndicator
import extensions.calratraVerticalScrollBar

@Composable
fun PrivacyPolicyDialog(
    privacyPolicy: String,
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // Embeds the bundled font as base64 so the HTML renders with it
    val html = remember(privacyPolicy) {

        // The whole font file is read into memory during composition, and use closes the stream
        // even if reading throws.
        val iranSansFontBytes = context.resources.openRawResource(R.raw.iran_sans_regular).use { it.readBytes() }
        // NO_WRAP keeps the base64 text on one line, so it stays intact inside the CSS url()
        // value.
        val base64Font = Base64.encodeToString(iranSansFontBytes, Base64.NO_WRAP)

        Log.i("TAG", "getHtmlSourceByFont -> $privacyPolicy")

        // The block begins with its own "<head>" because it replaces that tag below, so the style
        // element lands just inside the head. The !important marks let it override the page's own
        // font rules.
        val fontFaceCss = "<head>" + """
        <style>
            @font-face {
                font-family: 'IranSans';
                src: url('data:font/ttf;base64,$base64Font') format('truetype');
            }
            body, h1, h2, h3, h4, h5, h6, p, li, a, div, span {
                font-family: 'IranSans', Tahoma, sans-serif !important;
            }
        </style>
    """.trimIndent()

        // This finds only the first, exactly lowercase "<head>". Both "<HEAD>" and "<head
        // lang=...>" give -1.
        val headIndex = privacyPolicy.indexOf("<head>")

        // For example, "<html><head><title>" becomes "<html><head><style>…</style><title>". Text
        // without the tag, including an empty string, is returned unchanged and gets no custom
        // font.
        val modified = if (headIndex >= 0) {
            privacyPolicy.replaceRange(headIndex, headIndex + "<head>".length, fontFaceCss)
        } else {
            privacyPolicy
        }

        modified
    }


    val scrollState = rememberScrollState()

    CalratraBasicDialog(
        hintId = ButtonActions.PRIVACY_POLICY,
        onDismiss = onDismiss,
        visible = visible,
        modifier = modifier
            .padding(horizontal = 58.dp, vertical = 24.dp)
            .fillMaxWidth(),
        usePlatformDefaultWidth = false,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(24.dp))
                .background(AppTheme.colors.primary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            CalratraIconButton(
                onClick = onDismiss,
                painter = painterResource(R.drawable.ic_close_24),
                iconTint = AppTheme.colorSchema.icon,
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp,
                    top = 8.dp,
                    bottom = 8.dp
                ),
            )

            // An empty policy stays empty after the rewrite, so empty input shows the spinner
            // instead of a blank page.
            if (html.isEmpty()) {
                CalratraScreenCircleProgressIndicator()
            }else {
                // The scrollbar and verticalScroll share scrollState, so the bar follows the
                // column's scroll position.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(
                            start = 16.dp,
                            end = 32.dp,
                            bottom = 32.dp,
                            top = 0.dp,
                        )
                        .calratraVerticalScrollBar(
                            scrollState,
                            barColor = AppTheme.colorSchema.scrollBar,
                        )
                        .verticalScroll(scrollState)
                        .background(AppTheme.colors.primary),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The factory creates the WebView once and loads the page only there; there is
                    // no update block to reload it later.
                    AndroidView(
                        factory = { context ->
                            WebView(context).apply {
                                // With a null base URL the page is treated as about:blank, and the
                                // font arrives inline through the data URL.
                                loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                            }
                        },
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxSize()
                    )
                }
            }
        }
    }
}
