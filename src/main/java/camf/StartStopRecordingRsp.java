package camf;

import android.os.Parcelable;

import com.tellevel.proto.ab3.DvrState;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;

import java.io.IOException;

/**
 * Wire response carrying a DvrState. It is null when tag 1 is absent or holds a number DvrState
 * does not define.
 */
public final class StartStopRecordingRsp extends AndroidMessage<StartStopRecordingRsp, StartStopRecordingRsp.Builder> {
	public static final ProtoAdapter<StartStopRecordingRsp> ADAPTER = new Adapter();
	/**
	 * This must stay below ADAPTER, since moving it above would pass a null adapter to newCreator.
	 */
	public static final Parcelable.Creator<StartStopRecordingRsp> CREATOR = AndroidMessage.newCreator(
			ADAPTER);
	
	public final DvrState state;
	
	static {
		// Reading the default value initializes the enum together with this class.
		DvrState defaultState = DvrState.DVR_STATE_NOT_SET;
	}
	
	public StartStopRecordingRsp(DvrState state, bytes.UnknownFields unknownFields) {
		super(ADAPTER, unknownFields);
		this.state = state;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof StartStopRecordingRsp)) return false;
		StartStopRecordingRsp o = (StartStopRecordingRsp) other;
		// Equality covers a() and state, and hashCode must combine the same values.
		return a().equals(o.a())
				&& dc.b_2.b(state, o.state);
	}
	
	@Override
	public int hashCode() {
		// The hash is stored in b after the first computation, and a zero result is recomputed
		// each call.
		int result = b;
		if (result == 0) {
			result = a().hashCode();
			result = result * 37 + (state != null ? state.hashCode() : 0);
			b = result;
		}
		return result;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (state != null) builder.append(", state=").append(state);
		return app.text.TextEditor.replaceAndAppend(builder, 0, 2, "StartStopRecordingRsp{", '}');
	}
	
	public static final class Adapter extends com.squareup.wire.ProtoAdapter<StartStopRecordingRsp> {
		
		public Adapter() {
			super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StartStopRecordingRsp.class,
					"type.googleapis.com/camf.StartStopRecordingRsp");
		}
		
		@Override
		public StartStopRecordingRsp decode(com.squareup.wire.ProtoReader reader) throws IOException {
			Builder builder = new Builder();
			long token = reader.c();
			int tag;
			while ((tag = reader.f()) != -1) {
				switch (tag) {
					case 1:
						// An unrecognised enum number is kept through addUnknownField as a varint
						// under tag 1, and state stays null. Decoding of other tags continues.
						try {
							builder.state = DvrState.ADAPTER.decode(reader);
						} catch (ProtoAdapter.EnumConstantNotFoundException e) {
							builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.a);
						}
						break;
					default:
						reader.i(tag);
				}
			}
			builder.b(reader.d(token));
			return new StartStopRecordingRsp(builder.state, builder.c());
		}
		
		@Override
		public void encode(com.squareup.wire.ProtoWriter writer,
		                   StartStopRecordingRsp value) throws IOException {
			DvrState.ADAPTER.encodeWithTag(writer, 1, value.state);
			writer.a(value.a());
		}
		
		@Override
		public int f(StartStopRecordingRsp value) {
			// This must stay in step with encode, using the same adapter and tag 1.
			return DvrState.ADAPTER.encodedSizeWithTag(1, value.state) + value.a()
					.size();
		}
	}
	
	public static final class Builder extends com.squareup.wire.Message.Builder<StartStopRecordingRsp, Builder> {
		public DvrState state;
	}
}
