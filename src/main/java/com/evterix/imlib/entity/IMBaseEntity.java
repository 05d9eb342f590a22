/*
 * Common base for IM message entities. It holds the sync key and a message string, which every
 * subclass parcels first, ahead of its own fields.
 */
package com.evterix.imlib.entity;

import android.os.Parcelable;

public abstract class IMBaseEntity implements Parcelable {

    public long syncKey;
    public String message;

    public String getMessage() {
        return message;
    }

    public long getSyncKey() {
        return syncKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
