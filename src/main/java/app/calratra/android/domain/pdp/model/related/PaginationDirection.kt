/*
 * Three pagination directions: an initial load, or a step to the next or previous page.
 */
package app.calratra.android.domain.pdp.model.related

enum class PaginationDirection {
    INITIAL, NEXT, PREVIOUS
}
