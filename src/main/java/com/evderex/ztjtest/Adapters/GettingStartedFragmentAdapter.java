/*
 * Feeds a getting-started pager whose pages are AppFragment instances built from parallel resource
 * arrays, so page i takes the text, caption and image at the same index. Each index wraps with the
 * modulo of its array's length, so a count above five repeats earlier pages instead of running off
 * the arrays.
 */
package com.evderex.ztjtest.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.evderex.ztjtest.Fragments.AppFragment;
import com.evderex.ztjtest.R;

public class GettingStartedFragmentAdapter extends FragmentPagerAdapter{

    protected static final int[] CONTENT = new int[] {
            R.string.Poultry_shed, R.string.management_of_chicks, R.string.lighting_and_temperature, R.string.spacing, R.string.equipment_cleaning
    };
    protected static final int[] CAPTION = new int[] {
            R.string.caption_poultry_shed, R.string.caption_poultry_management, R.string.caption_temperature, R.string.caption_spacing, R.string.caption_equipment
    };

    protected static final int[] ICONS = new int[] {
    };
    protected static final String[] TITLE = new String[] {
            "鸡舍","饲养管理","光照","鸡种选择","设备"
    };

    protected static final int[] IMAGE = new int[] {
            R.drawable.poultry_shed,R.drawable.management,R.drawable.lighting,R.drawable.spacing , R.drawable.equipment
    };

    /**
     * Starts at five, the number of CONTENT entries.
     */
    private int mCount = CONTENT.length;

    public GettingStartedFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Example: position 6 uses index 1 of all three arrays, since each has five entries.
        return AppFragment.newInstance(CONTENT[position % CONTENT.length],CAPTION[position % CAPTION.length], IMAGE[position % IMAGE.length]);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // TITLE wraps like the pages in getItem, so position 5 is titled as page 0.
        return TITLE[position % TITLE.length];
    }

    /**
     * Only 1 to 10 is accepted, and any other value leaves the current count. A change calls
     * notifyDataSetChanged so the pager rereads getCount.
     */
    public void setCount(int count) {
        if (count > 0 && count <= 10) {
            mCount = count;
            notifyDataSetChanged();
        }
    }
}
