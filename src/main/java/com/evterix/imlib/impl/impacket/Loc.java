/*
 * Protobuf message for a single position sample with ten optional fields on tags 1 to 10:
 * latitude, longitude and accuracy as doubles, altitude, dir and speed as floats, two int64 times
 * and two int32 type codes. Builder collects the values, and build freezes them into an immutable
 * Loc. The nested adapter decodes into a Builder and encodes from the final fields, visiting the
 * same non-null fields in tag order in both encodedSize and encode. Because the adapter is
 * length-delimited, a parent such as LocSendBody prefixes each nested Loc with that size, so the
 * size and the written bytes must agree byte for byte.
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
 * 位置点
 */
public final class Loc extends Message<Loc, Loc.Builder> {
    /**
     * Used by the superclass for self-encoding and by LocSendBody's repeated locList field.
     */
    public static final ProtoAdapter<Loc> ADAPTER = new ProtoAdapter_Loc();

    public static final long serialVersionUID = 0L;

    /**
     * None of these DEFAULT_ values is substituted by this class. An absent field stays null after
     * decode and is omitted again on encode.
     */
    public static final Double DEFAULT_LAT = 0.0d;

    public static final Double DEFAULT_LNG = 0.0d;

    public static final Float DEFAULT_ALTITUDE = 0.0f;

    public static final Float DEFAULT_DIR = 0.0f;

    public static final Float DEFAULT_SPEED = 0.0f;

    public static final Double DEFAULT_ACCURACY = 0.0d;

    public static final Long DEFAULT_TIME = 0L;

    public static final Long DEFAULT_LOCTIME = 0L;

    public static final Integer DEFAULT_COLLECTTYPE = 0;

    public static final Integer DEFAULT_MAPTYPE = 0;

    /**
     * Every field is a nullable wrapper. Null means the field was not present and is skipped when
     * encoding, which is distinct from a present 0.0.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double lat;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double lng;

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    public final Float altitude;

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

    @WireField(
            tag = 6,
            adapter = "com.squareup.wire.ProtoAdapter#DOUBLE"
    )
    public final Double accuracy;

    @WireField(
            tag = 7,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long time;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long locTime;

    @WireField(
            tag = 9,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer collectType;

    @WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer mapType;

    /**
     * Short form for a Loc with no unknown fields.
     */
    public Loc(Double lat, Double lng, Float altitude, Float dir, Float speed, Double accuracy, Long time, Long locTime, Integer collectType, Integer mapType) {
        this(lat, lng, altitude, dir, speed, accuracy, time, locTime, collectType, mapType, ByteString.EMPTY);
    }

    /**
     * Takes the unknown fields as given. decode passes the ones it collected, so they survive a
     * round trip.
     */
    public Loc(Double lat, Double lng, Float altitude, Float dir, Float speed, Double accuracy, Long time, Long locTime, Integer collectType, Integer mapType, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.lat = lat;
        this.lng = lng;
        this.altitude = altitude;
        this.dir = dir;
        this.speed = speed;
        this.accuracy = accuracy;
        this.time = time;
        this.locTime = locTime;
        this.collectType = collectType;
        this.mapType = mapType;
    }

