package app.map.view.poi

import com.evterix.dordetec.map.poi.entity.DDRecommendPointEntity

interface PoiResultListener {

    fun onRecommendPoints(data: List<DDRecommendPointEntity>?, type: Int)

    /**
     * hasNearBy tells whether a point found lies within a line distance of 40 of the asked
     * location. type is the reporting strategy's type.
     */
    fun onRecommendPointsPaged(data: List<DDRecommendPointEntity>?, hasNearBy: Boolean, type: Int)
}
