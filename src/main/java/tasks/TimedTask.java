package tasks;

import format.SubtitleConfig;

import datasource.Scheduler;
import datasource.TaskSource;

public abstract class TimedTask extends BaseTask {
    public final long timeoutMillis;

    public TimedTask(
        TaskSource task,
        Scheduler scheduler,
        SubtitleConfig config,
        int flags,
        Object payload,
        long startTime,
        long endTime,
        long timeoutMillis
    ) {
        // Timed tasks always pass priority 1 to the base.
        super(task, scheduler, 1, config, flags, payload, startTime, endTime);
        // Throws NullPointerException at once if config is null.
        config.getClass();
        this.timeoutMillis = timeoutMillis;
    }
}
