/*
 * Abstract Loader.Loadable base that stores the request spec, format, priority, flags, payload and
 * time bounds of one load. The data source is wrapped in a StatsDataSource so reads through
 * taskRef are counted, and each task gets a fresh load id. Subclasses supply the loading itself.
 */
package tasks;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.StatsDataSource;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.upstream.Loader;

public abstract class BaseTask implements Loader.Loadable {
    public final long taskId;
    public final StatsDataSource taskRef;
    public final DataSpec scheduler;
    public final int flags;
    public final int priority;
    public final Format config;
    public final Object payload;
    public final long startTime;
    public final long endTime;

    public BaseTask(
        DataSource task,
        DataSpec scheduler,
        int priority,
        Format config,
        int flags,
        Object payload,
        long startTime,
        long endTime
    ) {
        this.taskRef = new StatsDataSource(task);
        this.scheduler = scheduler;
        this.priority = priority;
        this.config = config;
        this.flags = flags;
        this.payload = payload;
        this.startTime = startTime;
        this.endTime = endTime;
        // getNewId gives each constructed task a distinct id.
        this.taskId = LoadEventInfo.getNewId();
    }
}
