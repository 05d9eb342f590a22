/*
 * Keeps at most one live district search client. Each search destroys the previous client and
 * starts a new TXDistrictSearch, while release destroys the current client without clearing the
 * reference.
 */
package com.evterix.dordetec.map.districtSearch

import com.evterix.dordetec.map.districtSearch.tx.TXDistrictSearch
import com.evterix.dordetec.map.model.TYPE

object DistrictSearchManager {

    private var searchClient: BaseDistrictSearch?= null
    var type: TYPE = TYPE.BAIDU

    /**
     * 释放资源
     * */
    fun release() {
        searchClient?.destroy()
    }


    /**
     * 查询地区结果
     *
     * @param
     * cityName  城市名字
     * */
    fun searchDistrictByCityName(cityName: String, callBack: BaseDistrictSearch.DistrictSearchCallBack) {
        searchClient?.destroy()
        searchClient = TXDistrictSearch()
        searchClient?.searchDistrict(cityName, callBack)
    }


}
