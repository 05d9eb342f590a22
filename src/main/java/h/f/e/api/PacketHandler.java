/*
 * Receives decoded incoming packets, one method per kind: send and auth acknowledgements, timed or
 * batched acks, pushed messages, code or int results, raw or byte-body packets, and disconnection.
 */
package h.f.e.api;

import com.evterix.imlib.impl.impacket.AuthAckBody;
import com.evterix.imlib.impl.impacket.SendAckBody;

import app.im.log.TouchRateBean;

import java.util.List;

public interface PacketHandler {
   
    void onSendAck(int seq, SendAckBody sendAckBody);
    
    void onAckWithTime(int seq, String key, long time, int errorCode);
    
    void onBatchAck(int seq, List ts, String key, int errorCode);
    
    void onAuthAck(AuthAckBody body);
    
    void onMessage(TouchRateBean content);

    void onCodeAck(short command, int errorCode);
    
    void onRawPacket(short module, short command, byte flags, byte[] inrData);
    
    void onIntPacket(short module, short command, int data, int errorCode);
    
    void onBytesPacket(short module, short command, byte[] body);
    
    void onDisconnect();
}
