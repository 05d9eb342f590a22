/*
 * Immutable Wire protobuf message for a new-message notification. It has three optional scalars:
 * notifyType, sid and packageType. ADAPTER is the codec: encodedSize and encode visit tags 1 to 3
 * in order and then append unknown fields, and decode reads tags in any order into a Builder.
 * Because every field is final, a change goes through newBuilder, a setter and build. Redact only
 * strips unknown fields, since nothing here is a nested message.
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
 * 新消息通知
 */
public final class NotifyBody extends Message<NotifyBody, NotifyBody.Builder> {
    public static final ProtoAdapter<NotifyBody> ADAPTER = new ProtoAdapter_NotifyBody();

    public static final long serialVersionUID = 0L;

    /**
     * These defaults are not substituted anywhere in this class, so a decoded message lacking a
     * tag has null for that field.
     */
    public static final Integer DEFAULT_NOTIFYTYPE = 0;

    public static final String DEFAULT_SID = "";

    public static final Integer DEFAULT_PACKAGETYPE = 0;

    /**
     * Null marks the tag as absent. An explicit 0 is still written, costing two bytes under tag 1.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer notifyType;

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

    public NotifyBody(Integer notifyType, String sid, Integer packageType) {
        this(notifyType, sid, packageType, ByteString.EMPTY);
    }

    public NotifyBody(Integer notifyType, String sid, Integer packageType, ByteString unknownFields) {
        // unknownFields becomes part of equality, hashing and the encoded output.
        super(ADAPTER, unknownFields);
        this.notifyType = notifyType;
        this.sid = sid;
        this.packageType = packageType;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.notifyType = notifyType;
        builder.sid = sid;
        builder.packageType = packageType;
        // Copies unknown fields so a modified copy still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof NotifyBody)) return false;
        NotifyBody o = (NotifyBody) other;
        // Null-aware comparison: two nulls are equal, but null and 0 are not, so an absent field
        // differs from an explicit default.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(notifyType, o.notifyType)
                && Internal.equals(sid, o.sid)
                && Internal.equals(packageType, o.packageType);
    }

    @Override
    public int hashCode() {
        // The cached value lives in the superclass, and 0 means not yet computed.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // With notifyType 2 and the other fields null, the result becomes
            // ((h*37+2)*37+0)*37+0, where h is the unknown-fields hash.
            result = result * 37 + (notifyType != null ? notifyType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (packageType != null ? packageType.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (notifyType != null) builder.append(", notifyType=").append(notifyType);
        if (sid != null) builder.append(", sid=").append(sid);
        if (packageType != null) builder.append(", packageType=").append(packageType);
        // Removes the leading ", " of the first appended part. With only sid "a" set, the result
        // is "NotifyBody{sid=a}".
        return builder.replace(0, 2, "NotifyBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<NotifyBody, Builder> {
        public Integer notifyType;

        public String sid;

        public Integer packageType;

        public Builder() {
        }

        public Builder notifyType(Integer notifyType) {
            this.notifyType = notifyType;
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

        @Override
        public NotifyBody build() {
            // Collects any unknown fields added to this Builder into the built message.
            return new NotifyBody(notifyType, sid, packageType, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_NotifyBody extends ProtoAdapter<NotifyBody> {
        public ProtoAdapter_NotifyBody() {
            // LENGTH_DELIMITED because, when embedded in another message, this one is written with
            // a length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, NotifyBody.class);
        }

        @Override
        public int encodedSize(NotifyBody value) {
            // Must equal the bytes encode writes. For example, notifyType 1, sid "x" and
            // packageType 3 give 2 + 3 + 2 = 7 bytes when there are no unknown fields.
            return (value.notifyType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.notifyType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + (value.packageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.packageType) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, NotifyBody value) throws IOException {
            if (value.notifyType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.notifyType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            if (value.packageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packageType);
            // Unknown fields are appended last, after all known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public NotifyBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Reads until nextTag returns -1. A tag seen twice keeps its later value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.notifyType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.packageType(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unrecognised tags are decoded according to their wire type and kept, so
                        // encode writes them back.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Closes the message scope opened by beginMessage before building.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public NotifyBody redact(NotifyBody value) {
            Builder builder = value.newBuilder();
            // There are no nested messages, so redaction only drops unknown fields. notifyType,
            // sid and packageType are kept verbatim.
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
