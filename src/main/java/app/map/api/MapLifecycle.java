/*
 * Callbacks a map view receives from its host screen's lifecycle, including saving state.
 */
package app.map.api;

import android.content.Context;
import android.os.Bundle;

public interface MapLifecycle {

    void onCreate(Context context, Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onDestroy();

    void onPause();

    void onResume();
}
