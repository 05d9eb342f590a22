/*
 * Singleton that turns batches of ride-monitor messages into listener callbacks. Each array
 * element is parsed by EntityParser.parseRideData and dispatched later through handler, where the
 * registered listener is told of a new ride, a ride update or a position change by type. init only
 * keeps the client, and unInit and resetOptions do nothing. A parse failure in one element is
 * printed and skipped, so the remaining elements are still handled.
 */
package com.belralor.taxidriver.im.module;

import android.content.Context;

import com.belralor.library.im.internal.ConnectOptions;
import com.belralor.library.im.internal.impl.IAsyncClient;
import com.belralor.taxidriver.entity.TaxiRideItemEntity;
import com.belralor.taxidriver.im.EntityParser;
import com.belralor.taxidriver.im.entity.MonitorOrderEntity;
import com.belralor.taxidriver.im.entity.OrderUpdateEntity;
import com.belralor.taxidriver.im.listener.MonitorOrderListener;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MonitorOrderModule extends BaseModule {
    /**
     * These values match the msg_type codes that EntityParser.parseRideData stores: 1, 2 and 3.
     */
    public static final int ON_AIR_NEW = 1;
    public static final int ON_AIR_UPDATE = 2;
    public static final int ON_AIR_POSITION_CHANGED=3;
    private MonitorOrderListener monitorOrderListener;
    private IAsyncClient client;
    /**
     * Records each new ride dispatched while a listener is registered.
     */
    private List<TaxiRideItemEntity> orderQueue = new LinkedList<>();
    private MonitorOrderModule() {
    }
    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * guarantees a single instance.
     */
    private static final class Singleton {
        private static final MonitorOrderModule INSTANCE = new MonitorOrderModule();
    }

    public static MonitorOrderModule getInstance() {
        return Singleton.INSTANCE;
    }

    public void registerMonitorOrderListener(MonitorOrderListener monitorOrderListener) {
        this.monitorOrderListener = monitorOrderListener;
    }
    public void unRegisterMonitorOrderListener() {
        this.monitorOrderListener = null;
    }


    @Override
    public void init(IAsyncClient client, Context context, final ConnectOptions connectOptions) {
        this.client = client;
    }

    @Override
    public void unInit() {

    }

    @Override
    public void resetOptions(ConnectOptions connectOptions) {

    }

    @Override
    public void onMessageArrived(JSONArray jsonArray,String sid) {
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Each element must wrap its payload in a message object, which itself carries
                // msg_type and a message string. A missing key throws and skips only this element.
                JSONObject jsonObject = jsonArray.getJSONObject(i).getJSONObject("message");
                final MonitorOrderEntity entity = EntityParser.parseRideData(jsonObject);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchOrder(entity);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dispatchOrder(MonitorOrderEntity entity) {
        // The listener is read when the posted runnable runs, not when the batch arrived. An
        // entity dispatched after unregistering is dropped, and a new ride is then not queued
        // either.
        if (null != monitorOrderListener) {
            if(entity.type==ON_AIR_NEW) {
                // The cast matches what parseRideData stores under type 1, and so does the
                // OrderUpdateEntity cast for type 2.
                TaxiRideItemEntity taxiRideItemEntity = (TaxiRideItemEntity) entity.get();
                orderQueue.add(taxiRideItemEntity);

                monitorOrderListener.onNewRide(taxiRideItemEntity);
            }else if(entity.type ==ON_AIR_UPDATE){
                monitorOrderListener.onUpdateRide((OrderUpdateEntity)entity.get());
            }else if(entity.type==ON_AIR_POSITION_CHANGED){
                monitorOrderListener.onPositionChanged();
            }
        }

    }
}
