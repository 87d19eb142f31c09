/*
 * Suspends while the pager animates to the page after the current one.
 */
package vod.screens

import androidx.compose.foundation.pager.PagerState

suspend fun PagerNextPageEffect(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
