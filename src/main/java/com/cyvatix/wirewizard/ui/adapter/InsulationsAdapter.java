/*
 * Supplies the rows for one section of insulation types, built from the given list and styled by
 * their place in the section. The five-argument getView is the one the section adapter calls: it
 * reuses or builds a row through a holder, picks a top, bottom or middle background, fills the
 * texts from the Insulation and wires the info button to the listener.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.ui.IInsulationSelectionListener;

import java.util.List;

public class InsulationsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Insulation> mInsulationModel;
    private IInsulationSelectionListener mListener;

    public InsulationsAdapter(Context context, List<Insulation> insulationModel, IInsulationSelectionListener listener){
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInsulationModel = insulationModel;
        mListener = listener;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, and getItem returns null for it, so such a section shows
        // only its header in the section adapter.
        if (mInsulationModel != null)
            return mInsulationModel.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return mInsulationModel == null ? null : mInsulationModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // InsulationSectionAdapter does not call this overload; it uses the five-argument one
        // below, which needs the row's place in the section.
        return null;
    }

    public View getView(int position, View convertView, ViewGroup parent, boolean isFirstItem, boolean isLastItem) {
        View insulationView = convertView;
        InsulationHolder holder = null;
        // Only a view tagged with an InsulationHolder is reused; any other view, such as a header
        // row, is replaced by a new inflation.
        if (insulationView != null && insulationView.getTag() instanceof InsulationHolder) {
            holder = (InsulationHolder) insulationView.getTag();
        } else {
            insulationView = mInflater.inflate(R.layout.insulation_list_item, null);
            holder = new InsulationHolder();
            holder.txtTitle = (TextView) insulationView.findViewById(R.id.txt_insulation_title);
            holder.txtSubtitle = (TextView) insulationView.findViewById(R.id.txt_insulation_subtitle);
            holder.txtDesc = (TextView) insulationView.findViewById(R.id.txt_insulation_desc);
            holder.btnInfoInsulation = (ImageButton) insulationView.findViewById(R.id.btn_info_insulation);
            holder.itemDivider = insulationView.findViewById(R.id.item_divider);
            insulationView.setTag(holder);
        }

        // isFirstItem is checked first, so a section's only item gets the top background with its
        // divider shown.
        if (isFirstItem) {
            insulationView.setBackgroundResource(R.drawable.insulation_list_item_top_selector);
            holder.itemDivider.setVisibility(View.VISIBLE);
        } else if (isLastItem) {
            insulationView.setBackgroundResource(R.drawable.insulation_list_item_bottom_selector);
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            insulationView.setBackgroundResource(R.drawable.insulation_list_item_selector);
            holder.itemDivider.setVisibility(View.VISIBLE);
        }

        Insulation insulation = (Insulation) getItem(position);
        if (insulation != null) {
            holder.txtTitle.setText(insulation.getTitle());
            holder.txtSubtitle.setText(insulation.getSubTitle());
            // A third title, when present, replaces the maximum conductor temperature line.
            if(insulation.getThirdTitle() != null) {
                holder.txtDesc.setText(insulation.getThirdTitle());
            }
            else {
                // The max_conductor_temp string resource formats the value from
                // getMaxConductorTemp.
                holder.txtDesc.setText(mContext.getString(R.string.max_conductor_temp,
                        insulation.getMaxConductorTemp()));
            }

            if(insulation.isSpecialCase()) {
                holder.btnInfoInsulation.setVisibility(View.VISIBLE);
            } else {
                holder.btnInfoInsulation.setVisibility(View.GONE);
            }

            // The listener is set on every bind, even when the button is hidden, so a recycled row
            // always reports the insulation it now shows.
            holder.btnInfoInsulation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onSpecialInsulationSelected(insulation);
                }
            });
        }
        return insulationView;
    }

    /**
     * Caches the row's child views so a reused row skips the findViewById lookups.
     */
    private class InsulationHolder {
        TextView txtTitle;
        TextView txtSubtitle;
        TextView txtDesc;
        ImageButton btnInfoInsulation;
        View itemDivider;
    }
}
