/*
 * Lists feed entries in a ListView, one row per array element, splitting each element at its
 * colons into a name shown first and a quantity shown second. Rows are recycled through a
 * ViewHolder kept on each view's tag.
 */
package com.evderex.ztjtest.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.ImageLoader;

public class FeedsListAdapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    String[] feed ;
    customButtonListener customListner;
    private Activity activity;

    public FeedsListAdapter(Activity activity,String[] feed) {
        this.activity = activity;
        this.feed = feed;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The array is held by reference, so the row count is its current length.
     */
    public int getCount() {
        return feed.length;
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
        // A new row is inflated and its two text views are cached on the tag, and a recycled row
        // reuses them.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.list_item_feeding, null);
            holder = new ViewHolder();

            holder.txt_feed_name = (TextView) vi.findViewById(R.id.feed_name);
            holder.txt_feed_qty = (TextView) vi.findViewById(R.id.feed_quantity);
            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // Each entry needs text on both sides of a colon. "Corn:20" gives name "Corn" and quantity
        // "20", and "a:b:c" drops "c". An entry with no colon, or ending in one, leaves item with
        // one element, so item[1] throws ArrayIndexOutOfBoundsException.
        String [] item = feed[position].split(":");
        holder.txt_feed_name.setText( item[0] );
        holder.txt_feed_qty.setText(item[1]);

        return vi;
    }
    public static class ViewHolder {
        public TextView txt_feed_name, txt_feed_qty;
        LinearLayout layout;
    }
    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    public interface customButtonListener {
        public void onButtonClickListner(int position,String value);
    }

}
