package app.reflect;

import java.util.List;

/**
 * Named type parameter together with its list of upper bounds.
 */
public interface TypeParameterMember extends AppComponent {
    String getName();

    List getUpperBounds();
}
