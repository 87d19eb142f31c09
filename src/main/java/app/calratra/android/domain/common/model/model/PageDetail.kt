/*
 * Content for one page of a given PageType: image, description and two button labels.
 */
package app.calratra.android.domain.common.model.model

import page.PageType

data class PageDetail(
   val type: PageType,
   val image: String,
   val desc: String,
   val btnSuccessText: String,
   val btnCancelText: String
)
