/*
 * Binds an egg production log into a RecyclerView, one list_item_entryrecord row per index. The
 * adapter keeps the caller's lists by reference, so delete edits them as well, and the row count
 * follows eggs.size().
 */
package com.evderex.ztjtest.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evderex.ztjtest.R;

import java.util.ArrayList;

/**
 * Rows come from two parallel lists matched by index. eggs sets the row count and fills the
 * first column, and date fills the date column.
 */
public class EggProductionListAdapter extends RecyclerView.Adapter<EggProductionListAdapter.MyViewHolder> {

    customButtonListener customListner;
    ArrayList<String> eggs ;
    ArrayList<String> date ;
    private Context context;
    private LayoutInflater inflater;

    public EggProductionListAdapter(Context context, ArrayList<String> eggs, ArrayList<String> date) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.eggs = eggs;
        this.date = date;
    }

    /**
     * Removes the same index from both lists so later rows stay paired, then notifyItemRemoved
     * updates only that row; position must be valid in both lists or remove throws
     * IndexOutOfBoundsException.
     */
    public void delete(int position) {
        eggs.remove(position);
        date.remove(position);

        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.list_item_entryrecord, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // date needs at least as many entries as eggs, because getItemCount reads
        // only eggs.
        holder.txt_deadpiglets.setText( eggs.get(position) );
        holder.txt_date.setText(date.get(position));

    }

    @Override
    public int getItemCount() {
        return eggs.size();
    }

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    /**
     * Callback shape for a row button, taking the row position and a string value.
     */
    public interface customButtonListener {
        public void onButtonClickListner(int position,String value);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_deadpiglets;
        TextView txt_deathcause;
        TextView txt_date ;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Only two of the three fields are looked up, so txt_deathcause stays null in this
            // holder.
            txt_deadpiglets = (TextView) itemView.findViewById(R.id.piglets_dead);
            txt_date = (TextView) itemView.findViewById(R.id.date);

        }

    }

}
