/*
 * Immutable Wire protobuf message carrying an int32 rsyncType (tag 1), a string sid (tag 2) and an
 * int32 packageType (tag 3), each optional. Callers construct it directly or through Builder.
 * newBuilder copies the fields and unknown bytes into a fresh Builder so a changed copy can be
 * built. ProtoAdapter_RsyncBody encodes present fields in tag order followed by unknown bytes,
 * decodes by filling a Builder, and redacts by discarding unknown fields.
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
 * 已读同步请求
 */
public final class RsyncBody extends Message<RsyncBody, RsyncBody.Builder> {
    public static final ProtoAdapter<RsyncBody> ADAPTER = new ProtoAdapter_RsyncBody();

    public static final long serialVersionUID = 0L;

    /**
     * Decode does not substitute these; absent tags stay null.
     */
    public static final Integer DEFAULT_RSYNCTYPE = 0;

    public static final String DEFAULT_SID = "";

    public static final Integer DEFAULT_PACKAGETYPE = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer rsyncType;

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

    public RsyncBody(Integer rsyncType, String sid, Integer packageType) {
        this(rsyncType, sid, packageType, ByteString.EMPTY);
    }

    /**
     * Takes the unknown bytes as given; build passes in the ones the Builder collected.
     */
    public RsyncBody(Integer rsyncType, String sid, Integer packageType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rsyncType = rsyncType;
        this.sid = sid;
        this.packageType = packageType;
    }

    /**
     * Starts from the current field values and unknown bytes, so an unchanged builder rebuilds an
     * equal value.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rsyncType = rsyncType;
        builder.sid = sid;
        builder.packageType = packageType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RsyncBody)) return false;
        RsyncBody o = (RsyncBody) other;
        // Every field must match, plus the unknown bytes; Internal.equals lets two nulls compare
        // equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(rsyncType, o.rsyncType)
                && Internal.equals(sid, o.sid)
                && Internal.equals(packageType, o.packageType);
    }

    @Override
    public int hashCode() {
        // Memoised in the superclass, with 0 as the not-yet-computed mark. The fold starts from
        // the unknown-bytes hash, then multiplies by 37 and adds each field's hash in tag order,
        // counting null as 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (rsyncType != null ? rsyncType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (packageType != null ? packageType.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (rsyncType != null) builder.append(", rsyncType=").append(rsyncType);
        if (sid != null) builder.append(", sid=").append(sid);
        if (packageType != null) builder.append(", packageType=").append(packageType);
        // Once the leading ", " is replaced, rsyncType 2 with sid "x" prints as
        // "RsyncBody{rsyncType=2, sid=x}".
        return builder.replace(0, 2, "RsyncBody{").append('}').toString();
    }

    /**
     * Fields are public and unchecked. The chained setters return the same builder, and build may
     * run with any of the fields null.
     */
    public static final class Builder extends Message.Builder<RsyncBody, Builder> {
        public Integer rsyncType;

        public String sid;

        public Integer packageType;

        public Builder() {
        }

        public Builder rsyncType(Integer rsyncType) {
            this.rsyncType = rsyncType;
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

        @Override
        public RsyncBody build() {
            return new RsyncBody(rsyncType, sid, packageType, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_RsyncBody extends ProtoAdapter<RsyncBody> {
        public ProtoAdapter_RsyncBody() {
            super(FieldEncoding.LENGTH_DELIMITED, RsyncBody.class);
        }

        @Override
        public int encodedSize(RsyncBody value) {
            // Must equal what encode emits. rsyncType 2, sid "abc" and packageType 1 give 2 + 5 +
            // 2 = 9 bytes. A negative int32 becomes a ten-byte varint, or 11 bytes with its key.
            return (value.rsyncType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.rsyncType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + (value.packageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.packageType) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RsyncBody value) throws IOException {
            if (value.rsyncType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rsyncType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            if (value.packageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packageType);
            // Preserved unknown tags go out last, byte for byte.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RsyncBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at this message's end; when a tag repeats, the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.rsyncType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.packageType(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Other tags are decoded by the raw adapter of their wire type and
                        // retained.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Ends the scope opened with the matching token.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RsyncBody redact(RsyncBody value) {
            Builder builder = value.newBuilder();
            // Known fields pass through unchanged; unknown fields are cleared.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
