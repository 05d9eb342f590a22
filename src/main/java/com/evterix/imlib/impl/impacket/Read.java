/*
 * Immutable Wire protobuf message holding two 64-bit values, syncKey (tag 1) and message (tag 2),
 * where message is a plain number rather than a nested message. Builder and newBuilder move
 * between the immutable form and an editable one. ProtoAdapter_Read reads and writes the bytes,
 * keeping unrecognised tags in unknownFields so a decode-then-encode round trip does not lose
 * them.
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
 * 已读回执
 */
public final class Read extends Message<Read, Read.Builder> {
    public static final ProtoAdapter<Read> ADAPTER = new ProtoAdapter_Read();

    public static final long serialVersionUID = 0L;

    /**
     * Decode applies neither default, so a missing tag leaves its field null.
     */
    public static final Long DEFAULT_SYNCKEY = 0L;

    public static final Long DEFAULT_MESSAGE = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long syncKey;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long message;

    /**
     * This form is for values made in code; it starts with no unknown fields.
     */
    public Read(Long syncKey, Long message) {
        this(syncKey, message, ByteString.EMPTY);
    }

    public Read(Long syncKey, Long message, ByteString unknownFields) {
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
        if (!(other instanceof Read)) return false;
        Read o = (Read) other;
        // Compares the unknown bytes first, then both fields with null-tolerant equality, so two
        // nulls match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(syncKey, o.syncKey)
                && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
        // The hash is computed lazily and stored in the superclass. Because 0 marks an empty
        // cache, a result of exactly 0 is recomputed every time.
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
        // Strips the leading ", " of the first appended field, so syncKey 3 and message 9 give
        // "Read{syncKey=3, message=9}".
        return builder.replace(0, 2, "Read{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Read, Builder> {
        public Long syncKey;

        public Long message;

        public Builder() {
        }

        public Builder syncKey(Long syncKey) {
            this.syncKey = syncKey;
            return this;
        }

        public Builder message(Long message) {
            this.message = message;
            return this;
        }

        @Override
        public Read build() {
            return new Read(syncKey, message, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Read extends ProtoAdapter<Read> {
        public ProtoAdapter_Read() {
            super(FieldEncoding.LENGTH_DELIMITED, Read.class);
        }

        @Override
        public int encodedSize(Read value) {
            // Both fields are varints under one-byte keys, so syncKey 1 and message 300 take 2 + 3
            // = 5 bytes before unknown fields. A negative value alone takes ten varint bytes.
            return (value.syncKey != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.syncKey) : 0)
                    + (value.message != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.message) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Read value) throws IOException {
            if (value.syncKey != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.syncKey);
            if (value.message != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.message);
            // Unknown bytes are appended verbatim after the known fields, as decode preserved
            // them.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Read decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag reports -1 at this message's end; if the same tag appears twice,
            // the last value is kept.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.syncKey(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.message(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Any other tag is decoded by its wire type's raw adapter and stored as an
                        // unknown field.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must receive the token from beginMessage to close this message's scope.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Read redact(Read value) {
            // Both numbers are kept; redaction only removes unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
