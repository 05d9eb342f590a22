/*
 * Carries ten protobuf fields and moves them between object form and the micro runtime's wire
 * format. Eight are optional (three integers and five strings), and pbName and pbData are marked
 * required. Each field keeps a public value and presence flag that its setter raises and its clear
 * method lowers. Only flagged fields are sized and written, in field-number order, and mergeFrom
 * routes each incoming tag to a setter. isInitialized checks the two required flags, but writeTo
 * and mergeFrom never consult it, so callers must check it themselves.
 */
package com.baidu.entity.pb;

import com.google.protobuf.micro.ByteStringMicro;
import com.google.protobuf.micro.CodedInputStreamMicro;
import com.google.protobuf.micro.CodedOutputStreamMicro;
import com.google.protobuf.micro.MessageMicro;

public final class AtWalk extends MessageMicro {
  public AtWalk() {
    // -1 is the "size unknown" marker that getCachedSize checks before reusing the cached value.
    cachedSize = -1;
  }


  // optional int32 distance = 1;
  public static final int DISTANCE_FIELD_NUMBER = 1;
  public boolean hasDistance;
  public int distance_ = 0;

  public boolean hasDistance() {
    return hasDistance;
  }

  public int getDistance() {
    return distance_;
  }

  public AtWalk setDistance(int value) {
    hasDistance = true;
    distance_ = value;
    return this;
  }

