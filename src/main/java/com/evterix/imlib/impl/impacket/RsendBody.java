/*
 * Immutable Wire protobuf message with four optional fields: int32 rsendType (tag 1), string sid
 * (tag 2), int32 packageType (tag 3) and int64 message (tag 4). Values are assembled through
 * Builder or the constructors. newBuilder reopens a value for change and carries over unknown
 * fields too. ProtoAdapter_RsendBody defines the bytes. encodedSize and encode must handle the
 * four fields in the same way and order, decode maps tags 1 to 4 onto the Builder and keeps any
 * other tag, and redact drops the kept unknown tags.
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
 * 发送已读回执
 */
public final class RsendBody extends Message<RsendBody, RsendBody.Builder> {
    public static final ProtoAdapter<RsendBody> ADAPTER = new ProtoAdapter_RsendBody();

    public static final long serialVersionUID = 0L;

    /**
     * Decode does not fall back to these; a tag missing from the input leaves its field null.
     */
    public static final Integer DEFAULT_RSENDTYPE = 0;

    public static final String DEFAULT_SID = "";

    public static final Integer DEFAULT_PACKAGETYPE = 0;

    public static final Long DEFAULT_MESSAGE = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer rsendType;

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
     * A plain 64-bit number under tag 4, not a nested message.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long message;

    /**
     * Shortcut with an empty unknown-field set.
     */
    public RsendBody(Integer rsendType, String sid, Integer packageType, Long message) {
        this(rsendType, sid, packageType, message, ByteString.EMPTY);
    }

    public RsendBody(Integer rsendType, String sid, Integer packageType, Long message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.rsendType = rsendType;
        this.sid = sid;
        this.packageType = packageType;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.rsendType = rsendType;
        builder.sid = sid;
        builder.packageType = packageType;
        builder.message = message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RsendBody)) return false;
        RsendBody o = (RsendBody) other;
        // Compares the unknown bytes, then each of the four fields with null-tolerant equality.
        // One extra unrecognised tag makes otherwise equal values unequal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(rsendType, o.rsendType)
                && Internal.equals(sid, o.sid)
                && Internal.equals(packageType, o.packageType)
                && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
        // Computed once and kept in the superclass field. 0 is the empty marker, so a genuine hash
        // of 0 is recomputed on each call. The four field hashes are folded in by multiplying the
        // running total by 37 before each is added.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (rsendType != null ? rsendType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (packageType != null ? packageType.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (rsendType != null) builder.append(", rsendType=").append(rsendType);
        if (sid != null) builder.append(", sid=").append(sid);
        if (packageType != null) builder.append(", packageType=").append(packageType);
        if (message != null) builder.append(", message=").append(message);
        // Trims the leading ", ", so rsendType 1 and message 42 render as "RsendBody{rsendType=1,
        // message=42}".
        return builder.replace(0, 2, "RsendBody{").append('}').toString();
    }

    /**
     * Mutable staging area whose fields are public and may be set directly or through the chained
     * setters, each returning this builder. Nothing is checked, so build accepts any mix of nulls.
     */
    public static final class Builder extends Message.Builder<RsendBody, Builder> {
        public Integer rsendType;

        public String sid;

        public Integer packageType;

        public Long message;

        public Builder() {
        }

        public Builder rsendType(Integer rsendType) {
            this.rsendType = rsendType;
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

        public Builder message(Long message) {
            this.message = message;
            return this;
        }

        @Override
        public RsendBody build() {
            return new RsendBody(rsendType, sid, packageType, message, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_RsendBody extends ProtoAdapter<RsendBody> {
        public ProtoAdapter_RsendBody() {
            super(FieldEncoding.LENGTH_DELIMITED, RsendBody.class);
        }

        @Override
        public int encodedSize(RsendBody value) {
            // Uses the same null checks and tags as encode, so the length prefix Wire writes when
            // nesting matches the body. For example, rsendType 1, sid "ab" and message 300 take 2
            // + 4 + 3 = 9 bytes. A negative rsendType or packageType alone takes 11.
            return (value.rsendType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.rsendType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + (value.packageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.packageType) : 0)
                    + (value.message != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.message) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, RsendBody value) throws IOException {
            if (value.rsendType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.rsendType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            if (value.packageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packageType);
            if (value.message != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.message);
            // Raw unknown bytes trail the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public RsendBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Runs until nextTag signals -1 at the end of this message; a repeated tag overwrites
            // what the earlier one set.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.rsendType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.packageType(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.message(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Unrecognised tags are decoded by the raw adapter for their wire type and
                        // stored, not discarded.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Hands back beginMessage's token to close this message.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public RsendBody redact(RsendBody value) {
            // Every declared field survives; only unknown fields are removed.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
