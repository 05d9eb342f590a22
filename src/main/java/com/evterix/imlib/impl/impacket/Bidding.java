/*
 * Holds one immutable protobuf message of three optional fields, a string, an int and a long (tags
 * 1 to 3), plus any unknown fields read from the wire. A Builder gathers values, and the static
 * ADAPTER turns an instance into bytes and back by the same tag table; BiddingWrapper embeds it as
 * its tag-2 field through this ADAPTER. Fields left null are neither sized nor written, and decode
 * leaves them null again.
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
 * 抢单消息
 */
public final class Bidding extends Message<Bidding, Bidding.Builder> {
    public static final ProtoAdapter<Bidding> ADAPTER = new ProtoAdapter_Bidding();

    public static final long serialVersionUID = 0L;

    public static final String DEFAULT_MESSAGE = "";

    public static final Integer DEFAULT_MSGTYPE = 0;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer msgType;

    /**
     * Carried as INT64, so the full long range survives encoding; its unit is not set by this
     * class.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    public Bidding(String message, Integer msgType, Long timestamp) {
        this(message, msgType, timestamp, ByteString.EMPTY);
    }

    public Bidding(String message, Integer msgType, Long timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message = message;
        this.msgType = msgType;
        this.timestamp = timestamp;
    }

    /**
     * Copies the fields and unknown fields into a fresh Builder, so build() on it unchanged
     * returns a message equal to this one.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.message = message;
        builder.msgType = msgType;
        builder.timestamp = timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Bidding)) return false;
        Bidding o = (Bidding) other;
        // Unknown fields are compared before the named fields, and Internal.equals treats two
        // nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(message, o.message)
                && Internal.equals(msgType, o.msgType)
                && Internal.equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // 0 in the cached hash means not computed yet; after the first call the stored value is
        // returned without recomputing.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
            // With unknown-field hash U and only timestamp set to t, the result is U*37*37*37 +
            // t.hashCode().
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (message != null) builder.append(", message=").append(message);
        if (msgType != null) builder.append(", msgType=").append(msgType);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        // Strips the leading ", " of the first present field; with message hi and timestamp 5 the
        // text is Bidding{message=hi, timestamp=5}.
        return builder.replace(0, 2, "Bidding{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Bidding, Builder> {
        public String message;

        public Integer msgType;

        public Long timestamp;

        public Builder() {
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder msgType(Integer msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public Bidding build() {
            return new Bidding(message, msgType, timestamp, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Bidding extends ProtoAdapter<Bidding> {
        public ProtoAdapter_Bidding() {
            super(FieldEncoding.LENGTH_DELIMITED, Bidding.class);
        }

        @Override
        public int encodedSize(Bidding value) {
            // Mirrors encode's null tests exactly, since the result is the length written before
            // this message when it is nested in BiddingWrapper.
            return (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.message) : 0)
                    + (value.msgType != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.msgType) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Bidding value) throws IOException {
            if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
            if (value.msgType != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.msgType);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Bidding decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads tags until nextTag gives -1; a repeated scalar tag overwrites the earlier
            // value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.message(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.msgType(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    // Unrecognised tags are decoded raw by their field encoding and kept, so
                    // encode later writes them back.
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

        /**
         * Only unknown fields are removed; message, msgType and timestamp pass through unchanged.
         */
        @Override
        public Bidding redact(Bidding value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
