/*
 * Protobuf message with two optional fields, built on the Wire runtime: an int32 cleanType under
 * tag 1 and a string sid under tag 2. Values are made through Builder, or through the nested
 * adapter, whose decode fills a Builder tag by tag and then calls build. The adapter's encodedSize
 * and encode visit the same non-null fields in the same order, so the size it reports matches the
 * bytes it writes. Instances are immutable, and newBuilder copies the fields back out for editing.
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
 * 清除同步位置
 */
public final class CleanBody extends Message<CleanBody, CleanBody.Builder> {
    /**
     * Shared codec for every CleanBody. It is handed to the superclass constructor so a message
     * can encode itself through it.
     */
    public static final ProtoAdapter<CleanBody> ADAPTER = new ProtoAdapter_CleanBody();

    public static final long serialVersionUID = 0L;

    /**
     * Neither this nor DEFAULT_SID is applied by this class. A field missing from the input
     * decodes to null, not to the default.
     */
    public static final Integer DEFAULT_CLEANTYPE = 0;

    public static final String DEFAULT_SID = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer cleanType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sid;

    /**
     * Short form for a message with no unknown fields.
     */
    public CleanBody(Integer cleanType, String sid) {
        this(cleanType, sid, ByteString.EMPTY);
    }

    public CleanBody(Integer cleanType, String sid, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cleanType = cleanType;
        this.sid = sid;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cleanType = cleanType;
        builder.sid = sid;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CleanBody)) return false;
        CleanBody o = (CleanBody) other;
        // Unknown fields take part in equality, so two messages that differ only in unrecognized
        // tags are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(cleanType, o.cleanType)
                && Internal.equals(sid, o.sid);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited field, where 0 means not yet computed. A message
        // whose hash really is 0 is therefore recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (cleanType != null ? cleanType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (cleanType != null) builder.append(", cleanType=").append(cleanType);
        if (sid != null) builder.append(", sid=").append(sid);
        // Each present field is appended with a leading ", ", and replacing the first two
        // characters swaps that separator for the prefix. For example, cleanType=1 alone gives
        // "CleanBody{cleanType=1}". With no fields set the buffer is empty and
        // StringBuilder.replace clamps the end, giving "CleanBody{}".
        return builder.replace(0, 2, "CleanBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CleanBody, Builder> {
        public Integer cleanType;

        public String sid;

        public Builder() {
        }

        public Builder cleanType(Integer cleanType) {
            this.cleanType = cleanType;
            return this;
        }

        public Builder sid(String sid) {
            this.sid = sid;
            return this;
        }

        @Override
        public CleanBody build() {
            // Unknown fields collected during decode are carried into the message, so re-encoding
            // writes them back.
            return new CleanBody(cleanType, sid, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_CleanBody extends ProtoAdapter<CleanBody> {
        public ProtoAdapter_CleanBody() {
            super(FieldEncoding.LENGTH_DELIMITED, CleanBody.class);
        }

        @Override
        public int encodedSize(CleanBody value) {
            // Null fields add nothing. Example: cleanType=1 and sid="ab" give 2 bytes for tag 1 (a
            // key plus a one-byte varint) and 4 bytes for tag 2 (key, length and two bytes), 6 in
            // all. A negative cleanType takes a ten-byte varint.
            return (value.cleanType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.cleanType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, CleanBody value) throws IOException {
            if (value.cleanType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.cleanType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            // Unknown fields are appended after the known ones. Any change here must be mirrored
            // in encodedSize so the two stay in step.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public CleanBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bounds. If a tag repeats, the later
            // value overwrites the earlier one.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.cleanType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    default: {
                        // Unrecognized tags are read by their wire type and kept rather than
                        // skipped.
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
        public CleanBody redact(CleanBody value) {
            // Only unknown fields are dropped. cleanType and sid carry no redaction marker, so
            // they stay.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