    @Override
    public Builder newBuilder() {
        // Copies every field and the unknown fields, so building again without changes yields an
        // equal Loc.
        Builder builder = new Builder();
        builder.lat = lat;
        builder.lng = lng;
        builder.altitude = altitude;
        builder.dir = dir;
        builder.speed = speed;
        builder.accuracy = accuracy;
        builder.time = time;
        builder.locTime = locTime;
        builder.collectType = collectType;
        builder.mapType = mapType;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Loc)) return false;
        Loc o = (Loc) other;
        // Doubles and floats compare through equals, so 0.0 and -0.0 differ while two NaN values
        // are equal. The unknown fields must also match.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(lat, o.lat)
                && Internal.equals(lng, o.lng)
                && Internal.equals(altitude, o.altitude)
                && Internal.equals(dir, o.dir)
                && Internal.equals(speed, o.speed)
                && Internal.equals(accuracy, o.accuracy)
                && Internal.equals(time, o.time)
                && Internal.equals(locTime, o.locTime)
                && Internal.equals(collectType, o.collectType)
                && Internal.equals(mapType, o.mapType);
    }

    @Override
    public int hashCode() {
        // The hash is cached like in the other messages, with 0 in the inherited field meaning not
        // yet computed. Field order matters, since each step multiplies by 37 before adding the
        // next field's hash.
        int result = super.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (lat != null ? lat.hashCode() : 0);
            result = result * 37 + (lng != null ? lng.hashCode() : 0);
            result = result * 37 + (altitude != null ? altitude.hashCode() : 0);
            result = result * 37 + (dir != null ? dir.hashCode() : 0);
            result = result * 37 + (speed != null ? speed.hashCode() : 0);
            result = result * 37 + (accuracy != null ? accuracy.hashCode() : 0);
            result = result * 37 + (time != null ? time.hashCode() : 0);
            result = result * 37 + (locTime != null ? locTime.hashCode() : 0);
            result = result * 37 + (collectType != null ? collectType.hashCode() : 0);
            result = result * 37 + (mapType != null ? mapType.hashCode() : 0);
            super.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (lat != null) builder.append(", lat=").append(lat);
        if (lng != null) builder.append(", lng=").append(lng);
        if (altitude != null) builder.append(", altitude=").append(altitude);
        if (dir != null) builder.append(", dir=").append(dir);
        if (speed != null) builder.append(", speed=").append(speed);
        if (accuracy != null) builder.append(", accuracy=").append(accuracy);
        if (time != null) builder.append(", time=").append(time);
        if (locTime != null) builder.append(", locTime=").append(locTime);
        if (collectType != null) builder.append(", collectType=").append(collectType);
        if (mapType != null) builder.append(", mapType=").append(mapType);
        // Strips the leading ", " of the first present field. For example, lat=1.5 and mapType=2
        // give "Loc{lat=1.5, mapType=2}", and an empty Loc gives "Loc{}".
        return builder.replace(0, 2, "Loc{").append('}').toString();
    }

    /**
     * Fields are public and can be set directly or through the chained setters. Passing null
     * removes a field from the built message.
     */
    public static final class Builder extends Message.Builder<Loc, Builder> {
        public Double lat;

        public Double lng;

        public Float altitude;

        public Float dir;

        public Float speed;

        public Double accuracy;

        public Long time;

        public Long locTime;

        public Integer collectType;

        public Integer mapType;

        public Builder() {
        }

        public Builder lat(Double lat) {
            this.lat = lat;
            return this;
        }

        public Builder lng(Double lng) {
            this.lng = lng;
            return this;
        }

        public Builder altitude(Float altitude) {
            this.altitude = altitude;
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

        public Builder accuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder time(Long time) {
            this.time = time;
            return this;
        }

        public Builder locTime(Long locTime) {
            this.locTime = locTime;
            return this;
        }

        public Builder collectType(Integer collectType) {
            this.collectType = collectType;
            return this;
        }

        public Builder mapType(Integer mapType) {
            this.mapType = mapType;
            return this;
        }

        @Override
        public Loc build() {
            // Each call makes a new Loc from the current values, so one builder can produce
            // several messages.
            return new Loc(lat, lng, altitude, dir, speed, accuracy, time, locTime, collectType, mapType, super.buildUnknownFields());
        }
    }

    public static final class ProtoAdapter_Loc extends ProtoAdapter<Loc> {
        public ProtoAdapter_Loc() {
            // Length-delimited, so when nested the message travels as a length prefix followed by
            // the bytes that encode writes.
            super(FieldEncoding.LENGTH_DELIMITED, Loc.class);
        }

        @Override
        public int encodedSize(Loc value) {
            // Per field, a double costs 9 bytes (a one-byte key plus 8 fixed bytes) and a float
            // costs 5. An int64 or int32 costs one key byte plus its varint, and tag 10 still fits
            // a one-byte key. Example: lat, lng and speed set give 9+9+5 = 23, and adding time=300
            // adds 1+2 for 26. collectType=-1 would add 11, because negative int32 values use
            // ten-byte varints.
            return (value.lat != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.lat) : 0)
                    + (value.lng != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.lng) : 0)
                    + (value.altitude != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.altitude) : 0)
                    + (value.dir != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.dir) : 0)
                    + (value.speed != null ? ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.speed) : 0)
                    + (value.accuracy != null ? ProtoAdapter.DOUBLE.encodedSizeWithTag(6, value.accuracy) : 0)
                    + (value.time != null ? ProtoAdapter.INT64.encodedSizeWithTag(7, value.time) : 0)
                    + (value.locTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(8, value.locTime) : 0)
                    + (value.collectType != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.collectType) : 0)
                    + (value.mapType != null ? ProtoAdapter.INT32.encodedSizeWithTag(10, value.mapType) : 0)
                    + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Loc value) throws IOException {
            // Writes the present fields in ascending tag order, then the unknown fields. A field
            // added here must also be added to encodedSize and decode.
            if (value.lat != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.lat);
            if (value.lng != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.lng);
            if (value.altitude != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.altitude);
            if (value.dir != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.dir);
            if (value.speed != null) ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.speed);
            if (value.accuracy != null) ProtoAdapter.DOUBLE.encodeWithTag(writer, 6, value.accuracy);
            if (value.time != null) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.time);
            if (value.locTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.locTime);
            if (value.collectType != null) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.collectType);
            if (value.mapType != null) ProtoAdapter.INT32.encodeWithTag(writer, 10, value.mapType);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Loc decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();
            // Fields may arrive in any order. A repeated tag overwrites the field, so the last
            // value read wins.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.lat(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 2: builder.lng(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 3: builder.altitude(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 4: builder.dir(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 5: builder.speed(ProtoAdapter.FLOAT.decode(reader)); break;
                    case 6: builder.accuracy(ProtoAdapter.DOUBLE.decode(reader)); break;
                    case 7: builder.time(ProtoAdapter.INT64.decode(reader)); break;
                    case 8: builder.locTime(ProtoAdapter.INT64.decode(reader)); break;
                    case 9: builder.collectType(ProtoAdapter.INT32.decode(reader)); break;
                    case 10: builder.mapType(ProtoAdapter.INT32.decode(reader)); break;
                    default: {
                        // Unknown tags are read by their wire type and stored, so encode writes
                        // them out again.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                    }
                }
            }
            reader.endMessage(token);
            // The collected unknown fields are passed into the new Loc along with the decoded
            // values.
            return builder.build();
        }

        @Override
        public Loc redact(Loc value) {
            // Clears only the unknown fields. All ten known fields are kept because none is marked
            // redacted.
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }
}
