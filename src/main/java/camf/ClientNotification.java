/*
 * Protobuf message carrying one optional NotificationType in field 1 together with any
 * unrecognized bytes. Decode reads tags until the reader reports the end, putting the enum on a
 * Builder or keeping unknown numbers as raw fields. Encode writes the enum and then replays the
 * kept bytes. The Builder round trip through newBuilder and build gives the only way to derive a
 * changed copy, and CREATOR parcels instances through ADAPTER.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import okio.ByteString;
import com.squareup.wire.internal.Internal;
import app.text.TextEditor;

import java.io.IOException;

public final class ClientNotification extends AndroidMessage<ClientNotification, ClientNotification.Builder> {
  /**
   * Order matters: CREATOR below is built from ADAPTER during static initialization.
   */
  public static final ProtoAdapter<ClientNotification> ADAPTER = new Adapter();

  public static final Parcelable.Creator<ClientNotification> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Null if the field was missing or its number was not a known NotificationType constant.
   */
  public final NotificationType notification;

  static {
    // Loads the enum class together with this one.
    NotificationType defaultNotification = NotificationType.NOTIFICATION_NOT_SET;
  }

  public ClientNotification(NotificationType notification, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notification = notification;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.notification = notification;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientNotification)) return false;
    ClientNotification o = (ClientNotification) other;
    // Compares raw unknown bytes as well as the enum, so the same notification with extra unknown
    // data counts as different.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(notification, o.notification);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Folds the enum in as 37 times the unknown-field hash plus the enum's hash. The result is
      // cached in the inherited hashCode field unless it comes out as 0.
      result = result * 37 + (notification != null ? notification.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (notification != null) builder.append(", notification=").append(notification);
    return TextEditor.replaceAndAppend(builder, 0, 2, "ClientNotification{", '}');
  }

  public static final class Builder extends Message.Builder<ClientNotification, Builder> {
    public NotificationType notification;

    public Builder() {
    }

    @Override
    public ClientNotification build() {
      return new ClientNotification(notification, buildUnknownFields());
    }
  }

  public static final class Adapter extends ProtoAdapter<ClientNotification> {
    public Adapter() {
      super(FieldEncoding.LENGTH_DELIMITED, ClientNotification.class, "type.googleapis.com/camf.ClientNotification");
    }

    @Override
    public int encodedSize(ClientNotification value) {
      // Returns 0 for a null notification plus the unknown-byte length; encode relies on the two
      // agreeing when this message is nested.
      return NotificationType.ADAPTER.encodedSizeWithTag(1, value.notification)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClientNotification value) throws IOException {
      NotificationType.ADAPTER.encodeWithTag(writer, 1, value.notification);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClientNotification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.notification = NotificationType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // Keeps the unrecognized enum number as a tag 1 VARINT unknown field. Reading it
              // back then gives a null notification, but forwarding the message preserves the
              // sender's value.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // readUnknownField consumes the field's value so the loop can move on to the next tag;
            // its bytes are gathered by the call after the loop.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      // Builds through the constructor directly, with the same result as builder.build().
      return new ClientNotification(builder.notification, builder.buildUnknownFields());
    }

    @Override
    public ClientNotification redact(ClientNotification value) {
      Builder builder = value.newBuilder();
      // The notification is kept because nothing is marked redacted; only unknown bytes are
      // cleared.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
