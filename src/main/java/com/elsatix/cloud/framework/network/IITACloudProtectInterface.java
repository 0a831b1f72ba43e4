/*
 * Declares a Binder IPC contract with two argument-less calls, startService and stopService. On
 * the serving side, Stub turns incoming transaction codes into calls on its own implementation. On
 * the calling side, Proxy writes each call into a Parcel and sends it through the remote IBinder.
 * asInterface chooses between the local object and a Proxy. If the remote end does not handle a
 * code, a process-wide default implementation, if one was registered, takes the call instead.
 */
package com.elsatix.cloud.framework.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IITACloudProtectInterface extends IInterface {
    void startService() throws RemoteException;

    void stopService() throws RemoteException;

   abstract class Stub extends Binder implements IITACloudProtectInterface {
        /**
         * Every request starts with this token, and enforceInterface checks it on arrival.
         * attachInterface also registers the object under this key, and asInterface looks it up by
         * the same key.
         */
        private static final String DESCRIPTOR = "com.elsatix.cloud.framework.network.IITACloudProtectInterface";
        static final int TRANSACTION_startService = 1;
        static final int TRANSACTION_stopService = 2;


        /**
         * A null binder gives null. A binder in the same process returns the Stub itself, so calls
         * are plain Java calls with no parceling. Any other binder is wrapped in a Proxy.
         */
        public static IITACloudProtectInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IITACloudProtectInterface)) {
                return new Proxy(iBinder);
            }
            return (IITACloudProtectInterface) queryLocalInterface;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            switch (i) {
                case 1:
                    // enforceInterface rejects a request whose leading token is not DESCRIPTOR, so
                    // a parcel meant for another interface never reaches startService.
                    parcel.enforceInterface(DESCRIPTOR);
                    startService();
                    // Writing "no exception" marks the reply as a success, so the proxy's
                    // readException returns normally.
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface(DESCRIPTOR);
                    stopService();
                    parcel2.writeNoException();
                    return true;
                // Replying with the descriptor lets a client ask a binder which interface it
                // implements.
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    parcel2.writeString(DESCRIPTOR);
                    return true;
                default:
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface find it,
            // giving same-process callers the direct path in asInterface.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The default can be set only once. A second call, or a null argument, returns false and
         * keeps the existing value. It is stored on Proxy, so every proxy in the process shares
         * it.
         */
        public static boolean setDefaultImpl(IITACloudProtectInterface iITACloudProtectInterface) {
            if (Proxy.sDefaultImpl != null || iITACloudProtectInterface == null) {
                return false;
            }
            Proxy.sDefaultImpl = iITACloudProtectInterface;
            return true;
        }

        public static IITACloudProtectInterface getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

      private static class Proxy implements IITACloudProtectInterface {
            private IBinder mRemote;
            public static IITACloudProtectInterface sDefaultImpl;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override // com.elsatix.cloud.framework.network.IITACloudProtectInterface
            public void startService() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // transact returns false when the remote side did not handle the code. In that
                    // case a registered default implementation takes the call. Otherwise
                    // readException rethrows whatever exception the remote side wrote, or returns
                    // if it wrote none.
                    if (this.mRemote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().startService();
                    }
                } finally {
                    // Parcels from obtain come from a pool. The finally block returns both of them
                    // even when transact or readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.elsatix.cloud.framework.network.IITACloudProtectInterface
            public void stopService() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (this.mRemote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                    } else {
                        Stub.getDefaultImpl().stopService();
                    }
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * A no-op implementation whose asBinder is null, so no binder stands behind it. It is the kind
     * of object setDefaultImpl can hold as a fallback.
     */
    class Default implements IITACloudProtectInterface {
        @Override
        public void startService() throws RemoteException {
        }

        @Override
        public void stopService() throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
