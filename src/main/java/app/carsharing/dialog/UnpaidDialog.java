/*
 * Lists a driver's unpaid rides in a vertical RecyclerView inside a dialog with a close icon.
 * setRides wraps the list in a new adapter, and onCreate attaches it once together with a
 * LinearLayoutManager. Rides must therefore be set before the first show.
 */
package app.carsharing.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.carsharing.model.TogetherRideEntity;
import com.belralor.taxidriver.carsharing.view.adapter.CarSharingUnPaidDialogAdapter;

import com.belralor.business.widget.dialog.BaseDialog;
import app.ui.click.ThrottledClickListener;

import java.util.List;

public class UnpaidDialog extends BaseDialog {

    public RecyclerView listView;
    public ImageView closeView;
    public CarSharingUnPaidDialogAdapter adapter;

    public UnpaidDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_sharing_unpaid);

        listView = findViewById(R.id.list_un_paid);
        closeView = findViewById(R.id.img_top_close);

        // With no rides set, the list gets neither an adapter nor a layout manager and stays
        // empty.
        if (adapter != null) {
            listView.setAdapter(adapter);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        // The close icon dismisses through ThrottledClickListener's onThrottledClick rather than a
        // plain click listener.
        closeView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
              dismiss();
            }
        });

    }

    /**
     * A call made after the dialog was created replaces the field, but the new adapter is never
     * attached to the list.
     */
    public UnpaidDialog setRides(List<TogetherRideEntity> list) {
        this.adapter = new CarSharingUnPaidDialogAdapter(list);
        return this;
    }

}
