package search

import shared.CompositeSource

/** Kind 0: the AI screen's request loader, which can call off a request on the server. */
class ResultLoader(val repository: CompositeSource, val kind: Int) {

    /**
     * Cancels the chat request with this id on the server; the reply carries no answer.
     */
    suspend fun load(query: String): Any? = repository.api.cancel(query)
}
