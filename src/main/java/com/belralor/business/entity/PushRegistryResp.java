/*
 * Declares an empty subclass of BaseHttpResp, so it carries only what BaseHttpResp defines.
 */
package com.belralor.business.entity;

import com.belralor.library.base.entity.BaseHttpResp;

public class PushRegistryResp extends BaseHttpResp {
}
