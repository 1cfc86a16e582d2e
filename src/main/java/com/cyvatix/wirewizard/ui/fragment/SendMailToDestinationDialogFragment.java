/*
 * Dialog that lets the user pick a sales destination and then opens a mail app with an inquiry
 * about one product. The product travels in the fragment arguments and is read back in
 * onCreateDialog. The list offers every SalesDestination value. A tap builds the subject from the
 * product name, an HTML body from Utils and the destination's address, hands them to
 * Utils.openMailApplication and removes the dialog. The neutral button removes it without sending.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.model.SalesDestination;
import com.cyvatix.wirewizard.util.Utils;

public class SendMailToDestinationDialogFragment extends DialogFragment{
	
	public static final String TAG = SendMailToDestinationDialogFragment.class.getName();
	
	private Product mProduct;
	
	/**
	 * The product is held in the arguments, so it is still there if the system recreates the
	 * dialog.
	 */
	public static SendMailToDestinationDialogFragment newInstance(Product product){
		
		SendMailToDestinationDialogFragment fr = new SendMailToDestinationDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable("product", product);
		fr.setArguments(args);
		return fr;
	}
	
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The product is read from the arguments on every dialog creation, not kept from
		// newInstance, so it comes from the stored Bundle.
		mProduct = getArguments().getParcelable("product");
	    // Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

	    View fView = getActivity().getLayoutInflater().inflate(R.layout.send_mail_to_destination_fragment, null);
	    
	    ListView lvDestinations = (ListView) fView.findViewById(R.id.lv_destinations);
	    
	    // The adapter shows SalesDestination.values() in enum order, which lets the click handler
	    // index the same array by position.
	    ArrayAdapter<SalesDestination> adapter = new ArrayAdapter<SalesDestination>(getActivity(), 
	    		android.R.layout.simple_list_item_1, SalesDestination.values());
	    
	    lvDestinations.setAdapter(adapter);
	    
	    builder.setView(fView);
	    
	    lvDestinations.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				
				SalesDestination destination = SalesDestination.values()[position];
				
				String subject = getActivity().getString(R.string.mail_sales_subject, mProduct.getProductName());
		    	String body = Utils.formatProductContactBodyMail(getActivity(), mProduct);
		    	String recipient = destination.getMailAdress();
		    	
		    	// The body is built as HTML and converted by Html.fromHtml before it is handed to
		    	// the mail app.
		    	Utils.openMailApplication(subject, Html.fromHtml(body), recipient, getActivity());
				
				// After the mail app has been started, the dialog is removed through a fragment
				// transaction.
				getFragmentManager().beginTransaction().remove(SendMailToDestinationDialogFragment.this).commit();
			}
		});
	    
	    // Add action buttons
	    builder.setTitle(R.string.send_inquiry);
	    // The neutral button carries the platform's cancel text and only removes the fragment.
	    builder.setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
	               public void onClick(DialogInterface dialog, int id) {
	        	   		getFragmentManager().beginTransaction().remove(SendMailToDestinationDialogFragment.this).commit();
	               }
	           });

	    Dialog dialog = builder.create();
	    
	    return dialog;
	}

}
