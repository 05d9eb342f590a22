/*
 * List item for one log file name, bound through a fixed layout and variable id, with weight 1.
 */
package app.logs.ui;

import android.content.Context;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.setting.activity.LogFileListActivity;

public class LogFileItem extends CommonRecyclerViewAdapter.WeightedItem {

    public String fileName;

    public LogFileItem(String fileName) {
        super();
        this.weight = 1;
        this.fileName = fileName;
    }

    /**
     * The context must be a LogFileListActivity, or the cast throws. The call passes on the given
     * type, not fileName.
     */
    public void openLogFile(Context context, String type) {
        ((LogFileListActivity) context).onFileSelected(type);
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public int getLayout() {
        return R.layout.item_log_file;
    }

    @Override
    public int getVariableId() {
        return 11;
    }
}
