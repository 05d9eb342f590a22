/*
 * Carries a protobuf message of fifteen optional scalar fields and turns it into wire bytes and
 * back with the Wire library. The fields are an INT64 locTime, two DOUBLE and two FLOAT values, a
 * string sctxId, an INT64 routeId and several INT32 values. A message is immutable; newBuilder
 * copies every field and the unknown bytes into a Builder, and build makes a new message from
 * them. The nested adapter does all the coding: encode and encodedSize visit tags 1 to 15 in order
 * and skip null fields, and decode fills a Builder tag by tag. Tags the adapter does not recognise
 * are kept as raw bytes and written back after the known fields.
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
 * 司乘同显位置
 */
public final class SCLoc extends Message<SCLoc, SCLoc.Builder> {
    /**
     * Declared before any constructor can run, because every constructor hands it to the
     * superclass; all encoding, decoding and redaction of SCLoc go through it.
     */
    public static final ProtoAdapter<SCLoc> ADAPTER = new ProtoAdapter_SCLoc();

    public static final long serialVersionUID = 0L;

    public static final Long DEFAULT_LOCTIME = 0L;

    public static final Double DEFAULT_LAT = 0.0d;

    public static final Double DEFAULT_LNG = 0.0d;

    public static final Float DEFAULT_DIR = 0.0f;

    public static final Float DEFAULT_SPEED = 0.0f;

    public static final Integer DEFAULT_REMAININGDISTANCE = 0;

    public static final Integer DEFAULT_REMAININGTIME = 0;

    public static final String DEFAULT_SCTXID = "";

    public static final Integer DEFAULT_ORDERTYPE = 0;

    public static final Integer DEFAULT_ORDERSTATUS = 0;

    public static final Integer DEFAULT_SCTXTYPE = 0;

    public static final Integer DEFAULT_STEPINDEX = 0;

    public static final Integer DEFAULT_LINKINDEX = 0;

    public static final Integer DEFAULT_POINTINDEX = 0;

    public static final Long DEFAULT_ROUTEID = 0L;

    /**
     * INT64 is a varint, so small non-negative values are short: a locTime of 1 costs one value
     * byte plus the one-byte key, 2 bytes in all, while a negative value takes ten value bytes.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long locTime;

    /**
     * DOUBLE is fixed at 8 bytes whatever the value, so with its one-byte key a set lat always
     * adds 9 bytes, and lat and lng together add 18.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double lat;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double lng;

    /**
     * FLOAT is fixed at 4 bytes, so dir and speed each add 5 bytes with their key when set.
     */
    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float dir;

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float speed;

    /**
     * INT32 is a varint: values 0 to 127 take one byte and 300 takes two. A negative value is
     * sign-extended to ten bytes, so -1 costs 11 bytes with its key.
     */
    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer remainingDistance;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer remainingTime;

    /**
     * Only null is skipped on encode, so an empty string is still written as key plus a zero
     * length, 2 bytes, and decodes back as "" rather than null.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String sctxId;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer orderType;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer orderStatus;

    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer sctxType;

    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer stepIndex;

    @WireField(
            tag = 13,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer linkIndex;

    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer pointIndex;

    /**
     * The key for tag 15 is (15 << 3) | 0 = 120, still below 128, so every key in this message
     * fits in one byte; a field added at tag 16 or above would need a two-byte key and a matching
     * change in encodedSize.
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long routeId;

    /**
     * Gives a message made in code no unknown bytes by passing ByteString.EMPTY.
     */
    public SCLoc(Long locTime, Double lat, Double lng, Float dir, Float speed, Integer remainingDistance, Integer remainingTime, String sctxId, Integer orderType, Integer orderStatus, Integer sctxType, Integer stepIndex, Integer linkIndex, Integer pointIndex, Long routeId) {
        this(locTime, lat, lng, dir, speed, remainingDistance, remainingTime, sctxId, orderType, orderStatus, sctxType, stepIndex, linkIndex, pointIndex, routeId, ByteString.EMPTY);
    }

