/*
 * Callback that receives the path of a file once one is selected.
 */
package app.callback3;

public interface FileSelectListener {
    void onFileSelected(String path);
}
