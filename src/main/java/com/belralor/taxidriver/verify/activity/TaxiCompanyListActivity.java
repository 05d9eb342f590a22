/*
 * Lets the driver pick a taxi company for a city and return it to the calling page. onCreate binds
 * the views, then builds the lists and adapter, attaches listeners and fetches the city's
 * companies into companyList. Each edit of the search text rebuilds filteredList from companyList
 * and switches between the results list and a "no result" panel that offers adding a company.
 * Tapping a row, or creating a company through AddCompanyActivity, ends the page with RESULT_OK
 * and the COMPANY_ID and COMPANY_NAME extras.
 */
package com.belralor.taxidriver.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.business.adapter.CommonItemDecoration;
import com.belralor.taxidriver.R;
import com.belralor.taxidriver.app.base.CommonToolBar;
import com.belralor.taxidriver.app.base.DidaBaseActivity;
import com.belralor.taxidriver.databinding.ActivityTaxicompanyListBinding;
import com.belralor.taxidriver.entity.AddTaxiCopanyResp;
import com.belralor.taxidriver.entity.TaxiCompanyEntity;
import com.belralor.taxidriver.entity.TaxiCompanyListResp;
import com.belralor.taxidriver.verify.adapter.TaxiCompanyAdapter;

import app.util2.KeyboardUtils;
import app.text.pinyin.PinyinUtil;
import app.net.http.ApiClient;
import app.net.http.ApiRequest;
import app.util3.DensityUtils;
import app.util3.NoWhitespaceInputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择出租车公司
 */
public class TaxiCompanyListActivity extends DidaBaseActivity {


    public RecyclerView companyListView;
    public TextView searchView;

    public TextView addCompanyView;

    public TextView noResultView;
    public LinearLayout addCompanyLayout;
    public TaxiCompanyAdapter adapter;
    /**
     * Replaced wholesale by the server's list when loadCompanies succeeds; until then it is the
     * empty list from initData.
     */
    public List<TaxiCompanyEntity> companyList;
    /**
     * Rebuilt on every edit of the search text; while it has entries, tapped row positions index
     * into it.
     */
    public List<TaxiCompanyEntity> filteredList;
    public static final int REQUEST_CODE_ADD_COMPANY = 74;
    public static final int MATCH_MODE_FILTER = 2;
    public static final int MATCH_MODE_FUZZY = 3;

