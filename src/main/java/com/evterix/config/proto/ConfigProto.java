/*
 * Defines an immutable protobuf message of nine optional string fields, tags 1 through 9, together
 * with its Wire adapter and a mutable builder. Decoding runs through ConfigProtoAdapter.decode,
 * which fills a Builder tag by tag and then calls build. encodedSize and encode walk the same
 * fields in the same tag order. Bytes under unrecognised tags are kept as unknown fields;
 * newBuilder, equals, hashCode and encode carry them, and redact removes them.
 */
package com.evterix.config.proto;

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
 * Instances never change after construction; an edit means newBuilder, a setter, then build, which
 * yields a new object.
 */
public final class ConfigProto extends Message<ConfigProto, ConfigProto.Builder> {

  /**
   * Shared adapter handed to the Message base class by the constructor, so serializing any
   * ConfigProto goes through ConfigProtoAdapter.
   */
  public static final ProtoAdapter<ConfigProto> ADAPTER = new ConfigProtoAdapter();

  public static final long serialVersionUID = 0L;

  /**
   * Decode does not apply these empty-string defaults: a field absent from the input stays null in
   * the Builder and so in the built message.
   */
  public static final String DEFAULT_CONFIGNAME = "";

  public static final String DEFAULT_CONFIGSIGN = "";

  public static final String DEFAULT_CONFIGCITY = "";

  public static final String DEFAULT_CONFIGM = "";

  public static final String DEFAULT_CONFIGT = "";

  public static final String DEFAULT_CONFIGI = "";

  public static final String DEFAULT_CONFIGU = "";

  public static final String DEFAULT_CONFIGH = "";

  public static final String DEFAULT_CONFIGO = "";

