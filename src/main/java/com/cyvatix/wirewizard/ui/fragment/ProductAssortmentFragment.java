/*
 * Shows the assortment sections of one Product in a sectioned list, with buttons to open or mail
 * its PDF link or send a contact question. onCreateView sets an empty
 * ProductAssortmentSectionAdapter on the list and starts a ProductsAssortmentCalculator request
 * for the product. The parsed sections return through handleEvent as PARSE_PRODUCT_ASSORTMENT,
 * each wrapped in its own AssortmentAdapter, before the list is refreshed and shown. Those child
 * adapters get the fragment as IExtraDataAssortmentListener, so picking extra info opens a
 * CommonInformationDialogFragment.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ProductsAssortmentCalculator;
import com.cyvatix.wirewizard.model.AssortmentSection;
import com.cyvatix.wirewizard.model.ExtraInfoAssortment;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.ui.IExtraDataAssortmentListener;
import com.cyvatix.wirewizard.ui.adapter.AssortmentAdapter;
import com.cyvatix.wirewizard.ui.adapter.ProductAssortmentSectionAdapter;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;

public class ProductAssortmentFragment extends Fragment implements IEventListener, IExtraDataAssortmentListener,
		View.OnClickListener {
	private Product mProduct;
	private ListView lvProductsAssortments;
	private ProductsAssortmentCalculator mCalculator;
	private ProductAssortmentSectionAdapter mAdapter;
	private ImageButton btnOpenPdf, btnSendPdf, btnContactQuestion;

	/**
	 * The product goes into the arguments Bundle, so a fragment the system recreates has it too.
	 */
	public static ProductAssortmentFragment newInstance(Product p) {
		ProductAssortmentFragment fr = new ProductAssortmentFragment();
		Bundle args = new Bundle();
		args.putParcelable("product", p);
		fr.setArguments(args);

		return fr;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This needs the arguments set by newInstance; without them getArguments() returns null
		// and this line throws.
		mProduct = getArguments().getParcelable("product");
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fView = inflater.inflate(R.layout.product_assortment_fragment, container, false);

		lvProductsAssortments = (ListView) fView.findViewById(R.id.lv_product_assortments);

		// The application context is used, so the adapter holds no reference to the activity.
		mAdapter = new ProductAssortmentSectionAdapter(getActivity().getApplicationContext());

		lvProductsAssortments.setAdapter(mAdapter);

		mCalculator = new ProductsAssortmentCalculator();
		Bundle args = new Bundle();
		args.putParcelable(ProductsAssortmentCalculator.PRODUCT_KEY, mProduct);
		mCalculator.executeRequest(args);

		btnOpenPdf = (ImageButton) fView.findViewById(R.id.btn_open_pdf);
		btnOpenPdf.setOnClickListener(this);

		btnSendPdf = (ImageButton) fView.findViewById(R.id.btn_send_pdf);
		btnSendPdf.setOnClickListener(this);
		
		btnContactQuestion = (ImageButton) fView.findViewById(R.id.btn_contact_question);
		btnContactQuestion.setOnClickListener(this);

		if (Utils.runningOnHoneycombOrLater()) {
			getActivity().getActionBar().setTitle(R.string.product_assortment);
		}

		return fView;
	}

	@Override
	public void onResume() {
		super.onResume();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this,
				EventController.Event.PARSE_PRODUCT_ASSORTMENT);
	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		boolean handled = false;
		if (EventController.Event.PARSE_PRODUCT_ASSORTMENT.equals(event)) {

			// Sections are read under PRODUCT_KEY, the same key used for the request. If that list
			// is missing, the loop below throws on null.
			ArrayList<AssortmentSection> assortments = data
					.getParcelableArrayList(ProductsAssortmentCalculator.PRODUCT_KEY);
			for (AssortmentSection section : assortments) {
				AssortmentAdapter adapter = new AssortmentAdapter(getActivity().getApplicationContext(),
						section.getDetails(), this);
				// Each event appends sections to the adapter; nothing clears sections added
				// earlier.
				mAdapter.addSection(section, adapter);
			}

			mAdapter.notifyDataSetChanged();

			handled = true;
			// The list is shown only once sections have arrived.
			lvProductsAssortments.setVisibility(View.VISIBLE);

		}
		return handled;
	}

	@Override
	public boolean handleError(EventController.Event event) {
		return false;
	}

	@Override
	public void onExtraDataSelected(ExtraInfoAssortment data) {
		// The info dialog's text comes first and its title second.
		CommonInformationDialogFragment fr = CommonInformationDialogFragment.newInstance(data.getText(),
				data.getTitle());
		fr.show(getFragmentManager(), CommonInformationDialogFragment.TAG);
	}

	@Override
	public void onClick(View v) {
		// Buttons are told apart by view id. The PDF buttons do nothing when the product has no
		// PDF URL.
		if (v.getId() == btnOpenPdf.getId()) {
			if (mProduct.getUrlForPdfFile() != null) {
				Utils.openUrlInBrowser(mProduct.getUrlForPdfFile(), getActivity());
			}
		} else if (v.getId() == btnSendPdf.getId()) {
			if (mProduct.getUrlForPdfFile() != null) {
				String body = Utils.formatProductBodyMail(getActivity(), mProduct);
				// The mail_subject string is formatted with the product name.
				String subject = getActivity().getString(R.string.mail_subject, mProduct.getProductName());
				Utils.openMailApplication(subject, Html.fromHtml(body), getActivity());
			}
		} else if (v.getId() == btnContactQuestion.getId()) {
			SendMailToDestinationDialogFragment fr = SendMailToDestinationDialogFragment.newInstance(mProduct);
			fr.show(getFragmentManager(), SendMailToDestinationDialogFragment.TAG);
		}

	}
}
