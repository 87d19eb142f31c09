package app.items

import app.download.helper.DownloadHelper
import app.calratra.android.common.network.ApiResponse
import kotlinx.coroutines.Job

/**
 * Loads the items and, on success, hands them to [DownloadHelper]; the job is cancelled afterwards.
 */
class FetchItemsContinuation(
    val viewModel: DownloadHelper,
    val job: Job
) {
    suspend fun invoke() {
        try {
            // Only a Success result starts downloads; any other result just falls through to the
            // cancel.
            val result = (viewModel.primary).loadAndAwait()
            if (result is ApiResponse.Success) {
                val wanted = result.data

                // A null payload is treated as an empty list.
                DownloadHelper.downloadMissingFiles(viewModel, wanted ?: emptyList())
                job.cancel(null)
            }
        } finally {
            // Runs even if loading or downloading throws, so the job is always cancelled.
            job.cancel(null)
        }
    }
}
