/*
 * Hosts one menu passed in the Intent: a ViewPager2 of tab pages under a TabLayout, a cart button,
 * and a container where item and cart fragments stack. The FNBViewModel is built through a factory
 * from the member ID and the menu and is scoped to this activity, so fragments that request it
 * from the activity share the same cart. The toolbar's left option unwinds those fragments before
 * it closes the screen.
 */
package com.tordeno.android.golfer.fnb.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.adapter.FNBMenuViewPagerAdapter;
import com.tordeno.android.golfer.fnb.fragments.FNBCartFragment;
import com.tordeno.android.golfer.fnb.fragments.FNBItemFragment;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;
import com.tordeno.android.widget.ToolbarView;

/**
 * One menu in tabs (menu, favorites, previous orders, search) over a cart button. Item and cart
 * screens open as fragments on top and share the activity's FNBViewModel, which holds the cart.
 */
public class FNBMenuActivity extends ProgressDialogActivity implements ToolbarView.ToolbarViewListener {
    public static final String MENU_KEY = "fnb_menu_key";

    private FNBViewModel mViewModel;
    private Button mCartButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fnb_menu);

        FNBMenu menu = getIntent().getParcelableExtra(MENU_KEY);
        // ViewModelProvider returns the existing instance after a configuration change, so the
        // cart survives recreation; the factory is used only when no instance exists yet.
        mViewModel = new ViewModelProvider(this, FNBViewModel.getFactory(getApplication(), Common.getMemberID(this), menu))
                .get(FNBViewModel.class);

        ToolbarView toolbarView = findViewById(R.id.fnb_menu_toolbar_view);
        toolbarView.setToolbarViewListener(this);
        toolbarView.setToolbarTitle(menu.menuName);

        ViewPager2 viewPager = findViewById(R.id.fnb_menu_view_pager);
        FNBMenuViewPagerAdapter adapter = new FNBMenuViewPagerAdapter(this, menu);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.fnb_menu_tab_layout);
        // Tab titles come from the adapter for each position, so the tabs and pages stay in step.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(adapter.getPageName(this, position))).attach();

        mCartButton = findViewById(R.id.fnb_menu_cart_button);
        mCartButton.setOnClickListener(v -> showFragment(new FNBCartFragment()));
        mViewModel.getCart().observe(this, cart -> {
            int count = cart.getItemCount();
            // The button shows only when the cart has items and the menu is orderable. With 3
            // items it shows; with 0 items or a view-only menu it is hidden. The count text
            // updates either way.
            mCartButton.setVisibility(count > 0 && !menu.viewOnly ? View.VISIBLE : View.GONE);
            mCartButton.setText(getString(R.string.fnb_view_cart, count));
        });
    }

    public void showItem(FNBItem item) {
        showFragment(FNBItemFragment.newInstance(item));
    }

    public void showFragment(androidx.fragment.app.Fragment fragment) {
        // Adding rather than replacing leaves the tabs underneath. The back stack entry lets Back
        // or the left toolbar option remove the top fragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fnb_menu_fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void leftOptionClicked() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void rightOptionClicked() {
    }
}
