/*
 * Tencent Maps WebService endpoint that TXDistrictSearch queries for district lookup.
 */
package com.evterix.dordetec.map.districtSearch.tx

const val URL_TENCENT_DISTRICT_SEARCH = "https://apis.map.qq.com/ws/district/v1/search"
