/*
 * Holds one tracking event: identity and type, device context from fillDeviceInfo, and performance
 * figures. TrackerDatabase stores it as a row and rebuilds it from one, while toJson produces the
 * upload form, where the performance figures appear only when needUploadPerform is 1. Equality and
 * hashing both go through toString, so two events are equal when every field toString prints
 * matches.
 */
package app.tracker.event2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evterix.dordetec.entity.LatLng;

import app.util.ClockManager;
import app.util.LocationUtil;
import app.util3.NetworkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件信息实体类
 * <p>
 * 对应数据库中的 tracker 表，命令规则与其对应
 */
public class EventInfo {
    public long timestamp; // 事件发生时间
    public String net; // 事件发生时的网络状态
    public double latitude; // 事件发生时的实时纬度
    public double longitude; // 事件发生时的实时经度
    public String cellId;
    public String coldId;
    public String hotId;
    public int type; // 事件类型
    public String eventId; // 事件 ID
    public String eventInfo; // 事件信息
    /**
     * Set from _id by queryEvents; stays -100 for events not read back. Absent from toString, so
     * it plays no part in equality.
     */
    public transient int rowId = -100;
    public int slaCpu;
    public int slaMem;
    public String extraVersion; // 额外信息版本
    /**
     * Sent by toJson but not stored: the extra column is built from the performance fields, and
     * queryEvents never sets this field.
     */
    public String extra;
    public int root;
    public int needUploadPerform;
    public int slaFps;

    /**
     * 填充时间、网络与位置信息
     */
    public void fillDeviceInfo(Context context) {
        // A failing or null location lookup is ignored, leaving latitude and longitude as they
        // were, 0 for a new event.
        timestamp = ClockManager.getInstance().currentTimeMillis();
        net = NetworkUtils.getNetworkType();
        LatLng latLng = null;
        try {
          latLng = LocationUtil.getLastLocation();
        } catch (Exception e) {
        }
        if (latLng != null) {
            this.latitude = latLng.getBD().lat;
            this.longitude = latLng.getBD().lng;
        }
    }

    /**
     * Fields missing from toString (rowId, extra, needUploadPerform) do not count, and any object
     * with a matching toString counts as equal even if it is not an EventInfo.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        return this.toString().equals(obj.toString());
    }

    /**
     * Hashes the same string equals compares, so equal events share a hash.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getRowId() {
        return rowId;
    }

    // 类型，code
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public EventInfo() {
    }

    /**
     * Other fields keep defaults until set or filled by fillDeviceInfo.
     */
    public EventInfo(int type, String eventId) {
        this.type = type;
        this.eventId = eventId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getColdId() {
        return coldId;
    }

    public void setColdId(String coldId) {
        this.coldId = coldId;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    /**
     * The version key here corresponds to extra_version in the database. JSONObject.put drops a
     * key whose value is null, so null strings such as net are left out; a non-finite latitude or
     * longitude makes put throw, and the result then holds only the keys added before it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ts", timestamp)
                    .put("net", net)
                    .put("lat", latitude)
                    .put("lng", longitude)
                    .put("cid", cellId)
                    .put("cold_id", coldId)
                    .put("hot_id", hotId)
                    .put("type", type);
            //开关开启才上传cpu等数据
            if (needUploadPerform == 1) {
                jsonObject.put("sla_cpu", slaCpu)
                        .put("sla_mem", slaMem)
                        .put("sla_fps", slaFps);
            }
            jsonObject.put("e_id", eventId)
                    .put("e_info", eventInfo)
                    .put("extra", extra)
                    .put("version", extraVersion)
                    .put("root", root);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public int getSlaCpu() {
        return slaCpu;
    }

    public void setSlaCpu(int slaCpu) {
        this.slaCpu = slaCpu;
    }

    public int getSlaMem() {
        return slaMem;
    }

    public void setSlaMem(int slaMem) {
        this.slaMem = slaMem;
    }

    public String getExtraVersion() {
        return extraVersion;
    }

    public void setExtraVersion(String extraVersion) {
        this.extraVersion = extraVersion;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public int getRoot() {
        return root;
    }

    public void setRoot(int root) {
        this.root = root;
    }

    public int getSlaFps() {
        return slaFps;
    }

    public void setSlaFps(int slaFps) {
        this.slaFps = slaFps;
    }

    public int getNeedUploadPerform() {
        return needUploadPerform;
    }

    public void setNeedUploadPerform(int needUploadPerform) {
        this.needUploadPerform = needUploadPerform;
    }

    public String getHotId() {
        return hotId;
    }

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    /**
     * equals and hashCode rely on this string, so adding or removing a field here changes which
     * events compare equal.
     */
    @Override
    public String toString() {
        return "EventInfo{" +
                "ts=" + timestamp +
                ", net='" + net + '\'' +
                ", lat=" + latitude +
                ", lng=" + longitude +
                ", cid='" + cellId + '\'' +
                ", coldId='" + coldId + '\'' +
                ", hotId='" + hotId + '\'' +
                ", type=" + type +
                ", eId='" + eventId + "\'" +
                ", sla_cpu='" + slaCpu + "\'" +
                ", sla_mem='" + slaMem + "\'" +
                ", sla_fps='" + slaFps + "\'" +
                ", eInfo='" + eventInfo + "\'" +
                ", version='" + extraVersion + "\'" +
                ", root ='" + root + "\'" +
                '}';
    }
}
