/*
 * Lists Records objects in a ListView using transaction_list_item, showing batch, name, amount and
 * date, plus a one-letter badge from the batch and a selection marker. The marker state comes from
 * getSelected, where "-1" hides it, "0" shows the unselected circle and any other value shows the
 * selected circle. Rows are recycled through a ViewHolder kept on each view's tag.
 */
package com.evderex.ztjtest.Adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.getters.Records;
import com.evderex.ztjtest.utils.ImageLoader;

import java.util.ArrayList;

public class RecordsListAdapter extends BaseAdapter {

    private static LayoutInflater inflater = null;
    public ImageLoader imageLoader;
    customButtonListener customListner;
    ArrayList<Records> mData = new ArrayList<Records>();
    private Activity activity;

    public RecordsListAdapter(Activity activity,
                              ArrayList<Records> Data) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View vi = convertView;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.transaction_list_item, null);
            holder = new ViewHolder();

            holder.recordbatch = (TextView) vi.findViewById(R.id.textRecordBatch);
            holder.recordname = (TextView) vi.findViewById(R.id.textRecordName);
            holder.recorddate = (TextView) vi.findViewById(R.id.textRecordDate);
            holder.recordamount = (TextView) vi.findViewById(R.id.textRecordAmount);
            holder.alpha = (TextView) vi.findViewById(R.id.alpha);
            holder.btn_delete = (ImageButton) vi.findViewById(R.id.delete);
            holder.layout = (LinearLayout) vi.findViewById(R.id.layout);
            holder.select = (ImageView) vi.findViewById(R.id.select);


            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }
        Records data = mData.get(position);
        // Defaults to "-1", so if getSelected throws, the exception is swallowed and the marker is
        // hidden.
        String selected = "-1";
        try {
            selected = data.getSelected();
        }catch (Exception e){

        }

        holder.recordbatch.setText(data.getBatch());
        holder.recordname.setText(data.getName());
        // Takes the batch's first character in upper case, so "broilers" gives "B". An empty batch
        // makes substring throw StringIndexOutOfBoundsException.
        holder.alpha.setText(data.getBatch().substring(0,1).toUpperCase());
        holder.recordamount.setText(data.getAmount());
        holder.recorddate.setText(data.getDate());

        // The button carries its row position as a tag, set again on every bind since a recycled
        // row can show a different position.
        holder.btn_delete.setTag(position);





        // Both branches set visibility, so a recycled row never keeps the marker state of the row
        // it showed before.
        if ( selected.contentEquals("-1") ){
            holder.select.setVisibility(View.GONE);
        }else {
            holder.select.setVisibility(View.VISIBLE);
            if ( selected.contentEquals("0") ){
                // Only "0" counts as unselected, and "1" or any other value besides "-1" takes the
                // selected drawable.
                holder.select.setBackgroundResource(R.drawable.circle_unselect);
            }else {
                holder.select.setBackgroundResource(R.drawable.circle_select);
            }
        }


        return vi;
    }

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    public interface customButtonListener {
        public void onButtonClickListner(int position,String value);
    }

    public static class ViewHolder {
        public TextView recordname,recordid,recordamount ,recordbatch,recorddate,alpha ;
        LinearLayout layout;
        public ImageButton btn_delete;
        public ImageView select;
    }

}
