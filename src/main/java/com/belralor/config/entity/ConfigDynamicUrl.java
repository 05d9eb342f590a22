/*
 * Declares an empty public class with no fields, constructors or methods of its own.
 */
package com.belralor.config.entity;

public class ConfigDynamicUrl {

}
