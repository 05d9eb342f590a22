/*
 * Links a unit and a uri to a set of integer codes and answers whether a given code is in that
 * set.
 */
package com.tortelix.library.data;

import java.util.Arrays;

/**
 * uri code 映射  bean
 */
public class UriMappingBean {

    /**
     * 单元名称
     */
    public String unit;

    /**
     * 配置  uri
     */
    public String uri;

    /**
     * [HttpStatusCode.Conflict,HttpStatusCode.OK]
     */
    public int[] code;

    public UriMappingBean(String unit, String uri, int[] code) {
        this.unit = unit;
        this.uri = uri;
        // The array is kept by reference, so later changes to the caller's array change what
        // isValidCode sees.
        this.code = code;
    }

    public String getUnit() {
        return unit;
    }

    public String getUri() {
        return uri;
    }

    public int[] getCode() {
        return code;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setCode(int[] code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "UriMappingBean{" +
                "unit='" + unit + '\'' +
                ", uri='" + uri + '\'' +
                ", code=" + Arrays.toString(code) +
                '}';
    }


    public boolean isValidCode(int code){
        // Linear scan: a null or empty array always gives false. With codes {409, 200}, 200 gives
        // true and 404 gives false.
        if(this.code!=null&&this.code.length>0){
            for (int i = 0; i < this.code.length; i++) {
                if(this.code[i]==code){
                    return true;
                }
            }
        }
        return false;
    }
}