    /**
     * Stores each value as given with no checks; any field may be null, and a null field is left
     * out of encode, encodedSize, toString and the hash.
     */
    public SCLoc(Long locTime, Double lat, Double lng, Float dir, Float speed, Integer remainingDistance, Integer remainingTime, String sctxId, Integer orderType, Integer orderStatus, Integer sctxType, Integer stepIndex, Integer linkIndex, Integer pointIndex, Long routeId, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.locTime = locTime;
        this.lat = lat;
        this.lng = lng;
        this.dir = dir;
        this.speed = speed;
        this.remainingDistance = remainingDistance;
        this.remainingTime = remainingTime;
        this.sctxId = sctxId;
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        this.sctxType = sctxType;
        this.stepIndex = stepIndex;
        this.linkIndex = linkIndex;
        this.pointIndex = pointIndex;
        this.routeId = routeId;
    }

    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.locTime = locTime;
        builder.lat = lat;
        builder.lng = lng;
        builder.dir = dir;
        builder.speed = speed;
        builder.remainingDistance = remainingDistance;
        builder.remainingTime = remainingTime;
        builder.sctxId = sctxId;
        builder.orderType = orderType;
        builder.orderStatus = orderStatus;
        builder.sctxType = sctxType;
        builder.stepIndex = stepIndex;
        builder.linkIndex = linkIndex;
        builder.pointIndex = pointIndex;
        builder.routeId = routeId;
        // Carries the unknown bytes across so a message rebuilt from this builder still writes
        // tags this class did not understand.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof SCLoc)) return false;
        SCLoc o = (SCLoc) other;
        // Unknown bytes are compared first, so two locations with equal fields but different
        // unrecognised tags are not equal.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(locTime, o.locTime)
                && Internal.equals(lat, o.lat)
                && Internal.equals(lng, o.lng)
                && Internal.equals(dir, o.dir)
                && Internal.equals(speed, o.speed)
                && Internal.equals(remainingDistance, o.remainingDistance)
                && Internal.equals(remainingTime, o.remainingTime)
                && Internal.equals(sctxId, o.sctxId)
                && Internal.equals(orderType, o.orderType)
                && Internal.equals(orderStatus, o.orderStatus)
                && Internal.equals(sctxType, o.sctxType)
                && Internal.equals(stepIndex, o.stepIndex)
                && Internal.equals(linkIndex, o.linkIndex)
                && Internal.equals(pointIndex, o.pointIndex)
                && Internal.equals(routeId, o.routeId);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the superclass field with 0 meaning not yet computed, so a message
        // whose hash really is 0 is recomputed on each call. With every field null and unknown
        // hash u, the result is u*37^15 with int overflow wrapping. Double and Float hash by their
        // bits, so a lat of 0.0 and one of -0.0 give different hashes.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (locTime != null ? locTime.hashCode() : 0);
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (dir != null ? dir.hashCode() : 0);
            result = result * 37 + (speed != null ? speed.hashCode() : 0);
            result = result * 37 + (remainingDistance != null ? remainingDistance.hashCode() : 0);
            result = result * 37 + (remainingTime != null ? remainingTime.hashCode() : 0);
            result = result * 37 + (sctxId != null ? sctxId.hashCode() : 0);
            result = result * 37 + (orderType != null ? orderType.hashCode() : 0);
            result = result * 37 + (orderStatus != null ? orderStatus.hashCode() : 0);
            result = result * 37 + (sctxType != null ? sctxType.hashCode() : 0);
            result = result * 37 + (stepIndex != null ? stepIndex.hashCode() : 0);
            result = result * 37 + (linkIndex != null ? linkIndex.hashCode() : 0);
            result = result * 37 + (pointIndex != null ? pointIndex.hashCode() : 0);
            result = result * 37 + (routeId != null ? routeId.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (locTime != null) builder.append(", locTime=").append(locTime);
        if (lat != null) builder.append(", lat=").append(lat);
        if (lng != null) builder.append(", lng=").append(lng);
        if (dir != null) builder.append(", dir=").append(dir);
        if (speed != null) builder.append(", speed=").append(speed);
        if (remainingDistance != null) builder.append(", remainingDistance=").append(remainingDistance);
        if (remainingTime != null) builder.append(", remainingTime=").append(remainingTime);
        if (sctxId != null) builder.append(", sctxId=").append(sctxId);
        if (orderType != null) builder.append(", orderType=").append(orderType);
        if (orderStatus != null) builder.append(", orderStatus=").append(orderStatus);
        if (sctxType != null) builder.append(", sctxType=").append(sctxType);
        if (stepIndex != null) builder.append(", stepIndex=").append(stepIndex);
        if (linkIndex != null) builder.append(", linkIndex=").append(linkIndex);
        if (pointIndex != null) builder.append(", pointIndex=").append(pointIndex);
        if (routeId != null) builder.append(", routeId=").append(routeId);
        // Each present field adds a leading ", ", and the replace turns that first pair into the
        // prefix: lat 1.0 and lng 2.0 give "SCLoc{lat=1.0, lng=2.0}". With nothing set the buffer
        // is empty, replace clamps its end, and the result is "SCLoc{}".
        return builder.replace(0, 2, "SCLoc{").append('}').toString();
    }

