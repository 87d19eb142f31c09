/*
 * Holds one shared TopLevelName naming the java.lang.Class type.
 */
package app.calratra.request;

import names.TopLevelName;

public abstract class MediaTypeConstants {
    public static final TopLevelName CLASS_NAME = new TopLevelName("java.lang.Class");
}
