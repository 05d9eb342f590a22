/*
 * Exposes the app version as a constant string declared in an interface.
 */
package app.model2;

/**
 * 应用版本
 */
public interface AppVersion {
    String version = "1.0.0";
}
