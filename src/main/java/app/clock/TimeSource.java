/*
 * Helper whose kind value picks the clock. It also builds connections and forwards a call to the
 * analytics registrar. currentTime returns elapsed realtime since boot only for kind 18, and
 * wall-clock milliseconds for every other kind.
 */
package app.clock;

import android.os.SystemClock;

import anim.LottieLambda;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import connection.Connection;

import connector.ConnectionImpl;
import connector.LogoutActionSource;
import connector.PaginationDirectionMapping;
import connector.PlayerControlButtonUpdate;

import controls.FullScreenButtonUpdate;

import java.util.HashMap;

import z8.d;
import z8.r;

public final class TimeSource implements FullScreenButtonUpdate, d, LogoutActionSource, analytics.AnalyticsRegistrarHook {
    /**
     * Shared instances for kinds 8 and 12; both take the wall-clock branch of currentTime.
     */
    public static final TimeSource KIND_EIGHT = new TimeSource(8);

    public static final TimeSource KIND_TWELVE = new TimeSource(12);

    public final int kind;

    public TimeSource(int kind) {
        this.kind = kind;
    }

    public TimeSource() {
        // The no-argument constructor fixes kind 17, which also reads wall-clock time.
        this.kind = 17;
        new LottieLambda(0);
        new HashMap<>();
    }

    @Override
    public final Connection createConnection(PlayerControlButtonUpdate playerControlUpdate, PaginationDirectionMapping paginationDirectionMapping) {
        return new ConnectionImpl(playerControlUpdate, paginationDirectionMapping);
    }

    @Override
    public final Connection createDefaultConnection() {
        // Uses the DEFAULT control update and passes null for the pagination mapping.
        return new ConnectionImpl(PlayerControlButtonUpdate.DEFAULT, null);
    }

    @Override
    public final long currentTime() {
        switch (this.kind) {
            case 18:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    @Override
    public final Object e(r container) {
        // Passes the container straight to AnalyticsConnectorRegistrar.zza and returns its result.
        return AnalyticsConnectorRegistrar.zza(container);
    }
}
