/*
 * Defines an immutable Protocol Buffers message and its mutable Builder. The message holds an
 * optional enum `type` (field 1) and a oneof body that carries at most one of a heartbeat, auth or
 * push sub-message (fields 2 to 4). Bytes come in through the static parseFrom overloads, which
 * all go to PARSER; PARSER runs the private stream constructor, which reads tags until the input
 * ends. Output goes through writeTo, and getSerializedSize computes the matching length. Both the
 * message and the Builder keep the oneof as a case number plus one Object slot, and every accessor
 * checks that number before it casts the slot. Builders come from newBuilder or toBuilder, are
 * edited, and then become messages through build or buildPartial.
 */
package com.renlerix.parking_sdk_zs.protobuf3;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 *Protobuf type {@code Message}
 */
public  final class Message extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:Message)
    MessageOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Message.newBuilder() to construct.
  private Message(GeneratedMessageV3.Builder<?> builder) {
    // Used by Builder.buildPartial, which then writes the field values into the new instance
    // directly; the superclass constructor takes over the builder's unknown fields.
    super(builder);
  }
  /**
   * Empty state: no oneof member, and type number 0 with its presence bit clear. DEFAULT_INSTANCE
   * and newInstance use it, and the parsing constructor runs it first.
   */
  private Message() {
    messageBodyCase_ = 0;
    type_ = 0;
  }

  /**
   * Lets the protobuf runtime make a fresh empty instance; the parameter is never read.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new Message();
  }

  /**
   * Holds the unknown fields installed by the parsing constructor's finally block or taken from a
   * builder, so they can be written back out unchanged.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parses one message from the stream; this is the constructor that PARSER.parsePartialFrom
   * invokes.
   */
  private Message(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Resets to defaults first, so an input with no fields yields the empty state.
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Unrecognised fields are collected here and installed on the message only in the finally
    // block.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each pass reads one tag, which is the field number shifted left by 3, OR'd with the wire
        // type.
        int tag = input.readTag();
        switch (tag) {
          // A tag of 0 marks the end of the input or of the current length limit, and ends the
          // loop.
          case 0:
            done = true;
            break;
          // This default sits before the other cases, but a Java switch matches by value, so it
          // handles only tags that no case below lists. parseUnknownField keeps the field in
          // unknownFields and returns false on an end-group tag, which stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 8 = (1 << 3) | 0, which is field 1 as a varint. The raw number is stored even if no
          // MessageType constant matches it; getType maps such numbers to UNRECOGNIZED. The
          // presence bit is set, so an explicit 0 still gets written out.
          case 8: {
            int rawValue = input.readEnum();
            bitField0_ |= 0x00000001;
            type_ = rawValue;
            break;
          }
          // 18 = (2 << 3) | 2, the length-delimited heartbeat field. If a heartbeat is already the
          // current member because the field repeats in the stream, the new value is merged into
          // the old one. If another member is current, it is simply overwritten, because
          // messageBody_ holds only one value.
          case 18: {
            com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.Builder subBuilder = null;
            if (messageBodyCase_ == 2) {
              subBuilder = ((com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_).toBuilder();
            }
            messageBody_ =
                input.readMessage(com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_);
              messageBody_ = subBuilder.buildPartial();
            }
            messageBodyCase_ = 2;
            break;
          }
          // 26 = (3 << 3) | 2, the auth field, handled with the same merge-or-replace rule as the
          // heartbeat.
          case 26: {
            com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.Builder subBuilder = null;
            if (messageBodyCase_ == 3) {
              subBuilder = ((com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_).toBuilder();
            }
            messageBody_ =
                input.readMessage(com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_);
              messageBody_ = subBuilder.buildPartial();
            }
            messageBodyCase_ = 3;
            break;
          }
          // 34 = (4 << 3) | 2, the push field, handled with the same merge-or-replace rule.
          case 34: {
            com.renlerix.parking_sdk_zs.protobuf3.PushMessage.Builder subBuilder = null;
            if (messageBodyCase_ == 4) {
              subBuilder = ((com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_).toBuilder();
            }
            messageBody_ =
                input.readMessage(com.renlerix.parking_sdk_zs.protobuf3.PushMessage.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_);
              messageBody_ = subBuilder.buildPartial();
            }
            messageBodyCase_ = 4;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so callers such as Builder.mergeFrom
      // can keep whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is wrapped, so callers only have to handle the protobuf exception
      // type.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so the partial message attached to an exception also
      // carries the unknown fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor lives in the outer class and is shared by the message, the Builder and
   * hashCode.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return MessageOuterClass.internal_static_Message_descriptor;
  }

  /**
   * The accessor table is bound to both classes on first use, so reflective field access can find
   * the typed getters and setters.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return MessageOuterClass.internal_static_Message_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.renlerix.parking_sdk_zs.protobuf3.Message.class, com.renlerix.parking_sdk_zs.protobuf3.Message.Builder.class);
  }

  /**
   * Bit 0 (0x1) records whether type was set explicitly. No other bit is used.
   */
  private int bitField0_;
  /**
   * Tells which oneof member messageBody_ holds: 0 means none, and 2, 3 or 4 is the field number
   * of the heartbeat, auth or push member.
   */
  private int messageBodyCase_;
  /**
   * Holds the value of the member named by messageBodyCase_. Every read casts it only after
   * checking that number.
   */
  private Object messageBody_;
  /**
   * Each constant carries its field number, so forNumber can map messageBodyCase_ straight to a
   * constant.
   */
  public enum MessageBodyCase implements
      Internal.EnumLite,
      AbstractMessageLite.InternalOneOfEnum {
    HEARTBEATMESSAGE(2),
    AUTHMESSAGE(3),
    PUSHMESSAGE(4),
    MESSAGEBODY_NOT_SET(0);
    private final int value;
    private MessageBodyCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static MessageBodyCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Numbers outside 0, 2, 3 and 4 return null rather than throwing; for example, forNumber(5)
     * gives null.
     */
    public static MessageBodyCase forNumber(int value) {
      switch (value) {
        case 2: return HEARTBEATMESSAGE;
        case 3: return AUTHMESSAGE;
        case 4: return PUSHMESSAGE;
        case 0: return MESSAGEBODY_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * Every assignment to messageBodyCase_ in this class uses 0, 2, 3 or 4, so this never returns
   * null for an instance built here.
   */
  public MessageBodyCase
  getMessageBodyCase() {
    return MessageBodyCase.forNumber(
        messageBodyCase_);
  }

  /**
   * The field number is also mixed into hashCode.
   */
  public static final int TYPE_FIELD_NUMBER = 1;
  private int type_;
  /**
   * <code>optional .MessageType type = 1;</code>
   * @return Whether the type field is set.
   */
  @Override public boolean hasType() {
    // Presence comes from the bit, not the value, so an explicitly set 0 counts as present while
    // an unset field does not.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional .MessageType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  @Override public int getTypeValue() {
    // Returns the raw wire number, including numbers that have no MessageType constant.
    return type_;
  }
  /**
   * <code>optional .MessageType type = 1;</code>
   * @return The type.
   */
  @Override public com.renlerix.parking_sdk_zs.protobuf3.MessageType getType() {
    // valueOf gives null for a number it does not know; that null is turned into UNRECOGNIZED, so
    // this getter never returns null.
    @SuppressWarnings("deprecation")
    com.renlerix.parking_sdk_zs.protobuf3.MessageType result = com.renlerix.parking_sdk_zs.protobuf3.MessageType.valueOf(type_);
    return result == null ? com.renlerix.parking_sdk_zs.protobuf3.MessageType.UNRECOGNIZED : result;
  }

  /**
   * The field number is written in writeTo and mixed into hashCode.
   */
  public static final int HEARTBEATMESSAGE_FIELD_NUMBER = 2;
  /**
   * <pre>
   *心跳消息
   * </pre>
   *
   * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
   * @return Whether the heartbeatMessage field is set.
   */
  @Override
  public boolean hasHeartbeatMessage() {
    // True only while the oneof currently holds the heartbeat; setting another member makes this
    // false.
    return messageBodyCase_ == 2;
  }
  /**
   * <pre>
   *心跳消息
   * </pre>
   *
   * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
   * @return The heartbeatMessage.
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage getHeartbeatMessage() {
    // When another member is set, or none is, this returns the default instance instead of null.
    // Only hasHeartbeatMessage tells "absent" apart from "empty".
    if (messageBodyCase_ == 2) {
       return (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_;
    }
    return com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance();
  }
  /**
   * <pre>
   *心跳消息
   * </pre>
   *
   * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessageOrBuilder getHeartbeatMessageOrBuilder() {
    // On the immutable message this returns the same object as getHeartbeatMessage, typed as the
    // read-only interface.
    if (messageBodyCase_ == 2) {
       return (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_;
    }
    return com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance();
  }

  /**
   * Field number of the auth member of the oneof.
   */
  public static final int AUTHMESSAGE_FIELD_NUMBER = 3;
  /**
   * <pre>
   *鉴权消息
   * </pre>
   *
   * <code>.AuthMessage authMessage = 3;</code>
   * @return Whether the authMessage field is set.
   */
  @Override
  public boolean hasAuthMessage() {
    // True only while the oneof currently holds the auth member.
    return messageBodyCase_ == 3;
  }
  /**
   * <pre>
   *鉴权消息
   * </pre>
   *
   * <code>.AuthMessage authMessage = 3;</code>
   * @return The authMessage.
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.AuthMessage getAuthMessage() {
    // Falls back to the default instance when auth is not the current member, so the result is
    // never null.
    if (messageBodyCase_ == 3) {
       return (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_;
    }
    return com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance();
  }
  /**
   * <pre>
   *鉴权消息
   * </pre>
   *
   * <code>.AuthMessage authMessage = 3;</code>
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.AuthMessageOrBuilder getAuthMessageOrBuilder() {
    // Returns the same object as getAuthMessage, typed as the read-only interface.
    if (messageBodyCase_ == 3) {
       return (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_;
    }
    return com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance();
  }

  /**
   * Field number of the push member of the oneof.
   */
  public static final int PUSHMESSAGE_FIELD_NUMBER = 4;
  /**
   * <pre>
   * 推送消息
   * </pre>
   *
   * <code>.PushMessage pushMessage = 4;</code>
   * @return Whether the pushMessage field is set.
   */
  @Override
  public boolean hasPushMessage() {
    // True only while the oneof currently holds the push member.
    return messageBodyCase_ == 4;
  }
  /**
   * <pre>
   * 推送消息
   * </pre>
   *
   * <code>.PushMessage pushMessage = 4;</code>
   * @return The pushMessage.
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.PushMessage getPushMessage() {
    // Falls back to the default instance when push is not the current member, so the result is
    // never null.
    if (messageBodyCase_ == 4) {
       return (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_;
    }
    return com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance();
  }
  /**
   * <pre>
   * 推送消息
   * </pre>
   *
   * <code>.PushMessage pushMessage = 4;</code>
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.PushMessageOrBuilder getPushMessageOrBuilder() {
    // Returns the same object as getPushMessage, typed as the read-only interface.
    if (messageBodyCase_ == 4) {
       return (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_;
    }
    return com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance();
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Checks no required fields, so the first call stores 1 and returns true.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in field-number order. type is written only when its presence bit is set, and at
   * most one body branch matches because the case holds a single number.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeEnum(1, type_);
    }
    if (messageBodyCase_ == 2) {
      output.writeMessage(2, (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_);
    }
    if (messageBodyCase_ == 3) {
      output.writeMessage(3, (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_);
    }
    if (messageBodyCase_ == 4) {
      output.writeMessage(4, (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_);
    }
    // Unknown fields are appended last, so fields this version does not know still survive a
    // parse-and-write round trip.
    unknownFields.writeTo(output);
  }

  /**
   * Because the message is immutable, the size can be cached in memoizedSize, where -1 means not
   * yet computed. Example: with type set to 1, no body and no unknown fields, computeEnumSize(1,
   * 1) is 1 tag byte (8) plus 1 varint byte, so the total is 2.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each term must mirror exactly what writeTo emits; an enclosing message uses this number as
    // the length prefix.
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream
        .computeEnumSize(1, type_);
    }
    if (messageBodyCase_ == 2) {
      size += CodedOutputStream
        .computeMessageSize(2, (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_);
    }
    if (messageBodyCase_ == 3) {
      size += CodedOutputStream
        .computeMessageSize(3, (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_);
    }
    if (messageBodyCase_ == 4) {
      size += CodedOutputStream
        .computeMessageSize(4, (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field: type presence and value, the oneof case and member, then unknown
   * fields.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects that are not this type go to the superclass comparison.
    if (!(obj instanceof com.renlerix.parking_sdk_zs.protobuf3.Message)) {
      return super.equals(obj);
    }
    com.renlerix.parking_sdk_zs.protobuf3.Message other = (com.renlerix.parking_sdk_zs.protobuf3.Message) obj;

    // Presence must match before the values are compared. An unset type and an explicit 0 are
    // therefore unequal, even though getTypeValue returns 0 for both.
    if (hasType() != other.hasType()) return false;
    if (hasType()) {
      if (type_ != other.type_) return false;
    }
    // Once the cases are known to match, the switch below only needs this side's case to pick the
    // member to compare.
    if (!getMessageBodyCase().equals(other.getMessageBodyCase())) return false;
    switch (messageBodyCase_) {
      case 2:
        if (!getHeartbeatMessage()
            .equals(other.getHeartbeatMessage())) return false;
        break;
      case 3:
        if (!getAuthMessage()
            .equals(other.getAuthMessage())) return false;
        break;
      case 4:
        if (!getPushMessage()
            .equals(other.getPushMessage())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields also count, so two messages that differ only in unrecognised data are
    // unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * 0 means not yet computed, so a hash that really is 0 is worked out again on every call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and folds in the descriptor. Each present field adds its field number (times
    // 37) and then its value (times 53), and the unknown fields are added last (times 29). These
    // are the same fields equals compares, so equal messages get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasType()) {
      hash = (37 * hash) + TYPE_FIELD_NUMBER;
      hash = (53 * hash) + type_;
    }
    switch (messageBodyCase_) {
      case 2:
        hash = (37 * hash) + HEARTBEATMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getHeartbeatMessage().hashCode();
        break;
      case 3:
        hash = (37 * hash) + AUTHMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getAuthMessage().hashCode();
        break;
      case 4:
        hash = (37 * hash) + PUSHMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getPushMessage().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All the in-memory parse overloads delegate to PARSER and report malformed input as
   * InvalidProtocolBufferException.
   */
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, which lets a real I/O failure surface as
   * IOException instead of wrapping it.
   */
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes. This lets several
   * messages be read back to back from one stream.
   */
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads from an already wrapped coded stream, which is useful when this message is embedded in a
   * larger read.
   */
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static com.renlerix.parking_sdk_zs.protobuf3.Message parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * A new builder starts empty, because toBuilder on DEFAULT_INSTANCE skips the merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies every field the prototype has set into a fresh builder.
   */
  public static Builder newBuilder(com.renlerix.parking_sdk_zs.protobuf3.Message prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The default instance has nothing to copy, so it gets a plain new Builder; any other instance
   * is merged in field by field.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Links the builder to a parent, so changes inside a nested builder mark the enclosing builder
   * as changed.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code Message}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:Message)
      com.renlerix.parking_sdk_zs.protobuf3.MessageOrBuilder {
    /**
     * The same descriptor the message uses; the Builder exposes it for reflective access.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return MessageOuterClass.internal_static_Message_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return MessageOuterClass.internal_static_Message_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.renlerix.parking_sdk_zs.protobuf3.Message.class, com.renlerix.parking_sdk_zs.protobuf3.Message.Builder.class);
    }

    // Construct using com.renlerix.parking_sdk_zs.protobuf3.Message.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // The parent receives change notifications while this builder is nested inside another.
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets type and its presence bit, and empties the oneof. super.clear handles the unknown
     * fields.
     */
    @Override
    public Builder clear() {
      super.clear();
      type_ = 0;
      bitField0_ = (bitField0_ & ~0x00000001);
      messageBodyCase_ = 0;
      messageBody_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return MessageOuterClass.internal_static_Message_descriptor;
    }

    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.Message getDefaultInstanceForType() {
      return com.renlerix.parking_sdk_zs.protobuf3.Message.getDefaultInstance();
    }

    /**
     * Since isInitialized on a new message always returns true here, build gives the same result
     * as buildPartial.
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.Message build() {
      com.renlerix.parking_sdk_zs.protobuf3.Message result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the builder's state into a new immutable message. The builder stays usable
     * afterwards.
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.Message buildPartial() {
      com.renlerix.parking_sdk_zs.protobuf3.Message result = new com.renlerix.parking_sdk_zs.protobuf3.Message(this);
      // Only bit 0 is copied into a new word, so the message's presence word holds the type bit
      // and nothing else.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      // The value is copied even when unset; hasType, writeTo and equals look only at the presence
      // bit.
      result.type_ = type_;
      // When a field builder exists it owns the value, because messageBody_ was nulled when it was
      // made, so the value is built from it. Otherwise messageBody_ already holds an immutable
      // message.
      if (messageBodyCase_ == 2) {
        if (heartbeatMessageBuilder_ == null) {
          result.messageBody_ = messageBody_;
        } else {
          result.messageBody_ = heartbeatMessageBuilder_.build();
        }
      }
      if (messageBodyCase_ == 3) {
        if (authMessageBuilder_ == null) {
          result.messageBody_ = messageBody_;
        } else {
          result.messageBody_ = authMessageBuilder_.build();
        }
      }
      if (messageBodyCase_ == 4) {
        if (pushMessageBuilder_ == null) {
          result.messageBody_ = messageBody_;
        } else {
          result.messageBody_ = pushMessageBuilder_.build();
        }
      }
      result.bitField0_ = to_bitField0_;
      // The case number is copied after the slot, so the message's number always matches what
      // messageBody_ holds.
      result.messageBodyCase_ = messageBodyCase_;
      // Records that the current state has been handed out, so the next change notifies the parent
      // again.
      onBuilt();
      return result;
    }

    /**
     * This override and the ones after it only narrow the return type to Builder for chaining; the
     * superclass does the work.
     */
    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A message of this type takes the typed merge path; any other message goes through the
     * superclass's descriptor-based merge.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.renlerix.parking_sdk_zs.protobuf3.Message) {
        return mergeFrom((com.renlerix.parking_sdk_zs.protobuf3.Message)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.renlerix.parking_sdk_zs.protobuf3.Message other) {
      // Merging the default instance changes nothing, so it returns at once.
      if (other == com.renlerix.parking_sdk_zs.protobuf3.Message.getDefaultInstance()) return this;
      // type is copied only when the other message has it set, so an unset type never wipes this
      // builder's value.
      if (other.hasType()) {
        setType(other.getType());
      }
      // A body of the same kind is merged field by field. A body of a different kind replaces the
      // current member, and a missing body leaves this builder's body as it is.
      switch (other.getMessageBodyCase()) {
        case HEARTBEATMESSAGE: {
          mergeHeartbeatMessage(other.getHeartbeatMessage());
          break;
        }
        case AUTHMESSAGE: {
          mergeAuthMessage(other.getAuthMessage());
          break;
        }
        case PUSHMESSAGE: {
          mergePushMessage(other.getPushMessage());
          break;
        }
        case MESSAGEBODY_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the other message are added to this builder's own.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so the builder always reports itself initialized.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a message from the stream and merges it into this builder.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      com.renlerix.parking_sdk_zs.protobuf3.Message parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure the partial result is recovered from the exception. The finally block below
        // merges it before the exception leaves, so fields read before the error are kept.
        parsedMessage = (com.renlerix.parking_sdk_zs.protobuf3.Message) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the parse error wrapped one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * The builder's own oneof case, using the same numbering as the message: 0 for none, 2, 3 or 4
     * for a member.
     */
    private int messageBodyCase_ = 0;
    /**
     * Holds the immutable member value when no field builder exists for it. It is set to null once
     * a field builder takes over.
     */
    private Object messageBody_;
    public MessageBodyCase
        getMessageBodyCase() {
      return MessageBodyCase.forNumber(
          messageBodyCase_);
    }

    /**
     * Resets the case and the slot. Any field builder already made stays in place, but the getters
     * check the case first, so its contents are not returned while the case is 0.
     */
    public Builder clearMessageBody() {
      messageBodyCase_ = 0;
      messageBody_ = null;
      onChanged();
      return this;
    }

    /**
     * Bit 0 tracks whether type has been set on this builder; buildPartial copies it to the
     * message.
     */
    private int bitField0_;

    /**
     * Holds the raw enum number. Its meaning depends on bit 0 of bitField0_.
     */
    private int type_ = 0;
    /**
     * <code>optional .MessageType type = 1;</code>
     * @return Whether the type field is set.
     */
    @Override public boolean hasType() {
      // Reads only the presence bit, so setting type to 0 still makes this true.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .MessageType type = 1;</code>
     * @return The enum numeric value on the wire for type.
     */
    @Override public int getTypeValue() {
      return type_;
    }
    /**
     * <code>optional .MessageType type = 1;</code>
     * @param value The enum numeric value on the wire for type to set.
     * @return This builder for chaining.
     */
    public Builder setTypeValue(int value) {
      // Accepts any int, including numbers with no MessageType constant; getType then reports
      // UNRECOGNIZED for them.
      bitField0_ |= 0x00000001;
      type_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>optional .MessageType type = 1;</code>
     * @return The type.
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.MessageType getType() {
      // Maps a number with no constant to UNRECOGNIZED instead of null.
      @SuppressWarnings("deprecation")
      com.renlerix.parking_sdk_zs.protobuf3.MessageType result = com.renlerix.parking_sdk_zs.protobuf3.MessageType.valueOf(type_);
      return result == null ? com.renlerix.parking_sdk_zs.protobuf3.MessageType.UNRECOGNIZED : result;
    }
    /**
     * <code>optional .MessageType type = 1;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(com.renlerix.parking_sdk_zs.protobuf3.MessageType value) {
      // Null is rejected; only the constant's number is stored.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      type_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>optional .MessageType type = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      // Clears both the bit and the value, so hasType returns false and the field is left out on
      // write.
      bitField0_ = (bitField0_ & ~0x00000001);
      type_ = 0;
      onChanged();
      return this;
    }

    /**
     * Made lazily by getHeartbeatMessageFieldBuilder. Once it exists it holds the heartbeat value,
     * and messageBody_ is no longer used for that member.
     */
    private SingleFieldBuilderV3<
        com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage, com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessageOrBuilder> heartbeatMessageBuilder_;
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     * @return Whether the heartbeatMessage field is set.
     */
    @Override
    public boolean hasHeartbeatMessage() {
      // Follows the case only, whichever storage holds the value.
      return messageBodyCase_ == 2;
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     * @return The heartbeatMessage.
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage getHeartbeatMessage() {
      // Reads from whichever storage is active: the plain slot when no field builder exists,
      // otherwise the builder's current message.
      if (heartbeatMessageBuilder_ == null) {
        if (messageBodyCase_ == 2) {
          return (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_;
        }
        return com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance();
      } else {
        if (messageBodyCase_ == 2) {
          return heartbeatMessageBuilder_.getMessage();
        }
        return com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    public Builder setHeartbeatMessage(com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage value) {
      // Setting the heartbeat replaces any other member, because the case is overwritten with 2
      // below.
      if (heartbeatMessageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        messageBody_ = value;
        onChanged();
      } else {
        heartbeatMessageBuilder_.setMessage(value);
      }
      messageBodyCase_ = 2;
      return this;
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    public Builder setHeartbeatMessage(
        com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.Builder builderForValue) {
      // The given builder is built right away, so later edits to it do not reach this builder.
      if (heartbeatMessageBuilder_ == null) {
        messageBody_ = builderForValue.build();
        onChanged();
      } else {
        heartbeatMessageBuilder_.setMessage(builderForValue.build());
      }
      messageBodyCase_ = 2;
      return this;
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    public Builder mergeHeartbeatMessage(com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage value) {
      // Merges into the current heartbeat if there is one, or else makes value the heartbeat
      // member, dropping any other member.
      if (heartbeatMessageBuilder_ == null) {
        // Merging into the default instance would give value itself, so the builder round trip
        // runs only when a non-default heartbeat is already present.
        if (messageBodyCase_ == 2 &&
            messageBody_ != com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance()) {
          messageBody_ = com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.newBuilder((com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_)
              .mergeFrom(value).buildPartial();
        } else {
          messageBody_ = value;
        }
        onChanged();
      } else {
        // With a field builder, the merge happens in place when heartbeat is current; otherwise
        // the builder is reset to value.
        if (messageBodyCase_ == 2) {
          heartbeatMessageBuilder_.mergeFrom(value);
        } else {
          heartbeatMessageBuilder_.setMessage(value);
        }
      }
      messageBodyCase_ = 2;
      return this;
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    public Builder clearHeartbeatMessage() {
      // The oneof is reset only when the heartbeat is the current member. A field builder, if one
      // exists, is cleared in every case.
      if (heartbeatMessageBuilder_ == null) {
        if (messageBodyCase_ == 2) {
          messageBodyCase_ = 0;
          messageBody_ = null;
          onChanged();
        }
      } else {
        if (messageBodyCase_ == 2) {
          messageBodyCase_ = 0;
          messageBody_ = null;
        }
        heartbeatMessageBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    public com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.Builder getHeartbeatMessageBuilder() {
      // Calling this switches the oneof to heartbeat, so any auth or push value set before is
      // dropped.
      return getHeartbeatMessageFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessageOrBuilder getHeartbeatMessageOrBuilder() {
      // Returns the live field builder's view when it exists and heartbeat is current; otherwise
      // returns the stored message or the default instance.
      if ((messageBodyCase_ == 2) && (heartbeatMessageBuilder_ != null)) {
        return heartbeatMessageBuilder_.getMessageOrBuilder();
      } else {
        if (messageBodyCase_ == 2) {
          return (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_;
        }
        return com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *心跳消息
     * </pre>
     *
     * <code>.HeartbeatMessage heartbeatMessage = 2;</code>
     */
    private SingleFieldBuilderV3<
        com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage, com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessageOrBuilder>
        getHeartbeatMessageFieldBuilder() {
      // Creates the field builder on first use, seeded with the current heartbeat or, if another
      // member is set, with the default instance.
      if (heartbeatMessageBuilder_ == null) {
        if (!(messageBodyCase_ == 2)) {
          messageBody_ = com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.getDefaultInstance();
        }
        // getParentForChildren and isClean link the field builder to this builder, so edits made
        // through it mark this builder as changed.
        heartbeatMessageBuilder_ = new SingleFieldBuilderV3<
            com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage, com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessageOrBuilder>(
                (com.renlerix.parking_sdk_zs.protobuf3.HeartbeatMessage) messageBody_,
                getParentForChildren(),
                isClean());
        // The slot is cleared because the field builder now owns the value; buildPartial and the
        // getters read from the builder whenever it is non-null.
        messageBody_ = null;
      }
      // Selects heartbeat as the oneof member even when the builder already existed.
      messageBodyCase_ = 2;
      onChanged();
      return heartbeatMessageBuilder_;
    }

    /**
     * Made lazily by getAuthMessageFieldBuilder. Once it exists it holds the auth value instead of
     * messageBody_.
     */
    private SingleFieldBuilderV3<
        com.renlerix.parking_sdk_zs.protobuf3.AuthMessage, com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.AuthMessageOrBuilder> authMessageBuilder_;
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     * @return Whether the authMessage field is set.
     */
    @Override
    public boolean hasAuthMessage() {
      // Follows the case only, whichever storage holds the value.
      return messageBodyCase_ == 3;
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     * @return The authMessage.
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.AuthMessage getAuthMessage() {
      // Reads from the plain slot or from the field builder, and falls back to the default
      // instance when auth is not current.
      if (authMessageBuilder_ == null) {
        if (messageBodyCase_ == 3) {
          return (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_;
        }
        return com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance();
      } else {
        if (messageBodyCase_ == 3) {
          return authMessageBuilder_.getMessage();
        }
        return com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    public Builder setAuthMessage(com.renlerix.parking_sdk_zs.protobuf3.AuthMessage value) {
      // Replaces any other member, because the case becomes 3.
      if (authMessageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        messageBody_ = value;
        onChanged();
      } else {
        authMessageBuilder_.setMessage(value);
      }
      messageBodyCase_ = 3;
      return this;
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    public Builder setAuthMessage(
        com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.Builder builderForValue) {
      // The given builder is built right away, so later edits to it do not reach this builder.
      if (authMessageBuilder_ == null) {
        messageBody_ = builderForValue.build();
        onChanged();
      } else {
        authMessageBuilder_.setMessage(builderForValue.build());
      }
      messageBodyCase_ = 3;
      return this;
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    public Builder mergeAuthMessage(com.renlerix.parking_sdk_zs.protobuf3.AuthMessage value) {
      // Merges into an existing non-default auth value. Otherwise value becomes the auth member,
      // replacing any other member.
      if (authMessageBuilder_ == null) {
        if (messageBodyCase_ == 3 &&
            messageBody_ != com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance()) {
          messageBody_ = com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.newBuilder((com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_)
              .mergeFrom(value).buildPartial();
        } else {
          messageBody_ = value;
        }
        onChanged();
      } else {
        // With a field builder, the merge happens in place only when auth is already current;
        // otherwise the builder is reset to value.
        if (messageBodyCase_ == 3) {
          authMessageBuilder_.mergeFrom(value);
        } else {
          authMessageBuilder_.setMessage(value);
        }
      }
      messageBodyCase_ = 3;
      return this;
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    public Builder clearAuthMessage() {
      // The oneof is reset only when auth is current. A field builder, if one exists, is cleared
      // in every case.
      if (authMessageBuilder_ == null) {
        if (messageBodyCase_ == 3) {
          messageBodyCase_ = 0;
          messageBody_ = null;
          onChanged();
        }
      } else {
        if (messageBodyCase_ == 3) {
          messageBodyCase_ = 0;
          messageBody_ = null;
        }
        authMessageBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    public com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.Builder getAuthMessageBuilder() {
      // Switches the oneof to auth, dropping any heartbeat or push value set before.
      return getAuthMessageFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.AuthMessageOrBuilder getAuthMessageOrBuilder() {
      // Prefers the live field builder's view when auth is current and a builder exists.
      if ((messageBodyCase_ == 3) && (authMessageBuilder_ != null)) {
        return authMessageBuilder_.getMessageOrBuilder();
      } else {
        if (messageBodyCase_ == 3) {
          return (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_;
        }
        return com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance();
      }
    }
    /**
     * <pre>
     *鉴权消息
     * </pre>
     *
     * <code>.AuthMessage authMessage = 3;</code>
     */
    private SingleFieldBuilderV3<
        com.renlerix.parking_sdk_zs.protobuf3.AuthMessage, com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.AuthMessageOrBuilder>
        getAuthMessageFieldBuilder() {
      // Seeds a new field builder with the current auth value, or with the default instance when
      // another member is set, then clears the slot the builder now owns.
      if (authMessageBuilder_ == null) {
        if (!(messageBodyCase_ == 3)) {
          messageBody_ = com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.getDefaultInstance();
        }
        authMessageBuilder_ = new SingleFieldBuilderV3<
            com.renlerix.parking_sdk_zs.protobuf3.AuthMessage, com.renlerix.parking_sdk_zs.protobuf3.AuthMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.AuthMessageOrBuilder>(
                (com.renlerix.parking_sdk_zs.protobuf3.AuthMessage) messageBody_,
                getParentForChildren(),
                isClean());
        messageBody_ = null;
      }
      // Selects auth as the oneof member even when the builder already existed.
      messageBodyCase_ = 3;
      onChanged();
      return authMessageBuilder_;
    }

    /**
     * Made lazily by getPushMessageFieldBuilder. Once it exists it holds the push value instead of
     * messageBody_.
     */
    private SingleFieldBuilderV3<
        com.renlerix.parking_sdk_zs.protobuf3.PushMessage, com.renlerix.parking_sdk_zs.protobuf3.PushMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.PushMessageOrBuilder> pushMessageBuilder_;
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     * @return Whether the pushMessage field is set.
     */
    @Override
    public boolean hasPushMessage() {
      // Follows the case only, whichever storage holds the value.
      return messageBodyCase_ == 4;
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     * @return The pushMessage.
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.PushMessage getPushMessage() {
      // Reads from the plain slot or from the field builder, and falls back to the default
      // instance when push is not current.
      if (pushMessageBuilder_ == null) {
        if (messageBodyCase_ == 4) {
          return (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_;
        }
        return com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance();
      } else {
        if (messageBodyCase_ == 4) {
          return pushMessageBuilder_.getMessage();
        }
        return com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    public Builder setPushMessage(com.renlerix.parking_sdk_zs.protobuf3.PushMessage value) {
      // Replaces any other member, because the case becomes 4.
      if (pushMessageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        messageBody_ = value;
        onChanged();
      } else {
        pushMessageBuilder_.setMessage(value);
      }
      messageBodyCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    public Builder setPushMessage(
        com.renlerix.parking_sdk_zs.protobuf3.PushMessage.Builder builderForValue) {
      // The given builder is built right away, so later edits to it do not reach this builder.
      if (pushMessageBuilder_ == null) {
        messageBody_ = builderForValue.build();
        onChanged();
      } else {
        pushMessageBuilder_.setMessage(builderForValue.build());
      }
      messageBodyCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    public Builder mergePushMessage(com.renlerix.parking_sdk_zs.protobuf3.PushMessage value) {
      // Merges into an existing non-default push value. Otherwise value becomes the push member,
      // replacing any other member.
      if (pushMessageBuilder_ == null) {
        if (messageBodyCase_ == 4 &&
            messageBody_ != com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance()) {
          messageBody_ = com.renlerix.parking_sdk_zs.protobuf3.PushMessage.newBuilder((com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_)
              .mergeFrom(value).buildPartial();
        } else {
          messageBody_ = value;
        }
        onChanged();
      } else {
        // With a field builder, the merge happens in place only when push is already current;
        // otherwise the builder is reset to value.
        if (messageBodyCase_ == 4) {
          pushMessageBuilder_.mergeFrom(value);
        } else {
          pushMessageBuilder_.setMessage(value);
        }
      }
      messageBodyCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    public Builder clearPushMessage() {
      // The oneof is reset only when push is current. A field builder, if one exists, is cleared
      // in every case.
      if (pushMessageBuilder_ == null) {
        if (messageBodyCase_ == 4) {
          messageBodyCase_ = 0;
          messageBody_ = null;
          onChanged();
        }
      } else {
        if (messageBodyCase_ == 4) {
          messageBodyCase_ = 0;
          messageBody_ = null;
        }
        pushMessageBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    public com.renlerix.parking_sdk_zs.protobuf3.PushMessage.Builder getPushMessageBuilder() {
      // Switches the oneof to push, dropping any heartbeat or auth value set before.
      return getPushMessageFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    @Override
    public com.renlerix.parking_sdk_zs.protobuf3.PushMessageOrBuilder getPushMessageOrBuilder() {
      // Prefers the live field builder's view when push is current and a builder exists.
      if ((messageBodyCase_ == 4) && (pushMessageBuilder_ != null)) {
        return pushMessageBuilder_.getMessageOrBuilder();
      } else {
        if (messageBodyCase_ == 4) {
          return (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_;
        }
        return com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * 推送消息
     * </pre>
     *
     * <code>.PushMessage pushMessage = 4;</code>
     */
    private SingleFieldBuilderV3<
        com.renlerix.parking_sdk_zs.protobuf3.PushMessage, com.renlerix.parking_sdk_zs.protobuf3.PushMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.PushMessageOrBuilder>
        getPushMessageFieldBuilder() {
      // Seeds a new field builder with the current push value, or with the default instance when
      // another member is set, then clears the slot the builder now owns.
      if (pushMessageBuilder_ == null) {
        if (!(messageBodyCase_ == 4)) {
          messageBody_ = com.renlerix.parking_sdk_zs.protobuf3.PushMessage.getDefaultInstance();
        }
        pushMessageBuilder_ = new SingleFieldBuilderV3<
            com.renlerix.parking_sdk_zs.protobuf3.PushMessage, com.renlerix.parking_sdk_zs.protobuf3.PushMessage.Builder, com.renlerix.parking_sdk_zs.protobuf3.PushMessageOrBuilder>(
                (com.renlerix.parking_sdk_zs.protobuf3.PushMessage) messageBody_,
                getParentForChildren(),
                isClean());
        messageBody_ = null;
      }
      // Selects push as the oneof member even when the builder already existed.
      messageBodyCase_ = 4;
      onChanged();
      return pushMessageBuilder_;
    }
    /**
     * Marked final; the superclass replaces the builder's unknown fields.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    /**
     * Marked final; the superclass merges these into the builder's existing unknown fields.
     */
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:Message)
  }

  // @@protoc_insertion_point(class_scope:Message)
  private static final com.renlerix.parking_sdk_zs.protobuf3.Message DEFAULT_INSTANCE;
  static {
    // Built once when the class loads, with no fields set. newBuilder, toBuilder and the typed
    // mergeFrom compare against this exact instance by identity.
    DEFAULT_INSTANCE = new com.renlerix.parking_sdk_zs.protobuf3.Message();
  }

  /**
   * Returned by getters when no value is present; since it is shared, callers must not expect a
   * distinct object.
   */
  public static com.renlerix.parking_sdk_zs.protobuf3.Message getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse route in this class ends in this parser. parsePartialFrom hands the stream to the
   * parsing constructor, and the AbstractParser base supplies the byte-array, ByteString and
   * delimited entry points on top of it.
   */
  private static final Parser<Message>
      PARSER = new AbstractParser<Message>() {
    @Override
    public Message parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Construction is the parse itself; on failure the constructor has already attached the
      // partial message to the exception.
      return new Message(input, extensionRegistry);
    }
  };

  /**
   * Exposed statically so a message that embeds this one can read it, just as this class uses
   * HeartbeatMessage.parser() above.
   */
  public static Parser<Message> parser() {
    return PARSER;
  }

  /**
   * Instance form of parser() for code that holds only a message reference.
   */
  @Override
  public Parser<Message> getParserForType() {
    return PARSER;
  }

  /**
   * Lets generic code reach DEFAULT_INSTANCE through any instance.
   */
  @Override
  public com.renlerix.parking_sdk_zs.protobuf3.Message getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
