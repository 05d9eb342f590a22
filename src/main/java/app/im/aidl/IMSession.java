/*
 * Defines a binder interface for sending chat messages, sync keys, location lists, ETA entities
 * and refresh entities across processes, plus the two ends that carry each call. A caller turns an
 * IBinder into an IMSession with Stub.asInterface and gets a Proxy when the binder is remote.
 * Proxy writes the interface token and the arguments into a Parcel in a fixed order and sends them
 * with a transaction code. Stub.onTransact switches on that code, checks the token, reads the
 * arguments back in the same order and calls the concrete subclass of Stub. Each Proxy method and
 * its onTransact case must therefore stay in step field by field, and both ends must share the
 * same codes and descriptor.
 */
package app.im.aidl;

/**
 * AIDL用于连接服务端和客户端
 * for message io
 */
public interface IMSession extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements IMSession {
        /**
         * Every Proxy call writes this as the interface token, and every onTransact case checks it
         * with enforceInterface, so two ends built with different values reject each other's
         * calls. The constructor also registers the stub for local lookup under this key.
         */
        public static final String DESCRIPTOR = "com.evterix.imlib.MessageWriter";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registers this stub under DESCRIPTOR so that queryLocalInterface on it returns the
            // stub itself, which lets asInterface skip the Proxy when caller and service share a
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.evterix.imlib.MessageWriter interface,
         * generating a proxy if needed.
         */
        public static IMSession asInterface(android.os.IBinder obj) {
            // A null binder yields null rather than a Proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // When the binder lives in this process, the stub itself is returned and calls run
            // directly with arguments passed by reference. Otherwise every call is marshalled
            // through Proxy.
            if (((iin != null) && (iin instanceof IMSession))) {
                return ((IMSession) iin);
            }
            return new IMSession.Stub.Proxy(obj);
        }

