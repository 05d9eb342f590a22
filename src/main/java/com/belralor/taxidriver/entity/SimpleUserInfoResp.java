package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

/**
 * 用户简要信息（user/profile/info/userSimple）：聊天页按乘客 cid 查询。
 */
public class SimpleUserInfoResp extends BaseHttpResp {
    public UserSimple userinfo;

    public static class UserSimple {
        public String user_cid;
        public String avatar_url;
        public String nick_name;
        public int gender;

        public TaxiUserInfoEntity toTaxiUserInfoEntity() {
            TaxiUserInfoEntity entity = new TaxiUserInfoEntity();
            entity.user_cid = user_cid;
            entity.avatar_url = avatar_url;
            entity.nick_name = nick_name;
            entity.gender = gender;
            return entity;
        }
    }
}
