package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/** Answer of taxi/driver/verify: need_face_recognize 1 asks for a face check before the data counts. */
public class SaveDriverVerifyResp extends BaseHttpResp {
    public int need_face_recognize;
}
