/*
 * Carries a "sync finished" message body as an immutable protobuf message with four optional
 * fields: syncType, sid, packageType and syncKey. A Builder collects the values and build() makes
 * the instance. ADAPTER turns instances into bytes and back; it writes only the fields that are
 * non-null, in tag order 1 to 4. Tags the class does not know are kept as unknown fields, so they
 * survive a decode and re-encode. hashCode caches its result in Message's hashCode field.
 */
package com.evterix.imlib.impl.impacket;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

/**
 * 同步结束
 */
public final class SyncFinBody extends Message<SyncFinBody, SyncFinBody.Builder> {
    /**
     * The one codec shared by all instances; every constructor hands it to Message, and encoding,
     * sizing and decoding all go through it.
     */
    public static final ProtoAdapter<SyncFinBody> ADAPTER = new ProtoAdapter_SyncFinBody();

    public static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SYNCTYPE = 0;

    public static final String DEFAULT_SID = "";

    public static final Integer DEFAULT_PACKAGETYPE = 0;

    public static final Long DEFAULT_SYNCKEY = 0L;

    /**
     * Each tag number here must match the tags used in encodedSize, encode and decode, and the
     * peer's schema; a null value is left off the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer syncType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sid;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer packageType;

    /**
     * syncKey is a 64-bit varint on the wire, unlike the two 32-bit fields.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long syncKey;

    /**
     * Builds a message with no unknown fields, as when one is made locally rather than decoded.
     */
    public SyncFinBody(Integer syncType, String sid, Integer packageType, Long syncKey) {
        this(syncType, sid, packageType, syncKey, ByteString.EMPTY);
    }

    /**
     * Used by Builder.build and so by decode; unknownFields holds the raw bytes of tags this class
     * does not read.
     */
    public SyncFinBody(Integer syncType, String sid, Integer packageType, Long syncKey, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.syncType = syncType;
        this.sid = sid;
        this.packageType = packageType;
        this.syncKey = syncKey;
    }

    /**
     * Copies all four fields and the unknown bytes, so building an unchanged builder gives a
     * message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.syncType = syncType;
        builder.sid = sid;
        builder.packageType = packageType;
        builder.syncKey = syncKey;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * The unknown bytes count too: two messages with the same four fields but different unknown
     * tags are not equal. Internal.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SyncFinBody)) return false;
        SyncFinBody o = (SyncFinBody) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(syncType, o.syncType)
                && Internal.equals(sid, o.sid)
                && Internal.equals(packageType, o.packageType)
                && Internal.equals(syncKey, o.syncKey);
    }

    @Override
    public int hashCode() {
        // Message's hashCode field stays 0 until the first call, which computes and stores the
        // hash. For example, with syncType=1, the other fields null and unknown-field hash h, the
        // result is ((((h*37+1)*37)*37)*37).
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (syncType != null ? syncType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (packageType != null ? packageType.hashCode() : 0);
            result = result * 37 + (syncKey != null ? syncKey.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each non-null field is added with a leading ", ", and replace(0, 2, ...) then swaps the
        // first separator for the class name. For example, syncType=3 and sid="a" give
        // "SyncFinBody{syncType=3, sid=a}". With all fields null the buffer is empty, and the
        // result is "SyncFinBody{}".
        StringBuilder builder = new StringBuilder();
        if (syncType != null) builder.append(", syncType=").append(syncType);
        if (sid != null) builder.append(", sid=").append(sid);
        if (packageType != null) builder.append(", packageType=").append(packageType);
        if (syncKey != null) builder.append(", syncKey=").append(syncKey);
        return builder.replace(0, 2, "SyncFinBody{").append('}').toString();
    }

    /**
     * A mutable holder whose setters only assign and return the builder for chaining; nothing is
     * checked, and build() accepts nulls in any field.
     */
    public static final class Builder extends Message.Builder<SyncFinBody, Builder> {
        public Integer syncType;

        public String sid;

        public Integer packageType;

        public Long syncKey;

        public Builder() {
        }

        public Builder syncType(Integer syncType) {
            this.syncType = syncType;
            return this;
        }

        public Builder sid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder packageType(Integer packageType) {
            this.packageType = packageType;
            return this;
        }

        public Builder syncKey(Long syncKey) {
            this.syncKey = syncKey;
            return this;
        }

        @Override
        public SyncFinBody build() {
            return new SyncFinBody(syncType, sid, packageType, syncKey, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SyncFinBody extends ProtoAdapter<SyncFinBody> {
        public ProtoAdapter_SyncFinBody() {
            // LENGTH_DELIMITED because, when this message is nested in another, it is written as a
            // length-prefixed block of bytes.
            super(FieldEncoding.LENGTH_DELIMITED, SyncFinBody.class);
        }

        @Override
        public int encodedSize(SyncFinBody value) {
            // Must add up to exactly the bytes encode writes: the tag plus the value of each
            // non-null field, plus the raw unknown bytes.
            return (value.syncType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.syncType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + (value.packageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.packageType) : 0)
                    + (value.syncKey != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.syncKey) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SyncFinBody value) throws IOException {
            // The unknown bytes are appended verbatim after the known fields, so tags kept from a
            // decode are passed on unchanged.
            if (value.syncType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.syncType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            if (value.packageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packageType);
            if (value.syncKey != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.syncKey);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SyncFinBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token pairs this message's start with endMessage; nextTag returns -1 once the
            // message's bytes are used up.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A tag seen twice overwrites the earlier value, since the setters just
                    // assign; the last value wins.
                    case 1: builder.syncType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.packageType(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.syncKey(ProtoAdapter.INT64.decode(reader)); break;
                    // An unrecognized tag is read raw according to its wire encoding and kept, so
                    // it can be written back out later.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SyncFinBody redact(SyncFinBody value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