  public AtWalk clearDistance() {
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

  public AtWalk setDuration(int value) {
    hasDuration = true;
    duration_ = value;
    return this;
  }

  public AtWalk clearDuration() {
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

  public AtWalk setPrice(int value) {
    hasPrice = true;
    price_ = value;
    return this;
  }

  public AtWalk clearPrice() {
    hasPrice = false;
    price_ = 0;
    return this;
  }

  // optional string tag = 4;
  public static final int TAG_FIELD_NUMBER = 4;
  public boolean hasTag;
  public String tag_ = "";

  public boolean hasTag() {
    return hasTag;
  }

  public String getTag() {
    return tag_;
  }

  public AtWalk setTag(String value) {
    hasTag = true;
    tag_ = value;
    return this;
  }

  public AtWalk clearTag() {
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

  public AtWalk setSn(String value) {
    hasSn = true;
    sn_ = value;
    return this;
  }

  public AtWalk clearSn() {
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

  public AtWalk setEn(String value) {
    hasEn = true;
    en_ = value;
    return this;
  }

  public AtWalk clearEn() {
    hasEn = false;
    en_ = "";
    return this;
  }

  // required string pb_name = 7;
  public static final int PB_NAME_FIELD_NUMBER = 7;
  /**
   * One of the two flags isInitialized requires; setPbName with any value, the default included,
   * satisfies it.
   */
  public boolean hasPbName;
  public String pbName_ = "";

  public boolean hasPbName() {
    return hasPbName;
  }

  public String getPbName() {
    return pbName_;
  }

  public AtWalk setPbName(String value) {
    hasPbName = true;
    pbName_ = value;
    return this;
  }

  public AtWalk clearPbName() {
    hasPbName = false;
    pbName_ = "";
    return this;
  }

  // required bytes pb_data = 8;
  public static final int PB_DATA_FIELD_NUMBER = 8;
  public boolean hasPbData;
  /**
   * Starts as ByteStringMicro.EMPTY rather than null, so getPbData returns a usable value before
   * field 8 is read or set.
   */
  public ByteStringMicro pbData_ = ByteStringMicro.EMPTY;

  public boolean hasPbData() {
    return hasPbData;
  }

  public ByteStringMicro getPbData() {
    return pbData_;
  }

  public AtWalk setPbData(ByteStringMicro value) {
    // Raising this flag, together with hasPbName, is what makes isInitialized return true.
    hasPbData = true;
    pbData_ = value;
    return this;
  }

  public AtWalk clearPbData() {
    // Clearing a required field makes isInitialized return false until it is set again.
    hasPbData = false;
    pbData_ = ByteStringMicro.EMPTY;
    return this;
  }

  // optional string tip = 9;
  public static final int TIP_FIELD_NUMBER = 9;
  public boolean hasTip;
  public String tip_ = "";

  public boolean hasTip() {
    return hasTip;
  }

  public String getTip() {
    return tip_;
  }

  public AtWalk setTip(String value) {
    hasTip = true;
    tip_ = value;
    return this;
  }

  public AtWalk clearTip() {
    hasTip = false;
    tip_ = "";
    return this;
  }

  // optional string stat_type = 10;
  public static final int STAT_TYPE_FIELD_NUMBER = 10;
  public boolean hasStatType;
  public String statType_ = "";

  public boolean hasStatType() {
    return hasStatType;
  }

  public String getStatType() {
    return statType_;
  }

  public AtWalk setStatType(String value) {
    hasStatType = true;
    statType_ = value;
    return this;
  }

  public AtWalk clearStatType() {
    hasStatType = false;
    statType_ = "";
    return this;
  }

  /**
   * Unsets all ten fields, including both required ones, so isInitialized returns false
   * afterwards.
   */
  public final AtWalk clear() {
    clearDistance();
    clearDuration();
    clearPrice();
    clearTag();
    clearSn();
    clearEn();
    clearPbName();
    clearPbData();
    clearTip();
    clearStatType();
    // Invalidates the cached size; without this getCachedSize would keep returning the byte count
    // of the cleared contents.
    cachedSize = -1;
    return this;
  }

  /**
   * Holds the last getSerializedSize result or -1. Setters leave it alone, so sizes taken before a
   * later change describe the old contents.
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
    // Emission is gated on presence flags only; a message with pbName or pbData unset is still
    // written, just without those fields.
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
    if (hasPbName()) {
      output.writeString(7, getPbName());
    }
    if (hasPbData()) {
      // writeBytes emits field 8 as length-delimited: tag, payload length, then the raw bytes.
      output.writeBytes(8, getPbData());
    }
    if (hasTip()) {
      output.writeString(9, getTip());
    }
    if (hasStatType()) {
      output.writeString(10, getStatType());
    }
  }

  @Override
  public int getSerializedSize() {
    int size = 0;
    if (hasDistance()) {
      size += CodedOutputStreamMicro.computeInt32Size(1, getDistance());
    }
    if (hasDuration()) {
      size += CodedOutputStreamMicro.computeInt32Size(2, getDuration());
    }
    if (hasPrice()) {
      size += CodedOutputStreamMicro.computeInt32Size(3, getPrice());
    }
    if (hasTag()) {
      size += CodedOutputStreamMicro.computeStringSize(4, getTag());
    }
    if (hasSn()) {
      size += CodedOutputStreamMicro.computeStringSize(5, getSn());
    }
    if (hasEn()) {
      size += CodedOutputStreamMicro.computeStringSize(6, getEn());
    }
    if (hasPbName()) {
      size += CodedOutputStreamMicro.computeStringSize(7, getPbName());
    }
    if (hasPbData()) {
      // A 4-byte payload adds 1 tag byte, 1 length byte and 4 data bytes, 6 in all.
      size += CodedOutputStreamMicro.computeBytesSize(8, getPbData());
    }
    if (hasTip()) {
      size += CodedOutputStreamMicro.computeStringSize(9, getTip());
    }
    if (hasStatType()) {
      size += CodedOutputStreamMicro.computeStringSize(10, getStatType());
    }
    // Cached so getCachedSize can skip recomputation until clear resets it.
    cachedSize = size;
    return size;
  }

  @Override
  public AtWalk mergeFrom(CodedInputStreamMicro input) throws java.io.IOException {
    while (true) {
      // Reading continues until tag 0 marks the end of input, or until parseUnknownField declines
      // a tag.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // Tag 8 is field 1 as a varint (1 << 3 | 0); a second occurrence overwrites the first.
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
        // 58 is field 7, length-delimited (7 << 3 | 2).
        case 58: {
          setPbName(input.readString());
          break;
        }
        // 66 is field 8, length-delimited (8 << 3 | 2); readBytes takes the length-prefixed
        // payload as a ByteStringMicro.
        case 66: {
          setPbData(input.readBytes());
          break;
        }
        case 74: {
          setTip(input.readString());
          break;
        }
        // 82 here is field 10, stat_type, whereas AtTaxi maps the same tag to tip, so tags only
        // have meaning within their own message.
        case 82: {
          setStatType(input.readString());
          break;
        }
      }
    }
  }

  public final boolean isInitialized() {
    // Returns false if either required field, 7 or 8, was never set or was cleared; optional
    // fields never affect the result.
    if (!hasPbName) return false;
    if (!hasPbData) return false;
    return true;
  }

  public static AtWalk parseFrom(
      byte[] data) throws com.google.protobuf.micro.InvalidProtocolBufferMicroException {
    // The inherited byte-array mergeFrom returns the base type, hence the cast. The result can
    // lack required fields, so check isInitialized if they matter.
    return ((AtWalk) new AtWalk().mergeFrom(data));
  }

  public static AtWalk parseFrom(CodedInputStreamMicro input)
      throws java.io.IOException {
    // Merges into a fresh AtWalk, so only fields present in the stream end up set.
    return new AtWalk().mergeFrom(input);
  }
}
