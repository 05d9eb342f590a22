/*
 * Holds the connection settings: server address, client id and credentials, plus timing values for
 * heartbeat, reconnect, position change and location reporting. The address comes from a single
 * host:port string, and the key handed out is a digest, not the stored value.
 */
package com.belralor.library.im.internal;

import android.text.TextUtils;

import com.belralor.library.util.Enc_DecUtil;

public class ConnectOptions {

    private String host;
    private int port;
    private String cid;
    private String key;
    private boolean isConnectOpen;
    /**
     * 心跳间隔
     */
    private int heatBeatFreq;
    private int posChangeThresh;
    private int reconnectDur;
    private int sendLocationFreq;
    private final static String SALT = "YOUR_SALT_HERE";

    public void setConnectOpen(boolean connectOpen) {
        isConnectOpen = connectOpen;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Returns the MD5 of cid, raw key and salt joined together, so setCid and setKey come first;
     * if either was never set, it is joined as the text null.
     */
    public String getKey() {
        return Enc_DecUtil.toMD5(cid + key + SALT);
    }

    public int getHeatBeatFreq() {
        return heatBeatFreq;
    }

    public void setHeatBeatFreq(int heatBeatFreq) {
        this.heatBeatFreq = heatBeatFreq;
    }

    public int getPosChangeThresh() {
        return posChangeThresh;
    }

    public void setPosChangeThresh(int posChangeThresh) {
        this.posChangeThresh = posChangeThresh;
    }

    /**
     * Zero or negative values are replaced by 10 and kept, so later calls also return 10.
     */
    public int getReconnectDur() {
        if (reconnectDur <= 0) {
            reconnectDur = 10;
        }
        return reconnectDur;
    }

    public void setReconnectDur(int reconnectDur) {
        this.reconnectDur = reconnectDur;
    }

    public int getSendLocationFreq() {
        return sendLocationFreq;
    }

    public void setSendLocationFreq(int sendLocationFreq) {
        this.sendLocationFreq = sendLocationFreq;
    }

    /**
     * Only a value with exactly one colon is used; for example, "server:9000" sets host server and
     * port 9000. Anything else changes nothing, and an unparsable port keeps the old port while
     * the host is still replaced.
     */
    public void setUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String[] hostAndPort = url.split(":");
            if (hostAndPort != null && hostAndPort.length == 2){
                host = hostAndPort[0];
                try {
                    port = Integer.valueOf(hostAndPort[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
