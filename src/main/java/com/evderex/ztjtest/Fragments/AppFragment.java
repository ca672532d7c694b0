/*
 * Shows one page of text, a caption and an image, each given as a resource id. newInstance stores
 * the three ids in fields, onSaveInstanceState writes them to the bundle, and onCreate reads them
 * back when the fragment is recreated, so the page keeps its content. onCreateView then inflates
 * the layout and fills the views from the fields.
 */
package com.evderex.ztjtest.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evderex.ztjtest.R;

public final class AppFragment extends Fragment {

    private static final String KEY_CONTENT = "TestFragment:Content";
    private static final String IMAGE_CONTENT = "TestFragment:images";
    private static final String CAPTION_CONTENT = "TestFragment:caption";

    /**
     * All three fields hold resource ids: mContent is a string with HTML markup, mCaption is a
     * string and images is a drawable. The value 1 is only the default until newInstance or a
     * restored state sets them.
     */
    private int mContent =1;
    private int mCaption = 1;
    private int images = 1;

    /**
     * Sets the fields directly rather than through arguments, so the values survive recreation
     * only through onSaveInstanceState.
     */
    public static AppFragment newInstance(int content,int caption,int image) {
        AppFragment fragment = new AppFragment();
        fragment.mContent = content;
        fragment.mCaption = caption;
        fragment.images = image;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // KEY_CONTENT is checked as the marker for all three keys, because they are always
        // written together.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getInt(KEY_CONTENT);
            mCaption = savedInstanceState.getInt(CAPTION_CONTENT);
            images = savedInstanceState.getInt(IMAGE_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment, null);

        TextView text = (TextView) layout.findViewById(R.id.txt);
        TextView caption = (TextView) layout.findViewById(R.id.txt_head);
        ImageView image = (ImageView) layout.findViewById(R.id.img);
        // The string resource is parsed as HTML so its markup renders as styled text.
        text.setText(Html.fromHtml(getResources().getString(mContent)));
        caption.setText(mCaption);
        image.setImageResource(images);

        Button nextButton = new Button(getActivity());
        nextButton.setPadding(20,20,20,20);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setTextSize(12);
        nextButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTENT, mContent);
        outState.putInt(CAPTION_CONTENT, mCaption);
        outState.putInt(IMAGE_CONTENT,images);
    }
}
