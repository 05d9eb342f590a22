/*
 * Holds four optional scalar fields (code, err, syncKey and timestamp) as an immutable protobuf
 * message and converts it to and from the wire format through the Wire library. The static ADAPTER
 * computes sizes, writes the present fields in tag order followed by the unknown fields, and
 * decodes by filling a Builder whose build() creates the message. Each field is nullable: null
 * means absent, and such a field is skipped on the wire and in toString(). There are no nested
 * messages, so redaction has nothing to recurse into.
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
 * 发送结果
 */
public final class SendAckBody extends Message<SendAckBody, SendAckBody.Builder> {
    public static final ProtoAdapter<SendAckBody> ADAPTER = new ProtoAdapter_SendAckBody();

    public static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_CODE = 0;

    public static final String DEFAULT_ERR = "";

    public static final Long DEFAULT_SYNCKEY = 0L;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    /**
     * code and the two INT64 fields are varints, so a negative value costs the full 10 varint
     * bytes on the wire.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer code;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String err;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long syncKey;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    public SendAckBody(Integer code, String err, Long syncKey, Long timestamp) {
        this(code, err, syncKey, timestamp, ByteString.EMPTY);
    }

    public SendAckBody(Integer code, String err, Long syncKey, Long timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.err = err;
        this.syncKey = syncKey;
        this.timestamp = timestamp;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.code = code;
        builder.err = err;
        builder.syncKey = syncKey;
        builder.timestamp = timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SendAckBody)) return false;
        SendAckBody o = (SendAckBody) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different extra decoded bytes are unequal. Internal.equals treats two nulls as equal,
        // but null never equals a present 0.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(err, o.err)
                && Internal.equals(syncKey, o.syncKey)
                && Internal.equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // super.hashCode holds the cached value, and 0 triggers recomputation. Since every field
        // is final, recomputing always gives the same number.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (syncKey != null ? syncKey.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (code != null) builder.append(", code=").append(code);
        if (err != null) builder.append(", err=").append(err);
        if (syncKey != null) builder.append(", syncKey=").append(syncKey);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        // The first ", " is replaced by the class prefix; with all fields null the output is
        // SendAckBody{}.
        return builder.replace(0, 2, "SendAckBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SendAckBody, Builder> {
        public Integer code;

        public String err;

        public Long syncKey;

        public Long timestamp;

        public Builder() {
        }

        public Builder code(Integer code) {
            this.code = code;
            return this;
        }

        public Builder err(String err) {
            this.err = err;
            return this;
        }

        public Builder syncKey(Long syncKey) {
            this.syncKey = syncKey;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public SendAckBody build() {
            return new SendAckBody(code, err, syncKey, timestamp, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SendAckBody extends ProtoAdapter<SendAckBody> {
        public ProtoAdapter_SendAckBody() {
            super(FieldEncoding.LENGTH_DELIMITED, SendAckBody.class);
        }

        @Override
        public int encodedSize(SendAckBody value) {
            // A present field is written even when it equals its zero value. Example: code = 0
            // still costs 2 bytes, while err = null costs nothing.
            return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0)
                    + (value.err != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err) : 0)
                    + (value.syncKey != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.syncKey) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SendAckBody value) throws IOException {
            if (value.code != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            if (value.err != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err);
            if (value.syncKey != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.syncKey);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SendAckBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Tags may arrive in any order. Each known tag overwrites its builder field, so when a
            // tag repeats, the last value wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.syncKey(ProtoAdapter.INT64.decode(reader)); break;
                    case 4: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // An unrecognized tag is read by its wire type and stored, so it is
                        // written back by a later encode of the built message.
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
        public SendAckBody redact(SendAckBody value) {
            // No field here gets redacted, so redaction only drops the unknown fields and keeps
            // every known value.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
