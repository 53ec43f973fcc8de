/*
 * Defines a Binder interface for a login UI controller service, with three login calls that return
 * a login result, one call that pushes account info, and one call that fetches a notification auth
 * result for a string. Stub is the service side: asInterface gives callers either the same-process
 * object or a Proxy around a remote binder, and onTransact maps each transaction code to the
 * matching method. Proxy is the client side and writes each call as an interface token, then a
 * presence flag and the parcelable, then reads an exception marker and the result. Both sides must
 * agree on the transaction numbers and on the exact order of writes and reads in each parcel.
 */
package com.xiaomi.passport.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.xiaomi.accountsdk.account.data.AccountInfo;
import com.xiaomi.accountsdk.account.data.MiLoginResult;
import com.xiaomi.accountsdk.account.data.NotificationAuthResult;
import com.xiaomi.accountsdk.account.data.NotificationLoginEndParams;
import com.xiaomi.accountsdk.account.data.PasswordLoginParams;
import com.xiaomi.accountsdk.account.data.Step2LoginParams;

/**
 * Calls made through the Proxy are synchronous Binder transactions, so the caller blocks until the
 * remote side replies, and any Binder failure surfaces as RemoteException.
 */
public interface IUiControllerService extends android.os.IInterface {

    /**
     * The result may be null, because the wire format carries a presence flag ahead of each
     * parcelable. A null result travels as a single 0 int.
     */
    MiLoginResult loginWithPassword(PasswordLoginParams loginWithPasswordParams)
            throws RemoteException;

    MiLoginResult loginWithNotification(NotificationLoginEndParams loginWithNotificationEndParams)
            throws RemoteException;

    MiLoginResult loginWithStep2(Step2LoginParams loginWithStep2Params)
            throws RemoteException;

    void sendAccountInfo(AccountInfo accountInfo) throws RemoteException;

    /**
     * The string argument is written with writeString and has no presence flag, unlike the
     * parcelable arguments.
     */
    NotificationAuthResult getNotificationAuth(String url) throws RemoteException;

