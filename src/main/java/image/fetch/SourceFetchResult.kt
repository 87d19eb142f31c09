/*
 * Carries a raw source with optional MIME type and origin.
 */
package image.fetch

import f6.h_2
import f6.q_2

data class SourceFetchResult(
    val source: q_2,
    val mimeType: String?,
    val dataSource: h_2,
) : e_2
