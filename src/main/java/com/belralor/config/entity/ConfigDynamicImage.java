/*
 * Declares an empty entity type whose only member is a public no-argument constructor.
 */
package com.belralor.config.entity;

public class ConfigDynamicImage {

    public ConfigDynamicImage() {}

}
