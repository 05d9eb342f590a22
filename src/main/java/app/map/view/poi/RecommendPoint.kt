package app.map.view.poi

import com.evterix.dordetec.map.poi.entity.DDRecommendPointEntity

abstract class RecommendPoint {

    /**
     * The next strategy in the chain; null marks the last one, which reports the results.
     */
    var nextRecommendPoint: RecommendPoint? = null

    abstract fun execute(
        poiRequestParam: PoiRequestParam,
        recommendListener: PoiResultListener?
    )

    abstract fun getStrategyType(): Int

    /**
     * Passes the request on to the next strategy in the chain; the last one
     * reports the points found so far to the listener.
     */
    fun executeNext(
            poiRequestParam: PoiRequestParam,
            recommendListener: PoiResultListener?,
            preRecommendPointList: List<DDRecommendPointEntity>?
    ) {
        // Only the last strategy reports. A strategy with a successor forwards the request and
        // drops preRecommendPointList.
        if (nextRecommendPoint != null) {
            nextRecommendPoint!!.execute(poiRequestParam,recommendListener)
        } else {
            // A non-empty list goes out with hasNearBy false. Null or empty goes to
            // onRecommendPoints.
            if (preRecommendPointList != null && preRecommendPointList.isNotEmpty()){
                recommendListener?.onRecommendPointsPaged(
                        preRecommendPointList, false,
                        getStrategyType()
                )
            }else{
                recommendListener?.onRecommendPoints(preRecommendPointList, getStrategyType())
            }
        }
    }

    companion object {
        const val STRATEGY_TYPE_1: Int = 1
        const val STRATEGY_TYPE_2: Int = 2
        const val STRATEGY_TYPE_3: Int = 3
    }
}
