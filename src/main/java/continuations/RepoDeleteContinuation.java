/*
 * Stores the resume value and a label for a suspended call to the repository's delete, and on
 * resume hands itself back to delete.
 */
package continuations;

import kotlin.coroutines.Continuation;
import data.Repository;

// Suspend state for Repository.delete.
public final class RepoDeleteContinuation extends Continuation {
    public Object result;
    public int label;
    public final Repository repository;

    public RepoDeleteContinuation(Repository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes label negative, distinct from any non-negative state number,
        // before delete runs again with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.delete(this);
    }
}
