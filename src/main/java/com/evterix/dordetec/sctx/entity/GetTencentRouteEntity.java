package com.evterix.dordetec.sctx.entity;

import com.evterix.dordetec.nav.entity.tencent.TencentRouteEntity;

/** The shared-ride route of a ride on Tencent navigation. */
public class GetTencentRouteEntity extends SctxRouteEntity<TencentRouteEntity> {
}
