/*
 * Adds writing a value for a receiver and MediaType to PropertyReader.
 */
package delegate;

import reflect.MediaType;

public interface PropertyWriter extends PropertyReader {
    void setValue(Object receiver, MediaType mediaType, Object value);
}
