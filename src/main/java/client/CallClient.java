/*
 * Specializes AxonClient for ClientCommand requests and ClientResponse answers. It logs any
 * message that has no matching call, read errors and write timings. close() sets the stop flags,
 * interrupts the command thread and then closes the reader and writer.
 */
package client;

import java.io.IOException;

import org.slf4j.LoggerFactory;

import camf.ClientCommand;
import camf.ClientNotification;
import camf.ClientResponse;

import app.ble.bap.BleBapReader;
import app.ble.bap.BleBapWriter;
import app.ble.camera.AxonClient;
import app.ble.camera.CameraDataMessage;
import app.ble.camera.CameraMessage;
import app.ble.camera.ResponseHandler;

/**
 * The camera's request client: writes ClientCommands and reads ClientResponses.
 */
public class CallClient extends AxonClient<ClientCommand, ClientResponse> {

    public CallClient(BleBapWriter<ClientCommand> writer, BleBapReader<ClientResponse, ClientNotification> reader) {
        // Gets camera messages that arrive without a pending call; they are only logged at debug
        // level.
        super(writer, reader, new ResponseHandler() {
            @Override
            public void onMessage(CameraMessage message) {
                LoggerFactory.getLogger("CallClient").debug("message without a call: {}", message);
            }
        });
    }

    @Override
    public ClientResponse parseResponse(CameraMessage message) {
        // Assumes every response is a CameraDataMessage that carries a ClientResponse; any other
        // message throws ClassCastException.
        return (ClientResponse) ((CameraDataMessage<?>) message).data;
    }

    @Override
    public void onReadError(IOException readerException) {
        log2.warn("camera read error", readerException);
    }

    @Override
    public void onCommandWritten(ClientCommand command, long size, long time) {
        log2.trace("command of {} bytes written in {} ms", size, time);
    }

    public void close() {
        // Both flags are set before the interrupt, so they already hold when the command thread
        // wakes.
        closed = true;
        stopped = true;
        commandThread.interrupt();
        closeReaderAndWriter();
    }
}
