/*
 * Response wrapping one PreselectedPathEntity in preselected_path.
 */
package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class GetSelectedPathResp extends BaseHttpResp {

    public PreselectedPathEntity preselected_path;

}
