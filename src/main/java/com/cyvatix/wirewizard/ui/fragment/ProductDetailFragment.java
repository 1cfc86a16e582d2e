/*
 * Shows one Product's title, subtitle, application text, image and a table of ratings, with
 * buttons for the assortment screen, the PDF link, mailing it and a contact question. onCreateView
 * passes the argument product to ProductDetailsCalculator. The PARSE_PRODUCT_DETAIL event then
 * returns a Product that replaces mProduct, fills the views and makes the container visible.
 * Button handlers read mProduct, so after that event they act on the returned product rather than
 * the argument.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ProductDetailsCalculator;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.model.ProductRating;
import com.cyvatix.wirewizard.util.Utils;

public class ProductDetailFragment extends Fragment implements IEventListener, View.OnClickListener {
	public static final String TAG = ProductDetailFragment.class.getName();

	private Product mProduct;
	private ImageView ivProductDetail;
	private Button btnSeeAssortment;
	private TextView txtTitle, txtSubTitle, txtProductApplication, txtRatings;
	private TableLayout tblProductRatings;
	private View vContainer;
	private ProductDetailsCalculator mCalculator;
	private ImageButton btnOpenPdf, btnSendPdf, btnContactQuestion;

	public static ProductDetailFragment newInstance(Product p) {
		ProductDetailFragment fr = new ProductDetailFragment();
		Bundle args = new Bundle();
		args.putParcelable("product", p);
		fr.setArguments(args);
		return fr;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The product comes from the arguments written by newInstance.
		mProduct = getArguments().getParcelable("product");
	}

	@Override
	public void onResume() {
		super.onResume();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.PARSE_PRODUCT_DETAIL);
	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fView = inflater.inflate(R.layout.product_detail_fragment, container, false);

		vContainer = fView.findViewById(R.id.view_container_detail);
		txtTitle = (TextView) fView.findViewById(R.id.txt_product_detail_title);
		txtSubTitle = (TextView) fView.findViewById(R.id.txt_product_detail_sub_title);
		ivProductDetail = (ImageView) fView.findViewById(R.id.iv_product_detail);
		txtProductApplication = (TextView) fView.findViewById(R.id.txt_product_detail_application);

		txtRatings = (TextView) fView.findViewById(R.id.txt_ratings);
		tblProductRatings = (TableLayout) fView.findViewById(R.id.tbl_product_ratings);

		mCalculator = new ProductDetailsCalculator();
		Bundle params = new Bundle();
		// Without a product no request is made, and the detail views are never filled.
		if (mProduct != null) {
			params.putParcelable(ProductDetailsCalculator.PRODUCT_KEY, mProduct);
			mCalculator.executeRequest(params);
		}

		btnSeeAssortment = (Button) fView.findViewById(R.id.btn_see_assortment);
		btnSeeAssortment.setOnClickListener(this);

		btnOpenPdf = (ImageButton) fView.findViewById(R.id.btn_open_pdf);
		btnOpenPdf.setOnClickListener(this);

		btnSendPdf = (ImageButton) fView.findViewById(R.id.btn_send_pdf);
		btnSendPdf.setOnClickListener(this);

		btnContactQuestion = (ImageButton) fView.findViewById(R.id.btn_contact_question);
		btnContactQuestion.setOnClickListener(this);

		if (Utils.runningOnHoneycombOrLater()) {
			getActivity().getActionBar().setTitle(R.string.product_details);
		}

		return fView;
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {

		boolean handled = false;

		if (EventController.Event.PARSE_PRODUCT_DETAIL.equals(event)) {
			// Overwrites the argument product with the one parsed by the calculator; later clicks
			// use this one.
			mProduct = data.getParcelable(ProductDetailsCalculator.PRODUCT_KEY);
			txtTitle.setText(mProduct.getProductName());
			txtSubTitle.setText(mProduct.getSubName());
			txtProductApplication.setText(mProduct.getApplicationText());
			// Utils resolves the product's image name to a drawable for the header image.
			Drawable icon = Utils.showImage(mProduct.getImageName(), getActivity());
			ivProductDetail.setImageDrawable(icon);
			vContainer.setVisibility(View.VISIBLE);
			addRatingsForProduct();
			handled = true;
		}

		return handled;
	}

	@Override
	public boolean handleError(EventController.Event event) {
		return false;
	}

	/**
	 * Inflates one rating_item row per rating into the table, and hides the last row's divider so
	 * none trails the table. The header and table are made visible only when at least one rating
	 * exists.
	 */
	private void addRatingsForProduct() {

		if (mProduct.getRatings() != null && mProduct.getRatings().size() > 0) {

			for (int i = 0; i < mProduct.getRatings().size(); i++) {
				ProductRating rating = mProduct.getRatings().get(i);
				// The row is inflated without a parent; addView below supplies its layout params.
				View row = getActivity().getLayoutInflater().inflate(R.layout.rating_item, null);
				TextView txtRatingProperty = (TextView) row.findViewById(R.id.txt_rating_property);
				TextView txtRatingValue = (TextView) row.findViewById(R.id.txt_rating_value);

				txtRatingProperty.setText(rating.getName());
				txtRatingValue.setText(rating.getValue());

				// Hits only the final row: with 3 ratings, i = 2 gives 2 + 1 = 3 ≥ 3, so only the
				// third row loses its divider.
				if (i + 1 >= mProduct.getRatings().size()) {
					row.findViewById(R.id.item_detail_divider).setVisibility(View.GONE);
				}

				tblProductRatings.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT,
						TableLayout.LayoutParams.WRAP_CONTENT));
			}
			txtRatings.setVisibility(View.VISIBLE);
			tblProductRatings.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		// Replaces the fragment_container content with the assortment screen for the current
		// mProduct. Adding it to the back stack lets Back return to these details.
		if (v.getId() == btnSeeAssortment.getId()) {
			ProductAssortmentFragment fr = ProductAssortmentFragment.newInstance(mProduct);
			FragmentTransaction tr = getFragmentManager().beginTransaction();
			tr.replace(R.id.fragment_container, fr, ProductDetailFragment.TAG);
			tr.addToBackStack(null);
			tr.commit();
		} else if (v.getId() == btnOpenPdf.getId()) {
			// mProduct may already be the parsed product from handleEvent, so its PDF URL is the
			// one used here.
			if (mProduct.getUrlForPdfFile() != null) {
				Utils.openUrlInBrowser(mProduct.getUrlForPdfFile(), getActivity());
			}
		} else if (v.getId() == btnSendPdf.getId()) {
			if (mProduct.getUrlForPdfFile() != null) {
				String body = Utils.formatProductBodyMail(getActivity(), mProduct);
				String subject = getActivity().getString(R.string.mail_subject, mProduct.getProductName());
				Utils.openMailApplication(subject, Html.fromHtml(body), getActivity());
			}
		} else if (v.getId() == btnContactQuestion.getId()) {
			// The contact dialog gets the whole product and is shown on this fragment's own
			// fragment manager.
			SendMailToDestinationDialogFragment fr = SendMailToDestinationDialogFragment.newInstance(mProduct);
			fr.show(getFragmentManager(), SendMailToDestinationDialogFragment.TAG);
		}

	}
}
