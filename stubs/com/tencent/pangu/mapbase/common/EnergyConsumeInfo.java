// Stand-in for the Tencent navigation engine's EnergyConsumeInfo: the energy a planned route needs (filled by the native engine, absent here).
package com.tencent.pangu.mapbase.common;

public class EnergyConsumeInfo {
}
