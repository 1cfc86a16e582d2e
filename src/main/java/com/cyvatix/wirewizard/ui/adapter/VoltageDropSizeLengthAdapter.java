/*
 * Converts a list of conductor sizes into the cable length each size allows for a given percentage
 * voltage drop, and shows them as size/length rows. setOriginalData stores the base sizes and
 * setValues supplies the voltage, current and phase mode. update then schedules one delayed
 * handler message per row, plus a final message. Each row message computes a length into
 * calculateList, and the final one swaps that list into the adapter. The handler reads the base
 * list by the adapter's current row count and uses whatever setValues last stored, so
 * setOriginalData and setValues must come before update.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VoltageDropSizeLengthAdapter extends ArrayAdapter<Pair<String, Double>> implements Handler.Callback {
	
	private static final String 	RIGHT_VALUE_UNIT 	= " m";
	private static final String		LEFT_VALUE_UNIT		= " mm\u00B2";
	
	/**
	 * Multiplier on the denominator in single-phase mode; three-phase uses 1 instead.
	 */
	private static final double ONE_PHASE 	= 1.155;
	private final Handler mHandler 		 	= new Handler(this);
	/**
	 * Percentage of the supply voltage allowed to drop; stays 0.1 until update gives a new one.
	 */
	private double 		drop 				= 0.1;
	private double 		supplyVolt   		= 0;
	private boolean 	onePhase 	 		= true;
	private double 		current 	 		= 0;
	
	private DecimalFormat df    = new DecimalFormat("#.##");
	private Double valueDouble;
	
	/**
	 * The base sizes last given to setOriginalData; update reads them by index.
	 */
	private List<Pair<String, Double>> originalList = new ArrayList<Pair<String, Double>>();
	private List<Pair<String, Double>> calculateList;


    public VoltageDropSizeLengthAdapter(Context context, int resource) {
		super(context, resource);
	}
    
    public VoltageDropSizeLengthAdapter(Context context, int resource, ListView listView) {
		super(context, resource);
	}

    /**
     * Only stores the inputs for the next update and does not recompute. If current is left at its
     * default 0, every length comes out as Infinity or NaN from double division instead of
     * throwing.
     */
    public void setValues(double supply, double i, boolean wire){
    	 supplyVolt   = supply;
     	 current 	  = i;
     	 onePhase 	  = wire;
    }
    
    public void update(double newValue){
    	drop = newValue;
    	// Rows still queued by an earlier update are dropped, so only this one fills the new list.
    	mHandler.removeCallbacksAndMessages(null);
    	// A fresh list keeps rows from an earlier run from mixing with this one.
    	calculateList = new ArrayList<Pair<String, Double>>();
    	for (int i = 0; i < getCount(); i++) {
    		mHandler.sendMessageDelayed(Message.obtain(mHandler, 1, i, 0),
                    150);
		}
    	// It is posted last with the same delay, so it is handled after every row message and
    	// publishes the complete list.
    	mHandler.sendMessageDelayed(Message.obtain(mHandler, 2, 0, 0), 150);
    }
	
	public void setOriginalData(List<Pair<String, Double>> result){
		clear();
		originalList.clear();
		
        if (result != null) {
        	for (Pair<String, Double> item : result) {
        		originalList.add(item);
                add(item);
			}	
        }
	}
	
	/**
	 * Replaces only the displayed rows and leaves originalList untouched, so the next update
	 * starts again from the base sizes rather than from already computed lengths.
	 */
	public void setData(List<Pair<String, Double>> result){
		clear();
		
        if (result != null) {
        	for (Pair<String, Double> item : result) {
                add(item);
			}	
        }
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.voltage_drop_conductor_size_lenght, parent, false);
            holder = new HolderView();
            holder.right = (TextView) convertView.findViewById(R.id.conductor_length);
            holder.left = (TextView) convertView.findViewById(R.id.conductor_size);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        
        // The left column shows the size text with the square-millimetre unit. The right column
        // shows the number formatted to at most two decimals with metres.
        holder.left.setText(getItem(position).first.concat(LEFT_VALUE_UNIT));
        holder.right.setText(df.format(getItem(position).second).concat(RIGHT_VALUE_UNIT));
        
        return convertView;
    }

	private class HolderView {
        TextView left;
        TextView right;
    }
		
	/**
	 * Length = supplyVolt × drop/100 × 1000 ÷ (current × size × factor). Example: 230 V, drop 5,
	 * 10 A and 2.5 mm² give 11500 ÷ 28.875 ≈ 398.27 single-phase, shown as "398.27 m". Three-phase
	 * gives 11500 ÷ 25 = 460, shown as "460 m". A null size throws NullPointerException when
	 * unboxed.
	 */
	private Double doCalculation(Double selectedSize){
		
		valueDouble = selectedSize;
		Double result = null;
		
        if(onePhase){
        	result = (supplyVolt 	
  				  * drop / 100 	
   	  		 	  * 1000 										 	
   	  		 	  / 	(current 									   
   	  		 		    * 		 valueDouble	   					   
   	  		 			* 			ONE_PHASE));						
        }else{													 		
        	result = (supplyVolt 									
   		 			  * drop / 100 								
   		 			  * 1000 									
    			      / 	(current 								
    			 		    * 		 valueDouble					
    			 			* 		 1));						
        }
        
        return result;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message 1 carries a row index in arg1, and message 2 marks the end of a run. Returning
		// true marks both as handled.
		switch (msg.what) {
        case 1:
            {
            	Pair<String, Double> item = originalList.get(msg.arg1);
                Double result = doCalculation(item.second);
                calculateList.add(new Pair<String, Double>(item.first,result));
            }
            break;
        case 2:
        {
        	setData(calculateList);
        }
        	break;
        }
        return true;
	}
}
