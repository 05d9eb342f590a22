/*
 * Holds eleven optional protobuf fields, six integers and five strings, and converts them to and
 * from the protobuf wire format through the micro runtime. Each field pairs a value with a public
 * presence flag. Setters raise the flag, and the clear methods lower it and restore the default.
 * writeTo and getSerializedSize emit only flagged fields, in field-number order. mergeFrom reads
 * tag after tag and hands each one to the matching setter, and both parseFrom methods merge into a
 * fresh instance; getSerializedSize stores its total in cachedSize, which getCachedSize reuses and
 * clear resets.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

public final class AtTaxi extends MessageMicro {
  public AtTaxi() {
    // -1 marks the size as not yet computed, so the first getCachedSize call triggers a
    // computation.
    cachedSize = -1;
  }


  // optional int32 distance = 1;
  public static final int DISTANCE_FIELD_NUMBER = 1;
  /**
   * Presence flag read by writeTo and getSerializedSize: distance_ is emitted only while this is
   * true, whatever its value.
   */
  public boolean hasDistance;
  /**
   * Public and directly assignable; writing it without also setting hasDistance leaves the value
   * out of the wire output.
   */
  public int distance_ = 0;

  public boolean hasDistance() {
    return hasDistance;
  }

  public int getDistance() {
    return distance_;
  }

  public AtTaxi setDistance(int value) {
    // The flag is raised even for 0, so setDistance(0) is still written as field 1, unlike a field
    // that was never set.
    hasDistance = true;
    distance_ = value;
    return this;
  }

  public AtTaxi clearDistance() {
    // Lowering the flag drops field 1 from writeTo and getSerializedSize, and resetting the value
    // makes getDistance return 0 again.
    hasDistance = false;
    distance_ = 0;
    return this;
  }

  // optional int32 duration = 2;
  public static final int DURATION_FIELD_NUMBER = 2;
  public boolean hasDuration;
  public int duration_ = 0;

  public boolean hasDuration() {
    return hasDuration;
  }

  public int getDuration() {
    return duration_;
  }

  public AtTaxi setDuration(int value) {
    hasDuration = true;
    duration_ = value;
    return this;
  }

  public AtTaxi clearDuration() {
    hasDuration = false;
    duration_ = 0;
    return this;
  }

  // optional int32 price = 3;
  public static final int PRICE_FIELD_NUMBER = 3;
  public boolean hasPrice;
  public int price_ = 0;

  public boolean hasPrice() {
    return hasPrice;
  }

  public int getPrice() {
    return price_;
  }

  public AtTaxi setPrice(int value) {
    hasPrice = true;
    price_ = value;
    return this;
  }

  public AtTaxi clearPrice() {
    hasPrice = false;
    price_ = 0;
    return this;
  }

  // optional string tag = 4;
  public static final int TAG_FIELD_NUMBER = 4;
  public boolean hasTag;
  /**
   * The empty default is what getTag returns when field 4 was never read, set or has been cleared.
   */
  public String tag_ = "";

  public boolean hasTag() {
    return hasTag;
  }

  public String getTag() {
    return tag_;
  }

  public AtTaxi setTag(String value) {
    hasTag = true;
    tag_ = value;
    return this;
  }

  public AtTaxi clearTag() {
    hasTag = false;
    tag_ = "";
    return this;
  }

  // optional string sn = 5;
  public static final int SN_FIELD_NUMBER = 5;
  public boolean hasSn;
  public String sn_ = "";

  public boolean hasSn() {
    return hasSn;
  }

  public String getSn() {
    return sn_;
  }

  public AtTaxi setSn(String value) {
    hasSn = true;
    sn_ = value;
    return this;
  }

  public AtTaxi clearSn() {
    hasSn = false;
    sn_ = "";
    return this;
  }

  // optional string en = 6;
  public static final int EN_FIELD_NUMBER = 6;
  public boolean hasEn;
  public String en_ = "";

  public boolean hasEn() {
    return hasEn;
  }

  public String getEn() {
    return en_;
  }

  public AtTaxi setEn(String value) {
    hasEn = true;
    en_ = value;
    return this;
  }

  public AtTaxi clearEn() {
    hasEn = false;
    en_ = "";
    return this;
  }

  // optional int32 type = 7;
  public static final int TYPE_FIELD_NUMBER = 7;
  public boolean hasType;
  public int type_ = 0;

  public boolean hasType() {
    return hasType;
  }

  public int getType() {
    return type_;
  }

  public AtTaxi setType(int value) {
    hasType = true;
    type_ = value;
    return this;
  }

  public AtTaxi clearType() {
    hasType = false;
    type_ = 0;
    return this;
  }

  // optional int32 driver_eta = 8;
  public static final int DRIVER_ETA_FIELD_NUMBER = 8;
  public boolean hasDriverEta;
  public int driverEta_ = 0;

  public boolean hasDriverEta() {
    return hasDriverEta;
  }

  public int getDriverEta() {
    return driverEta_;
  }

  public AtTaxi setDriverEta(int value) {
    hasDriverEta = true;
    driverEta_ = value;
    return this;
  }

  public AtTaxi clearDriverEta() {
    hasDriverEta = false;
    driverEta_ = 0;
    return this;
  }

  // optional int32 order_no = 9;
  public static final int ORDER_NO_FIELD_NUMBER = 9;
  public boolean hasOrderNo;
  public int orderNo_ = 0;

  public boolean hasOrderNo() {
    return hasOrderNo;
  }

  public int getOrderNo() {
    return orderNo_;
  }

  public AtTaxi setOrderNo(int value) {
    hasOrderNo = true;
    orderNo_ = value;
    return this;
  }

  public AtTaxi clearOrderNo() {
    hasOrderNo = false;
    orderNo_ = 0;
    return this;
  }

  // optional string tip = 10;
  public static final int TIP_FIELD_NUMBER = 10;
  public boolean hasTip;
  public String tip_ = "";

  public boolean hasTip() {
    return hasTip;
  }

  public String getTip() {
    return tip_;
  }

  public AtTaxi setTip(String value) {
    hasTip = true;
    tip_ = value;
    return this;
  }

  public AtTaxi clearTip() {
    hasTip = false;
    tip_ = "";
    return this;
  }

  // optional string stat_type = 11;
  public static final int STAT_TYPE_FIELD_NUMBER = 11;
  public boolean hasStatType;
  public String statType_ = "";

  public boolean hasStatType() {
    return hasStatType;
  }

  public String getStatType() {
    return statType_;
  }

  public AtTaxi setStatType(String value) {
    hasStatType = true;
    statType_ = value;
    return this;
  }

  public AtTaxi clearStatType() {
    hasStatType = false;
    statType_ = "";
    return this;
  }

  /**
   * Resets all eleven fields to default and unset, then sets cachedSize back to -1 so the next
   * getCachedSize recomputes; an emptied message sizes to 0 bytes.
   */
  public final AtTaxi clear() {
    clearDistance();
    clearDuration();
    clearPrice();
    clearTag();
    clearSn();
    clearEn();
    clearType();
    clearDriverEta();
    clearOrderNo();
    clearTip();
    clearStatType();
    cachedSize = -1;
    return this;
  }

  /**
   * Returns true because every field here is optional, so no absent field can leave the message
   * incomplete.
   */
  public final boolean isInitialized() {
    return true;
  }

  /**
   * Byte count from the last getSerializedSize call, or -1 after construction or clear. Setters do
   * not touch it, so it reflects the fields as they stood at that last computation.
   */
  public int cachedSize;
  @Override
  public int getCachedSize() {
    if (cachedSize < 0) {
      // Force the serialized size to be computed.
      getSerializedSize();
    }
    return cachedSize;
  }

  @Override
  public void writeTo(CodedOutputStreamMicro output) throws java.io.IOException {
    // The order and conditions here must match getSerializedSize, so that a size taken beforehand
    // equals the number of bytes actually written.
    if (hasDistance()) {
      output.writeInt32(1, getDistance());
    }
    if (hasDuration()) {
      output.writeInt32(2, getDuration());
    }
    if (hasPrice()) {
      output.writeInt32(3, getPrice());
    }
    if (hasTag()) {
      output.writeString(4, getTag());
    }
    if (hasSn()) {
      output.writeString(5, getSn());
    }
    if (hasEn()) {
      output.writeString(6, getEn());
    }
    if (hasType()) {
      output.writeInt32(7, getType());
    }
    if (hasDriverEta()) {
      output.writeInt32(8, getDriverEta());
    }
    if (hasOrderNo()) {
      output.writeInt32(9, getOrderNo());
    }
    if (hasTip()) {
      output.writeString(10, getTip());
    }
    if (hasStatType()) {
      output.writeString(11, getStatType());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasDistance()) {
      // Each entry counts tag plus value. setDistance(300) adds 1 tag byte and a 2-byte varint, 3
      // in all, and any negative int32 takes a 10-byte varint.
      size += CodedOutputStreamMicro.computeInt32Size(1, getDistance());
    }
    if (hasDuration()) {
      size += CodedOutputStreamMicro.computeInt32Size(2, getDuration());
    }
    if (hasPrice()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getPrice());
    }
    if (hasTag()) {
      // String fields add tag, length prefix and UTF-8 bytes: setTag("abc") adds 1 + 1 + 3 = 5.
      size += CodedOutputStreamMicro.computeStringSize(4, getTag());
    }
    if (hasSn()) {
      size += CodedOutputStreamMicro.computeStringSize(5, getSn());
    }
    if (hasEn()) {
      size += CodedOutputStreamMicro.computeStringSize(6, getEn());
    }
    if (hasType()) {
      size += CodedOutputStreamMicro.computeInt32Size(7, getType());
    }
    if (hasDriverEta()) {
      size += CodedOutputStreamMicro.computeInt32Size(8, getDriverEta());
    }
    if (hasOrderNo()) {
      size += CodedOutputStreamMicro.computeInt32Size(9, getOrderNo());
    }
    if (hasTip()) {
      size += CodedOutputStreamMicro.computeStringSize(10, getTip());
    }
    if (hasStatType()) {
      size += CodedOutputStreamMicro.computeStringSize(11, getStatType());
    }
    // Stored so getCachedSize can answer later without repeating these sums.
    cachedSize = size;
    return size;
  }

  @Override
  public AtTaxi mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
    // Consumes one field per iteration until readTag returns 0 at the end of input or the base
    // class stops at an unhandled tag.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Tags not matched below go to parseUnknownField; when it returns false, parsing ends
          // and the fields read so far are kept.
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // A wire tag is field number << 3 | wire type, so 8 is field 1 as a varint (1 << 3 | 0).
        case 8: {
          // A field that appears twice in the input overwrites its earlier value, so the last
          // occurrence wins; fields absent from the input keep their current values.
          setDistance(input.readInt32());
          break;
        }
        case 16: {
          setDuration(input.readInt32());
          break;
        }
        case 24: {
          setPrice(input.readInt32());
          break;
        }
        // 34 is field 4 with wire type 2, length-delimited (4 << 3 | 2), which is why strings use
        // tags ending in 2 past a multiple of 8.
        case 34: {
          setTag(input.readString());
          break;
        }
        case 42: {
          setSn(input.readString());
          break;
        }
        case 50: {
          setEn(input.readString());
          break;
        }
        case 56: {
          setType(input.readInt32());
          break;
        }
        case 64: {
          setDriverEta(input.readInt32());
          break;
        }
        case 72: {
          setOrderNo(input.readInt32());
          break;
        }
        // 82 is field 10, length-delimited (10 << 3 | 2).
        case 82: {
          setTip(input.readString());
          break;
        }
        case 90: {
          setStatType(input.readString());
          break;
        }
      }
    }
  }

  public static AtTaxi parseFrom(
      byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // The inherited byte-array mergeFrom returns the base type, hence the cast back to AtTaxi.
    return ((AtTaxi) new AtTaxi().mergeFrom(data));
  }

  public static AtTaxi parseFrom(CodedInputStreamMicro input)
      throws java.io.IOException {
    // A fresh instance ensures no earlier values carry into the parsed result.
    return new AtTaxi().mergeFrom(input);
  }
}
