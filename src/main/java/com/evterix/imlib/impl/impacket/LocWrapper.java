/*
 * Immutable Wire protobuf message that pairs a 64-bit syncKey with one nested Loc message.
 * LocSyncRetBody carries a repeated list of these under tag 5. ADAPTER encodes both fields in tag
 * order and then the retained unknown fields. Decode rebuilds an instance through Builder, and
 * redact hands the nested Loc to Loc.ADAPTER. Both fields are nullable, and a null field is simply
 * left out of the encoding.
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
 * 带同步位置的位置点
 */
public final class LocWrapper extends Message<LocWrapper, LocWrapper.Builder> {
    public static final ProtoAdapter<LocWrapper> ADAPTER = new ProtoAdapter_LocWrapper();

    public static final long serialVersionUID = 0L;

    /**
     * Not applied by the constructors or decode, so a missing syncKey stays null rather than
     * becoming 0.
     */
    public static final Long DEFAULT_SYNCKEY = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long syncKey;

    /**
     * Nested message, written as tag 2, a length prefix and the bytes Loc.ADAPTER produces.
     */
    @WireField(
            tag = 2,
            adapter = "com.evterix.imlib.impl.impacket.Loc#ADAPTER"
    )
    public final Loc message;

    public LocWrapper(Long syncKey, Loc message) {
        this(syncKey, message, ByteString.EMPTY);
    }

    public LocWrapper(Long syncKey, Loc message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.syncKey = syncKey;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.syncKey = syncKey;
        // The nested Loc is shared by reference, not copied.
        builder.message = message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocWrapper)) return false;
        LocWrapper o = (LocWrapper) other;
        // Comparison of the nested Loc uses Loc's own equals, and the unknown fields must match as
        // well.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(syncKey, o.syncKey)
                && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
        // Same cached-hash scheme as the other messages: 0 means not yet computed, so the fold
        // below runs once per instance unless it yields 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (syncKey != null ? syncKey.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (syncKey != null) builder.append(", syncKey=").append(syncKey);
        if (message != null) builder.append(", message=").append(message);
        // With only syncKey 5 set, ", syncKey=5" becomes "LocWrapper{syncKey=5}".
        return builder.replace(0, 2, "LocWrapper{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<LocWrapper, Builder> {
        public Long syncKey;

        public Loc message;

        public Builder() {
        }

        public Builder syncKey(Long syncKey) {
            this.syncKey = syncKey;
            return this;
        }

        public Builder message(Loc message) {
            this.message = message;
            return this;
        }

        @Override
        public LocWrapper build() {
            return new LocWrapper(syncKey, message, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_LocWrapper extends ProtoAdapter<LocWrapper> {
        public ProtoAdapter_LocWrapper() {
            super(FieldEncoding.LENGTH_DELIMITED, LocWrapper.class);
        }

        @Override
        public int encodedSize(LocWrapper value) {
            // For example, syncKey 300 costs 3 bytes: one tag byte plus a two-byte varint, since
            // 300 needs 9 bits. A negative key always takes a 10-byte varint.
            return (value.syncKey != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.syncKey) : 0)
                    + (value.message != null ? Loc.ADAPTER.encodedSizeWithTag(2, value.message) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, LocWrapper value) throws IOException {
            if (value.syncKey != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.syncKey);
            if (value.message != null) Loc.ADAPTER.encodeWithTag(writer, 2, value.message);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public LocWrapper decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag 1 overwrites the earlier key. A repeated tag 2 replaces the
                    // Loc whole instead of merging its fields.
                    case 1: builder.syncKey(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.message(Loc.ADAPTER.decode(reader)); break;
                    default: {
                        // Unknown tags are kept according to their wire type, so they survive
                        // re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must pair with the token from beginMessage to close this nested message before
            // building.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public LocWrapper redact(LocWrapper value) {
            Builder builder = value.newBuilder();
            // Only the nested Loc is redacted. syncKey is copied as is, and unknown fields are
            // cleared next.
            if (builder.message != null) builder.message = Loc.ADAPTER.redact(builder.message);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
