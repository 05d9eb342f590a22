/*
 * Receives results from the strategy chain, either as a plain result or as a paged one with a
 * hasNext flag.
 */
package app.map.view.poi

import com.evterix.dordetec.map.poi.entity.DDRecommendPointEntity

interface PoiResultListener {

    fun onRecommendPoints(data: List<DDRecommendPointEntity>?, type: Int)

    fun onRecommendPointsPaged(data: List<DDRecommendPointEntity>?, hasNext: Boolean, type: Int)
}
