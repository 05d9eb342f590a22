/*
 * Declares an empty subclass of BaseHttpResp, so it carries only the fields BaseHttpResp defines.
 */
package com.belralor.business.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class PushBindAliasResp extends BaseHttpResp {
}
