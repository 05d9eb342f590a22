package com.evterix.dordetec.sctx.entity;

import com.evterix.dordetec.nav.entity.DidaNaviPath;

/** The shared-ride route of a ride on the app's own navigation. */
public class GetSCTXRouteEntity extends SctxRouteEntity<DidaNaviPath> {
}
