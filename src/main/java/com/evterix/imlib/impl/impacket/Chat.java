/*
 * Defines an immutable protobuf message, built on the Wire library, that holds a string message,
 * an int32 type, an int64 timestamp and a string-to-string extras map under tags 1 to 4. Instances
 * come from the nested Builder, either filled by hand or filled by the nested adapter while
 * decoding, and both paths end in the five-argument constructor. The shared ADAPTER encodes the
 * message, leaving out null scalar fields, and other messages reuse it when they nest a Chat. Tags
 * the adapter does not know are kept as unknown fields and written back after the known ones.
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
 * 聊天消息
 */
public final class Chat extends Message<Chat, Chat.Builder> {
    /**
     * Single adapter instance, handed to the base class by the constructor and used by
     * ChatSendBody and ChatWrapper to size, write and read nested Chat values.
     */
    public static final ProtoAdapter<Chat> ADAPTER = new ProtoAdapter_Chat();

    public static final long serialVersionUID = 0L;

    /**
     * Absent fields decode as null rather than as these default values, because decode only calls
     * the setters for tags it actually reads.
     */
    public static final String DEFAULT_MESSAGE = "";

    public static final Integer DEFAULT_MSGTYPE = 0;

    public static final Long DEFAULT_TIMESTAMP = 0L;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String message;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer msgType;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long timestamp;

    /**
     * Each map entry is carried on the wire as its own tag-4 record holding a string key and a
     * string value, so a map with three entries produces three tag-4 records.
     */
    @WireField(
            tag = 4,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final Map<String, String> extras;

    public Chat(String message, Integer msgType, Long timestamp, Map<String, String> extras) {
        this(message, msgType, timestamp, extras, ByteString.EMPTY);
    }

    /**
     * Unknown-field bytes collected during decode arrive here and are kept, so a re-encoded
     * message reproduces tags this class does not model; extras goes through Wire's
     * immutableCopyOf so the message's map cannot be changed afterwards.
     */
    public Chat(String message, Integer msgType, Long timestamp, Map<String, String> extras, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.message = message;
        this.msgType = msgType;
        this.timestamp = timestamp;
        this.extras = Internal.immutableCopyOf("extras", extras);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.message = message;
        builder.msgType = msgType;
        builder.timestamp = timestamp;
        // Internal.copyOf gives the builder its own mutable map, so putting entries into the
        // builder leaves this message's map untouched.
        builder.extras = Internal.copyOf("extras", extras);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Chat)) return false;
        Chat o = (Chat) other;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unknown bytes are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(message, o.message)
                && Internal.equals(msgType, o.msgType)
                && Internal.equals(timestamp, o.timestamp)
                && extras.equals(o.extras);
    }

    @Override
    public int hashCode() {
        // The base class field caches the hash, and 0 means not yet computed; a message whose
        // computed hash is exactly 0 is recomputed on every call. Fields are folded in tag order
        // with multiplier 37 after the unknown-field hash.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (message != null ? message.hashCode() : 0);
            result = result * 37 + (msgType != null ? msgType.hashCode() : 0);
            result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
            result = result * 37 + extras.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (message != null) builder.append(", message=").append(message);
        if (msgType != null) builder.append(", msgType=").append(msgType);
        if (timestamp != null) builder.append(", timestamp=").append(timestamp);
        if (!extras.isEmpty()) builder.append(", extras=").append(extras);
        // Every part starts with ", ", so replacing the first two characters gives
        // "Chat{message=hi}"; with nothing appended, replace clamps its end to the empty length
        // and the result is "Chat{}".
        return builder.replace(0, 2, "Chat{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Chat, Builder> {
        public String message;

        public Integer msgType;

        public Long timestamp;

        public Map<String, String> extras;

        public Builder() {
            // Starts with an empty mutable map so that decode can merge tag-4 entries into it with
            // putAll.
            extras = Internal.newMutableMap();
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder msgType(Integer msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder extras(Map<String, String> extras) {
            // Rejects null keys or values, then keeps the caller's map itself rather than a copy,
            // so later changes to it show up in the next build.
            Internal.checkElementsNotNull(extras);
            this.extras = extras;
            return this;
        }

        @Override
        public Chat build() {
            // buildUnknownFields hands over whatever addUnknownField or addUnknownFields gathered,
            // and the constructor seals the result.
            return new Chat(message, msgType, timestamp, extras, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Chat extends ProtoAdapter<Chat> {
        /**
         * Map adapter that encodes or decodes one key-value entry per tag-4 record.
         */
        private final ProtoAdapter<Map<String, String>> extras = ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING);

        public ProtoAdapter_Chat() {
            super(FieldEncoding.LENGTH_DELIMITED, Chat.class);
        }

        @Override
        public int encodedSize(Chat value) {
            // Each term counts the tag key plus the value; for example, msgType 5 costs 1 key byte
            // plus 1 varint byte, which is 2. A negative int32 takes a 10-byte varint, as protobuf
            // sign-extends it. An empty extras map adds 0. The sum must match what encode writes.
            return (value.message != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.message) : 0)
                    + (value.msgType != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.msgType) : 0)
                    + (value.timestamp != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.timestamp) : 0)
                    + extras.encodedSizeWithTag(4, value.extras)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Chat value) throws IOException {
            if (value.message != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
            if (value.msgType != null) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.msgType);
            if (value.timestamp != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.timestamp);
            extras.encodeWithTag(writer, 4, value.extras);
            // Unknown fields are written last and in raw form, after the known tags in ascending
            // order.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Chat decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 once the bytes of this message are used up, which ends the loop;
            // repeated scalar tags overwrite earlier values, so the last one wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.message(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.msgType(ProtoAdapter.INT32.decode(reader)); break;
                    case 3: builder.timestamp(ProtoAdapter.INT64.decode(reader)); break;
                    // Merges each decoded entry into the builder's map, so a key that appears
                    // twice keeps the value read later.
                    case 4: builder.extras.putAll(extras.decode(reader)); break;
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        // Reads an unrecognised field using its wire type alone and stores it, so
                        // unknown data survives a decode-encode round trip.
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must pair with the token from beginMessage to close this message's scope before
            // control returns to an enclosing adapter.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public Chat redact(Chat value) {
            // Only the unknown fields are dropped; the message, type, timestamp and extras are
            // kept as they are.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
