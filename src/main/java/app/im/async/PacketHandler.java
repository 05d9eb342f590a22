/*
 * Dispatches each incoming IMPacket by its header code: it decodes the body with the matching Wire
 * adapter, hands the result to the sender callback, and answers notify and sync packets by
 * encoding new request bodies and passing them back through sender. Sync progress is kept in
 * syncStore under a type and a sid. Code 2 reads it to choose where a sync request starts, code 4
 * moves it forward when a batch passes it, and code 16 removes it. Every packet that has a header
 * ends with onCodeAck, except code 4 packets whose proto isn't a sync proto. lastSyncKey,
 * mapNotifyType and isSyncProto are the helpers behind these branches.
 */
package app.im.async;

import com.evterix.imlib.impl.impacket.AuthAckBody;
import com.evterix.imlib.impl.impacket.BiddingSyncRetBody;
import com.evterix.imlib.impl.impacket.BiddingWrapper;
import com.evterix.imlib.impl.impacket.ChatSyncRetBody;
import com.evterix.imlib.impl.impacket.ChatWrapper;
import com.evterix.imlib.impl.impacket.CleanAckBody;
import com.evterix.imlib.impl.impacket.CleanBody;
import com.evterix.imlib.impl.impacket.Header;
import com.evterix.imlib.impl.impacket.IMPacket;
import com.evterix.imlib.impl.impacket.LocSyncRetBody;
import com.evterix.imlib.impl.impacket.LocWrapper;
import com.evterix.imlib.impl.impacket.NotifyBody;
import com.evterix.imlib.impl.impacket.OrderRefreshSyncRetBody;
import com.evterix.imlib.impl.impacket.OrderRefreshWrapper;
import com.evterix.imlib.impl.impacket.PushSyncRetBody;
import com.evterix.imlib.impl.impacket.PushWrapper;
import com.evterix.imlib.impl.impacket.Read;
import com.evterix.imlib.impl.impacket.RnotifyBody;
import com.evterix.imlib.impl.impacket.RsyncBody;
import com.evterix.imlib.impl.impacket.RsyncFinBody;
import com.evterix.imlib.impl.impacket.RsyncRetBody;
import com.evterix.imlib.impl.impacket.SCLocSyncRetBody;
import com.evterix.imlib.impl.impacket.SCLocWrapper;
import com.evterix.imlib.impl.impacket.SendAckBody;
import com.evterix.imlib.impl.impacket.SyncBody;
import com.evterix.imlib.impl.impacket.SyncFinBody;
import com.squareup.wire.Wire;

import app.im.log.Logger2;
import app.im.log.TouchRateBean;

import java.io.IOException;
import java.util.List;

public class PacketHandler {

  public static final String TAG = "PacketHandler";

  /**
   * Receives every decoded result and every packet this class builds, through onRawPacket (with an
   * extra byte tag) or onBytesPacket (without one).
   */
  public h.f.e.api.PacketHandler sender;

  /**
   * Holds the last stored sync key for each (type, sid) pair, shared by the notify, sync-reply and
   * clean branches.
   */
  public TimestampStore syncStore;

  public PacketHandler(h.f.e.api.PacketHandler sender, TimestampStore syncStore) {
    this.sender = sender;
    this.syncStore = syncStore;
  }

