/*
 * Plain mutable record of two cids with their package types, a logic code, a start and end sync
 * key, and a timestamp. Fields are public, so the getters and setters are optional access paths.
 * Every field defaults to 0 or null until set.
 */
package app.im.log;

public class TouchRateBean {
    public long syncKey;
    public String senderCid;
    public String receiverCid;
    public int senderPackageType;
    public int receiverPackageType;
    public int logicCode;
    public long endSyncKey;
    public long timestamp;

    /**
     * Prints syncKey after logicCode rather than in field order, and quotes logicCode although it
     * is an int. Example: logicCode 3 prints as logicCode='3'.
     */
    @Override
    public String toString() {
        return "TouchRateBean{" +
                "senderCid='" + senderCid + '\'' +
                ", receiverCid='" + receiverCid + '\'' +
                ", senderPackageType=" + senderPackageType +
                ", receiverPackageType=" + receiverPackageType +
                ", logicCode='" + logicCode + '\'' +
                ", syncKey=" + syncKey +
                ", endSyncKey=" + endSyncKey +
                ", timestamp=" + timestamp +
                '}';
    }

    public long getSyncKey() {
        return syncKey;
    }

    public void setSyncKey(long syncKey) {
        this.syncKey = syncKey;
    }

    public String getSenderCid() {
        return senderCid;
    }

    public void setSenderCid(String senderCid) {
        this.senderCid = senderCid;
    }

    public int getLogicCode() {
        return logicCode;
    }

    public void setLogicCode(int logicCode) {
        this.logicCode = logicCode;
    }

    public long getEndSyncKey() {
        return endSyncKey;
    }

    public void setEndSyncKey(long endSyncKey) {
        this.endSyncKey = endSyncKey;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSenderPackageType() {
        return senderPackageType;
    }

    public void setSenderPackageType(int senderPackageType) {
        this.senderPackageType = senderPackageType;
    }

    public int getReceiverPackageType() {
        return receiverPackageType;
    }

    public void setReceiverPackageType(int receiverPackageType) {
        this.receiverPackageType = receiverPackageType;
    }

    public String getReceiverCid() {
        return receiverCid;
    }

    public void setReceiverCid(String receiverCid) {
        this.receiverCid = receiverCid;
    }
}
