/*
 * Represents a command with six optional fields under tags 1 to 6 as an immutable protobuf message
 * that can also be parceled on Android: a command id, a WifiMode, a WifiBand, ssid and password
 * strings, and a keep-alive flag. Adapter.decode fills a Builder tag by tag, encode writes tags 1
 * to 6 in order followed by the unknown fields, and encodedSize adds up the same six terms plus
 * the unknown-field length. newBuilder copies all six fields and the unknown fields, so a caller
 * can change one field and build a new instance while the original stays unchanged.
 */
package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class StartStopWifiCmd extends AndroidMessage<StartStopWifiCmd, StartStopWifiCmd.Builder> {
	public static final ProtoAdapter<StartStopWifiCmd> ADAPTER = new Adapter();
	/**
	 * CREATOR is built from ADAPTER and must stay declared after it, because static fields
	 * initialize in textual order.
	 */
	public static final Parcelable.Creator<StartStopWifiCmd> CREATOR = AndroidMessage.newCreator(ADAPTER);
	
	public final Integer commandId;
	
	public final WifiMode mode;
	
	public final WifiBand band;
	
	public final String ssid;
	
	public final String password;
	
	public final Boolean keepWifiAlive;
	
	static {
		// Reading the default values initializes the enums together with this class.
		WifiMode defaultMode = WifiMode.WIFIMODE_NOT_SET;
		WifiBand defaultBand = WifiBand.WIFIBAND_FIVE_GHZ;
	}
	
	/**
	 * The arguments are stored as given without checks, so any of the six fields may be null.
	 */
	public StartStopWifiCmd(Integer commandId, WifiMode mode, WifiBand band, String ssid, String password, Boolean keepWifiAlive, okio.ByteString unknownFields) {
		super(ADAPTER, unknownFields);
		this.commandId = commandId;
		this.mode = mode;
		this.band = band;
		this.ssid = ssid;
		this.password = password;
		this.keepWifiAlive = keepWifiAlive;
	}
	
	@Override
	public Builder newBuilder() {
		Builder builder = new Builder();
		builder.commandId = commandId;
		builder.mode = mode;
		builder.band = band;
		builder.ssid = ssid;
		builder.password = password;
		builder.keepWifiAlive = keepWifiAlive;
		builder.addUnknownFields(unknownFields());
		return builder;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopWifiCmd)) return false;
		StartStopWifiCmd o = (StartStopWifiCmd) other;
		// Equality covers unknownFields() and all six fields. hashCode combines the same values, so add any
		// new field to both.
		return unknownFields().equals(o.unknownFields())
				&& Internal.equals(commandId, o.commandId)
				&& Internal.equals(mode, o.mode)
				&& Internal.equals(band, o.band)
				&& Internal.equals(ssid, o.ssid)
				&& Internal.equals(password, o.password)
				&& Internal.equals(keepWifiAlive, o.keepWifiAlive);
	}
	
	@Override
	public int hashCode() {
		// Each null field contributes 0 but still multiplies the running value by 37. With
		// unknownFields().hashCode() 0 and only commandId 3 set, the result is 3*37^5 = 208031871.
		int result = hashCode;
		if (result == 0) {
			result = unknownFields().hashCode();
			result = result * 37 + (commandId != null ? commandId.hashCode() : 0);
			result = result * 37 + (mode != null ? mode.hashCode() : 0);
			result = result * 37 + (band != null ? band.hashCode() : 0);
			result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			result = result * 37 + (keepWifiAlive != null ? keepWifiAlive.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (commandId != null) builder.append(", command_id=").append(commandId);
		if (mode != null) builder.append(", mode=").append(mode);
		if (band != null) builder.append(", band=").append(band);
		// ssid and password pass through Internal.sanitize before they are appended, unlike the
		// other fields, and each appears whenever it is non-null.
		if (ssid != null)
			builder.append(", ssid=").append(Internal.sanitize(ssid));
		if (password != null)
			builder.append(", password=").append(Internal.sanitize(password));
		if (keepWifiAlive != null)
			builder.append(", keep_wifi_alive=").append(keepWifiAlive);
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopWifiCmd{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopWifiCmd> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopWifiCmd.class,
					"type.googleapis.com/camf.StartStopWifiCmd");
		}
		
		@Override
		public StartStopWifiCmd decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.beginMessage();
			int tag;
			while ((tag = reader.nextTag()) != -1) {
				// These tag numbers must match encode and encodedSize. A repeated tag overwrites the earlier
				// value.
				switch (tag) {
					case 1:
						builder.commandId = ProtoAdapter.UINT32.decode(reader);
						break;
					case 2:
						try {
							builder.mode = WifiMode.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							// A mode number that is not in WifiMode is saved as a VARINT unknown
							// field under tag 2, and mode stays null, so encode still emits the
							// raw number.
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
						}
						break;
					case 3:
						try {
							builder.band = WifiBand.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							// band is handled the same way under tag 3. Because unknown fields are
							// written after the known tags, such a value moves to the end of the
							// encoding when the message is re-encoded.
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
						}
						break;
					case 4:
						builder.ssid = ProtoAdapter.STRING.decode(reader);
						break;
					case 5:
						builder.password = ProtoAdapter.STRING.decode(reader);
						break;
					case 6:
						builder.keepWifiAlive = ProtoAdapter.BOOL.decode(reader);
						break;
					default:
						reader.readUnknownField(tag);
				}
			}
			// Unknown tags gathered by readUnknownField and enum values stored by the catch blocks
			// are merged here, before the instance is built.
			builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
			return new StartStopWifiCmd(builder.commandId, builder.mode, builder.band, builder.ssid,
					builder.password, builder.keepWifiAlive, builder.buildUnknownFields());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer, StartStopWifiCmd value) throws IOException {
			// Tags are written in ascending order and null fields are skipped, so an instance with
			// only ssid set encodes tag 4 alone.
			ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.commandId);
			WifiMode.ADAPTER.encodeWithTag(writer, 2, value.mode);
			WifiBand.ADAPTER.encodeWithTag(writer, 3, value.band);
			ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ssid);
			ProtoAdapter.STRING.encodeWithTag(writer, 5, value.password);
			ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.keepWifiAlive);
			writer.writeBytes(value.unknownFields());
		}
		
		@Override
		public int encodedSize(StartStopWifiCmd value) {
			// With only ssid "cam" set and no unknown fields, the size is 1 key byte, 1 length
			// byte and 3 bytes of text, 5 in total. A commandId of -1 is written as an unsigned
			// 32-bit varint of 5 bytes plus its key byte, which makes 6.
			return ProtoAdapter.UINT32.encodedSizeWithTag(1, value.commandId)
					+ WifiMode.ADAPTER.encodedSizeWithTag(2, value.mode)
					+ WifiBand.ADAPTER.encodedSizeWithTag(3, value.band)
					+ ProtoAdapter.STRING.encodedSizeWithTag(4, value.ssid)
					+ ProtoAdapter.STRING.encodedSizeWithTag(5, value.password)
					+ ProtoAdapter.BOOL.encodedSizeWithTag(6, value.keepWifiAlive)
					+ value.unknownFields().size();
		}

		@Override
		public StartStopWifiCmd redact(StartStopWifiCmd value) {
			// Redaction drops only the unknown fields, and all six fields, ssid and password
			// included, are kept.
			Builder builder = value.newBuilder();
			builder.clearUnknownFields();
			return builder.build();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopWifiCmd, Builder> {
		public Integer commandId;
		
		public WifiMode mode;
		
		public WifiBand band;
		
		public String ssid;
		
		public String password;
		
		public Boolean keepWifiAlive;

		@Override
		public StartStopWifiCmd build() {
			return new StartStopWifiCmd(commandId, mode, band, ssid, password, keepWifiAlive, buildUnknownFields());
		}
	}
}