  /**
   * Decodes per header code, calls sender and acknowledges the code; decode failures are reported
   * or logged and do not stop the final onCodeAck.
   */
  public void handlePacket(IMPacket imPacket) {
    Header header = imPacket.getHeader();
    // Without a header there is no code to dispatch or acknowledge, so the packet is dropped and
    // onCodeAck is never called.
    if (header == null) {
      Logger2.getInstance().logWithLocation(TAG, "imPacket header empty");
      return;
    }
    byte[] body = imPacket.getBodyBytes();
    Logger2.getInstance().logWithLocation(TAG, "imPacket code: " + imPacket.getHeader().getCode() + ", body length = "
        + (body == null ? "null" : body.length));

    // A null body skips the whole switch, including code 9's onDisconnect, but still reaches
    // onCodeAck at the end.
    if (body != null) {

      switch (header.getCode()) {
        case 1:
          try {
            AuthAckBody authAckBody = AuthAckBody.ADAPTER.decode(body);
            sender.onAuthAck(authAckBody);
          } catch (IOException e) {
            e.printStackTrace();
            // A failed decode is reported with the header code, proto, declared body length and
            // actual byte count, so the two lengths can be compared.
            sender.onIntPacket(header.getCode(), header.getProto(), header.getBodyLength(), body.length);
          }
          break;
        case 2:
          try {
            NotifyBody notifyBody = NotifyBody.ADAPTER.decode(body);
            // The mapped byte is only the tag on the outgoing packet; the store lookup and
            // SyncBody below use the raw notifyType. For example, notifyType 7 is tagged 3 but
            // stored and sent as type 7.
            int notifyType = Wire.get(notifyBody.notifyType, NotifyBody.DEFAULT_NOTIFYTYPE);
            byte syncType = mapNotifyType(notifyType);
            Logger2.getInstance().debugPrint("notifyBody", notifyBody);

            // The request resumes from the key stored for this notify type and sid, which the code
            // 4 branch advances.
            long syncKey = syncStore.get(Wire.get(notifyBody.notifyType, NotifyBody.DEFAULT_NOTIFYTYPE),
                Wire.get(notifyBody.sid, ""));
            SyncBody syncBody = new SyncBody.Builder().syncType(Wire.get(notifyBody.notifyType, NotifyBody
                .DEFAULT_NOTIFYTYPE)).sid(Wire.get(notifyBody.sid, "")).packageType(Wire.get
                (notifyBody.packageType, NotifyBody.DEFAULT_PACKAGETYPE)).syncKey(syncKey).build();

            Logger2.getInstance().debugPrint("send syncBody", syncBody);
            sender.onRawPacket((short) 3, (short) 3, syncType, SyncBody.ADAPTER.encode(syncBody));
          } catch (IOException e) {
            e.printStackTrace();
            sender.onIntPacket(header.getCode(), header.getProto(), header.getBodyLength(), body.length);
          }
          break;
        case 12:
          try {
            RnotifyBody rnotifyBody = RnotifyBody.ADAPTER.decode(body);
            Logger2.getInstance().debugPrint("rnotifyBody", rnotifyBody);

            // Unlike SyncBody, the RsyncBody request carries no sync key, only type, sid and
            // package type.
            RsyncBody rsyncBody = new RsyncBody.Builder().rsyncType(Wire.get(rnotifyBody.rnotifyType, RnotifyBody
                .DEFAULT_RNOTIFYTYPE)).sid(Wire.get(rnotifyBody.sid, "")).packageType(Wire.get
                (rnotifyBody.packageType, RnotifyBody.DEFAULT_PACKAGETYPE)).build();

            sender.onBytesPacket((short) 13, (short) 13, RsyncBody.ADAPTER.encode(rsyncBody));
          } catch (IOException e) {
            e.printStackTrace();
            sender.onIntPacket(header.getCode(), header.getProto(), header.getBodyLength(), body.length);
          }
          break;
        case 14:
          try {
            RsyncRetBody rsyncRetBody = RsyncRetBody.ADAPTER.decode(body);
            Logger2.getInstance().debugPrint("rsyncRetBody", rsyncRetBody);

            // With forNotify true, a final Read item contributes its message field rather than its
            // syncKey; every other item type gives its syncKey either way.
            long lastSyncKey = lastSyncKey(rsyncRetBody.data, true);
            sender.onAckWithTime(Wire.get(rsyncRetBody.rsyncType, RsyncRetBody.DEFAULT_RSYNCTYPE),
                Wire.get(rsyncRetBody.sid, ""), lastSyncKey, Wire.get(rsyncRetBody
                .packageType, RsyncRetBody.DEFAULT_PACKAGETYPE));

            // On finish the fin body takes the syncKey-based value, so for a batch ending in a
            // Read it can differ from the value acked just above.
            if (Wire.get(rsyncRetBody.finish, RsyncRetBody.DEFAULT_FINISH)) {

              long lastFinishSyncKey = lastSyncKey(rsyncRetBody.data, false);

              RsyncFinBody rsyncFinBody = new RsyncFinBody.Builder().rsyncType(Wire.get(rsyncRetBody.rsyncType,
                  RsyncRetBody.DEFAULT_RSYNCTYPE)).sid(Wire.get(rsyncRetBody.sid, "")).packageType
                  (Wire.get(rsyncRetBody.packageType, RsyncRetBody.DEFAULT_PACKAGETYPE)).syncKey(lastFinishSyncKey)
                  .build();
              Logger2.getInstance().debugPrint("send rsyncFinBody", rsyncFinBody);
              sender.onBytesPacket((short) 15, (short) 15, RsyncFinBody.ADAPTER.encode(rsyncFinBody));
            }

          } catch (IOException e) {
            e.printStackTrace();
            sender.onIntPacket(header.getCode(), header.getProto(), header.getBodyLength(), body.length);
          }
          break;
        case 4:
          // Codes 4 with an unlisted proto return here and so skip onCodeAck, unlike every other
          // code.
          if (!isSyncProto(header.getProto())) {
            return;
          }

          // These defaults survive a failed decode: data stays null and finish false, so nothing
          // is acked, stored or finished. For protos 17 and 18 a touch-rate report is still sent,
          // with sid "" and packageType -1.
          List data = null;
          String sid = "";
          int packageType = -1;
          boolean finish = false;
          int syncType = -1;
          // Byte tag for the outgoing SyncFinBody: proto 16 gives 3, 19 gives 4, 17 gives 2, 18
          // gives 1, 27 gives 5 and 28 gives 6, the same 1 to 6 range that mapNotifyType produces.
          int finSyncType = 0;
          try {
            if (header.getProto() == 16) {
              LocSyncRetBody locSyncRetBody = LocSyncRetBody.ADAPTER.decode(body);
              data = locSyncRetBody.data;
              sid = Wire.get(locSyncRetBody.sid, "");
              packageType = Wire.get(locSyncRetBody.packageType, LocSyncRetBody.DEFAULT_PACKAGETYPE);
              finish = Wire.get(locSyncRetBody.finish, LocSyncRetBody.DEFAULT_FINISH);
              syncType = Wire.get(locSyncRetBody.syncType, LocSyncRetBody.DEFAULT_SYNCTYPE);
              finSyncType = 3;

              Logger2.getInstance().debugPrint("syncRetBody", locSyncRetBody);
            } else if (header.getProto() == 19) {
              BiddingSyncRetBody biddingSyncRetBody = BiddingSyncRetBody.ADAPTER.decode(body);
              data = biddingSyncRetBody.data;
              sid = Wire.get(biddingSyncRetBody.sid, "");
              packageType = Wire.get(biddingSyncRetBody.packageType, BiddingSyncRetBody.DEFAULT_PACKAGETYPE);
              finish = Wire.get(biddingSyncRetBody.finish, BiddingSyncRetBody.DEFAULT_FINISH);
              syncType = Wire.get(biddingSyncRetBody.syncType, BiddingSyncRetBody.DEFAULT_SYNCTYPE);
              finSyncType = 4;

              Logger2.getInstance().debugPrint("syncRetBody", biddingSyncRetBody);
            } else if (header.getProto() == 17) {
              ChatSyncRetBody chatSyncRetBody = ChatSyncRetBody.ADAPTER.decode(body);
              data = chatSyncRetBody.data;
              sid = Wire.get(chatSyncRetBody.sid, "");
              packageType = Wire.get(chatSyncRetBody.packageType, ChatSyncRetBody.DEFAULT_PACKAGETYPE);
              finish = Wire.get(chatSyncRetBody.finish, ChatSyncRetBody.DEFAULT_FINISH);
              syncType = Wire.get(chatSyncRetBody.syncType, ChatSyncRetBody.DEFAULT_SYNCTYPE);
              finSyncType = 2;

              Logger2.getInstance().debugPrint("syncRetBody", chatSyncRetBody);
            } else if (header.getProto() == 18) {
              PushSyncRetBody pushSyncRetBody = PushSyncRetBody.ADAPTER.decode(body);
              data = pushSyncRetBody.data;
              sid = Wire.get(pushSyncRetBody.sid, "");
              packageType = Wire.get(pushSyncRetBody.packageType, PushSyncRetBody.DEFAULT_PACKAGETYPE);
              finish = Wire.get(pushSyncRetBody.finish, PushSyncRetBody.DEFAULT_FINISH);
              syncType = Wire.get(pushSyncRetBody.syncType, PushSyncRetBody.DEFAULT_SYNCTYPE);
              finSyncType = 1;

              Logger2.getInstance().debugPrint("syncRetBody", pushSyncRetBody);
            } else if (header.getProto() == 27) {
              SCLocSyncRetBody scLocSyncRetBody = SCLocSyncRetBody.ADAPTER.decode(body);
              data = scLocSyncRetBody.data;
              sid = Wire.get(scLocSyncRetBody.sid, "");
              packageType = Wire.get(scLocSyncRetBody.packageType, SCLocSyncRetBody.DEFAULT_PACKAGETYPE);
              finish = Wire.get(scLocSyncRetBody.finish, SCLocSyncRetBody.DEFAULT_FINISH);
              syncType = Wire.get(scLocSyncRetBody.syncType, SCLocSyncRetBody.DEFAULT_SYNCTYPE);
              finSyncType = 5;

              Logger2.getInstance().debugPrint("syncRetBody", scLocSyncRetBody);
            } else if (header.getProto() == 28) {
              OrderRefreshSyncRetBody syncRetBody = OrderRefreshSyncRetBody.ADAPTER.decode(body);
              data = syncRetBody.data;
              sid = Wire.get(syncRetBody.sid, "");
              packageType = Wire.get(syncRetBody.packageType, OrderRefreshSyncRetBody.DEFAULT_PACKAGETYPE);
              finish = Wire.get(syncRetBody.finish, OrderRefreshSyncRetBody.DEFAULT_FINISH);
              syncType = Wire.get(syncRetBody.syncType, OrderRefreshSyncRetBody.DEFAULT_SYNCTYPE);
              finSyncType = 6;

              Logger2.getInstance().debugPrint("syncRetBody", syncRetBody);
            }
          } catch (IOException e) {
            e.printStackTrace();
            sender.onIntPacket(header.getCode(), header.getProto(), header.getBodyLength(), body.length);
          }


          // For push (18) and chat (17) replies, a TouchRateBean records the sender sid, package
          // type and the first and last syncKey of the batch. The casts rely on proto 18 batches
          // holding PushWrapper items and proto 17 batches holding ChatWrapper items.
          if (header.getProto() == 18 || header.getProto() == 17) {
            TouchRateBean touchRateBean = new TouchRateBean();
            touchRateBean.setSenderCid(sid);
            touchRateBean.setSenderPackageType(packageType);
            if (header.getProto() == 18) {
              touchRateBean.setLogicCode(1);
              if (data != null && data.size() > 0) {
                touchRateBean.setSyncKey(((PushWrapper) data.get(0)).syncKey);
                touchRateBean.setEndSyncKey(((PushWrapper) data.get(data.size() - 1)).syncKey);
              }
            } else if (header.getProto() == 17) {
              touchRateBean.setLogicCode(2);
              if (data != null && data.size() > 0) {
                touchRateBean.setSyncKey(((ChatWrapper) data.get(0)).syncKey);
                touchRateBean.setEndSyncKey(((ChatWrapper) data.get(data.size() - 1)).syncKey);
              }
            }
            sender.onMessage(touchRateBean);
          }

          // Computed before the emptiness check because the fin body below needs it too; it is 0
          // for a null or empty batch.
          long lastSyncKey = lastSyncKey(data, false);
          if (data != null && data.size() > 0) {
            long syncedKey = syncStore.get(syncType, sid);
            // The batch is acked and its last key stored only when it moves past the stored key:
            // stored 100 with last key 120 acks and stores 120, but stored 120 with last key 100
            // does neither. An empty or undecoded batch leaves the stored key as it is.
            if (syncedKey < lastSyncKey) {
              sender.onBatchAck(syncType, data, sid, packageType);
              syncStore.put(syncType, sid, lastSyncKey);
            }
          }

          // The fin packet depends only on finish, not on whether the batch was acked, so an empty
          // final batch sends a SyncFinBody with syncKey 0.
          if (finish) {
            SyncFinBody syncFinBody = new SyncFinBody.Builder().syncType(syncType).sid(sid).packageType
                (packageType).syncKey(lastSyncKey).build();
            Logger2.getInstance().debugPrint("send syncFinBody", syncFinBody);
            // The fin is tagged with the proto-derived finSyncType, while the body carries the
            // syncType decoded from the reply.
            sender.onRawPacket((short) 5, (short) 5, (byte)finSyncType, SyncFinBody.ADAPTER.encode
                (syncFinBody));
          }


          break;
            case 7:
              try {
                SendAckBody sendAckBody = SendAckBody.ADAPTER.decode(body);
                Logger2.getInstance().debugPrint("sendAckBody", sendAckBody);
                // The header's opSeq is passed along so the sender can match this ack to the
                // request it sent.
                sender.onSendAck(header.getOpSeq(), sendAckBody);
              } catch (IOException e) {
                sender.onIntPacket(header.getCode(), header.getProto(), header.getBodyLength(), body.length);
              }

              break;
        case 9:
          // Disconnect still falls through to onCodeAck after the switch.
          sender.onDisconnect();
          break;
        case 16:
          try {
            CleanBody cleanBody = CleanBody.ADAPTER.decode(body);

            // Clean packets use cleanType as the store's type, the same slot that notify and sync
            // replies use for that type and sid.
            long lastKey = syncStore.get(Wire.get(cleanBody.cleanType, CleanBody.DEFAULT_CLEANTYPE),
                Wire.get(cleanBody.sid, ""));

            Logger2.getInstance().debugPrint("clean-syncKey", "clear syncKey  =" + lastKey);

            // The stored entry is removed only when its key is nonzero. Either way the clean ack
            // below is sent.
            if (lastKey != 0) {
              syncStore.remove(Wire.get(cleanBody.cleanType, CleanBody.DEFAULT_CLEANTYPE),
                  Wire.get(cleanBody.sid, ""));
            }

            // The ack carries code 1 and the current wall-clock time in milliseconds, and goes out
            // as code 17, proto 24, byte tag 2.
            CleanAckBody cleanAckBody = new CleanAckBody.Builder().code(1).timestamp(System.currentTimeMillis())
                .build();
            sender.onRawPacket((short) 17, (short) 24, (byte) 2, CleanAckBody.ADAPTER.encode
                (cleanAckBody));
          } catch (IOException e) {
            // Here a decode failure is only logged; no onIntPacket report and no clean ack are
            // sent, though onCodeAck still follows.
            e.printStackTrace();
            Logger2.getInstance().logInfo("DiDaIM", "PacketHandler IOException  exception = " + e.getMessage());
          }
          break;
        // Unknown codes are ignored but still acknowledged below.
        default:
          break;
      }
    }
    // Acknowledges the code with the header's opSeq for every packet that got past the header and
    // proto checks.
    sender.onCodeAck(header.getCode(), header.getOpSeq());
  }

