/*
 * Represents one immutable protobuf message of four optional fields (tags 1 to 4), with a mutable
 * Builder for assembling it and a static ProtoAdapter for turning it into bytes and back. Decoding
 * fills a Builder field by field and then calls build(); encoding writes each non-null field with
 * its tag, so a null field is simply absent on the wire. Tags the adapter does not know are kept
 * as unknown fields and written back out, and newBuilder copies a message into a Builder for
 * changing.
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
 * 认证请求
 */
public final class AuthBody extends Message<AuthBody, AuthBody.Builder> {
    /**
     * Shared by every instance: each constructor hands it to Message, and encode, decode and
     * redact all go through it.
     */
    public static final ProtoAdapter<AuthBody> ADAPTER = new ProtoAdapter_AuthBody();

    public static final long serialVersionUID = 0L;

    public static final String DEFAULT_CID = "";

    public static final String DEFAULT_KEY = "";

    public static final Integer DEFAULT_AUTHTYPE = 0;

    public static final String DEFAULT_APPVERSION = "";

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cid;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String key;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer authType;

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String appVersion;

    public AuthBody(String cid, String key, Integer authType, String appVersion) {
        this(cid, key, authType, appVersion, ByteString.EMPTY);
    }

    public AuthBody(String cid, String key, Integer authType, String appVersion, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.cid = cid;
        this.key = key;
        this.authType = authType;
        this.appVersion = appVersion;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.cid = cid;
        builder.key = key;
        builder.authType = authType;
        builder.appVersion = appVersion;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Unknown fields count too, so two messages with equal named fields but different unknown
     * fields are not equal; a null field equals only null.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AuthBody)) return false;
        AuthBody o = (AuthBody) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(cid, o.cid)
                && Internal.equals(key, o.key)
                && Internal.equals(authType, o.authType)
                && Internal.equals(appVersion, o.appVersion);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the Message's hashCode field, where 0 means not yet computed; a
        // message whose hash happens to be 0 is recomputed on every call.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each field folds in as result*37 plus its hash, a null adding 0: with unknown-field
            // hash U and only authType set to a, the result is (U*37*37*37 + a.hashCode())*37.
            result = result * 37 + (cid != null ? cid.hashCode() : 0);
            result = result * 37 + (key != null ? key.hashCode() : 0);
            result = result * 37 + (authType != null ? authType.hashCode() : 0);
            result = result * 37 + (appVersion != null ? appVersion.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (cid != null) builder.append(", cid=").append(cid);
        if (key != null) builder.append(", key=").append(key);
        if (authType != null) builder.append(", authType=").append(authType);
        if (appVersion != null) builder.append(", appVersion=").append(appVersion);
        // Each present field was appended with a leading ", ", and the first two characters are
        // swapped for the opening text; with only authType 1 this gives AuthBody{authType=1}, and
        // with every field null the empty builder becomes AuthBody{}.
        return builder.replace(0, 2, "AuthBody{").append('}').toString();
    }

    /**
     * Holds values with no checks; build() accepts any mix of null fields, since every field is
     * optional.
     */
    public static final class Builder extends Message.Builder<AuthBody, Builder> {
        public String cid;

        public String key;

        public Integer authType;

        public String appVersion;

        public Builder() {
        }

        public Builder cid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder key(String key) {
            this.key = key;
            return this;
        }

        public Builder authType(Integer authType) {
            this.authType = authType;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        @Override
        public AuthBody build() {
            return new AuthBody(cid, key, authType, appVersion, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_AuthBody extends ProtoAdapter<AuthBody> {
        public ProtoAdapter_AuthBody() {
            super(FieldEncoding.LENGTH_DELIMITED, AuthBody.class);
        }

        @Override
        public int encodedSize(AuthBody value) {
            // Must count exactly the bytes encode writes, with the same null tests, because this
            // size becomes the length prefix when the message is nested; change both methods
            // together.
            return (value.cid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.cid) : 0)
                    + (value.key != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.key) : 0)
                    + (value.authType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.authType) : 0)
                    + (value.appVersion != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.appVersion) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, AuthBody value) throws IOException {
            if (value.cid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.cid);
            if (value.key != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.key);
            if (value.authType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.authType);
            if (value.appVersion != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.appVersion);
            // Unknown fields go after the named ones, so a decoded message re-encodes with them
            // intact.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public AuthBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message; if a tag repeats, the later value
            // replaces the earlier one through the builder setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.cid(ProtoAdapter.STRING.decode(reader)); break;
                    case 2: builder.key(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.authType(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.appVersion(ProtoAdapter.STRING.decode(reader)); break;
                    // An unrecognised tag is read with the adapter for its wire encoding and
                    // stored, not dropped.
                    default: {
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Must close the message opened by beginMessage with the same token before build().
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Keeps all four named fields, key included, and removes only the unknown fields.
         */
        @Override
        public AuthBody redact(AuthBody value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
