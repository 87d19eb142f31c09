package route.serializer;

import app.calratra.android.feature.common.base.BaseRoute;

public final class RouteSerializers {

    /**
     * Every call returns the value held by BaseRoute's cached serializer delegate.
     */
    public final Ib.a_2 serializer() {
        return (Ib.a_2) BaseRoute.$cachedSerializer$delegate.getValue();
    }
}
