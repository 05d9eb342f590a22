/*
 * Shows one list row per medal category taken from a MedalInfoResp; each row passes its title and
 * medal list to a MedalListViewHolder. setInfo only stores the response, while refresh rebuilds
 * the sections and notifies, so callers must call setInfo and then refresh. Until then the adapter
 * reports no rows.
 */
package com.belralor.taxidriver.medal.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.medal.MedalDataEntity;
import com.belralor.taxidriver.entity.medal.MedalInfoResp;
import com.belralor.taxidriver.entity.medal.TaxiDriverMedalEntity;
import com.belralor.taxidriver.home.viewholder.BaseViewHolder;
import com.belralor.taxidriver.medal.view.viewholder.MedalListViewHolder;

import app.ad.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MedalContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    @Nullable
    private MedalInfoResp info;

    public void setInfo(@Nullable MedalInfoResp info) {
        this.info = info;
    }


    @Override
    public int getItemCount() {
        return sections.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MedalListViewHolder(BaseViewHolder.inflateBinding(parent, R.layout.item_medal_list));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        MedalContentSection section = sections.get(position);
        ((MedalListViewHolder) holder).bind(section.title, section.medals);
    }

    private List<MedalContentSection> sections = Collections.emptyList();

    private void buildSections() {
        List<MedalContentSection> sections;
        // Sections are built only when the response is non-null and its data collection is
        // non-empty; otherwise the list is empty.
        if (info != null && !CollectionUtils.isEmpty(info.getData())) {
            // checkOrder runs on the response before its medal map is read.
            info.checkOrder();
            sections = new ArrayList<>();
            // Sections follow the iteration order of the map from getMedal_list, and categories
            // with no medals are skipped; for example, three entries with one empty list give two
            // rows.
            for (Map.Entry<Integer, MedalDataEntity> dataEntityEntry : info.getMedal_list().entrySet()) {
                if (CollectionUtils.isEmpty(dataEntityEntry.getValue().getListMedal())) continue;
                sections.add(new MedalContentSection()
                        .withTitle(dataEntityEntry.getValue().getType_description())
                        .withMedals(dataEntityEntry.getValue().getListMedal()));
            }
        } else {
            sections = Collections.emptyList();
        }
        this.sections = sections;
    }

    public void refresh() {
        buildSections();
        notifyDataSetChanged();
    }

    /**
     * Builder-style model for one row; it holds the response's own medal list, not a new list.
     */
    private final class MedalContentSection {
        String title;
        List<TaxiDriverMedalEntity> medals;

        public MedalContentSection withTitle(String title) {
            this.title = title;
            return this;
        }

        public MedalContentSection withMedals(List<TaxiDriverMedalEntity> medals) {
            this.medals = medals;
            return this;
        }

    }
}