    /**
     * Server-side base class, which an implementation extends to supply the five methods. It is
     * also the factory that builds client proxies.
     */
    abstract class Stub extends Binder implements IUiControllerService {
        /**
         * Interface token. Proxy writes it first in every request, and enforceInterface checks it
         * on arrival, so both ends must use the identical string or the call fails.
         */
        private static final String DESCRIPTOR = "com.xiaomi.passport.uicontroller.IMiPassportUIControllerService";
        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION, and client and server must
         * share this numbering. For example, loginWithStep2 is sent as FIRST_CALL_TRANSACTION + 2
         * and dispatched by the case with that same value.
         */
        static final int TRANSACTION_loginWithPassword = (FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_loginWithNotification = (FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_loginWithStep2 = (FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_sendAccoutInfo = (FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in the same
            // process return it directly, so no parceling happens.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder and the local implementation when the binder lives in
         * this process. Otherwise it wraps the binder in a new Proxy.
         */
        public static IUiControllerService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IUiControllerService))) {
                return ((IUiControllerService) iin);
            }
            // The binder belongs to another process, or queryLocalInterface found nothing, so
            // calls must be marshalled through Proxy.
            return new IUiControllerService.Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Each case reads arguments in exactly the order Proxy wrote them and writes the reply
            // in exactly the order Proxy reads it.
            switch (code) {
                case TRANSACTION_loginWithPassword: {
                    // Consumes and checks the interface token that Proxy wrote first. Argument
                    // reads only line up after this step.
                    data.enforceInterface(DESCRIPTOR);
                    PasswordLoginParams _arg0;
                    // A presence flag of 1 means a parcelable body follows, and 0 means the
                    // argument was null and nothing more is read.
                    if ((0 != data.readInt())) {
                        _arg0 = PasswordLoginParams.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    MiLoginResult _result = this.loginWithPassword(_arg0);
                    // Proxy calls readException before reading the result, so this marker has to
                    // precede the flag and the body. If the implementation throws, this line is
                    // not reached.
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE tells the parcelable that it is being
                        // written as a method's return value.
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_loginWithNotification: {
                    data.enforceInterface(DESCRIPTOR);
                    NotificationLoginEndParams _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = NotificationLoginEndParams.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    MiLoginResult _result = this.loginWithNotification(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_loginWithStep2: {
                    data.enforceInterface(DESCRIPTOR);
                    Step2LoginParams _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = Step2LoginParams.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    MiLoginResult _result = this.loginWithStep2(_arg0);
                    reply.writeNoException();
                    if ((_result != null)) {
                        reply.writeInt(1);
                        _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                case TRANSACTION_getNotificationAuth: {
                    data.enforceInterface(DESCRIPTOR);
                    // The string is read with readString to match writeString in Proxy. No
                    // presence flag is involved, because Parcel encodes a null string itself.
                    NotificationAuthResult res = this.getNotificationAuth(data.readString());
                    reply.writeNoException();
                    if ((res != null)) {
                        reply.writeInt(1);
                        res.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // This is a void method, so the reply holds only the no-exception marker, which
                // Proxy still checks with readException.
                case TRANSACTION_sendAccoutInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    AccountInfo info;
                    if ((0 != data.readInt())) {
                        info = AccountInfo.CREATOR.createFromParcel(data);
                    } else {
                        info = null;
                    }
                    this.sendAccountInfo(info);
                    reply.writeNoException();
                    return true;
                }
                // Standard Binder query for the interface name, which is answered with the
                // descriptor and no token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Codes not listed above fall back to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IUiControllerService {
            /**
             * Remote binder that all transactions go to. asBinder also returns it, so callers can
             * pass it back into asInterface.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public MiLoginResult loginWithPassword(PasswordLoginParams loginWithPasswordParams)
                    throws RemoteException {
                // Parcels come from a pool and are recycled in finally, so they go back to the
                // pool even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MiLoginResult _result;
                try {
                    // The token goes first because onTransact calls enforceInterface before
                    // reading anything else.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((loginWithPasswordParams != null)) {
                        _data.writeInt(1);
                        loginWithPasswordParams.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag 0 makes this a normal two-way call. The thread waits here until the
                    // remote onTransact has filled _reply.
                    this.mRemote.transact(TRANSACTION_loginWithPassword, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote. It must run before readInt so
                    // that the read position lands on the presence flag.
                    _reply.readException();
                    // Mirrors the server's result encoding: 1 means MiLoginResult data follows,
                    // and 0 means the call returned null.
                    if ((0 != _reply.readInt())) {
                        _result = MiLoginResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public MiLoginResult loginWithNotification(
                    NotificationLoginEndParams loginWithNotificationEndParams)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MiLoginResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((loginWithNotificationEndParams != null)) {
                        _data.writeInt(1);
                        loginWithNotificationEndParams.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_loginWithNotification, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = MiLoginResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public MiLoginResult loginWithStep2(Step2LoginParams loginWithStep2Params)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                MiLoginResult _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((loginWithStep2Params != null)) {
                        _data.writeInt(1);
                        loginWithStep2Params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.mRemote.transact(TRANSACTION_loginWithStep2, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        _result = MiLoginResult.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void sendAccountInfo(AccountInfo accountInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((accountInfo != null)) {
                        _data.writeInt(1);
                        accountInfo.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // No result is read, but readException still runs so remote failures reach the
                    // caller.
                    this.mRemote.transact(TRANSACTION_sendAccoutInfo, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public NotificationAuthResult getNotificationAuth(String log)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                NotificationAuthResult res;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written without a presence flag, matching the readString in the server's
                    // case for this code.
                    _data.writeString(log);
                    this.mRemote.transact(TRANSACTION_getNotificationAuth, _data, _reply, 0);
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        res = NotificationAuthResult.CREATOR.createFromParcel(_reply);
                    } else {
                        res = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return res;
            }
        }

        /**
         * This compile-time constant is declared after the switch but can still be used as a case
         * label. Its offset of +4 follows the four codes declared above.
         */
        static final int TRANSACTION_getNotificationAuth = (FIRST_CALL_TRANSACTION + 4);
    }
}
