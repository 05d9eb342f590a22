/*
 * Requests heat-map grid data around a point, draws each returned cell as a six-point polygon on
 * the map, and can put a number label at each cell's centre. loadThermo builds the query and
 * passes the response to drawBlocks. drawBlocks compares the response with drawnBlocks and
 * lastPredictReplies, so that it redraws only new or changed cells and labels and removes the map
 * items of cells that dropped out. onZoomChanged removes the labels at zoom 13 or less and redraws
 * them once on zooming back in, using the state that drawBlocks left. loadThermo has to run before
 * onZoomChanged does anything, because it sets enabled and mapView.
 */
package app.map.model;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.widget.TextView;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.view.DordeTecView;
import com.belralor.library.base.entity.BaseHttpResp;
import com.belralor.library.util.SpanUtils;
import com.belralor.taxidriver.entity.GetThermoInfoNewResp;
import com.belralor.taxidriver.entity.ThermoNetEntity;
import com.belralor.taxidriver.entity.thermochart.Hexagon;
import com.belralor.taxidriver.entity.thermochart.ThermoBlock;
import com.belralor.taxidriver.entity.thermochart.ThermoDistrict;

import app.util3.DensityUtils;
import app.common2.UserSession;
import app.map.api.OverlayItem;
import app.map.overlay2.MarkerOptions2;
import app.map.overlay2.StrokeBuilder;
import app.nav.walk.DistanceUtil;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ThermoOverlay {

    /**
     * Set from loadThermo's visible flag; onZoomChanged returns at once while this is false.
     */
    public boolean enabled = false;

    /**
     * Cleared when onZoomChanged removes the labels or when drawLabel sees zoom 13 or less;
     * onZoomChanged redraws labels only while this is false.
     */
    public volatile boolean blocksVisible = true;

    /**
     * Polygon map item for each cell id; drawBlocks removes the old item for an id before it
     * stores the new one.
     */
    public ConcurrentHashMap<Integer, OverlayItem> polygons = new ConcurrentHashMap<>();

    /**
     * Label marker for each cell id; drawLabel removes any existing marker for the id before it
     * stores the new one.
     */
    public HashMap<Integer, IMarker> labels = new HashMap<>();

    /**
     * Non-zero counts from the current response, keyed by cell id; filled only when labels are on.
     */
    public HashMap<Integer, Integer> predictReplies = new HashMap<>();

    /**
     * Counts from the previous response. After comparing, drawBlocks copies predictReplies into
     * this, and onZoomChanged uses it to redraw labels.
     */
    public HashMap<Integer, Integer> lastPredictReplies = new HashMap<>();

    public Typeface labelFont;

    public String distance;

    public String predictTime;

    public LatLng center;

    public boolean nightMode = false;

    /**
     * Cells from the last response, keyed by id. A null value marks a cell whose drawing failed,
     * so the next response draws it again.
     */
    public HashMap<Integer, ThermoBlock> drawnBlocks = new HashMap<>();

    /**
     * Cells kept from the current response; drawBlocks empties it at the start of each call.
     */
    public HashMap<Integer, ThermoBlock> blocks = new HashMap<>();

    /**
     * Looks up the hexagon border for a cell id.
     */
    public ThermoDistrict district = new ThermoDistrict();

    /**
     * When true, drawBlocks asks for labels for every kept cell instead of only the changed ones;
     * drawLabel clears it and the catch in drawBlocks sets it again.
     */
    public boolean fullRefresh = true;

    /**
     * Four values picked by hot level in sizeForLevel; index 0 goes with the highest levels.
     */
    public int[] levelSizes = new int[]{-2130747565, 1308581715, 654270291, 16736083};

    public ThermoOverlay() {
        // Chooses which of the two value sets colorForLevel returns.
        this.nightMode = UserSession.getInstance().hasFullAccess();
    }

    /**
     * Stored by loadThermo so that onZoomChanged can draw without being passed a view.
     */
    public DordeTecView mapView;

    /**
     * The setters return this so they can be chained, and loadThermo reads their values when it
     * sends the request.
     */
    public ThermoOverlay setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public ThermoOverlay setPredictTime(String predictTime) {
        this.predictTime = predictTime;
        return this;
    }

    public ThermoOverlay setCenter(LatLng center) {
        this.center = center;
        return this;
    }

    /**
     * Does nothing without a map. The visible flag both sets enabled and becomes drawBlocks'
     * gridShowRedChip, which turns labels on. Request errors are ignored, so the drawing stays as
     * it was.
     */
    public void loadThermo(Context context, DordeTecView dordeTecView, boolean visible) {
        if (dordeTecView == null || dordeTecView.getDdMap() == null) {
            return;
        }
        this.enabled = visible;
        this.mapView = dordeTecView;
        labelFont = Typeface.createFromAsset(context.getAssets(), "AlternateBold.ttf");
        // With no center set, the map point under the middle of the screen is used; on a 1080 by
        // 1920 screen that is pixel (540, 960).
        LatLng pickPointLatlng = center != null ? center : dordeTecView.getDdMap().fromScreenLocation(new Point(DensityUtils.getScreenWidth(context) / 2, DensityUtils.getScreenHeight(context) / 2));
        String requestDistance = distance;
        // A null or empty distance falls back to "40.000".
        if (requestDistance == null || requestDistance.equals("")) {
            requestDistance = "40.000";
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_cid", UserSession.getInstance().getCid());
        // Sends the coordinates as converted by getBDLatLng.
        map.put("lon", String.valueOf(pickPointLatlng.getBDLatLng().lng));
        map.put("lat", String.valueOf(pickPointLatlng.getBDLatLng().lat));
        map.put("distance", requestDistance);
        // predict_time is sent only when it is set and non-empty.
        if ((predictTime != null && !predictTime.equals(""))) {
            map.put("predict_time", predictTime);
        }
        ApiRequest.create("taxi/driver/thermo/new")
                .addParams(map)
                .get(new ApiClient.ApiCallback<GetThermoInfoNewResp>() {
                    @Override
                    public void onError(Exception e) {
                    }

                    @Override
                    public void onSuccess(GetThermoInfoNewResp resp) {
                        // A response with no thermo_info leaves the drawing unchanged.
                        List<ThermoNetEntity> netInfo = resp.thermo_info;
                        if (netInfo != null) {
                            drawBlocks(netInfo, dordeTecView, visible);
                        }
                    }

                    @Override
                    public void onApiResponse(BaseHttpResp resp) {
                    }
                });
    }


    /**
     * With gridShowRedChip true, only cells with a non-zero predict_reply_num are kept and their
     * labels are tracked; with it false, every cell is kept and predictReplies stays empty, so the
     * label pass below removes all earlier labels.
     */
    private void drawBlocks(List<ThermoNetEntity> netInfo, DordeTecView dordeTecView, boolean gridShowRedChip) {
        if (netInfo == null || netInfo.isEmpty() || dordeTecView == null || dordeTecView.getDdMap() == null) {
            return;
        }
        List<ThermoBlock> blocksToDraw = new ArrayList<>();
        List<Integer> labelsToDraw = new ArrayList<>();
        List<Integer> tmpLabels = new ArrayList<>();
        blocksToDraw.clear();
        blocks.clear();
        predictReplies.clear();
        for (int i = 0; i < netInfo.size(); i++) {
            // net_id must parse as an int; a NumberFormatException here is outside the try and
            // leaves drawBlocks after blocks and predictReplies have already been emptied.
            Hexagon fusionBlock = district.getBorderByBlockid(Integer.parseInt(netInfo.get(i).net_id));
            ThermoBlock block = new ThermoBlock(fusionBlock, netInfo.get(i).net_id, netInfo.get(i).net_address, netInfo.get(i).point_address_lon, netInfo.get(i).point_address_lat, netInfo.get(i).hot_level, netInfo.get(i).update_time);
            // For example, a cell with a count of 0 is left out of blocks in label mode, so if it
            // was drawn before, its polygon and label are removed further down.
            if (gridShowRedChip) {
                int predictReplyNum = netInfo.get(i).predict_reply_num;
                if ((predictReplyNum != 0)) { // 如果数据不为0
                    blocks.put(Integer.parseInt(netInfo.get(i).net_id), block);
                    tmpLabels.add(Integer.parseInt(netInfo.get(i).net_id));
                    // 如果是全局新的网格
                    if (!drawnBlocks.containsKey(Integer.parseInt(netInfo.get(i).net_id))) {
                        blocksToDraw.add(block);
                        labelsToDraw.add(Integer.parseInt(netInfo.get(i).net_id));
                    } else {
                        ThermoBlock thermoBlock = drawnBlocks.get(Integer.parseInt(netInfo.get(i).net_id));
                        // A cell drawn before is drawn again only if its hot_level changed or its
                        // earlier drawing failed and left null.
                        if (thermoBlock == null || thermoBlock.hot_level != block.hot_level) {
                            blocksToDraw.add(block);
                            labelsToDraw.add(Integer.parseInt(netInfo.get(i).net_id));
                        }
                    }
                    predictReplies.put(Integer.parseInt(netInfo.get(i).net_id), predictReplyNum);
                    // 如果是全局新的label
                    if (!lastPredictReplies.containsKey(Integer.parseInt(netInfo.get(i).net_id))) {
                        labelsToDraw.add(Integer.parseInt(netInfo.get(i).net_id));
                    } else {
                        // 如果是新的数字label
                        if (!Objects.equals(lastPredictReplies.get(Integer.parseInt(netInfo.get(i).net_id)), predictReplies.get(Integer.parseInt(netInfo.get(i).net_id)))) {
                            labelsToDraw.add(Integer.parseInt(netInfo.get(i).net_id));
                        }
                    }
                }
            } else {
                blocks.put(Integer.parseInt(netInfo.get(i).net_id), block);
                // 如果是全局新的网格
                if (!drawnBlocks.containsKey(Integer.parseInt(netInfo.get(i).net_id))) {
                    blocksToDraw.add(block);
                } else {
                    ThermoBlock thermoBlock = drawnBlocks.get(Integer.parseInt(netInfo.get(i).net_id));
                    if (thermoBlock == null || thermoBlock.hot_level != block.hot_level) {
                        blocksToDraw.add(block);
                    }
                }
            }
        }
        // 需要删除的多边形
        if (!drawnBlocks.isEmpty()) {
            Set<Integer> polyToRemove = keysOnlyIn(drawnBlocks, blocks);
            if (!polyToRemove.isEmpty()) {
                for (int i : polyToRemove) {
                    if (polygons != null) {
                        OverlayItem polygon = polygons.get(i);
                        if (polygon != null) {
                            polygon.remove();
                        }
                    }
                    if (labels != null && !labels.isEmpty()) {
                        IMarker iMarker = labels.get(i);
                        if (iMarker != null) {
                            iMarker.remove();
                        }
                    }
                }
            }
        }
        // From here on drawnBlocks holds the current cells, which the label pass and onZoomChanged
        // read.
        drawnBlocks.clear();
        drawnBlocks.putAll(blocks);
        // 需要删除的label
        if (!lastPredictReplies.isEmpty()) {
            // Removes the labels of ids whose count disappeared, even if their cell is still
            // drawn.
            Set<Integer> lastKeys = lastPredictReplies.keySet();
            Set<Integer> nowKeys = predictReplies.keySet();
            Set<Integer> labelToRemove = new HashSet<Integer>();
            labelToRemove.clear();
            labelToRemove.addAll(lastKeys);
            labelToRemove.removeAll(nowKeys);
            if (!labelToRemove.isEmpty()) {
                for (int i : labelToRemove) {
                    if (labels != null) {
                        IMarker iMarker = labels.get(i);
                        if (iMarker != null) {
                            iMarker.remove();
                        }
                    }
                }
            }
        }
        lastPredictReplies.clear();
        lastPredictReplies.putAll(predictReplies);
        // Any exception, such as a block whose hexagon is null, ends drawing for this response.
        // The bookkeeping maps above have already been replaced by then, so the catch marks this
        // response's blocks as not drawn (null) and asks for all labels, and the next response
        // draws them again.
        try {
            // The six vertices go in the same order everywhere: down, right-down, right-top, top,
            // left-top, left-down. centerOfHexagon relies on these positions.
            List<LatLng> points = new ArrayList<>();
            for (ThermoBlock block : blocksToDraw) {
                points.clear();
                points.add(new LatLng(block.hexagon.down_point.lat, block.hexagon.down_point.lon));
                points.add(new LatLng(block.hexagon.right_down.lat, block.hexagon.right_down.lon));
                points.add(new LatLng(block.hexagon.right_top.lat, block.hexagon.right_top.lon));
                points.add(new LatLng(block.hexagon.top_point.lat, block.hexagon.top_point.lon));
                points.add(new LatLng(block.hexagon.left_top.lat, block.hexagon.left_top.lon));
                points.add(new LatLng(block.hexagon.left_down.lat, block.hexagon.left_down.lon));
                // Removing the old polygon for the same id first keeps a single polygon per cell
                // on the map.
                if (polygons != null) {
                    OverlayItem polygon = polygons.get(Integer.valueOf(block.net_id));
                    if (polygon != null) {
                        polygon.remove();
                    }
                }
                // The value for the level is passed twice to StrokeBuilder, with 2 as the third
                // argument.
                int i = sizeForLevel(block.hot_level);
                StrokeBuilder strokeBuilder = new StrokeBuilder(i, i, 2, points);
                OverlayItem ddSquare = dordeTecView.getDdMap().addPolygon(strokeBuilder);
                polygons.put(Integer.valueOf(block.net_id), ddSquare);
                points.clear();
            }
            // While fullRefresh is set, the label list becomes every kept id instead of only the
            // changed ones. It stays set until drawLabel actually draws a label.
            if (fullRefresh) {
                labelsToDraw.clear();
                labelsToDraw.addAll(tmpLabels);
            }
            if (labelsToDraw.size() > 0 && gridShowRedChip) {
                for (int i = 0; i < labelsToDraw.size(); i++) {
                    int index = labelsToDraw.get(i);
                    // Ids without a stored count are skipped; in label mode every kept id has one.
                    if (lastPredictReplies.isEmpty() || !lastPredictReplies.containsKey(index)) {
                        continue;
                    }
                    if (!drawnBlocks.isEmpty() && drawnBlocks.containsKey(index)) {
                        if (labels != null) {
                            IMarker iMarker = labels.get(index);
                            if (iMarker != null) {
                                iMarker.remove();
                            }
                        }
                        int level = drawnBlocks.get(index).hot_level;
                        int predictReplyNum = lastPredictReplies.get(index);
                        ThermoBlock block = drawnBlocks.get(index);
                        List<LatLng> tmpPoints = new ArrayList<LatLng>();
                        tmpPoints.add(new LatLng(block.hexagon.down_point.lat, block.hexagon.down_point.lon));
                        tmpPoints.add(new LatLng(block.hexagon.right_down.lat, block.hexagon.right_down.lon));
                        tmpPoints.add(new LatLng(block.hexagon.right_top.lat, block.hexagon.right_top.lon));
                        tmpPoints.add(new LatLng(block.hexagon.top_point.lat, block.hexagon.top_point.lon));
                        tmpPoints.add(new LatLng(block.hexagon.left_top.lat, block.hexagon.left_top.lon));
                        tmpPoints.add(new LatLng(block.hexagon.left_down.lat, block.hexagon.left_down.lon));
                        LatLng labelLatlng = centerOfHexagon(tmpPoints);
                        // An unusable centre ends the whole label pass, not just this label.
                        if (labelLatlng == null) {
                            return;
                        }
                        drawLabel(labelLatlng, colorForLevel(level), predictReplyNum, dordeTecView, index);
                    }
                }
            }
        } catch (Exception e) {
            // Marking this response's cells null makes the next response treat them as changed and
            // draw them again.
            for (ThermoBlock block : blocksToDraw) {
                drawnBlocks.put(Integer.valueOf(block.net_id), null);
            }
            fullRefresh = true;
        }

    }

    /**
     * Uses only three of the six vertices. The latitude is the midpoint of left-top (index 4) and
     * left-down (index 5), and the longitude is the midpoint of left-top and right-top (index 2).
     * For example, left-down lat 30.00 and left-top lat 30.02 give 30.01, and left-top lng 120.00
     * and right-top lng 120.04 give 120.02. Any list that does not have exactly six points yields
     * null.
     */
    private LatLng centerOfHexagon(List<LatLng> points) {
        LatLng center = null;
        if (points == null || points.isEmpty()) {
            return center;
        }
        if (points.size() == 6) {
            double latCenter = (points.get(4).lat - points.get(5).lat) / 2.0 + points.get(5).lat;
            double lngCenter = (points.get(2).lng - points.get(4).lng) / 2.0 + points.get(4).lng;
            center = new LatLng(latCenter, lngCenter);
        }
        return center;
    }

    /**
     * At zoom 13 or less nothing is drawn and blocksVisible is cleared, which stops the redraw
     * loop in onZoomChanged. Otherwise the label is a TextView with the count in text size 20,
     * centred on the point with anchor (0.5, 0.5), and it replaces the id's entry in labels.
     */
    private void drawLabel(LatLng latLng, int color, int num, DordeTecView dordeTecView, int idx) {
        if (dordeTecView == null || dordeTecView.getDdMap() == null) {
            return;
        }
        if (dordeTecView.getDdMap().getZoomLevel() <= 13) {
            blocksVisible = false;
            return;
        }
        IMarker iMarker = labels.get(idx);
        if (iMarker != null) {
            iMarker.remove();
        }
        // Drawing any label ends the full refresh, so later responses request only changed labels.
        fullRefresh = false;
        TextView tv = new TextView(dordeTecView.getContext());
        // labelFont is loaded in loadThermo; without it the count is drawn in the default font.
        if (labelFont != null) {
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(num + "");
            spanUtils.setTypeface(labelFont);
            tv.setText(spanUtils.create());
            tv.setTextSize(20);
            tv.setTextColor(color);
        } else {
            tv.setText(num + "");
            tv.setTextSize(20);
            tv.setTextColor(color);
        }
        MarkerOptions2 markerOptions = new MarkerOptions2();
        markerOptions.setPosition(latLng);
        markerOptions.setIconView(dordeTecView.getType(), tv);
        markerOptions.setAnchor(0.5f, 0.5f);
        IMarker newMarker = dordeTecView.getDdMap().addMarker(markerOptions);
        labels.put(idx, newMarker);
    }

    /**
     * At zoom 13 or less the label markers are removed from the map, but their entries stay in
     * labels. Above 13, labels are redrawn once from lastPredictReplies and drawnBlocks if they
     * were removed before.
     */
    public void onZoomChanged(float cameraZoom) {
        if (!enabled || mapView == null) {
            return;
        }
        if (cameraZoom <= 13) {
            if (!labels.isEmpty()) {
                Runnable lablesToRemove = new Runnable() {
                    @Override
                    public void run() {
                        for (int idx : labels.keySet()) {
                            if (labels != null) {
                                IMarker iMarker = labels.get(idx);
                                if (iMarker != null) {
                                    iMarker.remove();
                                }
                            }
                        }
                    }
                };
                lablesToRemove.run();
                blocksVisible = false;
            }
        } else {
            try {
                if (!lastPredictReplies.isEmpty() && !drawnBlocks.isEmpty()) {
                    // The redraw happens once per zoom-out, zoom-in cycle. blocksVisible is set
                    // true just before the run, and the runnable checks it for each label, so a
                    // drawLabel call at zoom 13 or less, which clears it, stops the redraw.
                    if (!blocksVisible) {
                        Runnable refreshLabels = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (int idx : lastPredictReplies.keySet()) {
                                        // A cell marked null after a failed drawing throws here;
                                        // the catch then ends the redraw for the remaining labels.
                                        int level = drawnBlocks.get(idx).hot_level;
                                        int predictReplyNum = lastPredictReplies.get(idx);
                                        ThermoBlock block = drawnBlocks.get(idx);
                                        List<LatLng> bounds = new ArrayList<>();
                                        bounds.add(new LatLng(block.hexagon.down_point.lat, block.hexagon.down_point.lon));
                                        bounds.add(new LatLng(block.hexagon.right_down.lat, block.hexagon.right_down.lon));
                                        bounds.add(new LatLng(block.hexagon.right_top.lat, block.hexagon.right_top.lon));
                                        bounds.add(new LatLng(block.hexagon.top_point.lat, block.hexagon.top_point.lon));
                                        bounds.add(new LatLng(block.hexagon.left_top.lat, block.hexagon.left_top.lon));
                                        bounds.add(new LatLng(block.hexagon.left_down.lat, block.hexagon.left_down.lon));
                                        LatLng labelLatlng = centerOfHexagon(bounds);
                                        // Stops the loop as soon as a centre is missing or
                                        // drawLabel has cleared blocksVisible.
                                        if (labelLatlng != null && blocksVisible) {
                                            drawLabel(labelLatlng, colorForLevel(level), predictReplyNum, mapView, idx);
                                        } else {
                                            return;
                                        }
                                    }
                                } catch (Exception exception) {

                                }
                            }
                        };
                        blocksVisible = true;
                        refreshLabels.run();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Calls the map's clear, then empties the cell, polygon, label and count maps, so the next
     * drawBlocks treats every cell as new. blocks and fullRefresh are not reset here; drawBlocks
     * empties blocks at its start.
     */
    public void clear(DordeTecView dordeTecView) {
        if (dordeTecView == null || dordeTecView.getDdMap() == null) {
            return;
        }
        dordeTecView.getDdMap().clear();
        if (drawnBlocks != null && !drawnBlocks.isEmpty()) {
            drawnBlocks.clear();
        }
        if (polygons != null && !polygons.isEmpty()) {
            polygons.clear();
        }
        if (labels != null && !labels.isEmpty()) {
            labels.clear();
        }
        if (lastPredictReplies != null && !lastPredictReplies.isEmpty()) {
            lastPredictReplies.clear();
        }
        if (predictReplies != null && !predictReplies.isEmpty()) {
            predictReplies.clear();
        }
        if (lastPredictReplies != null && !lastPredictReplies.isEmpty()) {
            lastPredictReplies.clear();
        }
    }

    /**
     * Splits levels into three bands: 2 or less, 3 to 4, and 5 or more. nightMode picks which of
     * the two value sets is used.
     */
    private int colorForLevel(int level) {
        if (this.nightMode) {
            int color = -9213571;
            if (level >= 3 && level <= 4) {
                color = -5340270;
            }
            if (level >= 5) {
                color = -14391;
            }
            return color;
        } else {
            int color = -1002585;
            if (level >= 3 && level <= 4) {
                color = -1084315;
            }
            if (level >= 5) {
                color = -3324613;
            }
            return color;
        }
    }


    /**
     * Rebuilds levelSizes if it is null or does not have four entries. Level 0 or less uses index
     * 3, levels 1 to 2 use index 2, levels 3 to 4 use index 1, and level 5 or more uses index 0;
     * for example level 4 gives levelSizes[1].
     */
    private int sizeForLevel(int level) {
        if (levelSizes == null || levelSizes.length != 4) {
            levelSizes = new int[]{-2130747565, 1308581715, 654270291, 16736083};

        }
        int size = levelSizes[3];
        if (level >= 1 && level <= 2) {
            size = levelSizes[2];
        }
        if (level >= 3 && level <= 4) {
            size = levelSizes[1];
        }
        if (level >= 5) {
            size = levelSizes[0];
        }
        return size;
    }

    /**
     * Returns the ids in map1 that are not in map2, collected in a new set so that neither map
     * changes. For example, keys {1, 2, 3} and {2} give {1, 3}.
     */
    public Set<Integer> keysOnlyIn(Map<Integer, ThermoBlock> map1, Map<Integer, ThermoBlock> map2) {
        Set<Integer> set1 = map1.keySet();
        Set<Integer> set2 = map2.keySet();
        Set<Integer> set3 = new HashSet<Integer>();
        set3.clear();
        set3.addAll(set1);
        set3.removeAll(set2);
        return set3;
    }

    /**
     * Measures an L-shaped path: along a's longitude to b's latitude, through the corner (b.lat,
     * a.lng), then along that latitude to b. Returns 0 if either point is null.
     */
    public double distanceBetween(LatLng a, LatLng b) {
        double dis = 0;
        if (a == null || b == null) {
            return dis;
        }
        LatLng p1 = new LatLng(b.lat, a.lng);
        dis = DistanceUtil.calculateDistanceChecked(a.getBDLatLng(), p1.getBDLatLng())
                + DistanceUtil.calculateDistanceChecked(p1.getBDLatLng(), b.getBDLatLng());
        return dis;
    }

}