    /**
     * Fields are public and may be set directly or through the chained setters; none is required,
     * and build accepts any mix of nulls.
     */
    public static final class Builder extends Message.Builder<SCLoc, Builder> {
        public Long locTime;

        public Double lat;

        public Double lng;

        public Float dir;

        public Float speed;

        public Integer remainingDistance;

        public Integer remainingTime;

        public String sctxId;

        public Integer orderType;

        public Integer orderStatus;

        public Integer sctxType;

        public Integer stepIndex;

        public Integer linkIndex;

        public Integer pointIndex;

        public Long routeId;

        /**
         * Has no repeated field, so unlike list-holding builders there is nothing to set up; every
         * field starts null.
         */
        public Builder() {
        }

        /**
         * Each setter only assigns and returns this for chaining; passing null clears the field so
         * it is not encoded.
         */
        public Builder locTime(Long locTime) {
            this.locTime = locTime;
            return this;
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder dir(Float dir) {
            this.dir = dir;
            return this;
        }

        public Builder speed(Float speed) {
            this.speed = speed;
            return this;
        }

        public Builder remainingDistance(Integer remainingDistance) {
            this.remainingDistance = remainingDistance;
            return this;
        }

        public Builder remainingTime(Integer remainingTime) {
            this.remainingTime = remainingTime;
            return this;
        }

        public Builder sctxId(String sctxId) {
            this.sctxId = sctxId;
            return this;
        }

        public Builder orderType(Integer orderType) {
            this.orderType = orderType;
            return this;
        }

        public Builder orderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
            return this;
        }

        public Builder sctxType(Integer sctxType) {
            this.sctxType = sctxType;
            return this;
        }

        public Builder stepIndex(Integer stepIndex) {
            this.stepIndex = stepIndex;
            return this;
        }

        public Builder linkIndex(Integer linkIndex) {
            this.linkIndex = linkIndex;
            return this;
        }

        public Builder pointIndex(Integer pointIndex) {
            this.pointIndex = pointIndex;
            return this;
        }

        public Builder routeId(Long routeId) {
            this.routeId = routeId;
            return this;
        }

