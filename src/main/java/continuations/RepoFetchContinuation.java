/*
 * Stores the resume value, a label and a count for a suspended call to the repository's fetch; the
 * count is never written here. Resuming calls fetch again.
 */
package continuations;

import kotlin.coroutines.Continuation;
import data.Repository;

// Suspend state for Repository.fetch.
public final class RepoFetchContinuation extends Continuation {
    public int count;
    public Object result;
    public int label;
    public final Repository repository;

    public RepoFetchContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative; fetch is re-entered with 0 and this
        // continuation, and its result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetch(0, this);
    }
}
