/*
 * HTTP response that carries an AuthInfoEntity on top of the fields inherited from BaseHttpResp.
 */
package com.belralor.business.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class AccessTokenResult extends BaseHttpResp {

    public AuthInfoEntity authInfo;

    public AccessTokenResult(AuthInfoEntity authInfo) {
        this.authInfo = authInfo;
    }


    public AuthInfoEntity getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(AuthInfoEntity authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public String toString() {
        // Prints only the nested entity, through its own toString; a null authInfo prints as
        // "null".
        return "AccessTokenResult{" +
                "authInfo=" + authInfo +
                '}';
    }
}
