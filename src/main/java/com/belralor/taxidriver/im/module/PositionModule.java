/*
 * Singleton with two jobs: it relays incoming position messages to a registered listener, and it
 * periodically requests the device location and sends it as command 6. startLocation installs
 * locationGetCallback and posts locationTask, which requests a fix and reposts itself every
 * locTick seconds while the client is connected. Each fix reaches realSendLocationCommand, which
 * sends only after checkDis sees enough movement from the last sent point. isLocationTaskRunning
 * guards against starting a second loop, and stopLocTask clears it, removes the pending task and
 * drops the callback.
 */
package com.belralor.taxidriver.im.module;

import android.content.Context;
import androidx.annotation.NonNull;

import com.baidu.location.BDLocation;
import com.belralor.business.manager.UserManager;
import com.belralor.library.im.internal.ConnectOptions;
import com.belralor.library.im.internal.IMCommand;
import com.belralor.library.im.internal.impl.IAsyncClient;
import com.belralor.library.manager.LocationManager;
import com.belralor.library.msg.MsgHelper;
import com.belralor.library.util.MapUtil;
import com.belralor.taxidriver.im.EntityPacker;
import com.belralor.taxidriver.im.EntityParser;
import com.belralor.taxidriver.im.entity.PositionEntity;
import com.belralor.taxidriver.im.listener.PositionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PositionModule extends BaseModule {
    /**
     * Coordinates of the last location actually sent. They start at 0,0, so the first fix is
     * measured from there.
     */
    private double lastLat, lastLng;
    private boolean isLocationTaskRunning;
    /**
     * locTick is the number of seconds between location requests. dis is the threshold compared
     * against MapUtil.getManhattanDistance.
     */
    private long locTick=10;
    private int dis = 10;
    private IAsyncClient client;
    private PositionModule() {

    }

    private static class Singleton {
        private static final PositionModule INSTANCE = new PositionModule();
    }

    public static PositionModule getInstance() {
        return Singleton.INSTANCE;
    }

    public void registerPositionListener(@NonNull PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    public void unRegisterPositionListener() {
        this.positionListener = null;
    }

    private PositionListener positionListener;


    @Override
    public void init(IAsyncClient client, Context context, ConnectOptions connectOptions) {
        this.client=client;
        // Overwrites the defaults of 10 and 10. init does not start the loop; resetOptions does.
        locTick = connectOptions.getSendLocationFreq();
        dis = connectOptions.getPosChangeThresh();
    }

    @Override
    public void resetOptions(ConnectOptions connectOptions) {
       // A changed frequency or threshold stops a running loop so the block below restarts it with
       // the new values. For example, a change from 10 to 15 seconds stops and reposts. Unchanged
       // options leave a running loop alone.
       if(locTick!=connectOptions.getSendLocationFreq()||dis!=connectOptions.getPosChangeThresh()){
           locTick=connectOptions.getSendLocationFreq();
           dis=connectOptions.getPosChangeThresh();
           if(isLocationTaskRunning)
           stopLocTask();
       }
        // Also starts the loop the first time after init. startLocation posts the task only for a
        // logged-in user.
        if (!isLocationTaskRunning) {
            startLocation();
        }
    }

    @Override
    public void onMessageArrived(JSONArray jsonArray,String sid) {
        // The listener is checked before parsing and again inside the runnable, because it may be
        // unregistered before the post runs.
        if (positionListener!=null){
            for(int i=0;i<jsonArray.length();i++){
                try {
                     JSONObject jsonObject=jsonArray.getJSONObject(i).getJSONObject ("message");
                    final PositionEntity pe=EntityParser.parsePosData(jsonObject,sid);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(positionListener!=null){
                                positionListener.onPosMsgArrived(pe);
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void unInit() {
        // With client null, a task or callback that still fires stops instead of sending.
        stopLocTask();
        client=null;

    }
    private Runnable locationTask = new Runnable() {
        @Override
        public void run() {
            // The flag becomes true only when the task actually runs. Until then, a repeated
            // startLocation reposts, and removeCallbacks keeps that from doubling the loop.
            isLocationTaskRunning = true;
            // Disconnected: the loop ends without reposting, and clearing the flag lets a later
            // startLocation or resetOptions restart it.
            if (client==null || !client.isConnected()) {
                isLocationTaskRunning = false;

            } else {
                LocationManager.getInstance().requestLocation();
                // A zero or negative frequency would repost immediately, so it is replaced with 5
                // seconds. The replacement is stored in locTick, so resetOptions later compares
                // against 5.
                if(locTick<=0){
                    locTick=5;
                }
                handler.postDelayed(this, locTick * 1000);
            }
        }
    };


    public void startLocation() {
        if (!isLocationTaskRunning) {
            LocationManager.getInstance().setLocationGetCallback(locationGetCallback);
            if (UserManager.getInstance().isLogin()) {
                // Drops any pending copy, so at most one locationTask is queued.
                handler.removeCallbacks(locationTask);
                handler.post(locationTask);
            }
        }
    }

    public void stopLocTask() {
        isLocationTaskRunning = false;
        handler.removeCallbacks(locationTask);
        // Fixes delivered after stopping no longer reach realSendLocationCommand.
        LocationManager.getInstance().setLocationGetCallback(null);
    }

    LocationManager.LocationGetCallback locationGetCallback = new LocationManager.LocationGetCallback() {
        @Override
        public void onLocationGet(BDLocation bdLocation) {
            realSendLocationCommand(bdLocation);
        }
    };

    private void realSendLocationCommand(BDLocation bdLocation) {
        // A logged-out user, a null client or a lost connection stops the whole loop, not just
        // this send.
        if (UserManager.getInstance().isLogin() && client != null) {
            if (client.isConnected()) {
                if (checkDis(bdLocation.getLatitude(), bdLocation.getLongitude())) {
                    MsgHelper.getInstance().sendMsg(901);
                    // Command 6 carries the location packed by EntityPacker.generateLocationReq.
                    final IMCommand request = new IMCommand((short) 6, EntityPacker.generateLocationReq(bdLocation));
                        client.send(request);
                }
            }else{
                stopLocTask();
            }
        }else {
            stopLocTask();
        }
    }

    private boolean checkDis(double lat, double lng) {

        // Measures the new fix against the last sent point. For example, with dis 10, a distance
        // of 12 stores the new point and returns true, while 8 keeps the old point. Small moves
        // therefore add up until the total from the last sent point reaches the threshold.
        float distance = (float) MapUtil.getManhattanDistance(lastLng, lng, lastLat, lat);
        boolean check = false;
        if (distance >= dis) {
            lastLat = lat;
            lastLng = lng;
            check = true;
        }

        return check;
    }

    /**
     * One-off send after 2 seconds using LocationManager's stored location. It skips checkDis and
     * leaves lastLat and lastLng unchanged.
     */
    public void sendLocation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != client && client.isConnected()) {
                    final IMCommand request = new IMCommand((short) 6, EntityPacker.generateLocationReq(LocationManager.getInstance().getBdLocation()));
                        client.send(request);
                }
            }
        }, 2000);
    }
}
