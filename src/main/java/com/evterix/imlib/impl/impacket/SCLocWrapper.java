/*
 * Pairs a syncKey with one nested SCLoc as an immutable protobuf message handled through the Wire
 * library. It is the element type of SCLocSyncRetBody's repeated data field. The static ADAPTER
 * writes whichever of the two fields are present, followed by the unknown fields, and decodes by
 * filling a Builder. Redaction recurses into the nested SCLoc.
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
 * 带同步位置的司乘同显位置
 */
public final class SCLocWrapper extends Message<SCLocWrapper, SCLocWrapper.Builder> {
    public static final ProtoAdapter<SCLocWrapper> ADAPTER = new ProtoAdapter_SCLocWrapper();

    public static final long serialVersionUID = 0L;

    public static final Long DEFAULT_SYNCKEY = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long syncKey;

    /**
     * Tag 2 is a length-delimited nested message, encoded by SCLoc.ADAPTER. A null here leaves the
     * field out of the encoding entirely.
     */
    @WireField(
            tag = 2,
            adapter = "com.evterix.imlib.impl.impacket.SCLoc#ADAPTER"
    )
    public final SCLoc message;

    public SCLocWrapper(Long syncKey, SCLoc message) {
        this(syncKey, message, ByteString.EMPTY);
    }

    public SCLocWrapper(Long syncKey, SCLoc message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.syncKey = syncKey;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.syncKey = syncKey;
        builder.message = message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SCLocWrapper)) return false;
        SCLocWrapper o = (SCLocWrapper) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(syncKey, o.syncKey)
                && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        // The value is cached in super.hashCode once computed. Example with syncKey = 7, no
        // message and an unknown-field hash of h: (h*37 + 7)*37 + 0 = h*1369 + 259.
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
        // With neither field set, the builder is empty, so replace inserts the prefix without
        // removing anything and the result is SCLocWrapper{}.
        return builder.replace(0, 2, "SCLocWrapper{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SCLocWrapper, Builder> {
        public Long syncKey;

        public SCLoc message;

        public Builder() {
        }

        public Builder syncKey(Long syncKey) {
            this.syncKey = syncKey;
            return this;
        }

        public Builder message(SCLoc message) {
            this.message = message;
            return this;
        }

        @Override
        public SCLocWrapper build() {
            return new SCLocWrapper(syncKey, message, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SCLocWrapper extends ProtoAdapter<SCLocWrapper> {
        public ProtoAdapter_SCLocWrapper() {
            super(FieldEncoding.LENGTH_DELIMITED, SCLocWrapper.class);
        }

        @Override
        public int encodedSize(SCLocWrapper value) {
            // Example: syncKey = 300 takes 3 bytes, one tag byte and a two-byte varint. A nested
            // message adds a tag byte, a length varint and its own encodedSize.
            return (value.syncKey != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.syncKey) : 0)
                    + (value.message != null ? SCLoc.ADAPTER.encodedSizeWithTag(2, value.message) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SCLocWrapper value) throws IOException {
            if (value.syncKey != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.syncKey);
            if (value.message != null) SCLoc.ADAPTER.encodeWithTag(writer, 2, value.message);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SCLocWrapper decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.syncKey(ProtoAdapter.INT64.decode(reader)); break;
                    // A second tag 2 replaces the first message rather than merging the two.
                    case 2: builder.message(SCLoc.ADAPTER.decode(reader)); break;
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
        public SCLocWrapper redact(SCLocWrapper value) {
            Builder builder = value.newBuilder();
            // Redaction reaches the nested message through its own adapter; syncKey is kept as it
            // is.
            if (builder.message != null) builder.message = SCLoc.ADAPTER.redact(builder.message);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
