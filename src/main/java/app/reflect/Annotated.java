/*
 * Exposes the annotation list of an element as one raw List accessor.
 */
package app.reflect;

import java.util.List;

public interface Annotated {
    List getAnnotations();
}
