/*
 * Supplies cable type rows for the grouped layout list, each showing a cable name with an icon
 * looked up by name among the app's drawables.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.VDCableType;

import java.util.List;

public class VDCableTypeAdapter extends BaseAdapter {

	private final List<VDCableType> mCables;
	private final Context mContext;

	public VDCableTypeAdapter(Context context, List<VDCableType> mCables) {
		mContext = context;
		this.mCables = mCables;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return mCables != null ? mCables.size() : 0;
	}
	
	public boolean containsCable(VDCableType type) {
		return mCables.contains(type);
	}

	@Override
	public Object getItem(int position) {
		// Negative positions and a null list give null.
		return position >= 0 && mCables != null ? mCables.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The row layout depends on position: top for the first row, bottom for the last, and plain
	 * otherwise, with isTop winning when both flags are true. A new view is inflated on each call.
	 */
	public View getView(int position, View convertView, ViewGroup parent, boolean isTop, boolean isBottom) {
		View view;
		if (isTop) {
			view = LayoutInflater.from(mContext).inflate(R.layout.vd_cable_layout_selection_item_top, parent, false);
		}
		else if (isBottom) {
			view = LayoutInflater.from(mContext).inflate(R.layout.vd_cable_layout_selection_item_bottom, parent, false);
		}
		else {
			view = LayoutInflater.from(mContext).inflate(R.layout.vd_cable_layout_selection_item, parent, false);
		}
		
		((TextView)view.findViewById(R.id.txt_cable_layout)).setText(mCables.get(position).getName());
		((TextView)view.findViewById(R.id.txt_cable_layout)).setCompoundDrawablesWithIntrinsicBounds(showImage(mCables.get(position).getImg()), null, null, null);
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the five-argument form builds rows, and it is the one the layout adapter calls;
		// this form returns null.
		return null;
	}

	private Drawable showImage(String name) {
		// Turns the cable's image name into a drawable resource id looked up in this app's
		// package.
		String uri = "drawable/" + name;
		int imageResource = mContext.getResources().getIdentifier(uri, null,
				mContext.getPackageName());
		Drawable image = mContext.getResources().getDrawable(imageResource);
		return image;
	}
}
