/*
 * Builds the launcher grid from three parallel lists filled by addTile, so index i of titles,
 * images and screens describes one tile. RecyclerTouchListener hands a tap's adapter position to
 * the click listener, which starts the activity at that index. A Session flag opens HelpActivity
 * on the first start only.
 */
package com.evderex.ztjtest.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.evderex.ztjtest.Adapters.MenuGridAdapter;
import com.evderex.ztjtest.Globals.ClickListener;
import com.evderex.ztjtest.Globals.RecyclerTouchListener;
import com.evderex.ztjtest.Prefs.Session;
import com.evderex.ztjtest.R;

import java.util.ArrayList;

/**
 * The launcher: a grid of menu tiles, each opening its screen. The first start opens the
 * getting-started pages.
 */
public class MainActivity extends ActionBarActivity {

	Toolbar mToolbar;
	RecyclerView mGrid;
	/**
	 * titles, images and screens must keep the same length and order; addTile appends to all three
	 * so that position i stays aligned across them.
	 */
	ArrayList<String> titles = new ArrayList<>();
	ArrayList<Integer> images = new ArrayList<>();
	ArrayList<Class> screens = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mToolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(mToolbar);

		// Call order is grid order: the first tile is position 0, top left in the two-column grid.
		addTile("疾病诊断", R.drawable.tile_diagnosis, DiagnosisActivity.class);
		addTile("联系我们", R.drawable.tile_contact, ContactActivity.class);
		addTile("使用帮助", R.drawable.tile_help, HelpActivity.class);
		addTile("Poultry Tips", R.drawable.tile_tips, TipsActivity.class);
		addTile("养殖商店", R.drawable.tile_stores, StoreListsActivity.class);
		addTile("家禽档案", R.drawable.tile_records, RecordsActivity.class);
		addTile("我的鸡群", R.drawable.tile_flocks, EntryListActivity.class);

		mGrid = (RecyclerView) findViewById(R.id.menu_grid);
		// With two columns, the seven tiles fill three full rows and one cell of a fourth.
		mGrid.setLayoutManager(new GridLayoutManager(this, 2));
		mGrid.setAdapter(new MenuGridAdapter(this, titles, images));
		mGrid.addOnItemTouchListener(new RecyclerTouchListener(this, mGrid, new ClickListener() {
			@Override
			public void onClick(View view, int position) {
				// Position indexes screens directly; for example, tapping the third tile gives 2
				// and starts HelpActivity.
				startActivity(new Intent(MainActivity.this, screens.get(position)));
			}

			@Override
			public void onLongClick(View view, int position) {
			}
		}));

		Session session = new Session(this);
		// The flag is cleared before help starts, so later launches skip it.
		if (session.getFirstTime()) {
			session.setFirstTime(false);
			startActivity(new Intent(this, HelpActivity.class));
		}
	}

	private void addTile(String title, int image, Class screen) {
		titles.add(title);
		images.add(image);
		screens.add(screen);
	}
}
