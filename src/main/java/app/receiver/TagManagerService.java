/*
 * Binder service that receives tag-manager calls, decodes them from Parcels and hands the work to
 * an executor. AbstractInterfaceStub.onTransact checks the interface token and then calls
 * dispatchTransaction. That method reads each transaction's arguments in a fixed order and
 * forwards them to loadContainer, pushEvent, flushPending or clearCache. The first three wrap the
 * request, together with this service, in a task object submitted to executor; clearCache acts
 * directly on the local cache map.
 */
package app.receiver;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.core.DataHub;
import runner.DelayedTask;
import svg.parse.ContainerSettings;
import tasks.EventTask;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

public final class TagManagerService extends AbstractInterfaceStub implements TagManagerServiceInterface {
    public static final int DEFAULT_FLAG = 0;
    public final tagmanager.ContainerCallback callback;
    public final Context context;
    public final ExecutorService executor;
    public final ContainerSettings settings;
    /**
     * Map with initial capacity 1, emptied by clearCache (transaction code 3).
     */
    public final HashMap cache = new HashMap(1);

    /**
     * Builds a ContainerSettings holding the application context, callback, listener, a new
     * DataHub, an executor from AsyncImageComponents.newExecutor and the shared single-thread
     * scheduler; each of the callback, listener, executor and scheduler is passed to E_2.g before
     * being stored.
     */
    public TagManagerService(Context context, tagmanager.ContainerCallback callback, tagmanager.ContainerListener containerListener) {
        // The descriptor registered here is what onTransact compares against the interface token
        // of incoming user calls.
        super("com.google.android.gms.tagmanager.internal.ITagManagerService");
        DataHub dataLayer = new DataHub(context, 7);
        ExecutorService executorService = AsyncImageComponents.newExecutor(context);
        final ScheduledExecutorService scheduler = SchedulerHolder.scheduler;
        ContainerSettings settings = new ContainerSettings();
        settings.appContext = context.getApplicationContext();
        com.google.android.gms.common.internal.E_2.g(callback);
        settings.callback = callback;
        com.google.android.gms.common.internal.E_2.g(containerListener);
        settings.listener = containerListener;
        settings.dataHub = dataLayer;
        com.google.android.gms.common.internal.E_2.g(executorService);
        settings.ioExecutor = executorService;
        com.google.android.gms.common.internal.E_2.g(scheduler);
        settings.scheduler = scheduler;

        // A second executor, separate from settings.ioExecutor, runs the tasks this service
        // queues.
        ExecutorService executorService1 = AsyncImageComponents.newExecutor(context);
        this.callback = callback;
        this.settings = settings;
        this.executor = executorService1;
        this.context = context;
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
        // Each case reads fields in exactly the order the caller wrote them and calls
        // ParcelHelper.enforceNoRemaining after the reads. Unknown codes return false, so Binder
        // treats the transaction as unhandled.
        switch (i) {
            // Code 1: a container id, a raw container string and a version, loaded with no
            // callback.
            case 1: {
                String string = parcel.readString();
                String stringValue = parcel.readString();
                String stringValue2 = parcel.readString();
                ParcelHelper.enforceNoRemaining(parcel);
                this.loadContainer(string, stringValue, stringValue2, null);
                break;
            }
            // Code 2: the same three strings followed by an optional callback binder. A
            // same-process binder that already implements PlayerControlButtonUpdate is used
            // directly; any other binder is wrapped in an AdsTrackingCoroutine with the callback
            // descriptor. A null binder means no callback.
            case 2: {
                String string = parcel.readString();
                String stringValue = parcel.readString();
                String stringValue2 = parcel.readString();
                IBinder iBinder = parcel.readStrongBinder();
                PlayerControlButtonUpdate playerControlButtonUpdate = null;
                if (iBinder != null) {
                    IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback");
                    if (iInterface instanceof PlayerControlButtonUpdate) {
                        playerControlButtonUpdate = (PlayerControlButtonUpdate) iInterface;
                    } else {
                        playerControlButtonUpdate = new AdsTrackingCoroutine(iBinder, "com.google.android.gms.tagmanager.internal.ITagManagerLoadContainerCallback", 3);
                    }
                }
                ParcelHelper.enforceNoRemaining(parcel);
                loadContainer(string, stringValue, stringValue2, playerControlButtonUpdate);
                // This case writes the no-exception header itself and returns, instead of breaking
                // to the shared ending.
                parcel2.writeNoException();
                return true;
            }
            // Code 3 clears the cache on the calling thread, while code 102 queues a flush task.
            case 3: {
                clearCache();
                break;
            }
            case 102: {
                flushPending();
                break;
            }
            // Code 101: a string, an optional Bundle, another string, a time as a long, and a
            // boolean sent as an int where any non-zero value means true.
            case 101: {
                String string = parcel.readString();
                Bundle bundle = (Bundle) ParcelHelper.readParcelable(parcel, Bundle.CREATOR);
                String raw = parcel.readString();
                long j = parcel.readLong();
                boolean z = parcel.readInt() != 0;
                ParcelHelper.enforceNoRemaining(parcel);
                pushEvent(string, bundle, raw, j, z);
                break;
            }
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }


    @Override
    public final void pushEvent(String string, Bundle bundle, String string2, long timeUnix, boolean z) {
        AppComponent event = new AppComponent(string, bundle, string2, new Date(timeUnix), z, this.callback);
        EventTask dispatch = new EventTask(18, this, false, event);
        executor.execute(dispatch);
    }

    @Override
    public final void loadContainer(String containerId, String containerRaw, String version, PlayerControlButtonUpdate playerControlButtonUpdate) {
        LoadContainerTask loadTask = new LoadContainerTask(this, containerId, containerRaw, version, playerControlButtonUpdate, 0);
        executor.execute(loadTask);
    }

    @Override
    public final void flushPending() {
        DelayedTask dispatch = new DelayedTask(this, 20);
        executor.execute(dispatch);
    }

    @Override
    public final void clearCache() {
        cache.clear();
    }
}
