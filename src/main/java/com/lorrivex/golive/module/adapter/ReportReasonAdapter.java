/*
 * Backs a list of report-reason strings, each row showing the reason text and a radio button. The
 * selection is held as a single position in selectedId, which setSelectedId changes. getView
 * checks the radio only on the row whose position equals it, so at most one row appears checked.
 * Rows reuse convertView, with a ReasonViewHolder stored as its tag.
 */
package com.lorrivex.golive.module.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrivex.golive.R;

import java.util.List;

/**
 * An adapter for report reasons.
 */
public class ReportReasonAdapter extends BaseAdapter {

    private List<String> reasons;
    /**
     * -1 matches no position, so no radio is checked until setSelectedId is called.
     */
    private long selectedId = -1;

    public ReportReasonAdapter(List<String> reasons) {
        this.reasons = reasons;
    }

    private ReasonViewHolder createViewHolder(View contentView) {
        ReasonViewHolder vh = new ReasonViewHolder();
        vh.reasonText = contentView.findViewById(R.id.reason);
        vh.reasonRadio = contentView.findViewById(R.id.reason_select);
        return vh;
    }

    static class ReasonViewHolder {
        private TextView reasonText;
        private RadioButton reasonRadio;
    }

    /**
     * Nothing is redrawn here; the list must be refreshed for the new selection to show.
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, which is what selectedId is compared against.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReasonViewHolder vh;
        // A view with no tag is inflated anew, because the holder can only come from the tag.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.item_report_reason, null);
            vh = createViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ReasonViewHolder) convertView.getTag();
        }
        vh.reasonText.setText(reasons.get(position));
        // The radio is set in both directions because a reused row keeps its previous checked
        // state.
        if (selectedId == position) {
            vh.reasonRadio.setChecked(true);
        } else {
            vh.reasonRadio.setChecked(false);
        }
        return convertView;
    }
}
