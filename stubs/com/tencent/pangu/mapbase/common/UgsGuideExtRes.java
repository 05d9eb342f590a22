// Stand-in for the Tencent navigation engine's UgsGuideExtRes: extra guidance resources of a route (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class UgsGuideExtRes {
}
