package carsharing.host;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * 视图宿主协议。
 */
public interface ViewHost {

    /**
     * 返回当前宿主的容器视图，可能为 null。
     */
    @Nullable
    ViewGroup getContainer();

    /**
     * 返回当前宿主所属 Activity，可能为 null。
     */
    @Nullable
    Activity getActivity();
}
