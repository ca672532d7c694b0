/*
 * Shows a grid of menu cards in a RecyclerView, each card taking its title and icon from two lists
 * matched by index. The card titled "poultry tips", in any letter case, also gets a ViewFlipper
 * that is filled with one line from each entry of the tips array and set flipping. Every other
 * card hides its flipper. The row count follows title, so img needs at least as many entries.
 */
package com.evderex.ztjtest.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evderex.ztjtest.R;
import com.evderex.ztjtest.Widgets.CustomTextView;

import java.util.ArrayList;

public class MenuGridAdapter extends RecyclerView.Adapter<MenuGridAdapter.MyViewHolder> {

    ArrayList<String> title = new ArrayList<>();
    ArrayList<String> subtitle = new ArrayList<>();

    ArrayList<Integer> img = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    String mTips [];

    Integer mFlipping;

    /**
     * Keeps the caller's list references in place of the empty lists from the field initializers,
     * so delete edits the caller's lists.
     */
    public MenuGridAdapter(Context context, ArrayList<String> title, ArrayList<Integer> img) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.title = title;
        this.img = img;
        mFlipping = 0;

    }

    /**
     * title and img lose the same index so icons stay with their titles.
     */
    public void delete(int position) {
        title.remove(position);
        img.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.grid_menu_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        holder.title.setText( title.get(position));
        holder.icons.setImageResource(img.get(position));
        // Holders are reused across positions, so clearing first stops tip views from piling up on
        // each rebind and keeps a reused holder from carrying tips onto another card.
        holder.flipper.removeAllViews();

        // The title is lowercased before an exact comparison, so "Poultry Tips" matches but a
        // title with extra spaces does not.
        if (title.get(position).toLowerCase().contentEquals("poultry tips")){
            holder.flipper.setVisibility(View.VISIBLE);
            mTips = context.getResources().getStringArray(R.array.tips);

            for (int i = 0 ; i < mTips.length ; i++)
            {
                // Each tip must contain a newline, and only its second line is shown, so
                // "Heading\nBody" shows "Body". A tip without a newline makes parts[1] throw
                // ArrayIndexOutOfBoundsException.
                String [] parts = mTips[i].split("\n");
                CustomTextView txtBody = new CustomTextView(context);
                txtBody.setTextColor(context.getResources().getColor(R.color.secondary_text_light));
                txtBody.setTextSize(13);
                txtBody.setGravity(Gravity.CENTER);
                txtBody.setMaxLines(1);
                txtBody.setPadding(0,0,0,0);
                txtBody.setText( parts[1] );
                // This later call replaces the CENTER gravity set above, so the text ends
                // left-aligned.
                txtBody.setGravity(Gravity.LEFT);
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.LEFT);

                layout.addView(txtBody);

                holder.flipper.addView(layout);


            }
            holder.flipper.startFlipping();

        } else {
            holder.flipper.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return title.size();
    }

    private void flip(String [] tips,ViewFlipper flipper){

        for (int i = 0 ; i < tips.length ; i++)
        {
            String [] parts = tips[i].split("\n");
            TextView txtHead = new TextView(context);
            txtHead.setGravity(Gravity.CENTER);
            txtHead.setTypeface(Typeface.DEFAULT_BOLD);
            txtHead.setText(parts[0]);
            txtHead.setPadding(0,0,0,10);
            TextView txtBody = new TextView(context);
            txtBody.setTextColor(context.getResources().getColor(R.color.windowBackground));
            txtBody.setGravity(Gravity.CENTER);
            txtBody.setMaxLines(5);
            txtBody.setPadding(15,0,15,15);
            txtBody.setText( parts[1] );
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);

            layout.addView(txtBody);

            flipper.addView(layout);

        }
        flipper.startFlipping();


    }



    class MyViewHolder extends RecyclerView.ViewHolder {

        CustomTextView title;
        ViewFlipper flipper;
        ImageView icons;

        public MyViewHolder(View itemView) {
            super(itemView);

            // The layout's title view must be a CustomTextView, or this cast throws
            // ClassCastException.
            title = (CustomTextView) itemView.findViewById(R.id.title);
            flipper = (ViewFlipper) itemView.findViewById(R.id.flipper);
            icons = (ImageView) itemView.findViewById(R.id.image);
        }

    }



}
