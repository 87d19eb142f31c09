/*
 * One shared route object whose screen route is VOD and which answers a single deep link pattern.
 * Its serializer is an ObjectSerializer that yields INSTANCE when decoding. It is built lazily in
 * PUBLICATION mode, so threads that race may each build one, but all of them use the first value
 * published.
 */
package route.vod;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

import androidx.compose.runtime.internal.StabilityInferred;

import app.calratra.android.feature.common.base.BaseRoute;

import java.util.List;

import androidx.navigation.NavDeepLinkDslBuilderKt;

@Serializable
@StabilityInferred(parameters = 1)
public final class ContentRouteObject extends BaseRoute {
    public static final ContentRouteObject INSTANCE = new ContentRouteObject();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new ObjectSerializer<>("app.calratra.android.feature.vod.screens.route.VOD", INSTANCE, new java.lang.annotation.Annotation[0]));

    @Override // app.calratra.android.feature.common.base.BaseRoute
    public final List getDeepLinks() {
        // A new list and a new deep link are built on each call.
        return CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(b -> { b.setUriPattern("jeekoapp://vod"); return Unit.INSTANCE; }));
    }

    @Override // app.calratra.android.feature.common.base.BaseRoute
    public final String getScreenRoute() {
        return "VOD";
    }

    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) serializerDelegate).getValue();
    }
}
