/*
 * Carries one route update as an immutable Wire protobuf message with eleven optional fields, and
 * converts it to and from protobuf bytes. RouteBuilder collects field values. build() freezes them
 * into an SCTXRoute, and newBuilder() copies them back out for edits. RouteAdapter is reached
 * through the shared ADAPTER constant. It sizes and writes the present fields by tag, and when
 * decoding it fills a RouteBuilder tag by tag before building. Data from tags this class does not
 * define is kept as unknown-field bytes, so it survives a decode and re-encode and takes part in
 * equality and hashing.
 */
package com.evterix.sctx.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

import okio.ByteString;

public final class SCTXRoute extends Message<SCTXRoute, SCTXRoute.RouteBuilder> {
    /**
     * The constructor passes this adapter to the Message superclass, so it is created before any
     * instance is built.
     */
    public static final ProtoAdapter<SCTXRoute> ADAPTER = new RouteAdapter();

    public static final long serialVersionUID = 0L;

    /**
     * These are the zero and empty defaults for each field. Decode never applies them, so a field
     * that is missing from the input stays null rather than taking one of these values.
     */
    public static final String DEFAULT_DRIVER_CID = "";

    public static final String DEFAULT_PASSENGER_CID = "";

    public static final String DEFAULT_SCTX_ID = "";

    public static final Integer DEFAULT_DRIVER_PACKAGE_TYPE = 0;

    public static final Integer DEFAULT_PASSENGER_PACKAGE_TYPE = 0;

    public static final Integer DEFAULT_ORDER_STATUS = 0;

    public static final Integer DEFAULT_REMAINING_TIME = 0;

    public static final Integer DEFAULT_REMAINING_DISTANCE = 0;

    public static final Long DEFAULT_ETA_SEND_TIME = 0L;

    public static final Long DEFAULT_PATH_SEND_TIME = 0L;

    public static final ByteString DEFAULT_PATH_INFO = ByteString.EMPTY;

    /**
     * Every field is nullable, and null means absent: encodedSize, encode and toString all skip
     * null fields. The tag number here must match the one used in RouteAdapter for the same field.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String driverCid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer driverPackageType;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String passengerCid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 4
    )
    public final Integer passengerPackageType;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 5
    )
    public final String sctxId;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 6
    )
    public final Integer orderStatus;

    /**
     * 订单预计时间
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 7
    )
    public final Integer remainingTime;

    /**
     * 订单预计距离
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 8
    )
    public final Integer remainingDistance;

    /**
     * This is INT64 on the wire. Because the field is a boxed Long, an unset time stays null
     * rather than becoming zero.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 9
    )
    public final Long etaSendTime;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            tag = 10
    )
    public final Long pathSendTime;

    /**
     * These raw bytes are stored and encoded as they are, without being parsed anywhere in this
     * class.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            tag = 11
    )
    public final ByteString pathInfo;

    /**
     * Use this for messages with no unknown fields; it delegates with an empty unknown-field
     * buffer.
     */
    public SCTXRoute(String driverCid, Integer driverPackageType, String passengerCid,
                     Integer passengerPackageType, String sctxId, Integer orderStatus, Integer remainingTime,
                     Integer remainingDistance, Long etaSendTime, Long pathSendTime, ByteString pathInfo) {
        this(driverCid, driverPackageType, passengerCid, passengerPackageType, sctxId, orderStatus, remainingTime,
                remainingDistance, etaSendTime, pathSendTime, pathInfo, ByteString.EMPTY);
    }

    /**
     * The field arguments are assigned directly without any checks, so any of them may be null.
     */
    public SCTXRoute(String driverCid, Integer driverPackageType, String passengerCid,
                     Integer passengerPackageType, String sctxId, Integer orderStatus, Integer remainingTime,
                     Integer remainingDistance, Long etaSendTime, Long pathSendTime, ByteString pathInfo, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.driverCid = driverCid;
        this.driverPackageType = driverPackageType;
        this.passengerCid = passengerCid;
        this.passengerPackageType = passengerPackageType;
        this.sctxId = sctxId;
        this.orderStatus = orderStatus;
        this.remainingTime = remainingTime;
        this.remainingDistance = remainingDistance;
        this.etaSendTime = etaSendTime;
        this.pathSendTime = pathSendTime;
        this.pathInfo = pathInfo;
    }

