package com.belralor.taxidriver.entity;

import com.belralor.library.base.entity.BaseHttpResp;

import java.util.List;

/**
 * 可切换的服务端环境列表
 */
public class EnvResp extends BaseHttpResp {
    public List<String> env_list;

    public List<String> getEnvList() {
        return env_list;
    }
}
