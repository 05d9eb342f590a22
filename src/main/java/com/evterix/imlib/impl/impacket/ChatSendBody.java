/*
 * Defines an immutable Wire protobuf message that wraps a Chat (tag 4) together with an int32 send
 * type, a string sid and an int32 package type (tags 1 to 3). It is built through the nested
 * Builder or decoded by the nested adapter into a fresh Builder, which then calls the full
 * constructor. To write the nested Chat, the adapter hands it to Chat.ADAPTER, so sizing,
 * encoding, decoding and redaction of the inner message all go through Chat's own adapter. Fields
 * that are null are left out of the output, and unknown tags are kept and written back at the end.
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
 * 发送聊天
 */
public final class ChatSendBody extends Message<ChatSendBody, ChatSendBody.Builder> {
    public static final ProtoAdapter<ChatSendBody> ADAPTER = new ProtoAdapter_ChatSendBody();

    public static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SENDTYPE = 0;

    public static final String DEFAULT_SID = "";

    public static final Integer DEFAULT_PACKAGETYPE = 0;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer sendType;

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

    /**
     * The nested Chat is written as one length-delimited record: the tag key, the byte length,
     * then Chat's own encoding.
     */
    @WireField(
            tag = 4,
            adapter = "com.evterix.imlib.impl.impacket.Chat#ADAPTER"
    )
    public final Chat message;

    public ChatSendBody(Integer sendType, String sid, Integer packageType, Chat message) {
        this(sendType, sid, packageType, message, ByteString.EMPTY);
    }

    /**
     * The Chat is stored by reference; Chat's fields are final, so sharing it between messages and
     * builders does not let one change the other.
     */
    public ChatSendBody(Integer sendType, String sid, Integer packageType, Chat message, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sendType = sendType;
        this.sid = sid;
        this.packageType = packageType;
        this.message = message;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sendType = sendType;
        builder.sid = sid;
        builder.packageType = packageType;
        // The builder gets the same Chat object; changing builder.message swaps the reference and
        // leaves this message unchanged.
        builder.message = message;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatSendBody)) return false;
        ChatSendBody o = (ChatSendBody) other;
        // The nested Chat is compared with Chat.equals, so its extras and unknown fields also
        // count toward equality.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(sendType, o.sendType)
                && Internal.equals(sid, o.sid)
                && Internal.equals(packageType, o.packageType)
                && Internal.equals(message, o.message);
    }

    @Override
    public int hashCode() {
        // Cached like the other messages, with 0 meaning not yet computed; the nested Chat adds
        // its own cached hash.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (sendType != null ? sendType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (packageType != null ? packageType.hashCode() : 0);
            result = result * 37 + (message != null ? message.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (sendType != null) builder.append(", sendType=").append(sendType);
        if (sid != null) builder.append(", sid=").append(sid);
        if (packageType != null) builder.append(", packageType=").append(packageType);
        if (message != null) builder.append(", message=").append(message);
        // A nested Chat appears through its own toString, for example "ChatSendBody{sid=a,
        // message=Chat{message=hi}}".
        return builder.replace(0, 2, "ChatSendBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<ChatSendBody, Builder> {
        public Integer sendType;

        public String sid;

        public Integer packageType;

        public Chat message;

        /**
         * No collection fields here, so the builder starts with all fields null.
         */
        public Builder() {
        }

        public Builder sendType(Integer sendType) {
            this.sendType = sendType;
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

        public Builder message(Chat message) {
            this.message = message;
            return this;
        }

        @Override
        public ChatSendBody build() {
            return new ChatSendBody(sendType, sid, packageType, message, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_ChatSendBody extends ProtoAdapter<ChatSendBody> {
        public ProtoAdapter_ChatSendBody() {
            super(FieldEncoding.LENGTH_DELIMITED, ChatSendBody.class);
        }

        @Override
        public int encodedSize(ChatSendBody value) {
            // The tag-4 term covers the key, the length prefix and the body: a Chat whose encoding
            // is 10 bytes adds 1 + 1 + 10 = 12 bytes.
            return (value.sendType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.sendType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + (value.packageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.packageType) : 0)
                    + (value.message != null ? Chat.ADAPTER.encodedSizeWithTag(4, value.message) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ChatSendBody value) throws IOException {
            if (value.sendType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sendType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            if (value.packageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packageType);
            // Fields are written in ascending tag order, skipping nulls, which matches the terms
            // counted in encodedSize.
            if (value.message != null) Chat.ADAPTER.encodeWithTag(writer, 4, value.message);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ChatSendBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.sendType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.packageType(ProtoAdapter.INT32.decode(reader)); break;
                    // A second tag-4 record replaces the Chat decoded from the first one; the two
                    // are not merged.
                    case 4: builder.message(Chat.ADAPTER.decode(reader)); break;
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
        public ChatSendBody redact(ChatSendBody value) {
            Builder builder = value.newBuilder();
            // Redaction goes down into the nested Chat, which drops its unknown fields, before
            // this level's unknown fields are cleared.
            if (builder.message != null) builder.message = Chat.ADAPTER.redact(builder.message);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
