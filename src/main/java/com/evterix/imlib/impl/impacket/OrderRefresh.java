/*
 * Immutable Wire protobuf message describing an order refresh: a string sctxId plus integer
 * orderType and orderStatus. It is nested as field 4 of OrderRefreshBody, whose adapter calls this
 * ADAPTER for sizing, encoding, decoding and redaction. Decode fills a Builder tag by tag and
 * leaves absent fields null. It keeps unrecognised tags as unknown fields, so a re-encode writes
 * them back after the known ones.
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
 * 订单刷新
 */
public final class OrderRefresh extends Message<OrderRefresh, OrderRefresh.Builder> {
    public static final ProtoAdapter<OrderRefresh> ADAPTER = new ProtoAdapter_OrderRefresh();

    public static final long serialVersionUID = 0L;

    /**
     * Not applied by the constructors or decode: an absent sctxId stays null, not the empty
     * string.
     */
    public static final String DEFAULT_SCTXID = "";

    public static final Integer DEFAULT_ORDERTYPE = 0;

    public static final Integer DEFAULT_ORDERSTATUS = 0;

    /**
     * Written as tag, length and UTF-8 bytes. An empty string is still encoded, as 2 bytes,
     * whereas null writes nothing.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sctxId;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer orderType;

    /**
     * Encoded as a varint: values 0 to 127 take one byte, and a negative status takes ten.
     */
    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer orderStatus;

    public OrderRefresh(String sctxId, Integer orderType, Integer orderStatus) {
        // Form with no unknown fields, for messages created in code.
        this(sctxId, orderType, orderStatus, ByteString.EMPTY);
    }

    public OrderRefresh(String sctxId, Integer orderType, Integer orderStatus, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sctxId = sctxId;
        this.orderType = orderType;
        // unknownFields passes to the superclass, which keeps it for equality, hashing and
        // re-encoding.
        this.orderStatus = orderStatus;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sctxId = sctxId;
        builder.orderType = orderType;
        builder.orderStatus = orderStatus;
        // Keeps unknown fields so a copy edited through the Builder re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof OrderRefresh)) return false;
        OrderRefresh o = (OrderRefresh) other;
        // Equality covers the unknown bytes too, and a null field differs from an explicit 0 or
        // "".
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(sctxId, o.sctxId)
                && Internal.equals(orderType, o.orderType)
                && Internal.equals(orderStatus, o.orderStatus);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field, with 0 meaning not yet computed, so the fold
        // below normally runs once per instance.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Fields are folded in order as result*37 + fieldHash, with null counting as 0.
            result = result * 37 + (sctxId != null ? sctxId.hashCode() : 0);
            result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
            result = result * 37 + (orderStatus != null ? orderStatus.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (sctxId != null) builder.append(", sctxId=").append(sctxId);
        if (orderType != null) builder.append(", orderType=").append(orderType);
        if (orderStatus != null) builder.append(", orderStatus=").append(orderStatus);
        // With orderType 1 and orderStatus 2 set, the leading ", " is replaced, giving
        // "OrderRefresh{orderType=1, orderStatus=2}".
        return builder.replace(0, 2, "OrderRefresh{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<OrderRefresh, Builder> {
        public String sctxId;

        public Integer orderType;

        public Integer orderStatus;

        public Builder() {
        }

        public Builder sctxId(String sctxId) {
            this.sctxId = sctxId;
            return this;
        }

        public Builder orderType(Integer orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder orderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        @Override
        public OrderRefresh build() {
            // Collects unknown fields gathered on this Builder into the new message.
            return new OrderRefresh(sctxId, orderType, orderStatus, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_OrderRefresh extends ProtoAdapter<OrderRefresh> {
        public ProtoAdapter_OrderRefresh() {
            // LENGTH_DELIMITED because this message is embedded with a length prefix in
            // OrderRefreshBody.
            super(FieldEncoding.LENGTH_DELIMITED, OrderRefresh.class);
        }

        @Override
        public int encodedSize(OrderRefresh value) {
            // For example, sctxId "abc", orderType 1 and orderStatus 200 give 5 + 2 + 3 = 10
            // bytes. Nested as tag 4 of OrderRefreshBody, this adds one tag byte and one length
            // byte, 12 in all.
            return (value.sctxId != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.sctxId) : 0)
                    + (value.orderType != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.orderType) : 0)
                    + (value.orderStatus != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.orderStatus) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, OrderRefresh value) throws IOException {
            if (value.sctxId != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sctxId);
            if (value.orderType != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.orderType);
            if (value.orderStatus != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.orderStatus);
            // Unknown fields go after the known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OrderRefresh decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag returns -1. Order on the wire does not matter, and a duplicated
            // tag keeps the later value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.sctxId(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.orderType(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.orderStatus(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Tags other than 1 to 3 are read according to their wire type and stored,
                        // not discarded.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Ends the nested scope using the token from beginMessage.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public OrderRefresh redact(OrderRefresh value) {
            Builder builder = value.newBuilder();
            // No nested messages, so only unknown fields are removed and all three known fields
            // stay as they were.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
