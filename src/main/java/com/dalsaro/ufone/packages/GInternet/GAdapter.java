/*
 * Binds a list of GDataProvider entries to rows of a ListView, inflating the given row layout and
 * caching its four TextViews in a ViewHolder so that recycled rows skip the findViewById lookups;
 * each row shows the entry's title, volume and price as a rupee string.
 */
package com.dalsaro.ufone.packages.GInternet;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.ufone.packages.R;

import java.util.ArrayList;

public class GAdapter extends ArrayAdapter<GDataProvider> {

    private Context context;
    private int layoutResourceId;
    private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();

    public GAdapter(Context mContext, int mlayoutResourceId, ArrayList<GDataProvider> mdata) {

        super(mContext, mlayoutResourceId, mdata);
        this.layoutResourceId = mlayoutResourceId;
        this.context = mContext;
        this.data = mdata;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            // The context is cast to Activity to reach its inflater, so the adapter must be built
            // with an Activity context or this throws ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            row.setTag(holder);
        }
        else {
            holder = (ViewHolder) row.getTag();
        }

        GDataProvider data = this.data.get(position);
        holder.Title.setText(data.getTitle());
        holder.Price.setText(data.getPrice());
        holder.Volume.setText(data.getVolume());
        // This is the price text that stays on screen, replacing the one set two lines above, so a
        // price of "5" shows as "Rs. 5/-".
        holder.Price.setText("Rs. "+data.getPrice()+"/-");
        return row;
    }

    static class ViewHolder {
        TextView Title,Price,Volume,Activate;
    }
}