    public static final int MATCH_MODE_CONTAINS = 4;
    public String companyName;//出租车公司名称
    public int companyId;//出租车公司ID
    public int cityId;//地级输ID
    public int districtId;//区县市ID
    /**
     * filterList sets this to MATCH_MODE_FILTER on each match and nothing in this class resets it;
     * it is passed to the adapter with the results.
     */
    public int matchMode;
    public CommonToolBar toolBar;
    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the add-company page's success result is handled; in that case data is read without
        // a null check.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ADD_COMPANY) {
            String mCompanyName = data.getStringExtra("COMPANY_NAME");
            createCompany(mCompanyName);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are cached in fields here because initData and initListeners use them.
        ActivityTaxicompanyListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_taxicompany_list);
        companyListView = binding.cityDistrictList;
        searchView = binding.search;
        addCompanyView = binding.addCompany;
        addCompanyLayout = binding.addCompanyLayout;
        noResultView = binding.noResult;
        toolBar = binding.titleBar;
        toolBar.setOnLeftClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initData must run before initListeners, which registers the click listener on the
        // adapter that initData creates.
        initData();
        initListeners();
        loadCompanies();
    }

    private void initData() {
        // If the caller gives no CITY_ID, the request goes out with city 0.
        cityId = getIntent().getIntExtra("CITY_ID", 0);
        companyList = new ArrayList<>();
        filteredList = new ArrayList<>();
        adapter = new TaxiCompanyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        companyListView.setLayoutManager(layoutManager);
        // Each row gets a 1dp divider in the light grey color.
        companyListView.addItemDecoration(new CommonItemDecoration(this, 0, DensityUtils.dp2px(this, 1.0F), ContextCompat.getColor(this, R.color.color_E7E7E7)));
        companyListView.setAdapter(adapter);
    }

    private void loadCompanies() {
        // The int fields are sent as decimal strings, e.g. cityId 12 becomes "12". On success only
        // the data is stored; rows appear once the user types and filterList runs.
        ApiRequest.create("taxi/driver/companys")
                .addParam("city_id", cityId + "")
                .addParam("district_id", districtId + "")
                .get(new ApiClient.ApiCallback<TaxiCompanyListResp>() {
                    @Override
                    public void onSuccess(TaxiCompanyListResp response) {
                        if (response != null) {
                            companyList = response.list;
                        }
                    }
                });
    }

    private void initListeners() {
        // The length filter caps the search text at 100 characters.
        searchView.setFilters(new InputFilter[]{new NoWhitespaceInputFilter(2), new InputFilter.LengthFilter(100)});
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterList(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        adapter.setOnItemClickListener(new TaxiCompanyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Matches the list the adapter was last given: search results if there are any,
                // otherwise the full company list.
                if (filteredList != null && filteredList.size() > 0) {
                    companyName = filteredList.get(position).name;
                    companyId = filteredList.get(position).id;
                } else {
                    companyName = companyList.get(position).name;
                    companyId = companyList.get(position).id;
                }
                Intent intent = new Intent();
                intent.putExtra("COMPANY_ID", companyId);
                intent.putExtra("COMPANY_NAME", companyName);
                // The caller reads the choice from the COMPANY_ID and COMPANY_NAME extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        addCompanyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TaxiCompanyListActivity.this, AddCompanyActivity.class);
                // The entered name comes back through onActivityResult under the same request
                // code.
                startActivityForResult(intent, REQUEST_CODE_ADD_COMPANY);
            }
        });
        companyListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING, so the keyboard is hidden as soon
                // as the user starts dragging the list.
                if (newState == 1) {
                    KeyboardUtils.hideKeyboardFromActivity(TaxiCompanyListActivity.this);
                }
            }
        });
    }

    /**
     * 定向创建出租车公司
     */
    private void createCompany(String mCompanyName) {
        // A null or empty name sends nothing and leaves the page open.
        if (!TextUtils.isEmpty(mCompanyName)) {
            ApiRequest.create("taxi/driver/company")
                    .addParam("city_id", cityId + "")
                    .addParam("district_id", districtId + "")
                    .addParam("company_name", mCompanyName)
                    .post(new ApiClient.ApiCallback<AddTaxiCopanyResp>() {
                        @Override
                        public void onSuccess(AddTaxiCopanyResp response) {
                            Intent intent = new Intent();
                            // The result pairs the id the server assigned with the name the user
                            // typed.
                            companyId = response.company_id;
                            intent.putExtra("COMPANY_ID", companyId);
                            intent.putExtra("COMPANY_NAME", mCompanyName);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
        }
    }

    /**
     * 过滤搜索
     *
     * @param s 输入框输入的值
     */
    private void filterList(CharSequence s) {
        // Old matches are dropped first so results from the previous query do not linger, and the
        // adapter is told because it may still show them.
        if (filteredList != null && filteredList.size() > 0) {
            filteredList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (companyList != null && companyList.size() > 0) {
            for (TaxiCompanyEntity entity : companyList) {
                // Each company name is tested against the raw query through the pinyin helper;
                // e.g. three companies with one match leave filteredList with one entry.
                if (PinyinUtil.matchesRegex(entity.name, s.toString())) {
                    filteredList.add(entity);
                    setMatchMode(MATCH_MODE_FILTER);
                }
            }
        }
        if (filteredList != null && filteredList.size() > 0) {
            collapseToolBar();
            companyListView.setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
            addCompanyLayout.setVisibility(View.GONE);
            if (adapter != null) {
                // For an empty query the matches are discarded and the adapter is refreshed with
                // nothing, rather than given an unfiltered list.
                if (!TextUtils.isEmpty(s)) {
                    adapter.updateCompanies(filteredList, s.toString(), matchMode);
                } else {
                    filteredList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Reached when nothing matched or companyList is still empty, for example before the
            // load returns; the add-company entry is then offered.
            collapseToolBar();
            companyListView.setVisibility(View.GONE);
            noResultView.setVisibility(View.VISIBLE);
            addCompanyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While a search shows its results, the tall title collapses so the list gets the room.
     */
    private void collapseToolBar() {
        toolBar.setExpanded(false);
    }
}
