/*
 * Reports whether one image load succeeded or failed, passing the failure's exception.
 */
package app.image2;

public interface ImageLoadCallback {

    void onSuccess();

    void onError(Exception e);

}
