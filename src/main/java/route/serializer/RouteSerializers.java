/*
 * Exposes the serializer supplied by BaseRoute's companion object.
 */
package route.serializer;

import app.calratra.android.feature.common.base.BaseRoute;

public final class RouteSerializers {

    public final kotlinx.serialization.KSerializer<BaseRoute> serializer() {
        return BaseRoute.Companion.serializer();
    }
}
