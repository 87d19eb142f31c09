/*
 * BaseTask variant that fixes priority at 1 and stores a timeout in milliseconds.
 */
package tasks;

import androidx.media3.common.Format;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

public abstract class TimedTask extends BaseTask {
    public final long timeoutMillis;

    public TimedTask(
        DataSource task,
        DataSpec scheduler,
        Format config,
        int flags,
        Object payload,
        long startTime,
        long endTime,
        long timeoutMillis
    ) {
        super(task, scheduler, 1, config, flags, payload, startTime, endTime);
        // Throws NullPointerException for a null config, though only after the superclass
        // constructor has run.
        config.getClass();
        this.timeoutMillis = timeoutMillis;
    }
}
