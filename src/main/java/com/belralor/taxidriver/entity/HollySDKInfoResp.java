/*
 * Response wrapping an SDKInfo that holds an account name and a service number. SDKInfo is
 * Serializable, and both classes fix a serialVersionUID, so changing those numbers stops
 * previously serialized data from being read back.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.io.Serializable;

public final class HollySDKInfoResp extends BaseHttpResp {

    public static final long serialVersionUID = 5743192290392367858L;

    public SDKInfo data;

    public SDKInfo getData() {
        return data;
    }

    public void setData(SDKInfo data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer instance.
     */
    public static class SDKInfo implements Serializable {

        public static final long serialVersionUID = -7377631128383417564L;
        public String accountName;
        public String serviceNumber;

        public String getAccountName() {
            return accountName;
        }

        public String getServiceNumber() {
            return serviceNumber;
        }

        public void setAccountName(final String accountName) {
            this.accountName = accountName;
        }

        public void setServiceNumber(final String serviceNumber) {
            this.serviceNumber = serviceNumber;
        }
    }
}
