/*
 * Reads a value for a receiver, given a MediaType argument.
 */
package delegate;

import reflect.MediaType;

public interface PropertyReader {
    Object getValue(Object receiver, MediaType mediaType);
}
