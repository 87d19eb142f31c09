package tasks;

import counters.TaskIds;

import loading.Task;

import format.SubtitleConfig;

import datasource.Scheduler;
import datasource.TaskRef;
import datasource.TaskSource;

public abstract class BaseTask implements Task {
    public final long taskId;
    public final TaskRef taskRef;
    public final Scheduler scheduler;
    public final int flags;
    public final int priority;
    public final SubtitleConfig config;
    public final Object payload;
    public final long startTime;
    public final long endTime;

    public BaseTask(
        TaskSource task,
        Scheduler scheduler,
        int priority,
        SubtitleConfig config,
        int flags,
        Object payload,
        long startTime,
        long endTime
    ) {
        // The source is wrapped in a fresh reference for each task.
        this.taskRef = new TaskRef(task);
        this.scheduler = scheduler;
        this.priority = priority;
        this.config = config;
        this.flags = flags;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
        // Each task takes the next id from a shared counter, so ids are unique and rising in
        // creation order.
        this.taskId = TaskIds.NEXT_ID.getAndIncrement();
    }
}