    /**
     * Returns a builder holding this message's field values and unknown fields, so calling build()
     * on it unchanged recreates the same content.
     */
    @Override
    public RouteBuilder newBuilder() {
        RouteBuilder builder = new RouteBuilder();
        builder.driverCid = driverCid;
        builder.driverPackageType = driverPackageType;
        builder.passengerCid = passengerCid;
        builder.passengerPackageType = passengerPackageType;
        builder.sctxId = sctxId;
        builder.orderStatus = orderStatus;
        builder.remainingTime = remainingTime;
        builder.remainingDistance = remainingDistance;
        builder.etaSendTime = etaSendTime;
        builder.pathSendTime = pathSendTime;
        builder.pathInfo = pathInfo;
        // Copying the unknown fields keeps bytes from unrecognised tags when a decoded message is
        // edited and then re-encoded.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SCTXRoute)) return false;
        SCTXRoute o = (SCTXRoute) other;
        // Unknown fields are compared as well, so two routes with identical known fields but
        // different unrecognised data are not equal. Internal.equals treats two nulls as equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(driverCid, o.driverCid)
                && Internal.equals(driverPackageType, o.driverPackageType)
                && Internal.equals(passengerCid, o.passengerCid)
                && Internal.equals(passengerPackageType, o.passengerPackageType)
                && Internal.equals(sctxId, o.sctxId)
                && Internal.equals(orderStatus, o.orderStatus)
                && Internal.equals(remainingTime, o.remainingTime)
                && Internal.equals(remainingDistance, o.remainingDistance)
                && Internal.equals(etaSendTime, o.etaSendTime)
                && Internal.equals(pathSendTime, o.pathSendTime)
                && Internal.equals(pathInfo, o.pathInfo);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed". A
        // message whose hash really is 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0
            // and int overflow wrapping silently. For example, if the unknown-field hash were 1
            // and driverCid were "a" (hash 97), this step gives 1*37+97=134.
            result = result * 37 + (driverCid != null ? driverCid.hashCode() : 0);
            result = result * 37 + (driverPackageType != null ? driverPackageType.hashCode() : 0);
            result = result * 37 + (passengerCid != null ? passengerCid.hashCode() : 0);
            result = result * 37 + (passengerPackageType != null ? passengerPackageType.hashCode() : 0);
            result = result * 37 + (sctxId != null ? sctxId.hashCode() : 0);
            result = result * 37 + (orderStatus != null ? orderStatus.hashCode() : 0);
            result = result * 37 + (remainingTime != null ? remainingTime.hashCode() : 0);
            result = result * 37 + (remainingDistance != null ? remainingDistance.hashCode() : 0);
            result = result * 37 + (etaSendTime != null ? etaSendTime.hashCode() : 0);
            result = result * 37 + (pathSendTime != null ? pathSendTime.hashCode() : 0);
            result = result * 37 + (pathInfo != null ? pathInfo.hashCode() : 0);
            // Storing the result is what lets later calls skip the recomputation. The fields must
            // stay in this order for equal messages to hash alike.
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and absent fields are left out
        // entirely.
        StringBuilder builder = new StringBuilder();
        if (driverCid != null) builder.append(", driverCid=").append(driverCid);
        if (driverPackageType != null) builder.append(", driverPackageType=").append(driverPackageType);
        if (passengerCid != null) builder.append(", passengerCid=").append(passengerCid);
        if (passengerPackageType != null) builder.append(", passengerPackageType=").append(passengerPackageType);
        if (sctxId != null) builder.append(", sctxId=").append(sctxId);
        if (orderStatus != null) builder.append(", orderStatus=").append(orderStatus);
        if (remainingTime != null) builder.append(", remainingTime=").append(remainingTime);
        if (remainingDistance != null) builder.append(", remainingDistance=").append(remainingDistance);
        if (etaSendTime != null) builder.append(", etaSendTime=").append(etaSendTime);
        if (pathSendTime != null) builder.append(", pathSendTime=").append(pathSendTime);
        if (pathInfo != null) builder.append(", pathInfo=").append(pathInfo);
        // Replacing the first two characters swaps the leading ", " for the class name. With
        // driverCid "d1" alone, ", driverCid=d1" becomes "SCTXRoute{driverCid=d1}". If every field
        // is null the buffer is empty, replace clamps its end to the length, and the result is
        // "SCTXRoute{}".
        return builder.replace(0, 2, "SCTXRoute{").append('}').toString();
    }

    /**
     * A mutable collector of field values with public fields. Each setter only assigns and returns
     * this for chaining, with no validation, so passing null clears a field.
     */
    public static final class RouteBuilder extends Message.Builder<SCTXRoute, RouteBuilder> {
        public String driverCid;

        public Integer driverPackageType;

        public String passengerCid;

        public Integer passengerPackageType;

        public String sctxId;

        public Integer orderStatus;


        public Integer remainingTime;


        public Integer remainingDistance;

        public Long etaSendTime;

        public Long pathSendTime;

        public ByteString pathInfo;

        public RouteBuilder() {
        }

        public RouteBuilder setDriverCid(String driverCid) {
            this.driverCid = driverCid;
            return this;
        }

        public RouteBuilder setPassengerCid(String passengerCid) {
            this.passengerCid = passengerCid;
            return this;
        }

        /**
         * Setter names mix the set prefix and bare field names. Both forms behave the same, and
         * decode calls both kinds.
         */
        public RouteBuilder orderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        /**
         * 订单预计距离
         */
        public RouteBuilder remainingDistance(Integer remainingDistance) {
            this.remainingDistance = remainingDistance;
            return this;
        }

        /**
         * 订单预计时间
         */
        public RouteBuilder remainingTime(Integer remainingTime) {
            this.remainingTime = remainingTime;
            return this;
        }

        public RouteBuilder sctxId(String sctxId) {
            this.sctxId = sctxId;
            return this;
        }

