/*
 * Adapts the Tencent Android map SDK to the app's LocationOverlay API. The constructor builds a
 * MapView and TencentMap, turns off rotate and tilt gestures, and registers SDK callbacks that
 * pass each map event on to every non-null ExtendedMapListener in the inherited listeners
 * collection. The drawing methods convert app LatLng values with getTX() (or, for markers,
 * getGDLatLng()), add markers, polylines, polygons and arcs to the map, and wrap the results in
 * TencentMarker or MapOverlayImpl. Route requests go through TencentRoutePlanner and become
 * RouteEntity lists with one traffic status per route point. The pendingCameraSync flag and the
 * inherited refreshing flag are set on touch-down and decide what the next camera callbacks
 * report.
 */
package app.map.overlay2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.evterix.dordetec.entity.LatLng;
import com.evterix.dordetec.entity.LogLevel;
import com.evterix.dordetec.entity.LogSource;
import com.evterix.dordetec.entity.RouteEntity;
import com.evterix.dordetec.location.entity.DDLocation;
import com.evterix.dordetec.map.model.IMarker;
import com.evterix.dordetec.map.model.MyLocationStyle;
import com.evterix.dordetec.map.model.PlanEnum;
import com.evterix.dordetec.map.model.TYPE;
import com.evterix.dordetec.map.model.txmarker.TencentMarker;
import com.evterix.dordetec.map.suggestion.ISuggestionSearch;
import com.evterix.dordetec.map.suggestion.tx.TencentSuggestionSearch;
import com.tencent.navix.api.model.NavDriveRoute;
import com.tencent.navix.api.model.NavRouteTrafficItem;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Arc;
import com.tencent.tencentmap.mapsdk.maps.model.ArcOptions;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import app.common.LocationSdk;
import app.map.view.MapStatus;
import app.map.view.geocoder.AbstractGeoCoder;
import dordetec.geocoder.txgencoder.TencentGenCoder;
import app.map.view.marker.MarkerViewProvider;
import app.map.view.moving.SmoothMovingBase;
import app.map.view.route.TencentNaviManager;
import app.map.overlay.LocationOverlay;
import app.map.api.MapComponent;
import app.map.api.MapSession;
import app.map.api.OverlayItem;
import app.map.listener.CameraListener;
import app.map.listener.ExtendedMapListener;
import app.map.listener.RouteListener;
import app.map.view.poi.RecommendPoint;
import app.map.view.poi.tencent.TencentRecommendPoiSearch;
import app.route.RoutePlanner.RouteCallback;
import app.route.tencent.TencentRoutePlanner;
import app.nav.walk.BitmapUtil;
import app.nav.walk.DisplayUtil;
import app.nav.walk.RouteColors;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TencentMapView extends LocationOverlay {
   /**
    * Set from mapView in initMapView. isTrafficEnabled, getZoomLevel, refresh, recycle and
    * setTrafficEnabled use it without a null check, so they require it to be set.
    */
   public TencentMap map;
   /**
    * Created in initMapView during construction. getLocationView returns it, the lifecycle methods
    * forward to it, and route and navigation requests take their Context from it.
    */
   public MapView mapView = null;
   /**
    * Created on the first searchAddress call. Until then hasImage returns FALSE.
    */
   public TencentNaviManager naviEngine;
   /**
    * Created by the first getProjection call and returned on every later call.
    */
   public TencentRecommendPoiSearch styleCache;

   /**
    * Created by the first getUiSettings call and reused afterwards.
    */
   public AbstractGeoCoder routeHelper;
   /**
    * The one marker that drawLocation moves. resetCamera removes it and nulls the field, so the
    * next drawLocation builds a new marker from the style it is given.
    */
   public Marker locationMarker = null;
   /**
    * Set on touch-down, and by setMapStatus from refreshing. The next onCameraChange consumes it
    * by sending onItemClickAt(status, 1). It is cleared inside the listener loop, so only the
    * first non-null listener receives that call.
    */
   public boolean pendingCameraSync;

   /**
    * The super constructor runs first, then initMapView. The map and all its callbacks exist only
    * once construction is complete.
    */
   public TencentMapView(Context context, MyLocationStyle style) {
      super(context, style);
      this.initMapView(context);
   }

   /**
    * Removes everything drawn on the SDK map when a MapView exists, and logs the call in both
    * cases.
    */
   @Override
   public void clear() {
      if (this.mapView != null) {
         this.map.clear();
      }

      LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "TencentMapView clear.");
   }

   @Override
   public LatLng fromScreenLocation(Point point) {
      if (point == null) {
         return null;
      } else {
         com.tencent.tencentmap.mapsdk.maps.model.LatLng ll = this.map.getProjection().fromScreenLocation(point);
         return new LatLng(ll.latitude, ll.longitude, TYPE.TENCENT);
      }
   }

   @Override
   public AbstractGeoCoder getUiSettings() {
      if (this.routeHelper == null) {
         this.routeHelper = new TencentGenCoder();
      }

      return this.routeHelper;
   }

   @Override
   public SmoothMovingBase queryNearby(LatLng nowPoint, int distance, int duration) {
      return null;
   }

   @Override
   public TYPE getMapType() {
      return TYPE.TENCENT;
   }

   @Override
   public MapComponent createComponent(MapSession session) {
      return null;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      if (this.mapView != null) {
         this.mapView.onDestroy();
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      if (this.mapView != null) {
         this.mapView.onPause();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.mapView != null) {
         this.mapView.onResume();
      }

   }

   @Override
   public void onSaveInstanceState(Bundle bundle) {
   }

   @Override
   public void removeListener(ExtendedMapListener listener) {
      super.removeListener(listener);
   }

   @Override
   public void setZoomLevel(float zoom) {
   }

   @Override
   public void showInfoWindow(View view, LatLng point, int xPixels, int yPixels) {
   }

   @Override
   public boolean isTrafficEnabled() {
      return this.map.isTrafficEnabled();
   }

   @Override
   public RecommendPoint getProjection() {
      if (this.styleCache == null) {
         this.styleCache = new TencentRecommendPoiSearch();
      }

      return this.styleCache;
   }

   @Override
   public ISuggestionSearch getSuggestionSearch() {
      return new TencentSuggestionSearch();
   }

   @Override
   public float getZoomLevel() {
      return this.map.getCameraPosition().zoom;
   }

   @Override
   public void setMapType(int mapType) {
   }

   @Override
   public void resetCamera() {
      super.resetCamera();

      if (this.locationMarker != null) {
         locationMarker.remove();
      }

      this.locationMarker = null;
   }

   @Override
   public void refresh() {
      CameraUpdate move = CameraUpdateFactory.zoomOut();
      this.map.animateCamera(move);
   }

   @Override
   public View getLocationView() {
      return this.mapView;
   }

   /**
    * Uses "styleMapView" as the custom asset path for the map's style and disables rotation and
    * tilt. The callbacks are registered only when getMap returns a map; otherwise the view exists
    * but no events are forwarded.
    */
   public void initMapView(Context mContext) {
      TencentMapOptions options = new TencentMapOptions();
      options.setCustomAssetsPath("styleMapView");
      this.mapView = this.createMapView(mContext, options);
      this.map = this.mapView.getMap();
      if (this.map != null) {
         if (this.map.getUiSettings() != null) {
            this.map.getUiSettings().setRotateGesturesEnabled(false);
            this.map.getUiSettings().setTiltGesturesEnabled(false);
         }

         // Marks the overlay as ready. Each listener then gets onMapLoaded followed by
         // onMapDragEnd, so it can react to the first camera position as it would after a drag.
         this.map.setOnMapLoadedCallback(new TencentMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
               TencentMapView.this.ready = true;
               if(!TencentMapView.this.listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = TencentMapView.this.listeners.iterator();

                  while(iterator.hasNext()) {
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null) {
                        listener.onMapLoaded();
                        listener.onMapDragEnd();
                     }
                  }
               }

            }
         });
         this.map.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
               if(!TencentMapView.this.listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = TencentMapView.this.listeners.iterator();

                  while(iterator.hasNext()) {
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null) {
                        MapStatus mapStatus = new MapStatus();
                        mapStatus.target = LocationSdk.getInstance().convertCoordinate(position.target.latitude, position.target.longitude, TYPE.GAODE, TYPE.BAIDU);
                        if(mapCenter != null) {
                           mapStatus.targetScreen = mapCenter;
                        }

                        // True only for the first camera change after a touch-down, or after
                        // setMapStatus runs while refreshing is set. That change also reports
                        // onItemClickAt with argument 1 before onItemRemoved.
                        if(TencentMapView.this.pendingCameraSync) {
                           listener.onItemClickAt(mapStatus, 1);
                           TencentMapView.this.pendingCameraSync = false;
                        }

                        listener.onItemRemoved(mapStatus);
                     }
                  }
               }

            }

            @Override
            public void onCameraChangeFinished(CameraPosition position) {
               if (!listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = TencentMapView.this.listeners.iterator();

                  while(iterator.hasNext()) {
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null) {
                        MapStatus mapStatus = new MapStatus();
                        com.tencent.tencentmap.mapsdk.maps.model.LatLng ll = position.target;
                        mapStatus.target = new LatLng(ll.latitude, ll.longitude, TYPE.TENCENT);
                        mapStatus.scaleLevel = position.zoom;
                        listener.onItemSelected(mapStatus, refreshing);
                     }
                  }
               }

               // Cleared only after the loop, so every listener in this round sees the same
               // refreshing value.
               refreshing = false;
            }
         });
         this.map.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
               if(marker == null) {
                  return false;
               } else {
                  TencentMarker txMarker = new TencentMarker(marker);
                  if(marker.getOptions() != null && marker.getOptions().getTag() != null) {
                     txMarker.setExtraData(marker.getOptions().getTag());
                  }

                  if(!TencentMapView.this.listeners.isEmpty()) {
                     Iterator<ExtendedMapListener> iterator = TencentMapView.this.listeners.iterator();

                     while(iterator.hasNext()) {
                        ExtendedMapListener listener = iterator.next();
                        if(listener != null) {
                           boolean intercept = listener.onMarkerLongClick(txMarker);
                           if(intercept) {
                              return true;
                           }
                        }
                     }
                  }

                  return false;
               }
            }
         });
         this.map.setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(com.tencent.tencentmap.mapsdk.maps.model.LatLng ll) {
               if(!TencentMapView.this.listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = TencentMapView.this.listeners.iterator();

                  while(iterator.hasNext()) {
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null) {
                        listener.onMapClick(new LatLng(ll.latitude, ll.longitude, TYPE.TENCENT));
                     }
                  }
               }

            }
         });
         // Only onDown and onUp do any work. Every other handler returns false, so the SDK keeps
         // its default gesture handling.
         this.map.addTencentMapGestureListener(new TencentMapGestureListener() {
            @Override
            public void onMapStableBy(CameraPosition.Trigger trigger) {
            }

            @Override
            public boolean onTwoFingerMoveAgainst(TencentMapGestureListener.TwoFingerMoveAgainstStatus status, CameraPosition preCameraPosition) {
               return false;
            }

            @Override
            public boolean onDoubleTap(float x, float y) {
               return false;
            }

            @Override
            public boolean onDown(float x, float y) {
               // Builds an ACTION_DOWN event at the SDK's x and y, with both times set to the
               // current wall-clock time and meta state 0, so listeners can treat it like a view
               // touch.
               MotionEvent motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
               if(!listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = listeners.iterator();
                  while(iterator.hasNext()) {
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null) {
                        listener.onMapTouchEvent(motionEvent);
                     }
                  }
               }

               // These two flags mark the gesture. The next onCameraChange sends onItemClickAt,
               // and the next onCameraChangeFinished reports refreshing as true. Returning false
               // keeps the SDK's own handling.
               pendingCameraSync = true;
               refreshing = true;
               return false;
            }

            @Override
            public boolean onFling(float velocityX, float velocityY) {
               return false;
            }

            @Override
            public void onMapStable() {
            }

            @Override
            public boolean onScroll(float distanceX, float distanceY) {
               return false;
            }

            @Override
            public boolean onSingleTap(float x, float y) {
               return false;
            }

            @Override
            public boolean onUp(float x, float y) {
               MotionEvent motionEvent = MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
               if(!listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = listeners.iterator();

                  while(iterator.hasNext()){
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null){
                        listener.onMapTouchEvent(motionEvent);
                     }
                  }
               }


               return false;
            }

            @Override
            public boolean onLongPress(float x, float y) {
               return false;
            }
         });
         this.map.setOnInfoWindowClickListener(new TencentMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
               TencentMarker txMarker = new TencentMarker(marker);
               if(!listeners.isEmpty())  {
                  Iterator<ExtendedMapListener> iterator = listeners.iterator();

                  while(iterator.hasNext()){
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null){
                        listener.onMarkerLongClick(txMarker);
                     }
                  }
               }
            }

            @Override
            public void onInfoWindowClickLocation(int left, int top, int right, int bottom) {
               if(!listeners.isEmpty()) {
                  Iterator<ExtendedMapListener> iterator = listeners.iterator();

                  while(iterator.hasNext()) {
                     ExtendedMapListener listener = iterator.next();
                     if(listener != null) {
                        listener.onInfoWindowClickLocation(left, top, right, bottom);
                     }
                  }
               }

            }
         });
         this.map.setOnPolylineClickListener(new TencentMap.OnPolylineClickListener() {
            @Override
            public void onPolylineClick(Polyline path, com.tencent.tencentmap.mapsdk.maps.model.LatLng ll) {
               if(path != null) {
                  if(!listeners.isEmpty()) {
                     Iterator<ExtendedMapListener> iterator = listeners.iterator();

                     while(iterator.hasNext()) {
                        ExtendedMapListener listener = iterator.next();
                        listener.onPoiClick(path.getId(), new LatLng(ll.latitude, ll.longitude, TYPE.TENCENT));
                     }
                  }
               }

            }
         });
      }
   }

   @Override
   public void setPoiListener(ExtendedMapListener listener) {
      super.setPoiListener(listener);
   }

   @Override
   public void drawLocation(MyLocationStyle style, float rotate, DDLocation location) {
      if(this.map != null && location != null) {
         if(this.locationMarker != null && !this.locationMarker.isRemoved()) {
            this.locationMarker.setPosition(location.getLatLng().getTX());
            this.locationMarker.setRotation(rotate);
         } else {
            BitmapDescriptor locationIcon = style.getResId() != 0?BitmapDescriptorFactory.fromResource(style.getResId()):BitmapDescriptorFactory.fromAsset(style.getAssetPath());

            try {
               // An anchor of 0.5, 0.5 centres the icon on the location, so rotation pivots around
               // the fix. The style's z-index sets both level and zIndex. If this throws,
               // locationMarker stays as it was and the next call tries again.
               MarkerOptions options = new MarkerOptions().position(location.getLatLng().getTX()).draggable(false).level(style.getzIndex()).zIndex(style.getzIndex()).flat(false).anchor(0.5F, 0.5F).rotation(rotate).icon(locationIcon);
               this.locationMarker = this.map.addMarker(options);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   @Override
   public void setMapStatus(MapStatus mapStatus) {
      super.setMapStatus(mapStatus);
      if(mapStatus != null && mapStatus.target != null) {
         if(this.map != null) {
            com.tencent.tencentmap.mapsdk.maps.model.LatLng ll = mapStatus.target.getTX();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(ll);
            if(mapStatus.rect != null && mapStatus.to != null) {
               List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> latlngList = new ArrayList<>();
               latlngList.add(mapStatus.target.getTX());
               latlngList.add(mapStatus.to.getTX());
               cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(LatLngBounds.builder().include(latlngList).build(), mapStatus.rect.left, mapStatus.rect.right, mapStatus.rect.top, mapStatus.rect.bottom);
            }

            if(mapStatus.targetScreen != null) {
               // Screen point is turned into a proportion of the map width/height for the camera center
               float xPercent = BigDecimal.valueOf(mapStatus.targetScreen.x).divide(BigDecimal.valueOf(DisplayUtil.getScreenWidth(context)), 3, 4).floatValue();
               BigDecimal y = BigDecimal.valueOf(mapStatus.targetScreen.y);
               int allH = DisplayUtil.getScreenHeight(context);
               float yPercent;
               // Rounding mode 4 is HALF_UP. For example, x 540 on a screen 1080 wide gives 0.500.
               // When the view is laid out, y is divided by the view's height (y 600 over 1200
               // gives 0.50000); before layout it is divided by the screen height.
               if(this.mapView != null && this.mapView.getHeight() > 0) {
                  allH = this.mapView.getHeight() + DisplayUtil.getStatusBarHeight(context);
                  allH = DisplayUtil.getScreenHeight(context);
                  yPercent = y.divide(BigDecimal.valueOf(this.mapView.getHeight()), 5, 4).floatValue();
               } else {
                  yPercent = y.divide(BigDecimal.valueOf(allH), 5, 4).floatValue();
               }

               this.map.setCameraCenterProportion(xPercent, yPercent, true);
            }

            // When scaleLevel is above 5, the camera first jumps to two levels below it, for
            // example from 16 to 14, before the centring update below. At 5 or less the zoom is
            // left alone.
            if(mapStatus.scaleLevel > 5.0F) {
               CameraUpdate cameraUpdate1 = CameraUpdateFactory.zoomTo(mapStatus.scaleLevel - 2.0F);
               this.map.moveCamera(cameraUpdate1);
            }

            // An animated move lasts animaTime, or 200 ms when animaTime is 0 or negative.
            if(mapStatus.isAnimator) {
               this.map.animateCamera(cameraUpdate, mapStatus.animaTime > 0 ? mapStatus.animaTime : 200L, null);
            } else {
               this.map.moveCamera(cameraUpdate);
            }

            // Copying refreshing here means that a programmatic move made while a gesture is still
            // flagged also makes the next onCameraChange send onItemClickAt.
            this.pendingCameraSync = this.refreshing;
         }

         LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "TencentMapView setMapStatus.");
      }

   }

   @Override
   public void zoomToSpan(List<LatLng> pointsArray, boolean refresh, int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
      List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pointList = new ArrayList<>();

      for (LatLng point : pointsArray) {
         pointList.add(point.getTX());
      }

      if(this.map != null) {
         CameraUpdate cameraUpdate;
         if(refresh) {
            // With refresh set, the camera animates over 300 ms. Otherwise it jumps at once to the
            // same bounds.
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect((new LatLngBounds.Builder()).include(pointList).build(), leftMargin, rightMargin, topMargin, bottomMargin);
            this.map.animateCamera(cameraUpdate, 300L, null);
         } else {
            cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect((new LatLngBounds.Builder()).include(pointList).build(), leftMargin, rightMargin, topMargin, bottomMargin);
            this.map.moveCamera(cameraUpdate);
         }
      }

      LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "TencentMapView updateMapStatus.");
   }

   @Override
   public void setTrafficEnabled(boolean enabled) {
      this.map.setTrafficEnabled(enabled);
   }

   @Override
   public IMarker addMarker(MarkerOptions2 addSpec) {
      if(this.map != null) {
         try {
            LatLng gdLatLng = addSpec.position.getGDLatLng();
            // The position comes from getGDLatLng and its lat and lng go straight into an SDK
            // LatLng. priority sets both level and zIndex, clickable turns the info window on or
            // off, and extraInfo becomes the options tag.
            MarkerOptions markerOptions = (new MarkerOptions()).position(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(gdLatLng.lat, gdLatLng.lng)).level(addSpec.priority).zIndex(addSpec.priority).alpha(addSpec.alpha).flat(false).anchor(addSpec.anchorX, addSpec.anchorY).title(addSpec.title).draggable(addSpec.draggable).infoWindowEnable(addSpec.clickable).infoWindowOffset(0, 0).tag(addSpec.extraInfo).icon(addSpec.tencentIcon);
            Marker marker = this.map.addMarker(markerOptions);
            // extraInfo is stored on the marker, on its options and on the wrapper. The
            // marker-click handler builds a new wrapper and recovers the data from
            // getOptions().getTag().
            marker.setTag(addSpec.extraInfo);
            marker.setZIndex(addSpec.priority);
            TencentMarker txMarker = new TencentMarker(marker);
            txMarker.setExtraData(addSpec.extraInfo);
            return txMarker;
         } catch (Exception e) {
            e.printStackTrace();
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public void setMarkerViewProvider(final MarkerViewProvider provider) {
      if(this.map != null) {
         this.map.setInfoWindowAdapter(new TencentMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
               // Every marker gets the same view from createView(null, null), because the clicked
               // marker is not passed to the provider.
               return provider.createView(null, null);
            }

            @Override
            public View getInfoContents(Marker marker) {
               return null;
            }
         });
      }

   }

   @Override
   public void requestRoutePlan(PlanEnum planType, boolean showPoint, LatLng start, LatLng end, RouteListener listener) {
      // planType and showPoint are not used. The request is dropped silently unless the view has a
      // Context, because requestTencentRoute takes its Context from getLocationView.
      if(start != null && end != null && listener != null && this.mapView != null && this.mapView.getContext() != null) {
         this.requestTencentRoute(start, end, null, listener);
      }

   }

   @Override
   public void requestRoutePlanWithOptions(PlanEnum planType, boolean showPoint, LatLng start, LatLng end, Map<String, String> options, RouteListener listener) {
   }

   @Override
   public void requestRoutePlanWithWaypoints(PlanEnum planType, boolean showPoint, LatLng start, LatLng end, List<LatLng> waypoints, RouteListener listener) {
      // Adds the waypoints to the same planner call. planType and showPoint are not used here
      // either.
      if(start != null && end != null && listener != null) {
         this.requestTencentRoute(start, end, waypoints, listener);
      }

   }

   @Override
   public void requestRouteBounds(boolean offLine, LatLng start, LatLng end, final CameraListener cameraListener) {
      if(start != null && end != null && cameraListener != null) {
         LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "TencentMapView planRouteForETA.");
         this.requestTencentRoute(start, end, null, new RouteListener() {
            @Override
            public void onRouteResult(ArrayList<RouteEntity> routeResult) {
               // The first route's distance and duration reach onCameraChange as floats with null
               // as the first argument. An empty result or an error calls onCameraIdle instead.
               if(routeResult != null && routeResult.size() > 0) {
                  RouteEntity route = routeResult.get(0);
                  cameraListener.onCameraChange(null, (float)route.getDistance(), (float)route.getDuration());
               } else {
                  cameraListener.onCameraIdle();
               }

            }

            @Override
            public void onRouteError(int code, String failInfo) {
               cameraListener.onCameraIdle();
            }
         });
      }

   }

   @Override
   public void searchAddress(LatLng origin, app.map.view.route.RouteListener listener) {
      if(this.naviEngine == null) {
         this.naviEngine = new TencentNaviManager();
      }

      this.naviEngine.addCallback(listener);
      this.naviEngine.startNavi(this.mapView.getContext(), origin);
      LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "TencentMapView startNai.");
   }

   @Override
   public Boolean hasImage(String deviceSession) {
      return this.naviEngine != null ? this.naviEngine.selectRouteById(deviceSession) : Boolean.FALSE;
   }

   @Override
   public OverlayItem addPolygon(StrokeBuilder spec) {
      try {
         List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pointList = new ArrayList<>();

         for (LatLng point : spec.getPointList()) {
            pointList.add(point.getTX());
         }

         PolygonOptions polygonOptions = (new PolygonOptions()).add(pointList).fillColor(spec.getFillColor()).strokeColor(spec.getStrokeColor()).strokeWidth(spec.getStrokeWidth());
         Polygon polygon = this.map.addPolygon(polygonOptions);
         polygon.setZIndex(spec.getZIndex());
         return new MapOverlayImpl(polygon);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public Point toScreenLocation(LatLng point) {
      return point != null && point.internalConvert(TYPE.TENCENT) != null?this.map.getProjection().toScreenLocation(point.internalConvert(TYPE.TENCENT).getTX()):null;
   }

   @Override
   public OverlayItem addPolyline(BrokenLineBuilder spec) {
      try {
         List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pointList = new ArrayList<>();

         for (LatLng point : spec.getPointList()) {
            pointList.add(point.getTX());
         }

         // A border color of 0 falls back to the line color. A border width that is not
         // positive becomes 0.
         PolylineOptions polylineOptions = (new PolylineOptions()).addAll(pointList).lineCap(true).color(spec.getLineColor()).width(spec.getLineWith()).borderColor(spec.getBorderColor() == 0 ? spec.getLineColor() : spec.getBorderColor()).borderWidth(spec.getBorderWith() > 0 ? spec.getBorderWith() : 0.0F);
         Polyline polyline = this.map.addPolyline(polylineOptions);
         polyline.setZIndex(spec.getZIndex());
         return new MapOverlayImpl(polyline);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public OverlayItem addRouteAnchors(RouteAnchors spec) {
      try {
         ArcOptions arcOptions = new ArcOptions();
         arcOptions.points(spec.getStart().getTX(), spec.getEnd().getTX());
         arcOptions.pass(spec.getAnchor().getTX());
         arcOptions.color(spec.getStartIndex());
         arcOptions.width(spec.getEndIndex());
         Arc arc = this.map.addArc(arcOptions);
         arc.setZIndex(spec.getAnchorIndex());
         return new MapOverlayImpl(arc);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public OverlayItem addPolyline(PolylineParams spec) {
      try {
         List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pointList = new ArrayList<>();

         for (LatLng point : spec.getPointList()) {
            pointList.add(point.getTX());
         }

         if (this.mapView == null || this.mapView.getContext() == null) {
            return null;
         }
         Bitmap bitmap = BitmapUtil.rotate(BitmapDescriptorFactory.fromResource(spec.getLineColor()).getBitmap(this.mapView.getContext()), 180.0F);
         if (bitmap == null) {
            return null;
         }

         // Line type 2 with a 35-on, 20-off pattern, arrows spaced 35 apart, and clicks disabled.
         // The z-index goes both into the options and onto the added line.
         PolylineOptions opt = (new PolylineOptions()).addAll(pointList).arrowSpacing(35).clickable(false).lineType(2).colorTexture(BitmapDescriptorFactory.fromBitmap(bitmap)).width(spec.getLineWidth()).zIndex(spec.getZIndex());
         List<Integer> pattern = new ArrayList<>();
         pattern.add(Integer.valueOf(35));
         pattern.add(Integer.valueOf(20));
         opt.pattern(pattern);
         Polyline polyline = this.map.addPolyline(opt);
         polyline.setZIndex(spec.getZIndex());
         return new MapOverlayImpl(polyline);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }

   @Override
   public void recycle() {
      CameraUpdate cameraUpdate = CameraUpdateFactory.zoomIn();
      this.map.animateCamera(cameraUpdate);
   }

   @Override
   public void setLocationListener(LocationSource settings) {
      if (this.map != null && this.map.getUiSettings() != null) {
         this.map.getUiSettings().setScrollGesturesEnabled(settings.scrollGesturesEnabled);
         this.map.getUiSettings().setLogoPositionWithMargin(settings.logoPosition,
               settings.logoMarginTop,
               settings.logoMarginBottom,
               settings.logoMarginLeft,
               settings.logoMarginRight);
         // A logo scale is applied only between 0.7 and 1.3 inclusive. For example, 1.5 is ignored
         // and the previous scale stays.
         if (settings.logoScale >= 0.7F && settings.logoScale <= 1.3F) {
            this.map.getUiSettings().setLogoScale(settings.logoScale);
         }
      }

   }

   @Override
   public OverlayItem addRoute(RouteEntity route, MarkerParams style) {
      if (route != null) {
         try {
            List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points = new ArrayList<>();

            for (LatLng point : route.getPoints()) {
               points.add(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(point.getTX().latitude, point.getTX().longitude));
            }

            // The three arrays have one slot per route point, but they are filled by traffic
            // index. Slots beyond the traffic list stay 0, and a traffic list longer than the
            // point list throws, which leads to the failure path.
            int size = route.getPoints().size();
            int[] colors = new int[size];
            int[] colorIndexes = new int[size];
            int[] borderColors = new int[size];
            int borderColor = 0;

            for (int i = 0; i < route.getTraffic().size(); ++i) {
               Integer status = route.getTraffic().get(i);
               // The default colour comes from the traffic level. Non-empty style titles replace
               // it with pickColor over the titles.
               int color = RouteColors.levelColor(status, true);
               if (style.getTitles() != null && !style.getTitles().isEmpty()) {
                  color = RouteColors.pickColor(status.intValue(), style.getTitles());
               }

               // When ids is empty, borderColor keeps its previous value, starting at 0. Those
               // values are used only when hasBorderColors is true.
               if (style.getIds() != null && !style.getIds().isEmpty()) {
                  borderColor = RouteColors.pickColor(status.intValue(), style.getIds());
               }

               colors[i] = color;
               colorIndexes[i] = i;
               borderColors[i] = borderColor;
            }

            // Border colours are passed only when ids has exactly five entries. Otherwise null is
            // passed.
            boolean hasBorderColors = style.getIds() != null && !style.getIds().isEmpty() && style.getIds().size() == 5;
            PolylineOptions opt;
            // With icons and draggable both set, the first icon is drawn as a type-1 texture.
            // Otherwise per-point colours are used, with gray as the erase colour. In both cases
            // getWidth sets the width and getHeight the z-index.
            if (style.getIcons() != null && !style.getIcons().isEmpty() && style.getDraggable()) {
               BitmapDescriptor texture = BitmapDescriptorFactory.fromBitmap((Bitmap) style.getIcons().get(0));
               opt = (new PolylineOptions()).addAll(points).width(style.getWidth()).lineType(1).colorTexture(texture).zIndex(style.getHeight());
            } else {
               // The later arrow(style.getVisible()) overrides arrow(true).
               opt = (new PolylineOptions()).addAll(points).width(style.getWidth()).arrow(true).arrow(style.getVisible()).colors(colors, colorIndexes).borderColors(hasBorderColors ? borderColors : null).borderWidth(0.0F).eraseColor(Color.parseColor("#dcdcdc")).zIndex(style.getHeight());
            }

            Polyline polyline = this.map.addPolyline(opt);
            // getClickable decides whether the line uses a gradient.
            polyline.setGradientEnable(style.getClickable());
            MapOverlayImpl overlay = new MapOverlayImpl(polyline);
            LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "绘制 路况 RouteLine 成功.");
            return overlay;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "绘制 路况 RouteLine 失败.");
      return null;
   }

   @Override
   public OverlayItem addPolylineStyled(List<LatLng> list, int width, int color, int zIndex) {
      OverlayItem overlayItem = null;
      List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points = new ArrayList<>();

      try {
         if (list != null && !list.isEmpty() && list.size() > 2) {
            for (LatLng point : list) {
               points.add(point.getTX());
            }

            PolylineOptions opt = (new PolylineOptions()).addAll(points).width(width).arrow(false).color(color).zIndex(zIndex);
            Polyline polyline = this.map.addPolyline(opt);
            overlayItem = new MapOverlayImpl(polyline);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (overlayItem == null) {
         LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "绘制 RouteLine 失败.");
      }

      return overlayItem;
   }

   @Override
   public OverlayItem addPolylineTexture(List<LatLng> list, int width, Bitmap bitmap, int zIndex) {
      OverlayItem overlayItem = null;
      List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> points = new ArrayList<>();

      try {
         if (list != null && !list.isEmpty() && list.size() > 2) {
            for (LatLng point : list) {
               points.add(point.getTX());
            }

            PolylineOptions opt = (new PolylineOptions()).addAll(points).width(width).arrow(false).lineType(1).colorTexture(BitmapDescriptorFactory.fromBitmap(bitmap)).level(zIndex).zIndex(zIndex);
            Polyline polyline = this.map.addPolyline(opt);
            overlayItem = new MapOverlayImpl(polyline);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (overlayItem == null) {
         LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "绘制 RouteLine(Bitmap) 失败.");
      }

      return overlayItem;
   }

   private void requestTencentRoute(final LatLng start, final LatLng end, List<LatLng> waypoints, final RouteListener listener) {
      // Each call uses a new planner and takes its Context from getLocationView.
      LocationSdk.getInstance().log(LogSource.MAP, LogLevel.INFO, "使用 腾讯 SDK 路径规划.");
      TencentRoutePlanner planner = new TencentRoutePlanner();

      planner.planRouteWithWaypoints(this.getLocationView().getContext(), start, end, waypoints, new RouteCallback<NavDriveRoute>() {
         @Override
         public void onError() {
            // Planner errors always reach the listener as code -1.
            listener.onRouteError(-1, "no msg");
         }

         @Override
         public void onSuccess(ArrayList<NavDriveRoute> drivingRoutes) {
            ArrayList<RouteEntity> routeEntities = new ArrayList<>();
            // A null list reports onRouteError(0, "no path"). An empty list reaches onRouteResult
            // as an empty list.
            if (drivingRoutes != null && drivingRoutes.size() >= 0) {
               for (NavDriveRoute route : drivingRoutes) {
                  List<LatLng> points = new ArrayList<>(route.getRoutePoints().size());
                  ArrayList<Integer> trafficStatusArray = new ArrayList<>(route.getRoutePoints().size());
                  List<NavRouteTrafficItem> trafficItems = route.getTrafficItems();
                  List<com.tencent.tencentmap.mapsdk.maps.model.LatLng> pointList = route.getRoutePoints();

                  for (com.tencent.tencentmap.mapsdk.maps.model.LatLng point : pointList) {
                     points.add(new LatLng(point.latitude, point.longitude, TYPE.TENCENT));
                  }

                  // pointCount lets the loop below always add a status for the last point index.
                  int pointCount = pointList.size();
                  int itemCount = trafficItems.size();
                  int lastTo = 0;

                  // Expand each traffic segment into one status per point index
                  for (int j = 0; j < itemCount; ++j) {
                     // A segment that starts before the previous segment's end starts at lastTo
                     // instead, so no index is counted twice.
                     int idx = trafficItems.get(j).getFrom();
                     if (idx < lastTo) {
                        idx = lastTo;
                     }

                     int to = trafficItems.get(j).getTo();

                     // Adds one status for each index from idx up to to minus 1, plus the final
                     // index. For example, with 5 points and segments [0,2) A and [2,4) B, the
                     // first adds A at 0 and 1 and the second adds B at 2, 3 and 4, giving 5
                     // entries.
                     for (int status = idx; status < to || status == pointCount - 1; ++status) {
                        trafficStatusArray.add(trafficItems.get(j).getTrafficStatus().asValue());
                     }

                     lastTo = to;
                  }

                  // The route's time is multiplied by 60 before storage. The statuses built above
                  // become the traffic list that addRoute colours from.
                  RouteEntity routeEntity = new RouteEntity(route.getRouteId(), route.getDistance(), route.getTime() * 60, route.getTag(), route.getFee(), Double.valueOf(0.0D), start, end, route.getTrafficLightCount(), points, trafficStatusArray, "", "");
                  routeEntities.add(routeEntity);
               }

               listener.onRouteResult(routeEntities);
            } else {
               listener.onRouteError(0, "no path");
            }

         }
      });
   }

   /**
    * Creation of the SDK MapView is kept in its own method so a subclass can supply a different
    * one. Because initMapView calls it from the constructor, an override runs before the
    * subclass's own fields are initialised.
    */
   public MapView createMapView(Context context, TencentMapOptions options) {
      return new MapView(context, options);
   }
}
