/*
 * Binds each SmSDataProvider to a row that shows its title, its volume and its price as rupees.
 * Rows are recycled: a newly inflated row stores a ViewHolder with its TextViews as its tag, and a
 * reused convertView reads them back instead of searching the view tree again.
 */
package com.dalsaro.ufone.packages.SMS;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.ufone.packages.R;

import java.util.ArrayList;

public class SmSAdapter extends ArrayAdapter<SmSDataProvider> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<SmSDataProvider> data = new ArrayList<SmSDataProvider>();

    public SmSAdapter(Context context, int layoutResourceId, ArrayList<SmSDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The cast to Activity requires an Activity context; SMSFragment passes MainActivity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();

            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Reads the same list that was handed to the superclass, so positions line up with
        // ArrayAdapter's count.
        final SmSDataProvider item = data.get(position);

        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // For example, the price "1.99" is shown as "Rs. 1.99/-".
        holder.Price.setText("Rs. " + item.getPrice() + "/-");

        return row;
    }

    static class ViewHolder {
        public TextView Activate;
        public TextView Volume;
        public TextView Price;
        public TextView Title;
    }
}
