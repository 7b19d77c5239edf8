/*
 * Reads a list of FNBMenu objects and an optional title from the launching intent, shows one row
 * per menu in a vertical RecyclerView, and starts FNBMenuActivity with the tapped menu under
 * FNBMenuActivity.MENU_KEY. The toolbar's left option finishes the activity and its right option
 * does nothing.
 */
package com.tordeno.android.golfer.fnb.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.adapter.FNBSelectMenuAdapter;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

import java.util.ArrayList;

/**
 * The menus LauncherFactory loaded for "fnb", one banner row each. Picking one opens it.
 */
public class FNBSelectMenuActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener,
        FNBSelectMenuAdapter.OnMenuClickListener {

    /**
     * The same list object is handed to the adapter, so a click position from the adapter indexes
     * this list directly.
     */
    private ArrayList<FNBMenu> mMenus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fnb_select_menu);

        mMenus = getIntent().getParcelableArrayListExtra("fnb_select_menu_key");
        // A missing extra becomes an empty list, so the adapter and onMenuClick never see null and
        // the screen just shows no rows.
        if (mMenus == null) {
            mMenus = new ArrayList<>();
        }
        String title = getIntent().getStringExtra("fnb_select_title");

        ToolbarView toolbarView = findViewById(R.id.fnb_select_menu_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        // Falls back to the default string resource when the intent carried no title extra.
        toolbarView.setToolbarTitle(title != null ? title : getString(R.string.fnb_select_menu_title));

        RecyclerView recyclerView = findViewById(R.id.fnb_select_menu_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The row height is read in pixels from a dimension resource and passed to the adapter.
        int itemHeight = getResources().getDimensionPixelSize(R.dimen.fnb_select_menu_item_height);
        recyclerView.setAdapter(new FNBSelectMenuAdapter(this, mMenus, itemHeight, this));
    }

    @Override
    public void onMenuClick(int position, String menuName, TextView nameTV, LinearLayout timeContainer, TextView timeTV, ImageView imageView) {
        Intent intent = new Intent(this, FNBMenuActivity.class);
        // Only the position is used; the name, view and image arguments the adapter supplies are
        // ignored here.
        intent.putExtra(FNBMenuActivity.MENU_KEY, mMenus.get(position));
        startActivity(intent);
    }

    @Override
    public void leftOptionClicked() {
        finish();
    }

    @Override
    public void rightOptionClicked() {
    }
}
