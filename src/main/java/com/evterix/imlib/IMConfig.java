/*
 * Holds the settings for one IM connection: server ip and port, cid, key, auth type, token,
 * heartbeat frequency, reconnect duration, a foreground-service flag and protocol version. It is
 * Parcelable so it can be passed between Android components, and writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. isValid tells whether the fields
 * needed to connect are present.
 */
package com.evterix.imlib;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class IMConfig implements Parcelable {


    public static final Creator<IMConfig> CREATOR = new Creator<IMConfig>() {
        @Override
        public IMConfig createFromParcel(Parcel source) {
            return new IMConfig(source);
        }

        @Override
        public IMConfig[] newArray(int size) {
            return new IMConfig[size];
        }
    };
    public String ip;
    public int port;
    public String cid;
    public String key;
    public AuthType authType;
    public String token;
    /**
     * The defaults of 120 and 1 hold only for the public constructor; the Parcel constructor
     * overwrites both with parceled values.
     */
    public int heartbeatFreq = 120;
    /**
     * Zero means unset; getReconnectDur replaces it with 10.
     */
    public long reconnectDur;
    public boolean isForegroundService;
    public int protocolVersion = 1;

    /**
     * If address is empty or malformed, setAddress leaves ip null and port 0, so isValid returns
     * false.
     */
    public IMConfig(String address, String cid, String key, AuthType authType, String token) {
        setAddress(address);
        this.cid = cid;
        this.key = key;
        this.authType = authType;
        this.token = token;
    }

    public IMConfig(Parcel in) {
        this.ip = in.readString();
        this.port = in.readInt();
        this.cid = in.readString();
        this.key = in.readString();
        int tmpAuthType = in.readInt();
        // -1 stands for a null authType. Any other value is an ordinal from writeToParcel, so the
        // writer and the reader need the same constant order in AuthType.
        this.authType = tmpAuthType == -1 ? null : AuthType.values()[tmpAuthType];
        this.token = in.readString();
        this.heartbeatFreq = in.readInt();
        this.reconnectDur = in.readLong();
        this.isForegroundService = in.readByte() != 0;
        this.protocolVersion = in.readInt();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }


    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getCid() {
        return cid;
    }


    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public int getHeartbeatFreq() {
        return heartbeatFreq;
    }

    public String getIp() {
        return ip;
    }

    public String getKey() {
        return key;
    }

    public int getPort() {
        return port;
    }

    /**
     * Stores the default as well as returning it: once read, a zero value becomes 10 for later
     * reads, toString and parceling. Negative values are returned unchanged.
     */
    public long getReconnectDur() {
        if (reconnectDur == 0)
            reconnectDur = 10;
        return reconnectDur;
    }

    public String getAddress() {
        return ip + ":" + port;
    }

    public boolean isForegroundService() {
        return isForegroundService;
    }

    @Override
    public String toString() {
        // Omits token and protocolVersion.
        return "IMConfig{" +
                "ip='" + ip + '\'' +
                ", port=" + port +
                ", cid='" + cid + '\'' +
                ", key='" + key + '\'' +
                ", authType=" + authType +
                ", hearbeatFreq=" + heartbeatFreq +
                ", reconnectDur=" + reconnectDur +
                ", isForegroundService=" + isForegroundService +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ip);
        dest.writeInt(this.port);
        dest.writeString(this.cid);
        dest.writeString(this.key);
        dest.writeInt(this.authType == null ? -1 : this.authType.ordinal());
        dest.writeString(this.token);
        dest.writeInt(this.heartbeatFreq);
        dest.writeLong(this.reconnectDur);
        dest.writeByte(this.isForegroundService ? (byte) 1 : (byte) 0);
        dest.writeInt(this.protocolVersion);
    }

    public void setReconnectDur(long reconnectDur) {
        this.reconnectDur = reconnectDur;
    }

    public String getToken() {
        return token;
    }

    public AuthType getAuthType() {
        return authType;
    }

    /**
     * The port is checked only against 0.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(cid) && !TextUtils.isEmpty(key) && authType != null && !TextUtils
                .isEmpty(ip) && port != 0;
    }

    public void setHeartbeatFreq(int freq) {
        this.heartbeatFreq = freq;
    }

    /**
     * Accepts exactly one colon: "host:443" sets ip host and port 443, while text with no colon or
     * with several, such as an IPv6 literal, is ignored. The port is parsed before either field is
     * assigned, so a non-numeric port leaves both previous values in place.
     */
    public void setAddress(String ipPort) {
        if (!TextUtils.isEmpty(ipPort)) {
            String[] ips = ipPort.split(":");
            if (ips == null || ips.length != 2) return;
            try {
                int parsedPort = Integer.parseInt(ips[1]);
                this.ip = ips[0];
                this.port = parsedPort;
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    public void setForegroundService(boolean foregroundService) {
        isForegroundService = foregroundService;
    }

    /**
     * The code value is separate from the ordinal used for parceling; setCode changes the shared
     * constant for every holder.
     */
    public enum AuthType {

        AUTH_TYPE_CLIENT(
                100),
        AUTH_TYPE_TAXI(101),
        AUTH_TYPE_CARPOOL_DRIVER(102);

        public int code;

        AuthType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

}
