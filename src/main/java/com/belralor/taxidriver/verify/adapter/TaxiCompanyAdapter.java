/*
 * Binds a list of taxi company entities to rows that each show the company name in one TextView.
 * When a row is bound, part of the name is coloured according to the current keyword and
 * matchType. updateCompanies replaces the list, keyword and type together, while setCompanies
 * swaps only the list and keeps the last keyword and type. Tapping a name reports its row position
 * to the registered OnItemClickListener.
 */
package com.belralor.taxidriver.verify.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.taxidriver.R;
import com.belralor.taxidriver.entity.TaxiCompanyEntity;

import app.text.pinyin.PinyinUtil;

import java.util.List;

public class TaxiCompanyAdapter extends RecyclerView.Adapter<TaxiCompanyAdapter.CompanyViewHolder> {

    public Context context;
    public List<TaxiCompanyEntity> companies;

    public String keyword;
    /**
     * Selects the highlight rule: 2 matches the keyword directly, 3 matches it against
     * PinyinUtil.toInitials of the name, 4 matches it against PinyinUtil.toPinyin of parts of the
     * name, and any other value shows the name with no span.
     */
    public int matchType;

    public OnItemClickListener clickListener;

    public TaxiCompanyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data is set.
        return companies != null ? companies.size() : 0;
    }

    public void setCompanies(List<TaxiCompanyEntity> companies) {
        this.companies = companies;
        // Both setters refresh every row with notifyDataSetChanged, so each visible name is
        // rebound with the new keyword and type.
        notifyDataSetChanged();
    }

    public void updateCompanies(List<TaxiCompanyEntity> companies,String key,int type)
    {
        this.companies = companies;
        this.keyword = key;
        this.matchType = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_taxicompany, parent, false);
         return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, final int position) {
        String companyName = companies.get(position).name;
        if (!TextUtils.isEmpty(companyName)) {
            // A null or empty name skips highlightMatch and is set as it is.
            highlightMatch(holder.nameView,companyName);
        } else {
            holder.nameView.setText(companyName);
        }
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured at bind time; because every update rebinds all rows, it
                // matches the current list.
                clickListener.onItemClick(position);
            }
        });
    }

    private void highlightMatch(TextView nameView,String companyName)
    {
        SpannableString spannableString = new SpannableString(companyName);
        ForegroundColorSpan highlightColor = new ForegroundColorSpan(context.getResources().getColor(R.color.color_e79c1e));
        switch (matchType)
        {
            case 2:
            {
                // This match is case-sensitive, unlike cases 3 and 4, which lowercase the keyword
                // first.
                int pos = companyName.indexOf(keyword);
                if (pos > -1)
                {
                    spannableString.setSpan(highlightColor,pos,pos + keyword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                nameView.setText(companyName);
                nameView.setText(spannableString);
            }
            break;
            case 3:
            {
                String lowerKeyword = keyword.toLowerCase();
                String abbreviation = PinyinUtil.toInitials(companyName);
                // The index is taken in the toInitials string and used unchanged as the span start
                // in the name, with the keyword's length as the span length.
                int pos = abbreviation.indexOf(lowerKeyword);
                if (pos > -1)
                {
                    spannableString.setSpan(highlightColor,pos,pos + keyword.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                nameView.setText(companyName);
                nameView.setText(spannableString);
            }
            break;
            case 4: {
                //查找结果
                String lowerKeyword = keyword.toLowerCase();
                int len = companyName.length();
                int resultStartIdx = -1;
                int resultEndIdx = -1;
                // i is the window length, from 1 to len; for each length the windows are tried
                // from left to right, so the first hit is the shortest and then leftmost piece of
                // the name whose toPinyin result contains the lowercased keyword. For a name of
                // three characters ABC, the windows tried are A, B, C, then AB, BC, C, then ABC,
                // BC, C.
                for (int i = 1; i < len + 1; i++) {
                    int startIdx = 0;
                    boolean result = false;
                    for (int startOffset = startIdx; startOffset < len; startOffset ++) {
                        int endIdx = startOffset + i;
                        // 注意这里endIdx 可以等于 len
                        String subString;
                        if (endIdx <= len) {
                            subString = companyName.substring(startOffset, endIdx);
                        } else {
                            // A window running past the end is cut to the rest of the name, as
                            // with C for i = 2 above.
                            subString = companyName.substring(startOffset);
                        }
                        // 先获取字符串的字母表达式
                        String abbStr = PinyinUtil.toPinyin(subString);
                        if (abbStr.contains(lowerKeyword)) {
                            result = true;
                            // 获取到包含有的
                            resultStartIdx = startOffset;
                            // 获取到正确的结束位置之后，还得看结束位置到小于字符串，要是大于字符串，就没法取值
                            if (endIdx < len) {
                                resultEndIdx = endIdx;
                            } else {
                                resultEndIdx = len;
                            }
                            break;
                        }
                    }
                    if (result) break;
                }
                // If no window matches, both indices stay at -1 and the name is shown without a
                // span.
                if (resultStartIdx > -1 && resultEndIdx > -1) {
                    spannableString.setSpan(highlightColor, resultStartIdx, resultEndIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                nameView.setText(companyName);
                nameView.setText(spannableString);
            }
                break;
            default:
            {
                nameView.setText(companyName);
            }
            break;
        }



    }

    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.companyName);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
