/*
 * Shows the driver's cars in a vertical RecyclerView and lets the driver switch the car in use
 * through CarListViewModel. onCreate gets the view model, binds the layout, registers two
 * observers and then calls initCarList, which attaches an adapter over the shared carList and asks
 * the view model to load. Each non-empty list delivered replaces carList's contents and refreshes
 * the adapter. A true use-car result triggers another load, so selectCar ends with a freshly
 * loaded list. Both observers are removed again in onDestroy.
 */
package com.belralor.taxidriver.verify.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonRecyclerViewAdapter;
import com.belralor.business.base.BaseActivity;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.TaxiDriverApplication;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityCarListBinding;
import com.belralor.taxidriver.entity.TaxiCarInfoEntity;
import com.belralor.taxidriver.verify.vm.CarListViewModel;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends DidaBaseActivity {
    /**
     * Opens the list from an existing screen through the base activity's animated start.
     */
    public static void start(BaseActivity baseActivity) {
        Intent carListIntent = new Intent(baseActivity, CarListActivity.class);
        baseActivity.startActivityWithAnim(carListIntent);
    }


    /**
     * Starts from the application context, which is not an activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK for the launch to succeed.
     */
    public static void startFromApp() {
        Intent carListIntent = new Intent(TaxiDriverApplication.getContext(), CarListActivity.class);
        carListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TaxiDriverApplication.startActivity(carListIntent);
    }

    public CarListViewModel viewModel;
    /**
     * The same list object is handed to the adapter in initCarList, so it is cleared and refilled
     * in place rather than reassigned; a new list object would not be seen by the adapter.
     */
    public List<TaxiCarInfoEntity> carList = new ArrayList<>();
    public RecyclerView recyclerView;
    public CommonRecyclerViewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(CarListViewModel.class);
        ActivityCarListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_car_list);
        binding.setLifecycleOwner(this);

        recyclerView = binding.carListView;

        viewModel.observeCarList(this, carListObserver);
        viewModel.observeUsingResult(this, usingResultObserver);
        // 调用刷新车列表接口
        initCarList();
    }

    @Override
    public boolean supportsNightMode() {
        return true;
    }

    /**
     * Only a true result reloads the list; false leaves the current list on screen.
     */
    public final Observer<Boolean> usingResultObserver = usingResult -> {
        if (usingResult) {
            viewModel.loadCarList();
        }
    };
    /**
     * Calls adapter.notifyDataSetChanged, so initCarList must have created the adapter before the
     * first non-empty list arrives.
     */
    public final Observer<List<TaxiCarInfoEntity>> carListObserver = carEntities -> {
        // 更新页面数据
        if (carEntities.isEmpty()) {
            // An empty result keeps the cars already shown instead of clearing the screen.
            return;
        }
        carList.clear();
        carList.addAll(carEntities);
        // With exactly one car, that entity is flagged isSingle; with two or more cars no entity
        // is flagged here.
        if (carList.size() == 1) {
            carList.get(0).isSingle = true;
        }
        adapter.notifyDataSetChanged();
    };

    /**
     * Sets up the adapter and layout manager before starting the load, so the observer always has
     * an adapter to notify.
     */
    public void initCarList() {
        adapter = new CommonRecyclerViewAdapter(carList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        viewModel.loadCarList();
    }

    /**
     * Appends a fixed entity flagged isSingle to carList and pushes the whole list to the adapter
     * with setItems.
     */
    public void addSampleCar() {
        TaxiCarInfoEntity carInfoEntity = new TaxiCarInfoEntity("", 1L, 1, "示例客运集团", 1);
        carInfoEntity.isSingle = true;
        carList.add(carInfoEntity);
        adapter.setItems(carList);
    }

    /**
     * The outcome comes back through usingResultObserver, which reloads the list on success.
     */
    public void selectCar(long car_id) {
        // 调用换车接口
        viewModel.useCar(car_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both observers explicitly when the activity is destroyed.
        viewModel.removeCarListObserver(carListObserver);
        viewModel.removeUsingResultObserver(usingResultObserver);
    }
}
