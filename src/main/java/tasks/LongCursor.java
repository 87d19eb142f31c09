/*
 * Cursor reporting a long position and size, advanced with next.
 */
package tasks;

import errors.ErrorMapper;

public interface LongCursor {
    ErrorMapper EMPTY = new ErrorMapper(19);

    long position();

    long size();

    boolean next();
}
