/*
 * Wire protobuf message for a push: title and content strings, an INT32 pushType, an INT64
 * timestamp, and a string-to-string extras map, on tags 1 to 5. The Builder gathers the values,
 * from decode or from newBuilder(), and build() hands them to the constructor, which stores extras
 * as an immutable map. ProtoAdapter_Push writes the present fields in tag order and reads them
 * back tag by tag. It keeps unknown tags as unknownFields, and its encodedSize has to agree byte
 * for byte with encode.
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
import java.util.Map;

import okio.ByteString;

/**
 * 推送消息
 */
public final class Push extends Message<Push, Push.Builder> {
    /**
     * Single codec passed to each constructor's super call and used for every encode, decode and
     * redact of this type.
     */
    public static final ProtoAdapter<Push> ADAPTER = new ProtoAdapter_Push();

    public static final long serialVersionUID = 0L;

    /**
     * Empty-string default for title; decode leaves title null, not empty, when tag 1 is absent,
     * and encode then omits the tag.
     */
    public static final String DEFAULT_TITLE = "";

    public static final String DEFAULT_CONTENT = "";

    public static final Integer DEFAULT_PUSHTYPE = 0;

    /**
     * Zero default for timestamp; an absent tag 4 still leaves the field null.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String title;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String content;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pushType;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * Map field: on the wire each entry is its own tag-5 record holding one key and one value,
     * produced by the map adapter in ProtoAdapter_Push.
     */
    @WireField(
            tag = 5,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> extras;

    /**
     * For pushes made without unknown fields, which start as ByteString.EMPTY.
     */
    public Push(String title, String content, Integer pushType, Long timestamp, Map<String, String> extras) {
        this(title, content, pushType, timestamp, extras, ByteString.EMPTY);
    }

    public Push(String title, String content, Integer pushType, Long timestamp, Map<String, String> extras, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.title = title;
        this.content = content;
        this.pushType = pushType;
        this.timestamp = timestamp;
        // Kept as an immutable copy, which the cached hashCode relies on.
        this.extras = Internal.immutableCopyOf("extras", extras);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.title = title;
        builder.content = content;
        builder.pushType = pushType;
        builder.timestamp = timestamp;
        // The builder gets a map of its own, so edits through builder.extras do not touch this
        // message.
        builder.extras = Internal.copyOf("extras", extras);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Push)) return false;
        Push o = (Push) other;
        // Unknown fields count toward equality; extras equality ignores entry order, as Map.equals
        // does.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(title, o.title)
                && Internal.equals(content, o.content)
                && Internal.equals(pushType, o.pushType)
                && Internal.equals(timestamp, o.timestamp)
                && extras.equals(o.extras);
    }

    @Override
    public int hashCode() {
        // Cached in Message's hashCode field, with 0 meaning not yet computed. If the
        // unknown-field hash were 0, a title of "a" gives 0*37+97 = 97, and each later field
        // multiplies by 37 and adds its hash, null adding 0.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (content != null ? content.hashCode() : 0);
            result = result * 37 + (pushType != null ? pushType.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + extras.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (title != null) builder.append(", title=").append(title);
        if (content != null) builder.append(", content=").append(content);
        if (pushType != null) builder.append(", pushType=").append(pushType);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        // An empty extras map is left out; otherwise the map's own toString is printed.
        if (!extras.isEmpty()) builder.append(", extras=").append(extras);
        // Replaces the leading comma and space: title "hi" alone prints as Push{title=hi}, and no
        // fields at all print as Push{}.
        return builder.replace(0, 2, "Push{").append('}').toString();
    }

    /**
     * Mutable holder that decode fills field by field; the setters accept null, and a null field
     * is later left out on encode.
     */
    public static final class Builder extends Message.Builder<Push, Builder> {
        public String title;

        public String content;

        public Integer pushType;

        public Long timestamp;

        public Map<String, String> extras;

        public Builder() {
            // Starting with an empty mutable map lets decode putAll each tag-5 entry without a
            // null check.
            extras = Internal.newMutableMap();
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder pushType(Integer pushType) {
            this.pushType = pushType;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder extras(Map<String, String> extras) {
            // Rejects a map with a null key or value; the builder keeps the caller's map object
            // until build copies it.
            Internal.checkElementsNotNull(extras);
            this.extras = extras;
            return this;
        }

        @Override
        public Push build() {
            // buildUnknownFields supplies the unknown tags collected during decode or through
            // newBuilder.
            return new Push(title, content, pushType, timestamp, extras, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Push extends ProtoAdapter<Push> {
        /**
         * Map adapter built once per ProtoAdapter_Push and reused for sizing, writing and reading
         * tag 5.
         */
        private final ProtoAdapter<Map<String, String>> extras = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_Push() {
            super(FieldEncoding.LENGTH_DELIMITED, Push.class);
        }

        @Override
        public int encodedSize(Push value) {
            // A null scalar adds 0 because encode skips it, and an empty extras map adds 0 as
            // well; this sum must stay in step with encode.
            return (value.title != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.title) : 0)
                    + (value.content != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.content) : 0)
                    + (value.pushType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.pushType) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp) : 0)
                    + extras.encodedSizeWithTag(5, value.extras)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Push value) throws IOException {
            if (value.title != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title);
            if (value.content != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content);
            if (value.pushType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.pushType);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp);
            // Writes one tag-5 record per map entry, in the map's iteration order.
            extras.encodeWithTag(writer, 5, value.extras);
            // Unknown fields kept from decode are appended raw after the known fields.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Push decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // nextTag returns -1 when this message's bytes are used up; endMessage then closes the
            // span opened by beginMessage.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.title(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.content(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.pushType(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    // Each tag-5 record decodes to its single entry, which putAll merges in; a key
                    // that appears twice keeps the later value.
                    case 5: builder.extras.putAll(extras.decode(reader)); break;
                    default: {
                        // Tags outside 1 to 5 are decoded by their wire encoding and kept as
                        // unknown fields.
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
        public Push redact(Push value) {
            // Keeps every known field, extras included, and only drops the unknown fields.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
