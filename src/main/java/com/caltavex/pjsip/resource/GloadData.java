/*
 * Holds one shared constant, the version string, for other code to read.
 */
package com.caltavex.pjsip.resource;

/**
 * 全局公共变量
 */
public interface GloadData {
    public final static String VERSION = "1.2.0.1";
}