        /**
         * The local stub is its own binder; Proxy instead returns the remote binder it wraps.
         */
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them, because a Parcel is a plain sequential buffer with no field names; one value
            // read out of order shifts every later read.
            switch (code) {
                // Answers the descriptor query without a token check, so a client can learn which
                // interface this binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerSession: {
                    // Throws a SecurityException unless the caller wrote DESCRIPTOR as its first
                    // value, which Proxy does in every call.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    this.registerSession(_arg0);
                    // Writes the success header that Proxy's readException consumes; these methods
                    // return void, so nothing else follows it in the reply.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendChat: {
                    data.enforceInterface(DESCRIPTOR);
                    com.evterix.imlib.entity.IMChatEntity _arg0;

                    // A leading int flags presence: 0 means the sender passed null, and any other
                    // value means the entity body follows. Proxy writes 1 or 0.
                    if ((0 != data.readInt())) {
                        _arg0 = com.evterix.imlib.entity.IMChatEntity.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    boolean _arg3;
                    // Booleans travel as ints: Proxy writes 1 for true and 0 for false, and any
                    // non-zero value read here counts as true.
                    _arg3 = (0 != data.readInt());
                    this.sendChat(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendSyncKey: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    long _arg1;
                    _arg1 = data.readLong();
                    int _arg2;
                    _arg2 = data.readInt();
                    boolean _arg3;
                    _arg3 = (0 != data.readInt());
                    this.sendSyncKey(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendLocations: {
                    data.enforceInterface(DESCRIPTOR);
                    java.util.List<com.evterix.imlib.entity.IMLocEntity> _arg0;
                    // Reads the count that writeTypedList put first, then that many IMLocEntity
                    // bodies; a two-item list arrives as 2 followed by two bodies, and a count of
                    // -1, which is written for a null list, gives null here.
                    _arg0 = data.createTypedArrayList(com.evterix.imlib.entity.IMLocEntity.CREATOR);
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    this.sendLocations(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendEta: {
                    data.enforceInterface(DESCRIPTOR);
                    com.evterix.imlib.entity.IMETAEntity _arg0;

                    if ((0 != data.readInt())) {
                        _arg0 = com.evterix.imlib.entity.IMETAEntity.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    this.sendEta(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendRefresh: {
                    data.enforceInterface(DESCRIPTOR);
                    com.evterix.imlib.entity.IMRefreshEntity _arg0;

                    if ((0 != data.readInt())) {
                        _arg0 = com.evterix.imlib.entity.IMRefreshEntity.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    String _arg1;
                    _arg1 = data.readString();
                    boolean _arg2;
                    _arg2 = (0 != data.readInt());
                    this.sendRefresh(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not matched above, such as those from a client built with a different code
            // list, fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IMSession {
            /**
             * The binder that every call is sent through; asBinder hands it back so the proxy can
             * be passed on as the remote object.
             */
            public android.os.IBinder remote;

            public Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerSession(String cid) throws android.os.RemoteException {
                // Both parcels come from the platform's pool, and the finally block returns them
                // even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cid);
                    // Flag 0 makes this a two-way call: the thread waits for the reply, and a dead
                    // service process surfaces here as a RemoteException.
                    remote.transact(Stub.TRANSACTION_registerSession, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; on success it only
                    // consumes the header written by writeNoException.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendChat(com.evterix.imlib.entity.IMChatEntity content, String tid, int seq, boolean retry) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null content goes out as the single int 0 with no body, which onTransact
                    // turns back into a null argument; otherwise 1 precedes the entity's own
                    // parcel layout.
                    if ((content != null)) {
                        _data.writeInt(1);
                        content.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(tid);
                    _data.writeInt(seq);
                    _data.writeInt(((retry) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_sendChat, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendSyncKey(String tid, long syncKey, int seq, boolean retry) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tid);
                    // The long takes eight bytes and must be read back with readLong, as the
                    // sendSyncKey case does, or the seq and retry ints after it would be misread.
                    _data.writeLong(syncKey);
                    _data.writeInt(seq);
                    _data.writeInt(((retry) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_sendSyncKey, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendLocations(java.util.List<com.evterix.imlib.entity.IMLocEntity> locations, String tid, boolean retry) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Pairs with createTypedArrayList in onTransact, which reads the same count
                    // and elements back.
                    _data.writeTypedList(locations);
                    _data.writeString(tid);
                    _data.writeInt(((retry) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_sendLocations, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendEta(com.evterix.imlib.entity.IMETAEntity eta, String tid, boolean retry) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((eta != null)) {
                        _data.writeInt(1);
                        eta.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(tid);
                    _data.writeInt(((retry) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_sendEta, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void sendRefresh(com.evterix.imlib.entity.IMRefreshEntity refresh, String tid, boolean retry) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((refresh != null)) {
                        _data.writeInt(1);
                        refresh.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(tid);
                    _data.writeInt(((retry) ? (1) : (0)));
                    remote.transact(Stub.TRANSACTION_sendRefresh, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, which is 1, so registerSession is 1,
         * sendLocations 2, sendChat 3, sendSyncKey 4, sendEta 5 and sendRefresh 6. Proxy and
         * onTransact both use these constants, so renumbering one changes the wire contract for
         * any separately built client or service.
         */
        public static final int TRANSACTION_registerSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_sendLocations = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_sendChat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_sendSyncKey = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_sendEta = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_sendRefresh = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    }

    /**
     * 注册会话
     */
    public void registerSession(java.lang.String cid) throws android.os.RemoteException;

    /**
     * When the call crosses processes, each element is rebuilt on the service side from
     * IMLocEntity's parcel form, and a null list arrives as null.
     */
    public void sendLocations(java.util.List<com.evterix.imlib.entity.IMLocEntity> locations, java.lang.String tid, boolean retry) throws android.os.RemoteException;

    // 发送消息
    void sendChat(com.evterix.imlib.entity.IMChatEntity content, java.lang.String tid, int seq, boolean retry) throws android.os.RemoteException;

    // 更新SyncKey
    void sendSyncKey(java.lang.String tid, long syncKey, int seq, boolean retry) throws android.os.RemoteException;

    // 发送ETA
    void sendEta(com.evterix.imlib.entity.IMETAEntity eta, java.lang.String tid, boolean retry) throws android.os.RemoteException;

    // 通知刷新app
    void sendRefresh(com.evterix.imlib.entity.IMRefreshEntity refresh, java.lang.String tid, boolean retry) throws android.os.RemoteException;
}
