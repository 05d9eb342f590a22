/*
 * Declares an empty public class with no fields, methods or declared constructors.
 */
package com.belralor.taxidriver.home.dynamiclaunchericon;

public class OneLauncherAlias {
}
