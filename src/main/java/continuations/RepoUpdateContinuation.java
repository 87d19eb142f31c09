/*
 * Stores the resume value, a label and a count for a suspended call to the repository's update;
 * the count is never written here. Resuming calls update again.
 */
package continuations;

import kotlin.coroutines.Continuation;
import data.Repository;

// Suspend state for Repository.update.
public final class RepoUpdateContinuation extends Continuation {
    public int count;
    public Object result;
    public int label;
    public final Repository repository;

    public RepoUpdateContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative; update is re-entered with 0 and this
        // continuation, and its result is returned unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.update(0, this);
    }
}