        @Override
        public SCLoc build() {
            // buildUnknownFields returns the bytes gathered by addUnknownField during decode or
            // carried over by newBuilder.
            return new SCLoc(locTime, lat, lng, dir, speed, remainingDistance, remainingTime, sctxId, orderType, orderStatus, sctxType, stepIndex, linkIndex, pointIndex, routeId, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_SCLoc extends ProtoAdapter<SCLoc> {
        public ProtoAdapter_SCLoc() {
            // Length-delimited means that when an SCLoc is nested in another message it is written
            // as a byte count followed by what encode produces; encodedSize supplies that count.
            super(FieldEncoding.LENGTH_DELIMITED, SCLoc.class);
        }

        @Override
        public int encodedSize(SCLoc value) {
            // Must match encode field for field under the same null tests, or a nested SCLoc gets
            // a wrong length prefix. For example, with only locTime 1, lat and lng set and no
            // unknown bytes, the size is 2 + 9 + 9 = 20 bytes.
            return (value.locTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.locTime) : 0)
                    + (value.lat != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lat) : 0)
                    + (value.lng != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.lng) : 0)
                    + (value.dir != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.dir) : 0)
                    + (value.speed != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.speed) : 0)
                    + (value.remainingDistance != null ? ProtoAdapter.INT32.encodedSizeWithTag(6, value.remainingDistance) : 0)
                    + (value.remainingTime != null ? ProtoAdapter.INT32.encodedSizeWithTag(7, value.remainingTime) : 0)
                    + (value.sctxId != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.sctxId) : 0)
                    + (value.orderType != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.orderType) : 0)
                    + (value.orderStatus != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.orderStatus) : 0)
                    + (value.sctxType != null ? ProtoAdapter.INT32.encodedSizeWithTag(11, value.sctxType) : 0)
                    + (value.stepIndex != null ? ProtoAdapter.INT32.encodedSizeWithTag(12, value.stepIndex) : 0)
                    + (value.linkIndex != null ? ProtoAdapter.INT32.encodedSizeWithTag(13, value.linkIndex) : 0)
                    + (value.pointIndex != null ? ProtoAdapter.INT32.encodedSizeWithTag(14, value.pointIndex) : 0)
                    + (value.routeId != null ? ProtoAdapter.INT64.encodedSizeWithTag(15, value.routeId) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, SCLoc value) throws IOException {
            if (value.locTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.locTime);
            if (value.lat != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lat);
            if (value.lng != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.lng);
            if (value.dir != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.dir);
            if (value.speed != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.speed);
            if (value.remainingDistance != null) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.remainingDistance);
            if (value.remainingTime != null) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.remainingTime);
            if (value.sctxId != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.sctxId);
            if (value.orderType != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.orderType);
            if (value.orderStatus != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.orderStatus);
            if (value.sctxType != null) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.sctxType);
            if (value.stepIndex != null) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.stepIndex);
            if (value.linkIndex != null) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.linkIndex);
            if (value.pointIndex != null) ProtoAdapter.INT32.encodeWithTag(writer, 14, value.pointIndex);
            if (value.routeId != null) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.routeId);
            // Unknown bytes are written last, so re-encoding keeps them but moves them after all
            // known tags.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public SCLoc decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Loops until nextTag gives -1 at the end of this message's bytes. A tag seen twice
            // keeps its later value because each setter overwrites, so two tag-10 entries leave
            // the second orderStatus.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.locTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 2: builder.lat(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 3: builder.lng(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 4: builder.dir(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 5: builder.speed(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 6: builder.remainingDistance(ProtoAdapter.INT32.decode(reader)); break;
                    case 7: builder.remainingTime(ProtoAdapter.INT32.decode(reader)); break;
                    case 8: builder.sctxId(ProtoAdapter.STRING.decode(reader)); break;
                    case 9: builder.orderType(ProtoAdapter.INT32.decode(reader)); break;
                    case 10: builder.orderStatus(ProtoAdapter.INT32.decode(reader)); break;
                    case 11: builder.sctxType(ProtoAdapter.INT32.decode(reader)); break;
                    case 12: builder.stepIndex(ProtoAdapter.INT32.decode(reader)); break;
                    case 13: builder.linkIndex(ProtoAdapter.INT32.decode(reader)); break;
                    case 14: builder.pointIndex(ProtoAdapter.INT32.decode(reader)); break;
                    case 15: builder.routeId(ProtoAdapter.INT64.decode(reader)); break;
                    default: {
                        // Any tag outside 1 to 15 is read by its wire encoding alone and stored,
                        // so it survives a decode and re-encode.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            // Pairs with the token beginMessage returned and closes this message's bytes once the
            // loop has consumed them; build comes only after it.
            reader.endMessage(token);
            return builder.build();
        }

        @Override
        public SCLoc redact(SCLoc value) {
            // No field is marked for redaction, so the result keeps all fifteen values and differs
            // from the input only by dropping its unknown bytes.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
