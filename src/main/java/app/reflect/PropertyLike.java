package app.reflect;

import java.util.List;

/**
 * Property view with a JVM name and signature, used by isSameProperty comparisons.
 */
public interface PropertyLike extends LottieLambda, Annotated, AppComponent {
    List getTypeParameters();

    @Override 
    int hashCode();

    boolean isLateinitProperty();

    String getJvmName();

    String getSignature();

    boolean isSameProperty(Object obj);
}
