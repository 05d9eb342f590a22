/*
 * Response body for a version check, carrying the latest and minimum version, package size,
 * download location and description as strings.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.io.Serializable;

public class CheckVersionResp extends BaseHttpResp implements Serializable {

    public String version;
    public String minversion;
    public String size;
    public String download;
    public String description;

}
