/*
 * Turns a network response into its body text and a model of the JsonModel subclass given at
 * construction. performResult wraps each response in a JsonNetResponse, whose constructor reads
 * the body as a string and parses it at once; all other NetResponse queries are forwarded to the
 * wrapped response. available additionally requires non-empty body text.
 */
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import android.text.TextUtils;

import com.tencent.gaya.foundation.api.comps.models.JsonModel;
import com.tencent.gaya.foundation.api.comps.service.net.NetHeader;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.framework.tools.JsonUtils;

public class JsonResolver<T extends JsonModel> extends EmptyResolver {
    /**
     * Handed to JsonUtils.parseToModel for every response this resolver wraps.
     */
    public Class<T> outJsonClass;
    
    public JsonResolver(Class<T> jsonClass) {
        outJsonClass = jsonClass;
    }
    
    @Override
    public JsonNetResponse<T> performResult(NetResponse response, SDKLog logger) {
        return new JsonNetResponse<T>(response, outJsonClass);
    }
    
    public static class JsonNetResponse<T extends JsonModel> implements NetResponse {
        public String json;
        public T model;
        public NetResponse mResponse;
        
        /**
         * This constructor keeps only the body text; model stays null.
         */
        public JsonNetResponse(NetResponse response) {
            mResponse = response;
            if (mResponse.available()) {
                json = response.getDataBody().dataString();
            }
        }
        
        public JsonNetResponse(NetResponse response, Class<T> jsonModelCls) {
            mResponse = response;
            // For an unavailable response both json and model stay null.
            if (mResponse.available()) {
                json = response.getDataBody().dataString();
                // The cast to T is unchecked, so the model's type is only as correct as
                // parseToModel's result for this class.
                model = (T) JsonUtils.parseToModel(this.json, jsonModelCls);
            }
        }
        
        @Override
        public Builder getBuilder() {
            return mResponse.getBuilder();
        }
        
        @Override
        public NetHeader getHeader() {
            return mResponse.getHeader();
        }
        
        @Override
        public int getStatusCode() {
            return mResponse.getStatusCode();
        }
        
        @Override
        public int getNetworkStatus() {
            return mResponse.getNetworkStatus();
        }
        
        @Override
        public DataBody getDataBody() {
            return mResponse.getDataBody();
        }
        
        @Override
        public int getErrorCode() {
            return mResponse.getErrorCode();
        }
        
        @Override
        public boolean available() {
            // False for an empty body even when the wrapped response is available; model is not
            // checked, so a failed parse still counts as available.
            return mResponse.available() && json != null && !TextUtils.isEmpty(json);
        }
        
        @Override
        public NetRequest getRequest() {
            return mResponse.getRequest();
        }
        
        /**
         * Null when the body was unavailable or the one-argument constructor was used.
         */
        public T getModel() {
            return model;
        }
        
        public String getJson() {
            return json;
        }
    }
}
