// Stand-in for the app's IM backend: a loopback socket server speaking the app's IM packet format
// (16-byte header + protobuf body, com.evterix.imlib.impl.impacket): auth, heartbeat, send acks,
// and server-initiated sync of push, chat and order (bidding) messages.
package server.im;

import com.evterix.imlib.impl.impacket.AuthAckBody;
import com.evterix.imlib.impl.impacket.AuthBody;
import com.evterix.imlib.impl.impacket.Bidding;
import com.evterix.imlib.impl.impacket.BiddingSyncRetBody;
import com.evterix.imlib.impl.impacket.BiddingWrapper;
import com.evterix.imlib.impl.impacket.Chat;
import com.evterix.imlib.impl.impacket.ChatSendBody;
import com.evterix.imlib.impl.impacket.ChatSyncRetBody;
import com.evterix.imlib.impl.impacket.ChatWrapper;
import com.evterix.imlib.impl.impacket.Header;
import com.evterix.imlib.impl.impacket.NotifyBody;
import com.evterix.imlib.impl.impacket.Push;
import com.evterix.imlib.impl.impacket.PushSyncRetBody;
import com.evterix.imlib.impl.impacket.PushWrapper;
import com.evterix.imlib.impl.impacket.SendAckBody;
import com.evterix.imlib.impl.impacket.SyncBody;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Accepts clients on 127.0.0.1. A client must authenticate first (code 0): the cid and key are
 * accepted when {@link #setToken} gave that key for the cid, or when no token was set at all;
 * otherwise the ack carries code 205 (token invalid). Heartbeats (code 8) are echoed. Sends
 * (code 6 chat/location, code 10 read receipt) get a send ack (code 7) with a new sync key.
 * Messages queued for a cid are announced with a notify (code 2); the client's sync request
 * (code 3) is answered with a sync return (code 4) holding everything queued of that kind.
 */
public class ImServer {
    public static final int NOTIFY_PUSH = 0;
    public static final int NOTIFY_CHAT = 1;
    public static final int NOTIFY_BIDDING = 4;

    private ServerSocket serverSocket;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, List<Object>> queued = new ConcurrentHashMap<>();
    private final AtomicLong syncKeys = new AtomicLong(1000);
    private final AtomicInteger seq = new AtomicInteger(1 << 20);
    /** What clients sent, in order, for tests to look at. */
    public final List<Received> received = new CopyOnWriteArrayList<>();
    public final AtomicInteger authCount = new AtomicInteger();
    public final AtomicInteger heartbeatCount = new AtomicInteger();

    public static class Received {
        public final String cid;
        public final int code;
        public final int proto;
        public final byte[] body;

        Received(String cid, int code, int proto, byte[] body) {
            this.cid = cid;
            this.code = code;
            this.proto = proto;
            this.body = body;
        }

        public ChatSendBody asChat() throws IOException {
            return ChatSendBody.ADAPTER.decode(body);
        }
    }

    /** Starts listening on 127.0.0.1; port 0 picks a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "im-stand-in-accept");
        accept.setDaemon(true);
        accept.start();
        return serverSocket.getLocalPort();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** "127.0.0.1:port", the form the app's IM host setting takes. */
    public String getAddress() {
        return "127.0.0.1:" + getPort();
    }

    public void setToken(String cid, String key) {
        tokens.put(cid, key);
    }

    public synchronized void stop() {
        dropClients();
        try {
            if (serverSocket != null) serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    /** Closes every client connection, as a server restart or network loss would. */
    public void dropClients() {
        for (Client c : clients) c.close();
        clients.clear();
    }

    public boolean isAuthenticated(String cid) {
        for (Client c : clients) if (c.authenticated && cid.equals(c.cid)) return true;
        return false;
    }

    /** Sends the driver an order offer (bidding message type 1 with the ride in "ride"). */
    public void sendOrder(String cid, String rideJson) {
        String body = "{\"ride\":" + rideJson + "}";
        queue(cid, NOTIFY_BIDDING, new Bidding.Builder().message(body).msgType(1).timestamp(System.currentTimeMillis()).build());
    }

    public void sendBidding(String cid, int msgType, String body) {
        queue(cid, NOTIFY_BIDDING, new Bidding.Builder().message(body).msgType(msgType).timestamp(System.currentTimeMillis()).build());
    }

    /** A chat message from a passenger (sid is the passenger's id). */
    public void sendChat(String cid, String passengerId, String text, int msgType) {
        queue(cid + "#" + passengerId, NOTIFY_CHAT, new Chat.Builder().message(text).msgType(msgType)
                .timestamp(System.currentTimeMillis()).extras(Collections.<String, String>emptyMap()).build());
    }

    /** A push (notice) with its JSON content. */
    public void sendPush(String cid, String title, String content, int pushType, Map<String, String> extras) {
        queue(cid, NOTIFY_PUSH, new Push.Builder().title(title).content(content).pushType(pushType)
                .timestamp(System.currentTimeMillis()).extras(extras == null ? Collections.<String, String>emptyMap() : extras).build());
    }

    private void queue(String key, int type, Object message) {
        String cid = key.contains("#") ? key.substring(0, key.indexOf('#')) : key;
        String sid = key.contains("#") ? key.substring(key.indexOf('#') + 1) : "";
        queued.computeIfAbsent(type + "/" + cid + "/" + sid, k -> new CopyOnWriteArrayList<>()).add(message);
        NotifyBody notify = new NotifyBody.Builder().notifyType(type).sid(sid).packageType(1).build();
        for (Client c : clients) {
            if (c.authenticated && cid.equals(c.cid)) c.send(2, 2, NotifyBody.ADAPTER.encode(notify), seq.incrementAndGet());
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket s = serverSocket.accept();
                Client c = new Client(s);
                clients.add(c);
                Thread t = new Thread(c::readLoop, "im-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private class Client {
        final Socket socket;
        volatile String cid;
        volatile boolean authenticated;

        Client(Socket socket) {
            this.socket = socket;
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        synchronized void send(int code, int proto, byte[] body, int opSeq) {
            ByteBuffer b = ByteBuffer.allocate(Header.LENGTH + body.length);
            b.put((byte) Header.MAGIC).put((byte) 0).putShort((short) code).putShort((short) proto).putShort((short) 0)
                    .putInt(opSeq).putInt(body.length).put(body);
            try {
                OutputStream out = socket.getOutputStream();
                out.write(b.array());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                byte[] head = new byte[Header.LENGTH];
                while (true) {
                    in.readFully(head);
                    Header h = new Header(head);
                    if (h.getMagic() != Header.MAGIC || h.getBodyLength() < 0 || h.getBodyLength() > 1 << 20) {
                        close();
                        return;
                    }
                    byte[] body = new byte[h.getBodyLength()];
                    in.readFully(body);
                    handle(h, body);
                }
            } catch (IOException e) {
                close();
            } finally {
                clients.remove(this);
            }
        }

        void handle(Header h, byte[] body) throws IOException {
            received.add(new Received(cid, h.getCode(), h.getProto(), body));
            switch (h.getCode()) {
                case 0: {
                    AuthBody auth = AuthBody.ADAPTER.decode(body);
                    authCount.incrementAndGet();
                    String expected = auth.cid == null ? null : tokens.get(auth.cid);
                    boolean ok = auth.cid != null && auth.key != null && (tokens.isEmpty() || auth.key.equals(expected));
                    AuthAckBody ack = new AuthAckBody.Builder().code(ok ? 1 : 205).err(ok ? "" : "token invalid")
                            .timestamp(System.currentTimeMillis()).build();
                    if (ok) {
                        cid = auth.cid;
                        authenticated = true;
                    }
                    send(1, h.getProto(), AuthAckBody.ADAPTER.encode(ack), h.getOpSeq());
                    if (ok) announceQueued();
                    break;
                }
                case 8:
                    heartbeatCount.incrementAndGet();
                    send(8, 8, new byte[0], h.getOpSeq());
                    break;
                case 6:
                case 10: {
                    SendAckBody ack = new SendAckBody.Builder().code(authenticated ? 1 : 102)
                            .err(authenticated ? "" : "not authenticated").syncKey(syncKeys.incrementAndGet())
                            .timestamp(System.currentTimeMillis()).build();
                    send(7, h.getProto(), SendAckBody.ADAPTER.encode(ack), h.getOpSeq());
                    break;
                }
                case 3:
                    answerSync(SyncBody.ADAPTER.decode(body), h.getOpSeq());
                    break;
                default:
                    // sync fin (5), read sync (13/15), clean ack (17): nothing to answer
                    break;
            }
        }

        void announceQueued() {
            for (String key : queued.keySet()) {
                String[] parts = key.split("/", -1);
                if (parts[1].equals(cid) && !queued.get(key).isEmpty()) {
                    NotifyBody notify = new NotifyBody.Builder().notifyType(Integer.parseInt(parts[0])).sid(parts[2]).packageType(1).build();
                    send(2, 2, NotifyBody.ADAPTER.encode(notify), seq.incrementAndGet());
                }
            }
        }

        void answerSync(SyncBody sync, int opSeq) {
            int type = sync.syncType == null ? -1 : sync.syncType;
            String sid = sync.sid == null ? "" : sync.sid;
            List<Object> items = queued.remove(type + "/" + cid + "/" + sid);
            if (items == null) items = new ArrayList<>();
            long from = sync.syncKey == null ? 0 : sync.syncKey;
            if (type == NOTIFY_PUSH) {
                List<PushWrapper> data = new ArrayList<>();
                for (Object o : items) data.add(new PushWrapper.Builder().syncKey(Math.max(from, syncKeys.incrementAndGet())).message((Push) o).build());
                PushSyncRetBody ret = new PushSyncRetBody.Builder().syncType(type).sid(sid).packageType(1).finish(true).data(data).build();
                send(4, 18, PushSyncRetBody.ADAPTER.encode(ret), opSeq);
            } else if (type == NOTIFY_CHAT) {
                List<ChatWrapper> data = new ArrayList<>();
                for (Object o : items) data.add(new ChatWrapper.Builder().syncKey(Math.max(from, syncKeys.incrementAndGet())).message((Chat) o).build());
                ChatSyncRetBody ret = new ChatSyncRetBody.Builder().syncType(type).sid(sid).packageType(1).finish(true).data(data).build();
                send(4, 17, ChatSyncRetBody.ADAPTER.encode(ret), opSeq);
            } else if (type == NOTIFY_BIDDING) {
                List<BiddingWrapper> data = new ArrayList<>();
                for (Object o : items) data.add(new BiddingWrapper.Builder().syncKey(Math.max(from, syncKeys.incrementAndGet())).message((Bidding) o).build());
                BiddingSyncRetBody ret = new BiddingSyncRetBody.Builder().syncType(type).sid(sid).packageType(1).finish(true).data(data).build();
                send(4, 19, BiddingSyncRetBody.ADAPTER.encode(ret), opSeq);
            }
        }
    }
}
