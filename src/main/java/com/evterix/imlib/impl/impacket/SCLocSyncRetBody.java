/*
 * Holds a sync reply as an immutable protobuf value: four optional scalar fields plus a repeated
 * list of SCLocWrapper entries, converted through the Wire library. The static ADAPTER writes the
 * present scalars, then every list element under tag 5, then the raw unknown fields. Decoding
 * fills a Builder and appends one list element for each tag 5 it meets. Unlike the scalar fields,
 * data is used without null checks in equals, hashCode and toString, and an empty list stands for
 * no entries.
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
import java.util.List;

import okio.ByteString;

/**
 * 司乘同显同步返回
 */
public final class SCLocSyncRetBody extends Message<SCLocSyncRetBody, SCLocSyncRetBody.Builder> {
    public static final ProtoAdapter<SCLocSyncRetBody> ADAPTER = new ProtoAdapter_SCLocSyncRetBody();

    public static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SYNCTYPE = 0;

    public static final String DEFAULT_SID = "";

    public static final Integer DEFAULT_PACKAGETYPE = 0;

    public static final Boolean DEFAULT_FINISH = false;

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer syncType;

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

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean finish;

    /**
     * REPEATED lets tag 5 occur any number of times, and each occurrence becomes one list element,
     * kept in arrival order.
     */
    @WireField(
            tag = 5,
            adapter = "com.evterix.imlib.impl.impacket.SCLocWrapper#ADAPTER",
            label = WireField.Label.REPEATED
    )
    public final List<SCLocWrapper> data;

    public SCLocSyncRetBody(Integer syncType, String sid, Integer packageType, Boolean finish, List<SCLocWrapper> data) {
        this(syncType, sid, packageType, finish, data, ByteString.EMPTY);
    }

    public SCLocSyncRetBody(Integer syncType, String sid, Integer packageType, Boolean finish, List<SCLocWrapper> data, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.syncType = syncType;
        this.sid = sid;
        this.packageType = packageType;
        this.finish = finish;
        // equals, hashCode and toString call methods on data directly, so a usable list must be
        // stored here.
        this.data = Internal.immutableCopyOf("data", data);
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.syncType = syncType;
        builder.sid = sid;
        builder.packageType = packageType;
        builder.finish = finish;
        builder.data = Internal.copyOf("data", data);
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SCLocSyncRetBody)) return false;
        SCLocSyncRetBody o = (SCLocSyncRetBody) other;
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(syncType, o.syncType)
                && Internal.equals(sid, o.sid)
                && Internal.equals(packageType, o.packageType)
                && Internal.equals(finish, o.finish)
                && data.equals(o.data);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (syncType != null ? syncType.hashCode() : 0);
            result = result * 37 + (sid != null ? sid.hashCode() : 0);
            result = result * 37 + (packageType != null ? packageType.hashCode() : 0);
            result = result * 37 + (finish != null ? finish.hashCode() : 0);
            // data.hashCode follows the List contract, so entry order changes the result, and an
            // empty list still contributes 1 rather than 0.
            result = result * 37 + data.hashCode();
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (syncType != null) builder.append(", syncType=").append(syncType);
        if (sid != null) builder.append(", sid=").append(sid);
        if (packageType != null) builder.append(", packageType=").append(packageType);
        if (finish != null) builder.append(", finish=").append(finish);
        // Entries are printed only when the list is non-empty, matching how a null hides each
        // scalar field.
        if (!data.isEmpty()) builder.append(", data=").append(data);
        return builder.replace(0, 2, "SCLocSyncRetBody{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<SCLocSyncRetBody, Builder> {
        public Integer syncType;

        public String sid;

        public Integer packageType;

        public Boolean finish;

        public List<SCLocWrapper> data;

        public Builder() {
            // Starts with a mutable list so that decode can append each tag 5 element directly
            // with builder.data.add.
            data = Internal.newMutableList();
        }

        public Builder syncType(Integer syncType) {
            this.syncType = syncType;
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

        public Builder finish(Boolean finish) {
            this.finish = finish;
            return this;
        }

        public Builder data(List<SCLocWrapper> data) {
            // A list holding a null element is rejected before it is stored. The list itself is
            // kept by reference, so changes made to it before build() are seen.
            Internal.checkElementsNotNull(data);
            this.data = data;
            return this;
        }

        @Override
        public SCLocSyncRetBody build() {
            return new SCLocSyncRetBody(syncType, sid, packageType, finish, data, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SCLocSyncRetBody extends ProtoAdapter<SCLocSyncRetBody> {
        public ProtoAdapter_SCLocSyncRetBody() {
            super(FieldEncoding.LENGTH_DELIMITED, SCLocSyncRetBody.class);
        }

        @Override
        public int encodedSize(SCLocSyncRetBody value) {
            return (value.syncType != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.syncType) : 0)
                    + (value.sid != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.sid) : 0)
                    + (value.packageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(3, value.packageType) : 0)
                    + (value.finish != null ? ProtoAdapter.BOOL.encodedSizeWithTag(4, value.finish) : 0)
                    + SCLocWrapper.ADAPTER.asRepeated().encodedSizeWithTag(5, value.data)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SCLocSyncRetBody value) throws IOException {
            if (value.syncType != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.syncType);
            if (value.sid != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sid);
            if (value.packageType != null) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.packageType);
            if (value.finish != null) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.finish);
            // An empty list writes nothing, which is why this line needs no null guard like the
            // scalar fields above.
            SCLocWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.data);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SCLocSyncRetBody decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.syncType(ProtoAdapter.INT32.decode(reader)); break;
                    case 2: builder.sid(ProtoAdapter.STRING.decode(reader)); break;
                    case 3: builder.packageType(ProtoAdapter.INT32.decode(reader)); break;
                    case 4: builder.finish(ProtoAdapter.BOOL.decode(reader)); break;
                    // Appends rather than replaces, so entries keep their arrival order, even when
                    // tag 5 occurrences are interleaved with other tags.
                    case 5: builder.data.add(SCLocWrapper.ADAPTER.decode(reader)); break;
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
        public SCLocSyncRetBody redact(SCLocSyncRetBody value) {
            Builder builder = value.newBuilder();
            // Each list entry is redacted through SCLocWrapper's adapter, while the scalar fields
            // pass through unchanged.
            Internal.redactElements(builder.data, SCLocWrapper.ADAPTER);
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
