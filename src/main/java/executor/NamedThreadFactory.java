/*
 * Builds pool threads by wrapping each task in a WrappedRunnable tied to this factory, handing
 * that to PriorityThreadFactory, and then giving the thread a numbered name.
 */
package executor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.WrappedRunnable;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean daemon;
    public final PriorityThreadFactory factory;
    public final String prefix;
    public final DefaultThreadPolicy policy;
    /**
     * Atomic, so concurrent newThread calls never share a number.
     */
    public final AtomicInteger threadCount;

    public NamedThreadFactory(PriorityThreadFactory priorityThreadFactory, String str, boolean z) {
        DefaultThreadPolicy defaultThreadPolicy = DefaultThreadPolicy.instance;
        this.threadCount = new AtomicInteger();
        this.factory = priorityThreadFactory;
        this.prefix = str;
        this.policy = defaultThreadPolicy;
        this.daemon = z;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread priorityThreadNewThread = this.factory.newThread(new WrappedRunnable(12, this, false, runnable));
        // With prefix "disk", the first two threads are named glide-disk-thread-0 and
        // glide-disk-thread-1, because getAndIncrement returns the old count.
        priorityThreadNewThread.setName("glide-" + this.prefix + "-thread-" + this.threadCount.getAndIncrement());
        return priorityThreadNewThread;
    }
}
