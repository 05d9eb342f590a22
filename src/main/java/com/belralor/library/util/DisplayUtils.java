package com.belralor.library.util;

import app.util3.DensityUtils;

/** The display helpers of {@link DensityUtils} under the name its callers use. */
public class DisplayUtils extends DensityUtils {
}
