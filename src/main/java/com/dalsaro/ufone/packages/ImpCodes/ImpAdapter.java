/*
 * Builds one list row per code, looking up a row's two text views once when it is inflated and
 * keeping them in the row's tag, so recycled rows only get new text.
 */
package com.dalsaro.ufone.packages.ImpCodes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalsaro.ufone.packages.R;

import java.util.ArrayList;

/**
 * Binds each important code and its label into a row; the context must be an Activity because
 * rows are inflated through its inflater.
 */
public class ImpAdapter extends ArrayAdapter<ImpDataProvider> {
    private Context context;
    private int layoutResourceId;
    /**
     * The empty list here is replaced by the constructor's argument, and getView reads that list
     * directly by position.
     */
    private ArrayList<ImpDataProvider> data = new ArrayList<ImpDataProvider>();

    public ImpAdapter(Context context, int layoutResourceId, ArrayList<ImpDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // attachToRoot is false because the ListView adds the row itself; passing the parent
            // still applies its layout parameters to the row's root.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Code = (TextView) row.findViewById(R.id.imp_code);
            holder.Title = (TextView) row.findViewById(R.id.imp_title);
            row.setTag(holder);
        } else {
            // A recycled row always has a holder, since every row is tagged when first inflated.
            holder = (ViewHolder) row.getTag();
        }

        ImpDataProvider item = data.get(position);
        holder.Code.setText(item.getCode());
        holder.Title.setText(item.getTitle());
        return row;
    }

    static class ViewHolder {
        TextView Code;
        TextView Title;
    }
}