  /**
   * Picks the key from the last element of the batch according to its runtime type; a null or
   * empty list, or an element of any other type, gives 0.
   */
  public long lastSyncKey(List data, boolean forNotify) {
    if (data != null && data.size() > 0) {
      Object witness = data.get(data.size() - 1);
      // Read is the only item type for which forNotify changes the field read: message when true,
      // syncKey when false.
      if (witness instanceof Read) {
        Read read = (Read) witness;
        if (forNotify) {
          return Wire.get(read.message, Read.DEFAULT_MESSAGE);
        } else {
          return Wire.get(read.syncKey, Read.DEFAULT_SYNCKEY);
        }
      } else if (witness instanceof LocWrapper) {
        LocWrapper locWrapper = (LocWrapper) witness;
        return Wire.get(locWrapper.syncKey, LocWrapper.DEFAULT_SYNCKEY);
      } else if (witness instanceof ChatWrapper) {
        ChatWrapper chatWrapper = (ChatWrapper) witness;
        return Wire.get(chatWrapper.syncKey, ChatWrapper.DEFAULT_SYNCKEY);
      } else if (witness instanceof PushWrapper) {
        PushWrapper pushWrapper = (PushWrapper) witness;
        return Wire.get(pushWrapper.syncKey, PushWrapper.DEFAULT_SYNCKEY);
      } else if (witness instanceof BiddingWrapper) {
        BiddingWrapper biddingWrapper = (BiddingWrapper) witness;
        return Wire.get(biddingWrapper.syncKey, BiddingWrapper.DEFAULT_SYNCKEY);
      } else if (witness instanceof SCLocWrapper) {
        SCLocWrapper scLocWrapper = (SCLocWrapper) witness;
        return Wire.get(scLocWrapper.syncKey, SCLocWrapper.DEFAULT_SYNCKEY);
      } else if (witness instanceof OrderRefreshWrapper) {
        OrderRefreshWrapper orderRefreshWrapper = (OrderRefreshWrapper) witness;
        return Wire.get(orderRefreshWrapper.syncKey, OrderRefreshWrapper.DEFAULT_SYNCKEY);
      }
    }
    return 0L;
  }

  /**
   * Maps a notify type to the byte tag sent with the sync request: 0 gives 1; 1 and 2 give 2; 3, 6
   * and 7 give 3; 4, 5 and 8 give 4; 9 gives 5; 10 gives 6. Any other value, including negatives
   * and values above 10, gives 0.
   */
  private byte mapNotifyType(int notifyType) {
    byte syncType = 0;
    switch (notifyType) {
      case 0: {
        syncType = 1;
      }
      break;
      case 1:
      case 2:
        syncType = 2;
        break;
      case 3:
      case 6:
      case 7:
        syncType = 3;
        break;
      case 4:
      case 5:
      case 8:
        syncType = 4;
        break;
      case 9:
        syncType = 5;
        break;
      case 10:
        syncType = 6;
        break;
      default:
        break;
    }

    return syncType;
  }

  /**
   * Lists the six protos the code 4 if-chain decodes; a new sync proto needs an entry here and a
   * decode branch there, or it returns early without being acknowledged.
   */
  private boolean isSyncProto(int proto) {
    return proto == 16 || proto == 19 || proto == 17 || proto
        == 18 || proto == 27 || proto == 28;
  }
}
