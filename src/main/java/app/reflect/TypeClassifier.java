package app.reflect;

import java.util.List;

/**
 * Type with arguments, a classifier, and a flag for nullable marking.
 */
public interface TypeClassifier extends Annotated {
    List getArguments();

    AppComponent getClassifier();

    boolean isMarkedNullable();
}
