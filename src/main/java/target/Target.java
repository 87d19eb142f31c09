/*
 * Defines a load target that reports its size to a LottieLambda callback, holds its current
 * request, and receives either a loaded resource or a failure drawable.
 */
package target;

import lifecycle.PaginationDirectionMapping;

import android.graphics.drawable.Drawable;

import request.LottieLambda;
import request.PdpPlayerBottomControllerKt;

public interface Target extends PaginationDirectionMapping {
    void clear();

    void getSize(LottieLambda lottieLambda);

    PdpPlayerBottomControllerKt getRequest();

    void onLoadFailed(Drawable drawable);

    void onResourceReady(Object resource);

    void removeCallback(LottieLambda lottieLambda);

    void setRequest(PdpPlayerBottomControllerKt pdpPlayerBottomControllerKt);
}