  /**
   * 配置名称
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
  )
  public final String configName;

  /**
   * Tag numbers on these annotations are each field's wire identity. They must match the numbers
   * in encodedSize and encode and the cases in decode, or bytes land in the wrong field or among
   * the unknown fields.
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
  )
  public final String configSign;

  /**
   * 城市配置
   */
  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 3
  )
  public final String configCity;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 4
  )
  public final String configM;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 5
  )
  public final String configT;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 6
  )
  public final String configI;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 7
  )
  public final String configU;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
  )
  public final String configH;

  @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 9
  )
  public final String configO;

  /**
   * Same as passing ByteString.EMPTY as the unknown fields.
   */
  public ConfigProto(String configName, String configSign, String configCity, String configM, String configT, String configI, String configU, String configH, String configO) {
    this(configName, configSign, configCity, configM, configT, configI, configU, configH, configO, ByteString.EMPTY);
  }

  /**
   * Stores each argument as given; a null field counts as absent and is skipped when encoding.
   */
  public ConfigProto(String configName, String configSign, String configCity, String configM, String configT, String configI, String configU, String configH, String configO, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.configName = configName;
    this.configSign = configSign;
    this.configCity = configCity;
    this.configM = configM;
    this.configT = configT;
    this.configI = configI;
    this.configU = configU;
    this.configH = configH;
    this.configO = configO;
  }

  /**
   * Copies every field and the unknown-field bytes, so build on an untouched builder returns a
   * message equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.configName = configName;
    builder.configSign = configSign;
    builder.configCity = configCity;
    builder.configM = configM;
    builder.configT = configT;
    builder.configI = configI;
    builder.configU = configU;
    builder.configH = configH;
    builder.configO = configO;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConfigProto)) return false;
    ConfigProto o = (ConfigProto) other;
    // Unknown fields take part in equality, so two messages with the same nine strings but
    // different unrecognised bytes are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
            && Internal.equals(configName, o.configName)
            && Internal.equals(configSign, o.configSign)
            && Internal.equals(configCity, o.configCity)
            && Internal.equals(configM, o.configM)
            && Internal.equals(configT, o.configT)
            && Internal.equals(configI, o.configI)
            && Internal.equals(configU, o.configU)
            && Internal.equals(configH, o.configH)
            && Internal.equals(configO, o.configO);
  }

  @Override
  public int hashCode() {
    // The result is cached in the base-class hashCode field, where zero means not yet computed, so
    // a message whose hash really is zero is recomputed on each call. Starting from the
    // unknown-fields hash u, the first step gives u*37 plus configName's hash; a null field just
    // multiplies by 37.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (configName != null ? configName.hashCode() : 0);
      result = result * 37 + (configSign != null ? configSign.hashCode() : 0);
      result = result * 37 + (configCity != null ? configCity.hashCode() : 0);
      result = result * 37 + (configM != null ? configM.hashCode() : 0);
      result = result * 37 + (configT != null ? configT.hashCode() : 0);
      result = result * 37 + (configI != null ? configI.hashCode() : 0);
      result = result * 37 + (configU != null ? configU.hashCode() : 0);
      result = result * 37 + (configH != null ? configH.hashCode() : 0);
      result = result * 37 + (configO != null ? configO.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (configName != null) builder.append(", configName=").append(configName);
    if (configSign != null) builder.append(", configSign=").append(configSign);
    if (configCity != null) builder.append(", configCity=").append(configCity);
    if (configM != null) builder.append(", configM=").append(configM);
    if (configT != null) builder.append(", configT=").append(configT);
    if (configI != null) builder.append(", configI=").append(configI);
    if (configU != null) builder.append(", configU=").append(configU);
    if (configH != null) builder.append(", configH=").append(configH);
    if (configO != null) builder.append(", configO=").append(configO);
    // Each present field appends ", name=value", and replace swaps the leading two characters for
    // the header: configName a and configSign b give ConfigProto{configName=a, configSign=b}. With
    // every field null the buffer is empty and the result is ConfigProto{}.
    return builder.replace(0, 2, "ConfigProto{").append('}').toString();
  }

  public static final class ConfigProtoAdapter extends ProtoAdapter<ConfigProto> {
    public ConfigProtoAdapter() {
      // When nested inside another message, this message is written length-delimited.
      super(FieldEncoding.LENGTH_DELIMITED, ConfigProto.class);
    }

    @Override
    public int encodedSize(ConfigProto value) {
      // Must equal the number of bytes encode writes, because Wire uses it for length prefixes. A
      // non-null string costs a key, a varint length and its UTF-8 bytes: configName "ab" under
      // tag 1 is 1 + 1 + 2 = 4 bytes. Null fields cost nothing.
      return (value.configName != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.configName) : 0)
              + (value.configSign != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.configSign) : 0)
              + (value.configCity != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.configCity) : 0)
              + (value.configM != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, value.configM) : 0)
              + (value.configT != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.configT) : 0)
              + (value.configI != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, value.configI) : 0)
              + (value.configU != null ? ProtoAdapter.STRING.encodedSizeWithTag(7, value.configU) : 0)
              + (value.configH != null ? ProtoAdapter.STRING.encodedSizeWithTag(8, value.configH) : 0)
              + (value.configO != null ? ProtoAdapter.STRING.encodedSizeWithTag(9, value.configO) : 0)
              + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConfigProto value) throws IOException {
      // Fields go out in ascending tag order and only when non-null, so an empty string is still
      // written while null is left out.
      if (value.configName != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.configName);
      if (value.configSign != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.configSign);
      if (value.configCity != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.configCity);
      if (value.configM != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.configM);
      if (value.configT != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.configT);
      if (value.configI != null) ProtoAdapter.STRING.encodeWithTag(writer, 6, value.configI);
      if (value.configU != null) ProtoAdapter.STRING.encodeWithTag(writer, 7, value.configU);
      if (value.configH != null) ProtoAdapter.STRING.encodeWithTag(writer, 8, value.configH);
      if (value.configO != null) ProtoAdapter.STRING.encodeWithTag(writer, 9, value.configO);
      // Unknown bytes captured by decode are appended after the known fields, so decoding and
      // re-encoding keeps them.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ConfigProto decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage after the loop; nextTag returns
      // -1 once this message's bytes run out.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // When a tag appears twice, the later value wins, because each setter overwrites the
          // builder field.
          case 1: builder.setConfigName(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.setConfigSign(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.setConfigCity(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.setConfigM(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.setConfigT(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.setConfigI(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.setConfigU(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.setConfigH(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.setConfigO(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Unknown tags are read with the raw adapter for their wire encoding and stored rather
            // than dropped, which also moves the reader past them.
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
    public ConfigProto redact(ConfigProto value) {
      // Keeps all nine declared fields and clears only the unknown fields.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable staging object: fields start null, setters return this for chaining, and build checks
   * nothing.
   */
  public static final class Builder extends Message.Builder<ConfigProto, Builder> {
    public String configName;

    public String configSign;

    public String configCity;

    public String configM;

    public String configT;

    public String configI;

    public String configU;

    public String configH;

    public String configO;

    public Builder() {
    }

    public Builder setConfigName(String configName) {
      this.configName = configName;
      return this;
    }

    public Builder setConfigSign(String configSign) {
      this.configSign = configSign;
      return this;
    }

    public Builder setConfigCity(String configCity) {
      this.configCity = configCity;
      return this;
    }

    public Builder setConfigM(String configM) {
      this.configM = configM;
      return this;
    }

    public Builder setConfigT(String configT) {
      this.configT = configT;
      return this;
    }

    public Builder setConfigI(String configI) {
      this.configI = configI;
      return this;
    }

    public Builder setConfigU(String configU) {
      this.configU = configU;
      return this;
    }

    public Builder setConfigH(String configH) {
      this.configH = configH;
      return this;
    }

    public Builder setConfigO(String configO) {
      this.configO = configO;
      return this;
    }

    @Override
    public ConfigProto build() {
      // Any field may still be null here; buildUnknownFields supplies whatever addUnknownField or
      // addUnknownFields collected.
      return new ConfigProto(configName, configSign, configCity, configM, configT, configI, configU, configH, configO, super.buildUnknownFields());
    }
  }
}
