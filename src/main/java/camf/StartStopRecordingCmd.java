package camf;

import android.os.Parcelable;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * Wire message with a single record flag. A null flag means tag 1 was not present, which is
 * distinct from an explicit false.
 */
public final class StartStopRecordingCmd extends AndroidMessage<StartStopRecordingCmd, StartStopRecordingCmd.Builder> {
	public static final ProtoAdapter<StartStopRecordingCmd> ADAPTER = new Adapter();
	/**
	 * This must stay below ADAPTER, since the static initialisers run top to bottom.
	 */
	public static final Parcelable.Creator<StartStopRecordingCmd> CREATOR = AndroidMessage.newCreator(
			ADAPTER);
	
	public final Boolean record;
	
	public StartStopRecordingCmd(Boolean record, bytes.UnknownFields unknownFields) {
		super(ADAPTER, unknownFields);
		this.record = record;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopRecordingCmd)) return false;
		StartStopRecordingCmd o = (StartStopRecordingCmd) other;
		// Equality covers a() and record, and hashCode must use the same values.
		return a().equals(o.a())
				&& dc.b_2.b(record, o.record);
	}
	
	@Override
	public int hashCode() {
		// The cached hash is recomputed whenever it is zero. If a().hashCode() were 0, record true
		// gives 0*37+1231 = 1231.
		int result = b;
		if (result == 0) {
			result = a().hashCode();
			result = result * 37 + (record != null ? record.hashCode() : 0);
			b = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (record != null) builder.append(", record=").append(record);
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopRecordingCmd{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopRecordingCmd> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopRecordingCmd.class,
					"type.googleapis.com/camf.StartStopRecordingCmd");
		}
		
		@Override
		public StartStopRecordingCmd decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.c();
			int tag;
			while ((tag = reader.f()) != -1) {
				switch (tag) {
					case 1:
						// Tag 1 must match encode and f. A repeated tag overwrites, so the last
						// value wins.
						builder.record = ProtoAdapter.d.decode(reader);
						break;
					default:
						reader.i(tag);
				}
			}
			builder.b(reader.d(token));
			return new StartStopRecordingCmd(builder.record, builder.c());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer,
		                   StartStopRecordingCmd value) throws IOException {
			ProtoAdapter.d.encodeWithTag(writer, 1, value.record);
			writer.a(value.a());
		}
		
		@Override
		public int f(StartStopRecordingCmd value) {
			// This must count exactly the tag encode writes, or the size will not match the
			// output.
			return ProtoAdapter.d.encodedSizeWithTag(1, value.record) + value.a()
					.size();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopRecordingCmd, Builder> {
		public Boolean record;
	}
}
