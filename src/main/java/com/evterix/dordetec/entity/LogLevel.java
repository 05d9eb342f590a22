package com.evterix.dordetec.entity;

/** Level of a log line of the map layer. */
public enum LogLevel {
    INFO,
    WARN,
    ERROR
}
