/*
 * Binds OfferDataProvider items to rows of the given layout, showing title, volume and a price
 * formatted as "Rs. …/-". getView reuses a recycled row when one is passed in and reaches its text
 * views through a ViewHolder kept in the row tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.dalsaro.ufone.packages.Offers;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.ufone.packages.R;

import java.util.ArrayList;

public class OfferAdapter extends ArrayAdapter<OfferDataProvider> {

	/**
	 * Refers to the same list passed to super, so data.get(position) and the base adapter's items
	 * agree.
	 */
	private ArrayList<OfferDataProvider> data = new ArrayList<OfferDataProvider>();
	private Context context;
	private int layoutResourceId;
	
	public OfferAdapter(Context context, int layoutResourceId, ArrayList<OfferDataProvider> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		ViewHolder holder = null;

		if(row == null)
		{
			// The context must be an Activity, since its inflater is reached through a cast;
			// OffersFragment passes its MainActivity.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.Title = (TextView)row.findViewById(R.id.pkg_title);
			holder.Price = (TextView)row.findViewById(R.id.price);
			holder.Volume = (TextView)row.findViewById(R.id.volume);
			holder.Activate = (TextView)row.findViewById(R.id.activate);
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)row.getTag();
		}

		OfferDataProvider item = data.get(position);

		holder.Title.setText(item.getTitle());
		holder.Price.setText(item.getPrice());
		holder.Volume.setText(item.getVolume());

		// This later call decides what the price view shows, so a price of "4.99" displays as "Rs.
		// 4.99/-".
		holder.Price.setText("Rs. "+item.getPrice()+"/-");
		
		return row;

	}

	/**
	 * Static, so it holds no reference to the adapter; one instance is attached to each inflated
	 * row.
	 */
	static class ViewHolder
	{
		TextView Title;
		TextView Price;
		TextView Volume;
		TextView Activate;
	}
}
