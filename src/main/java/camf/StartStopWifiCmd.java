package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * Wire command with six optional fields under tags 1 to 6. Any field absent from the input stays
 * null.
 */
public final class StartStopWifiCmd extends AndroidMessage<StartStopWifiCmd, StartStopWifiCmd.Builder> {
	public static final ProtoAdapter<StartStopWifiCmd> ADAPTER = new Adapter();
	/**
	 * This must stay below ADAPTER because static fields initialise in declaration order.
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
	
	public StartStopWifiCmd(Integer commandId, WifiMode mode, WifiBand band, String ssid, String password, Boolean keepWifiAlive, bytes.UnknownFields unknownFields) {
		super(ADAPTER, unknownFields);
		this.commandId = commandId;
		this.mode = mode;
		this.band = band;
		this.ssid = ssid;
		this.password = password;
		this.keepWifiAlive = keepWifiAlive;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopWifiCmd)) return false;
		StartStopWifiCmd o = (StartStopWifiCmd) other;
		// Equality covers a() and all six fields. hashCode combines the same values, so add any
		// new field to both.
		return a().equals(o.a())
				&& dc.b_2.b(commandId, o.commandId)
				&& dc.b_2.b(mode, o.mode)
				&& dc.b_2.b(band, o.band)
				&& dc.b_2.b(ssid, o.ssid)
				&& dc.b_2.b(password, o.password)
				&& dc.b_2.b(keepWifiAlive, o.keepWifiAlive);
	}
	
	@Override
	public int hashCode() {
		// Each null field contributes 0 but still multiplies the running value by 37. With
		// a().hashCode() 0 and only commandId 3 set, the result is 3*37^5 = 208031871.
		int result = b;
		if (result == 0) {
			result = a().hashCode();
			result = result * 37 + (commandId != null ? commandId.hashCode() : 0);
			result = result * 37 + (mode != null ? mode.hashCode() : 0);
			result = result * 37 + (band != null ? band.hashCode() : 0);
			result = result * 37 + (ssid != null ? ssid.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			result = result * 37 + (keepWifiAlive != null ? keepWifiAlive.hashCode() : 0);
			b = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		// Every entry begins with a comma and space, so any subset of non-null fields can be
		// emitted. Null fields are left out of the text entirely.
		StringBuilder builder = new StringBuilder();
		if (commandId != null) builder.append(", command_id=").append(commandId);
		if (mode != null) builder.append(", mode=").append(mode);
		if (band != null) builder.append(", band=").append(band);
		if (ssid != null)
			builder.append(", ssid=").append(dc.b_2.e(ssid));
		if (password != null)
			builder.append(", password=").append(dc.b_2.e(password));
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
			long token = reader.c();
			int tag;
			while ((tag = reader.f()) != -1) {
				// These tag numbers must match encode and f. A repeated tag overwrites the earlier
				// value.
				switch (tag) {
					case 1:
						builder.commandId = ProtoAdapter.f.decode(reader);
						break;
					case 2:
						// An unknown mode or band number is recorded through addUnknownField as a
						// varint under its own tag. The field stays null and the other fields
						// still decode.
						try {
							builder.mode = WifiMode.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.a);
						}
						break;
					case 3:
						try {
							builder.band = WifiBand.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.a);
						}
						break;
					case 4:
						builder.ssid = ProtoAdapter.n.decode(reader);
						break;
					case 5:
						builder.password = ProtoAdapter.n.decode(reader);
						break;
					case 6:
						builder.keepWifiAlive = ProtoAdapter.d.decode(reader);
						break;
					default:
						reader.i(tag);
				}
			}
			builder.b(reader.d(token));
			return new StartStopWifiCmd(builder.commandId, builder.mode, builder.band, builder.ssid,
					builder.password, builder.keepWifiAlive, builder.c());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer, StartStopWifiCmd value) throws IOException {
			// Fields are written in tag order, one to six. Null fields write nothing, so unset
			// values are left out of the output.
			ProtoAdapter.f.encodeWithTag(writer, 1, value.commandId);
			WifiMode.ADAPTER.encodeWithTag(writer, 2, value.mode);
			WifiBand.ADAPTER.encodeWithTag(writer, 3, value.band);
			ProtoAdapter.n.encodeWithTag(writer, 4, value.ssid);
			ProtoAdapter.n.encodeWithTag(writer, 5, value.password);
			ProtoAdapter.d.encodeWithTag(writer, 6, value.keepWifiAlive);
			writer.a(value.a());
		}
		
		@Override
		public int f(StartStopWifiCmd value) {
			// This must sum the same six adapters and tags as encode. Otherwise the size disagrees
			// with the bytes written.
			return ProtoAdapter.f.encodedSizeWithTag(1, value.commandId)
					+ WifiMode.ADAPTER.encodedSizeWithTag(2, value.mode)
					+ WifiBand.ADAPTER.encodedSizeWithTag(3, value.band)
					+ ProtoAdapter.n.encodedSizeWithTag(4, value.ssid)
					+ ProtoAdapter.n.encodedSizeWithTag(5, value.password)
					+ ProtoAdapter.d.encodedSizeWithTag(6, value.keepWifiAlive)
					+ value.a().size();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopWifiCmd, Builder> {
		public Integer commandId;
		
		public WifiMode mode;
		
		public WifiBand band;
		
		public String ssid;
		
		public String password;
		
		public Boolean keepWifiAlive;
	}
}
