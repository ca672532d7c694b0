/*
 * Lists notifications in a ListView, each a map whose "name" and "date" values fill two text views
 * of list_item_notification. A row whose date equals the fixed literal in the check is drawn bold
 * with the active background. Every other row gets the default typeface and a transparent
 * background. Rows are recycled through a ViewHolder kept on each view's tag.
 */
package com.evderex.ztjtest.Adapters;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationListAdapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
    private Activity activity;

    public NotificationListAdapter(Activity activity,
                                   ArrayList<HashMap<String, String>> Data) {
        this.activity = activity;
        this.mData = Data;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * View.setBackground exists from API 16, which this annotation declares to lint for this
     * method.
     */
    @TargetApi(16)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View vi = convertView;
        // A new row is inflated and its views are cached on the tag, and a recycled row reads them
        // back.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.list_item_notification, null);
            holder = new ViewHolder();

            holder.recordname = (TextView) vi.findViewById(R.id.textRecordName);
            holder.recorddate = (TextView) vi.findViewById(R.id.textRecordDate);
            holder.layout = (LinearLayout) vi.findViewById(R.id.layout);


            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }
        HashMap<String, String> map = mData.get(position);


        holder.recordname.setText(map.get("name"));

        holder.recorddate.setText(map.get("date"));

        // Each bind resets typeface and background first, because a recycled view may still carry
        // the bold style and highlight of a row bound earlier, and without the reset plain rows
        // could show highlighted.
        holder.recordname.setTypeface(Typeface.DEFAULT);
        holder.recorddate.setTypeface(Typeface.DEFAULT);
        holder.layout.setBackgroundColor( activity.getResources().getColor(android.R.color.transparent) );

        // Every map needs a "date" entry, because map.get returns null for a missing key and
        // contentEquals on it throws NullPointerException. The match is exact, so added spaces or
        // other text leave the row plain.
        if ( map.get("date").contentEquals("今天")){
            holder.recordname.setTypeface(Typeface.DEFAULT_BOLD);
            holder.recorddate.setTypeface(Typeface.DEFAULT_BOLD);
            holder.layout.setBackground(activity.getResources().getDrawable(R.drawable.active) );
        }





        return vi;
    }
    public static class ViewHolder {
        public TextView recordname,recordid,recordamount ,recordbatch,recorddate ;
        LinearLayout layout;
        public ImageButton btn_delete;
    }

}
