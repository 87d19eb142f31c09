/*
 * Routes all dispatching through one choice made on each call: while the volatile flag v is 1 the
 * work goes to DispatcherDefaults.fallback, otherwise to the wrapped delegate. Dispatch, yield,
 * the dispatch-needed check and limitedParallelism all forward to that choice, so a change to v
 * redirects every later call. The toString output always names the delegate, even while fallback
 * is in use.
 */
package compose;

import context.SetupLambda;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import coroutines.CoroutineDispatcher;
import coroutines.DispatcherDefaults;

public final class DeferredDispatcher extends CoroutineDispatcher {
    /**
     * newUpdater finds the field named v by reflection when the class loads; renaming v or making
     * it non-volatile makes that lookup fail.
     */
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(DeferredDispatcher.class, "v");
    public final CoroutineDispatcher delegate;
    // Looked up by name through STATE_UPDATER; while it is 1, work goes to DispatcherDefaults.fallback
    public volatile int v = 1;

    public DeferredDispatcher(CoroutineDispatcher coroutineDispatcher) {
        this.delegate = coroutineDispatcher;
    }

    @Override
    public final void dispatch(SetupLambda setupLambda, Runnable runnable) {
        resolveDelegate().dispatch(setupLambda, runnable);
    }

    @Override
    public final void dispatchYield(SetupLambda setupLambda, Runnable runnable) {
        resolveDelegate().dispatchYield(setupLambda, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(SetupLambda setupLambda) {
        return resolveDelegate().isDispatchNeeded(setupLambda);
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        return resolveDelegate().limitedParallelism(parallelism, name);
    }

    /**
     * Reads v on every call; e.g. v 1 gives the fallback dispatcher, and v 0 gives delegate.
     */
    public final CoroutineDispatcher resolveDelegate() {
        if (STATE_UPDATER.get(this) == 1) {
            return DispatcherDefaults.fallback;
        }
        return this.delegate;
    }

    @Override
    public final String toString() {
        return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
    }
}
