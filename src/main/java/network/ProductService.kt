package network

import app.calratra.android.common.network.ApiResponse

/** Product endpoints: one page of items, and the like flag of an item. */
interface ProductService {
    suspend fun getPage(page: Int, pageSize: Int): ApiResponse<Any?>

    /**
     * Sets the flag to the given value rather than toggling it.
     */
    suspend fun setLiked(id: String, type: String, liked: Boolean): ApiResponse<Any?>
}
