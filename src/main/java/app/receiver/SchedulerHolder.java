/*
 * Holds one process-wide scheduled executor with a single thread from PriorityThreadFactory(3),
 * wrapped so that callers cannot reconfigure it.
 */
package app.receiver;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public abstract class SchedulerHolder {
    public static final ScheduledExecutorService scheduler;

    static {
        scheduler = Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new threads.PriorityThreadFactory(3)));
    }
}
