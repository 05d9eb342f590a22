/*
 * Implementations expose a nullable string key for their saved data.
 */
package com.evterix.dordetec.map.poi.entity

interface IPoiSaveData {
    fun getKey(): String?
}
