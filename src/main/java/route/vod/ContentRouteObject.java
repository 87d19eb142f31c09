package route.vod;

import Ib.h_2;

import M9.i_2;

import androidx.compose.runtime.internal.StabilityInferred;

import app.calratra.android.feature.common.base.BaseRoute;

import com.google.android.gms.internal.measurement.A1_2;

import deeplink.DeepLinkBuilderLambda;

import java.util.List;

import lambdas.InitializerLambda;

import m6.g;

@h_2
@StabilityInferred(parameters = 1)
public final class ContentRouteObject extends BaseRoute {
    /**
     * The single instance of this route. The screen route "VOD" identifies it.
     */
    public static final ContentRouteObject INSTANCE = new ContentRouteObject();
    /**
     * Built through a PUBLICATION-mode delegate. Concurrent first callers may each run the
     * initializer, but all of them see one published value.
     */
    public static final Object serializerDelegate = A1_2.k(i_2.PUBLICATION, new InitializerLambda(14));

    @Override // app.calratra.android.feature.common.base.BaseRoute
    public final List getDeepLinks() {
        // The deep links come from one builder and are returned as a list.
        return R7.b_2.u0(g.F(new DeepLinkBuilderLambda(26)));
    }

    @Override // app.calratra.android.feature.common.base.BaseRoute
    public final String getScreenRoute() {
        return "VOD";
    }

    public final Ib.a_2 serializer() {
        return (Ib.a_2) ((M9.h_2) serializerDelegate).getValue();
    }
}
