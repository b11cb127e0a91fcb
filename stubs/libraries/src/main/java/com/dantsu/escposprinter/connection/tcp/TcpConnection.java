// Stand-in for the DantSu ESC/POS thermal printer library, which no registry here serves: a
// printer on the network, reached by a TCP socket to its address and port.
package com.dantsu.escposprinter.connection.tcp;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection extends DeviceConnection {

    private static final int TIMEOUT_MILLIS = 30000;

    private final String address;
    private final int port;
    private Socket socket;

    public TcpConnection(String address, int port) {
        this.address = address;
        this.port = port;
    }

    @Override
    public TcpConnection connect() throws EscPosConnectionException {
        if (isConnected()) {
            return this;
        }
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(address, port), TIMEOUT_MILLIS);
            outputStream = socket.getOutputStream();
        } catch (IOException | IllegalArgumentException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to connect to TCP device " + address + ":" + port);
        }
        return this;
    }

    @Override
    public TcpConnection disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
        socket = null;
        outputStream = null;
        return this;
    }
}
