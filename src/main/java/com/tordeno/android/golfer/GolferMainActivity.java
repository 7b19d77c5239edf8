/*
 * Shows the launched-screen layout with a sliding side menu that MenuBuilder builds for the "main"
 * configuration and attaches over the content. showMenu takes a View, so it fits an XML onClick
 * handler, and it opens that menu.
 */
package com.tordeno.android.golfer;

import android.os.Bundle;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tordeno.android.util.MenuBuilder;
import com.tordeno.android.widget.ProgressDialogActivity;

/** Screen with the configured side menu ("openmenu" opens it). */
public class GolferMainActivity extends ProgressDialogActivity {
    private SlidingMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launched_screen);
        menu = MenuBuilder.makeMenu(this, "main", null);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
    }

    public void showMenu(View view) {
        menu.showMenu();
    }
}