        public RouteBuilder setDriverPackageType(Integer driverPackageType) {
            this.driverPackageType = driverPackageType;
            return this;
        }

        public RouteBuilder setPassengerPackageType(Integer passengerPackageType) {
            this.passengerPackageType = passengerPackageType;
            return this;
        }

        @Override
        public SCTXRoute build() {
            // Passes in the unknown fields gathered by addUnknownField or addUnknownFields, so a
            // decoded message keeps data from tags this class does not know.
            return new SCTXRoute(driverCid, driverPackageType, passengerCid, passengerPackageType,
                    sctxId, orderStatus, remainingTime, remainingDistance, etaSendTime, pathSendTime,
                    pathInfo, super.buildUnknownFields());
        }

        public RouteBuilder setEtaSendTime(Long etaSendTime) {
            this.etaSendTime = etaSendTime;
            return this;
        }

        public RouteBuilder setPathSendTime(Long pathSendTime) {
            this.pathSendTime = pathSendTime;
            return this;
        }

        public RouteBuilder setPathInfo(ByteString pathInfo) {
            this.pathInfo = pathInfo;
            return this;
        }
    }

    /**
     * This is the Wire codec for SCTXRoute. encodedSize, encode and decode must list the same
     * eleven tags and types. Adding a field therefore means changing all three, plus the message
     * fields, the builder, equals, hashCode and toString.
     */
    public static final class RouteAdapter extends ProtoAdapter<SCTXRoute> {
        public RouteAdapter() {
            // The encoding is length-delimited because an embedded message is written as a byte
            // length followed by its body.
            super(FieldEncoding.LENGTH_DELIMITED, SCTXRoute.class);
        }

        @Override
        public int encodedSize(SCTXRoute value) {
            // Sums each present field's key, length and value bytes, plus the raw unknown-field
            // bytes, matching exactly what encode writes. For driverCid "ab", tag 1 costs one key
            // byte, one length byte and two data bytes, 4 in total. A negative INT32, such as
            // remainingTime -1, takes ten value bytes, because int32 is sign-extended to a 64-bit
            // varint.
            return (value.driverCid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.driverCid) : 0)
                    + (value.driverPackageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(2, value.driverPackageType) : 0)
                    + (value.passengerCid != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.passengerCid) : 0)
                    + (value.passengerPackageType != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.passengerPackageType) : 0)
                    + (value.sctxId != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.sctxId) : 0)
                    + (value.orderStatus != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.orderStatus) : 0)
                    + (value.remainingTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.remainingTime) : 0)
                    + (value.remainingDistance != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.remainingDistance) : 0)
                    + (value.etaSendTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(9, value.etaSendTime) : 0)
                    + (value.pathSendTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(10, value.pathSendTime) : 0)
                    + (value.pathInfo != null ? ProtoAdapter.BYTES.encodedSizeWithTag(11, value.pathInfo) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SCTXRoute value) throws IOException {
            // Fields are written in ascending tag order and null ones are omitted, so a decoder
            // sees only what was set.
            if (value.driverCid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.driverCid);
            if (value.driverPackageType != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.driverPackageType);
            if (value.passengerCid != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.passengerCid);
            if (value.passengerPackageType != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.passengerPackageType);
            if (value.sctxId != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sctxId);
            if (value.orderStatus != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.orderStatus);
            if (value.remainingTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.remainingTime);
            if (value.remainingDistance != null)
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.remainingDistance);
            if (value.etaSendTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.etaSendTime);
            if (value.pathSendTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.pathSendTime);
            if (value.pathInfo != null) ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.pathInfo);
            // Unknown fields are appended verbatim after the known ones, which preserves data from
            // tags this class does not define.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SCTXRoute decode(ProtoReader reader) throws IOException {
            RouteBuilder builder = new RouteBuilder();
            // beginMessage and the matching endMessage limit the reads to this message's length.
            // The token must be handed back unchanged.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of the message body. A tag that appears twice is
            // simply set again, so the last value wins. A tag that never appears leaves its field
            // null.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        builder.setDriverCid(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 2: {
                        builder.setDriverPackageType(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 3: {
                        builder.setPassengerCid(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 4: {
                        builder.setPassengerPackageType(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.sctxId(ProtoAdapter.STRING.decode(reader));
                        break;
                    }
                    case 6: {
                        builder.orderStatus(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.remainingTime(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 8: {
                        builder.remainingDistance(ProtoAdapter.INT32.decode(reader));
                        break;
                    }
                    case 9: {
                        builder.setEtaSendTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 10: {
                        builder.setPathSendTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    }
                    case 11: {
                        builder.setPathInfo(ProtoAdapter.BYTES.decode(reader));
                        break;
                    }
                    default: {
                        // For an unrecognised tag, the wire type decides how many bytes to read.
                        // The raw value is stored rather than skipped, so encode can write it back
                        // later.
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
        public SCTXRoute redact(SCTXRoute value) {
            // Redaction keeps every known field unchanged and drops only the unknown fields:
            // newBuilder copies them in, and clearUnknownFields removes them before build.
            RouteBuilder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
