/*
 * A Wire protobuf message for an authentication reply, with three optional fields: `code` (int32,
 * tag 1), `err` (string, tag 2) and `timestamp` (int64, tag 3). Instances are immutable and are
 * built through `Builder`. `ADAPTER` writes the fields in tag order and reads them back, keeping
 * unrecognised tags as unknown fields so that a decode and re-encode round trip keeps their bytes.
 * An absent field stays null, and the `DEFAULT_` constants are there for callers to substitute it.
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
 * 认证返回的错误码实体类
 */

public final class AuthAckBody extends Message<AuthAckBody, AuthAckBody.Builder> {
    /**
     * Declared before the other statics because every constructor passes it to `super`, so it must
     * exist before any instance is made.
     */
    public static final ProtoAdapter<AuthAckBody> ADAPTER = new ProtoAdapter_AuthAckBody();

    public static final long serialVersionUID = 0L;

    /**
     * These defaults are not applied on decode. A missing `code` stays null until a caller
     * substitutes this value, for example with `Wire.get`.
     */
    public static final Integer DEFAULT_CODE = 0;

    public static final String DEFAULT_ERR = "";

    public static final Long DEFAULT_TIMESTAMP = 0L;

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
    public final Long timestamp;

    /**
     * Builds an instance with no unknown fields.
     */
    public AuthAckBody(Integer code, String err, Long timestamp) {
        this(code, err, timestamp, ByteString.EMPTY);
    }

    public AuthAckBody(Integer code, String err, Long timestamp, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.code = code;
        this.err = err;
        this.timestamp = timestamp;
    }

    @Override
    public Builder newBuilder() {
        // Copies both the fields and the unknown fields, so calling `build()` with no changes
        // gives a message equal to this one.
        Builder builder = new Builder();
        builder.code = code;
        builder.err = err;
        builder.timestamp = timestamp;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AuthAckBody)) return false;
        AuthAckBody o = (AuthAckBody) other;
        // Unknown fields count toward equality, so two replies with the same three fields but
        // different extra tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(code, o.code)
                && Internal.equals(err, o.err)
                && Internal.equals(timestamp, o.timestamp);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited `hashCode` field, with 0 meaning "not yet
        // computed". A hash that really is 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (err != null ? err.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (code != null) builder.append(", code=").append(code);
        if (err != null) builder.append(", err=").append(err);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        // Each field prepends ", ", and `replace` turns the first such prefix into the class name.
        // With only `code` 5 this gives "AuthAckBody{code=5}", and with no fields it gives
        // "AuthAckBody{}".
        return builder.replace(0, 2, "AuthAckBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<AuthAckBody, Builder> {
        public Integer code;

        public String err;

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

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public AuthAckBody build() {
            return new AuthAckBody(code, err, timestamp, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_AuthAckBody extends ProtoAdapter<AuthAckBody> {
        public ProtoAdapter_AuthAckBody() {
            // `LENGTH_DELIMITED` is the encoding used when this message is nested as a field
            // inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, AuthAckBody.class);
        }

        @Override
        public int encodedSize(AuthAckBody value) {
            // Must agree byte for byte with `encode`: each present field counts its tag plus its
            // value, absent fields count 0, and the raw unknown bytes are added at the end.
            return (value.code != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.code) : 0)
                    + (value.err != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.err) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AuthAckBody value) throws IOException {
            if (value.code != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 1, value.code);
            if (value.err != null)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.err);
            if (value.timestamp != null)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp);
            // Unknown fields are written after the known ones, so bytes decoded from a newer
            // schema are sent on unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AuthAckBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token from `beginMessage` is handed to `endMessage`, which closes this message's
            // bounds. `nextTag` returns -1 once those bounds are reached, which ends the loop.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.code(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.err(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // An unrecognised tag is decoded with the raw adapter for its wire
                        // encoding and stored in the builder, so it is kept rather than skipped.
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
        public AuthAckBody redact(AuthAckBody value) {
            // No field here is marked redacted, so only the unknown fields are removed and `code`,
            // `err` and `timestamp` keep their values.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
