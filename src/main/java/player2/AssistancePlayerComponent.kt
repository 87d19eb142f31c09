package player2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** Opens links outside the app (the store page of an update); newTask when started from a non-activity context. */
class AssistancePlayerComponent(private val context: Context, private val newTask: Boolean) {
    fun launchStoreIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A non-activity context can start an activity only with FLAG_ACTIVITY_NEW_TASK; without
        // it startActivity throws.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // No app to open the link leaves the screen as it is.
        runCatching { context.startActivity(intent) }
    }
}

@Composable
fun assistancePlayerComponent(newTask: Boolean): AssistancePlayerComponent {
    val context = LocalContext.current
    // Rebuilt only when the context or the flag changes, so recompositions reuse it.
    return remember(context, newTask) { AssistancePlayerComponent(context, newTask) }
}
