/*
 * Builds a ClientCommand that holds a register request and one unknown field, then encodes it and
 * decodes it with Wire's adapter. The test checks that the decoded message equals the original and
 * keeps its nested fields and the unknown field. It also checks that re-encoding gives the same
 * bytes.
 */
package camf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.squareup.wire.FieldEncoding;

import okio.ByteString;

import org.junit.Test;

public class ClientCommandRoundTripTest {

  @Test
  public void registerCommandSurvivesEncodeAndDecodeWithItsUnknownField() throws Exception {
    ProtocolVersion.ProtocolVersionBuilder version = new ProtocolVersion.ProtocolVersionBuilder();
    version.major = MajorVersion.MAJOR_V1;
    version.minor = 0;
    ClientInformation.Builder info = new ClientInformation.Builder();
    info.protocolVersion = version.build();
    info.os = "Android";
    info.model = "Pixel";
    RegisterCmd.Builder register = new RegisterCmd.Builder();
    register.clientInfo = info.build();
    register.username = "officer";
    register.registerJwt = ByteString.encodeUtf8("https://agency.example/register?sig=abc");
    ClientCommand.ClientCommandBuilder command = new ClientCommand.ClientCommandBuilder();
    command.registerRequest = register.build();
    // Field 99 with varint value 7 is added as an unknown field, so it lives in unknownFields and
    // has to survive both decode and encode.
    command.addUnknownField(99, FieldEncoding.VARINT, 7L);
    ClientCommand sent = command.build();

    byte[] bytes = ClientCommand.ADAPTER.encode(sent);
    ClientCommand received = ClientCommand.ADAPTER.decode(bytes);

    assertEquals(sent, received);
    assertEquals("officer", received.registerRequest.username);
    assertEquals("Pixel", received.registerRequest.clientInfo.model);
    // The key of field 99 with wire type 0 is (99 << 3) | 0 = 792, written as the varint bytes
    // 0x98 0x06, followed by the value 7.
    assertEquals(ByteString.of((byte) 0x98, (byte) 0x06, (byte) 0x07), received.unknownFields());
    // Identical bytes on re-encoding show that the unknown field is written back out, not just
    // kept on the decoded object.
    assertArrayEquals(bytes, ClientCommand.ADAPTER.encode(received));
  }
}
