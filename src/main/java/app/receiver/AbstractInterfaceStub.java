/*
 * Base for local Binder services. The constructor registers this object under the given
 * descriptor. onTransact decides whether an incoming call's interface token must be checked before
 * the call reaches dispatchTransaction.
 */
package app.receiver;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AbstractInterfaceStub extends Binder implements IInterface {

    public AbstractInterfaceStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException;

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 0xFFFFFF lie past the user transaction range and go to Binder's own handling
        // first; they reach dispatchTransaction only if Binder declines them. User codes must
        // carry a matching interface token.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags) ? true : this.dispatchTransaction(code, data, reply);
        } else {
            data.enforceInterface(this.getInterfaceDescriptor());
            return this.dispatchTransaction(code, data, reply);
        }
    }
}
