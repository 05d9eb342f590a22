/*
 * Empty class passed to MapApi.createComponent; it holds no state.
 */
package app.map.api;

public class MapSession {
}
