/*
 * Supplies product rows for one section of a grouped list, each showing the product's sub-name.
 * Its six-argument getView reuses or builds the row through a holder and picks the background and
 * divider from the row's place in the section.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.Product;

import java.util.List;

public class ProductsAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<Product> mProductsModel;

    public ProductsAdapter(Context context, List<Product> productModel){
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list must not be null, because getCount and getItem use it directly.
        mProductsModel = productModel;
    }
    @Override
    public int getCount() {
        return mProductsModel.size();
    }

    @Override
    public Object getItem(int position) {
        return mProductsModel.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows come from the six-argument overload below, which needs the row's place in the
        // section.
        return null;
    }

    public View getView(int position, View convertView, ViewGroup parent, boolean isFirstItem,
                        boolean isLastItem, boolean isSingle) {
        View productView = convertView;
        ProductHolder holder = null;
        // Only a view tagged with a ProductHolder is reused; anything else is replaced by a newly
        // inflated row.
        if (productView != null && productView.getTag() instanceof ProductHolder) {
            holder = (ProductHolder) productView.getTag();
        } else {
            productView = mInflater.inflate(R.layout.product_list_item, null);
            holder = new ProductHolder();
            holder.txtTitle = (TextView) productView.findViewById(R.id.txt_product_title);
            holder.itemDivider = productView.findViewById(R.id.item_divider);
            productView.setTag(holder);
        }

        // isSingle wins over the other flags: a lone item gets the single background and no
        // divider. Otherwise first means top with divider, last means bottom without it, and any
        // other row is a middle row with a divider.
        if(isSingle) {
            productView.setBackgroundResource(R.drawable.insulation_list_item_single_selector);
            holder.itemDivider.setVisibility(View.GONE);
        } else if (isFirstItem) {
            productView.setBackgroundResource(R.drawable.insulation_list_item_top_selector);
            holder.itemDivider.setVisibility(View.VISIBLE);
        } else if (isLastItem) {
            productView.setBackgroundResource(R.drawable.insulation_list_item_bottom_selector);
            holder.itemDivider.setVisibility(View.GONE);
        } else {
            productView.setBackgroundResource(R.drawable.insulation_list_item_selector);
            holder.itemDivider.setVisibility(View.VISIBLE);
        }

        Product product = (Product) getItem(position);
        if(product != null) {
            holder.txtTitle.setText(product.getSubName());
        }
        return productView;
    }

    /**
     * Caches the title and divider so a reused row skips the lookups.
     */
    private class ProductHolder {
        TextView txtTitle;
        View itemDivider;
    }
}
