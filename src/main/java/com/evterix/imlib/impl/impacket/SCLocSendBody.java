/*
 * Holds one outgoing location message as an immutable protobuf value with three optional scalar
 * fields and a nested SCLoc, and converts it to and from the wire format through the Wire library.
 * The static ADAPTER does all size calculation, encoding, decoding and redaction. Decoding fills a
 * Builder tag by tag, and build() turns the Builder into the final message. newBuilder() goes the
 * other way, copying a message's fields and unknown fields back into an editable Builder. A null
 * field means absent: it is skipped when encoding and left out of toString().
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
 * 发送司乘同显位置
 */
public final class SCLocSendBody extends Message<SCLocSendBody, SCLocSendBody.Builder> {
    public static final ProtoAdapter<SCLocSendBody> ADAPTER = new ProtoAdapter_SCLocSendBody();

    public static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SENDTYPE = 0;

    public static final Long DEFAULT_SENDTIME = 0L;

    public static final String DEFAULT_SID = "";

    /**
     * Tags 1 to 4 are what a peer matches fields by on the wire, so renumbering a field makes
     * already-encoded bytes decode into the wrong field or into unknown fields.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer sendType;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long sendTime;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sid;

    @WireField(
            tag = 4,
            adapter = "com.evterix.imlib.impl.impacket.SCLoc#ADAPTER"
    )
    public final SCLoc loc;

    public SCLocSendBody(Integer sendType, Long sendTime, String sid, SCLoc loc) {
        this(sendType, sendTime, sid, loc, ByteString.EMPTY);
    }

    public SCLocSendBody(Integer sendType, Long sendTime, String sid, SCLoc loc, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.sendType = sendType;
        this.sendTime = sendTime;
        this.sid = sid;
        this.loc = loc;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.sendType = sendType;
        builder.sendTime = sendTime;
        builder.sid = sid;
        builder.loc = loc;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SCLocSendBody)) return false;
        SCLocSendBody o = (SCLocSendBody) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(sendType, o.sendType)
                && Internal.equals(sendTime, o.sendTime)
                && Internal.equals(sid, o.sid)
                && Internal.equals(loc, o.loc);
    }

    @Override
    public int hashCode() {
        // super.hashCode caches the result, and 0 means not yet computed; a message whose hash
        // really is 0 just recomputes it on each call. Example with only sendType = 2 set and an
        // unknown-field hash of h: h*37^4 + 2*37^3 = h*1874161 + 101306, wrapping on int overflow.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (sendType != null ? sendType.hashCode() : 0);
            result = result * 37 + (sendTime != null ? sendTime.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (loc != null ? loc.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (sendType != null) builder.append(", sendType=").append(sendType);
        if (sendTime != null) builder.append(", sendTime=").append(sendTime);
        if (sid != null) builder.append(", sid=").append(sid);
        if (loc != null) builder.append(", loc=").append(loc);
        // Each present field appends a leading ", ", and replace(0, 2, ...) swaps that for the
        // class prefix. With no fields set the builder is empty and the result is just
        // SCLocSendBody{}.
        return builder.replace(0, 2, "SCLocSendBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SCLocSendBody, Builder> {
        public Integer sendType;

        public Long sendTime;

        public String sid;

        public SCLoc loc;

        public Builder() {
        }

        public Builder sendType(Integer sendType) {
            this.sendType = sendType;
            return this;
        }

        public Builder sendTime(Long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public Builder sid(String sid) {
            this.sid = sid;
            return this;
        }

        public Builder loc(SCLoc loc) {
            this.loc = loc;
            return this;
        }

        @Override
        public SCLocSendBody build() {
            // Unknown fields gathered by decode or carried over by newBuilder are attached here,
            // so they survive a decode-and-re-encode round trip.
            return new SCLocSendBody(sendType, sendTime, sid, loc, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SCLocSendBody extends ProtoAdapter<SCLocSendBody> {
        public ProtoAdapter_SCLocSendBody() {
            super(FieldEncoding.LENGTH_DELIMITED, SCLocSendBody.class);
        }

        @Override
        public int encodedSize(SCLocSendBody value) {
            // Must equal the byte count that encode writes. Example: sendType = 1 costs 2 bytes,
            // one tag byte and one varint byte. sid = "ab" costs 4 bytes: tag, length and two
            // characters. A negative sendType costs 11 bytes, because INT32 varints sign-extend to
            // 10 bytes.
            return (value.sendType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.sendType) : 0)
                    + (value.sendTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.sendTime) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.sid) : 0)
                    + (value.loc != null ? SCLoc.ADAPTER.encodedSizeWithTag(4, value.loc) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SCLocSendBody value) throws IOException {
            if (value.sendType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.sendType);
            if (value.sendTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sendTime);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sid);
            if (value.loc != null) SCLoc.ADAPTER.encodeWithTag(writer, 4, value.loc);
            // Unknown fields are written back raw after the known ones, so tags this class does
            // not declare pass through unchanged.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SCLocSendBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // beginMessage and endMessage bound the read, so nextTag returns -1 at this message's
            // end rather than at the end of the whole stream. The token must be handed back to
            // endMessage.
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.sendType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sendTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 3: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    // A repeated tag 4 replaces the earlier loc instead of merging with it, just
                    // as a repeated scalar tag overwrites its value.
                    case 4: builder.loc(SCLoc.ADAPTER.decode(reader)); break;
                    default: {
                        // An unrecognized tag is decoded by its wire type alone and kept on the
                        // builder rather than dropped, so build() carries it forward.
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
        public SCLocSendBody redact(SCLocSendBody value) {
            Builder builder = value.newBuilder();
            // Only the nested loc is redacted, through its own adapter. The scalar fields are kept
            // as they are, and the unknown fields are cleared.
            if (builder.loc != null) builder.loc = SCLoc.ADAPTER.redact(builder.loc);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
