// Stand-in for the JSON viewer widget of the Android-JsonViewer library (com.yuyh.jsonviewer,
// not served by a registry here): a RecyclerView that shows a JSON text as an indented tree, one
// key or value a row.
package com.yuyh.jsonviewer.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonRecyclerView extends RecyclerView {

    public final List<String> rows = new ArrayList<>();

    public JsonRecyclerView(Context context) {
        this(context, null);
    }

    public JsonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new RowAdapter());
    }

    /** Shows the JSON text; text that is not JSON is shown as it is, on one row. */
    public void bindJson(String json) {
        rows.clear();
        if (json != null) {
            try {
                addValue(null, new JSONTokener(json).nextValue(), 0);
            } catch (JSONException e) {
                rows.add(json);
            }
        }
        getAdapter().notifyDataSetChanged();
    }

    private void addValue(String key, Object value, int depth) throws JSONException {
        StringBuilder indent = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            indent.append("    ");
        }
        String prefix = indent + (key == null ? "" : "\"" + key + "\": ");
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            rows.add(prefix + "{");
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                addValue(k, object.get(k), depth + 1);
            }
            rows.add(indent + "}");
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            rows.add(prefix + "[");
            for (int i = 0; i < array.length(); i++) {
                addValue(null, array.get(i), depth + 1);
            }
            rows.add(indent + "]");
        } else {
            rows.add(prefix + (value instanceof String ? "\"" + value + "\"" : String.valueOf(value)));
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
