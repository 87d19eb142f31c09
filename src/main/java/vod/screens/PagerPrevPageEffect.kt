/*
 * Suspends while the pager animates back to the page before the current one.
 */
package vod.screens

import androidx.compose.foundation.pager.PagerState

suspend fun PagerPrevPageEffect(pagerState: PagerState){
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
