/*
 * Carries a decoded image, whether it was sampled, and its source.
 */
package image.fetch

import c6.j_2
import f6.h_2

data class ImageFetchResult(
    val image: j_2,
    val isSampled: Boolean,
    val dataSource: h_2,
) : e_2
