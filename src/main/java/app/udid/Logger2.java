/*
 * Callback that receives each finished message from DidaUuid's log method.
 */
package app.udid;

public interface Logger2 {

    void log(String text);

}
