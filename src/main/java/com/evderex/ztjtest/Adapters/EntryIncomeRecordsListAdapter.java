/*
 * Fills a ListView with income entries, each a map whose "name", "ammount" and "date" values fill
 * three text views of entryincome_list_item. getView reuses a recycled row when the list passes
 * one, reading its cached views from the tag instead of searching the layout again.
 */
package com.evderex.ztjtest.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class EntryIncomeRecordsListAdapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
    private Activity activity;

    public EntryIncomeRecordsListAdapter(Activity activity,
                                         ArrayList<HashMap<String, String>> Data) {
        this.activity = activity;
        this.mData = Data;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The row count follows the list passed in, which the adapter holds by reference.
     */
    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View vi = convertView;
        // On first use of a row, the row is inflated and its text views are cached in a ViewHolder
        // on the view's tag, so later rebinds skip findViewById.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.entryincome_list_item, null);
            holder = new ViewHolder();

            holder.recordname = (TextView) vi.findViewById(R.id.textRecordName);
            holder.recorddate = (TextView) vi.findViewById(R.id.textRecordDate);
            holder.recordamount = (TextView) vi.findViewById(R.id.textRecordAmount);



            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // A missing key gives null from the map, and TextView.setText(null) shows empty text.
        HashMap<String, String> map = mData.get(position);


        holder.recordname.setText( map.get("name") );
        // The key is spelled "ammount", so the code that fills the maps must use that same
        // spelling.
        holder.recordamount.setText(map.get("ammount"));
        holder.recorddate.setText(map.get("date"));




        return vi;
    }
    public static class ViewHolder {
        public TextView recordname,recordid,recordamount ,recorddate;
    }

}
