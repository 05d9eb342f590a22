/*
 * Defines an immutable Wire protobuf message made of an int32 code (tag 1) and an int64 timestamp
 * (tag 2). The nested adapter decodes those tags into a fresh Builder and builds the message,
 * keeps unknown tags as unknown fields, and on encode writes non-null fields in tag order followed
 * by the unknown bytes.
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
 * 清除结果
 */
public final class CleanAckBody extends Message<CleanAckBody, CleanAckBody.Builder> {
    public static final ProtoAdapter<CleanAckBody> ADAPTER = new ProtoAdapter_CleanAckBody();

    public static final long serialVersionUID = 0L;

    /**
     * Missing tags decode as null rather than as these defaults.
     */
    public static final Integer DEFAULT_CODE = 0;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * Convenience form with no unknown fields, for messages built directly in code.
     */
    public CleanAckBody(Integer code, Long timestamp) {
        this(code, timestamp, ByteString.EMPTY);
    }

    public CleanAckBody(Integer code, Long timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.timestamp = timestamp;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = code;
        builder.timestamp = timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CleanAckBody)) return false;
        CleanAckBody o = (CleanAckBody) other;
        // Unknown fields count toward equality, so a decoded message that carried extra tags is
        // not equal to one built with only code and timestamp.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // Cached with 0 meaning not yet computed; a message whose computed hash is 0 is recomputed
        // on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (code != null) builder.append(", code=").append(code);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        // With code 0 and a null timestamp, the builder holds ", code=0" and the result is
        // "CleanAckBody{code=0}".
        return builder.replace(0, 2, "CleanAckBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CleanAckBody, Builder> {
        public Integer code;

        public Long timestamp;

        public Builder() {
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public CleanAckBody build() {
            return new CleanAckBody(code, timestamp, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CleanAckBody extends ProtoAdapter<CleanAckBody> {
        public ProtoAdapter_CleanAckBody() {
            super(FieldEncoding.LENGTH_DELIMITED, CleanAckBody.class);
        }

        @Override
        public int encodedSize(CleanAckBody value) {
            // Presence is tested against null, not zero, so code 0 is still counted and written: 1
            // key byte plus 1 value byte, which is 2.
            return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CleanAckBody value) throws IOException {
            if (value.code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CleanAckBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    // A repeated tag overwrites the earlier value, so the last code or timestamp
                    // on the wire wins.
                    case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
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
        public CleanAckBody redact(CleanAckBody value) {
            Builder builder = value.newBuilder();
            // With no nested messages, redaction only clears the unknown fields; code and
            // timestamp are kept.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
