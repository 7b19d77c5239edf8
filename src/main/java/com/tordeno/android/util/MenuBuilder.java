/*
 * Builds the app's left-side sliding navigation menu from JSON configuration and wires each entry
 * to a launcher. makeMenu creates or reuses a SlidingMenu and installs the view from
 * getMenuContentView. That method takes the section list from getMenuSections, colours from a
 * custom-details dictionary and the unread count from shared preferences. It then renders a header
 * per section and a row, plus an optional subtitle row, per item. Plain items go through
 * handleButton, which checks the action, the active flag and launch requirements before running a
 * launcher. Submenu items first pass their own requirements and then open a dialog whose choices
 * go through handleButton.
 */
package com.tordeno.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.LayerDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.widget.NotificationTextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuBuilder {

    static final String TAG = "MenuBuilder";

    public static SlidingMenu makeMenu(Context context, String identifier, SlidingMenu menu) {
        // Section 0 selects the non-tab key order in getMenuSections.
        return makeMenu(context, identifier, 0, menu);
    }

    public static SlidingMenu makeMenu(Context context, String identifier, int section, SlidingMenu menu){
        // Only a null menu is created and configured; a passed-in menu keeps its settings and only
        // gets new content, so callers can rebuild an existing menu in place.
        if(menu == null){
            menu = new SlidingMenu(context);

            menu.setMode(SlidingMenu.LEFT);
            menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
            menu.setShadowWidthRes(R.dimen.shadow_width);
            menu.setShadowDrawable(R.drawable.shadow);
            menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            menu.setFadeDegree(0.35f);
            // Sliding starts disabled on a newly created menu.
            menu.setSlidingEnabled(false);
        }

        // Runs on every call, including for an existing menu, so a rebuild picks up new sections
        // and the current unread count.
        menu.setMenu(getMenuContentView(context, identifier, section));

        return menu;
    }

    /**
     * Returns an outer layout holding a ScrollView with a vertical column of TextViews. When no
     * config key yields data, the section list is empty and the column has no rows.
     */
    public static View getMenuContentView(Context context, String identifier, int section){
        SharedPreferences mutablePrefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

        ArrayList<MenuSection> menu = MenuBuilder.getMenuSections(context, identifier, section);
        // Read once per build, so the notification marker reflects the count at build time until
        // the menu is rebuilt.
        int unread = mutablePrefs.getInt("unreadNotifications", 0);

        Log.d(TAG, "Started building menu");
        Typeface regularFont = ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR);
        JSONObject dictionary= ApplicationPS.getInstance().getDictionary("PacesetterCustomFontDetails");
        // These defaults stay when the dictionary is absent. If a getString below throws, colours
        // already read are kept and the rest keep their defaults; a missing menubackgroundcolor
        // keeps the two header colours but leaves the background, cell and text colours at their
        // defaults.
        int bgColor = Color.argb(0,0,0,0); // transparent
        int headerColor = 0xBBCCCCCC;
        int headerTextColor = Color.GRAY;
        int backgroundColor = 0xFFDDDDDD;
        int textColor = Color.WHITE;
        if (dictionary != null) {
            try {
                JSONObject  cutom =  dictionary.getJSONObject("menu");
                if(cutom != null){
                    headerColor = Common.getColorFromString(cutom.getString("menusectioncolor"), true);
                    headerTextColor = Common.getColorFromString(cutom.getString("menusectionfontcolor"), true);
                    backgroundColor = Common.getColorFromString(cutom.getString("menubackgroundcolor"), true);
                    bgColor = Common.getColorFromString(cutom.getString("menucellcolor"));
                    textColor = Common.getColorFromString(cutom.getString("menufontcolor"), true);
                }
            } catch (JSONException e) {
                Log.d(TAG, "CustomFonts Exception");
                e.printStackTrace();
            }
        }


        LinearLayout menuLayout = new LinearLayout(context);
        menuLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        menuLayout.setBackgroundColor(backgroundColor);

        // Add Menu background
        LayerDrawable bg = (LayerDrawable)ContextCompat.getDrawable(context,R.drawable.centered_image);
        if (bg!=null) {
            // Multiplies the drawable by the background colour so the image takes on the
            // configured tint.
            bg.setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
            String menu_alpha = ApplicationPS.getInstance().getStringJ("MenuBGAlpha", R.string.menu_bg_alpha);
            // The alpha setting must parse as an integer, or NumberFormatException leaves this
            // method; the drawable needs at least two layers for index 1.
            int alpha = Integer.parseInt(menu_alpha);
            bg.getDrawable(1).setAlpha(alpha);
            menuLayout.setBackground(bg);
        }

        // Scroll view for when the menu gets too long
        ScrollView scroll  = new ScrollView(context);
        // Wrap-content height lets the column scroll once it outgrows the screen.
        scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout menuContainer = new LinearLayout(context);
        menuContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        menuContainer.setOrientation(LinearLayout.VERTICAL);


        Log.d(TAG, "Created layouts");

        TextView header;
        TextView item;
        // Reassigned for every item, either to a new view or to null, so an item without a
        // subtitle never re-adds the previous item's subtitle view.
        TextView subtext = null;
        for(int s = 0; s < menu.size(); s++){
            MenuSection hd = menu.get(s);
            header = new TextView(context);
            header.setBackgroundColor(headerColor);
            // Leading spaces indent the title inside the full-width header.
            header.setText(String.format("   %s", hd.getTitle()));

            //Configure layout and style of the header
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setTextAppearance(android.R.style.TextAppearance_Large);
            header.setTypeface(regularFont, Typeface.BOLD);
            header.setTextColor(headerTextColor);
            menuContainer.addView(header);
            Log.d(TAG, "added header "+header.getText());

            for(MenuItem m : hd.getItems()){

                ButtonListener listener;
                // A submenu item's listener holds the submenu so a tap opens a chooser dialog;
                // other items launch directly.
                if (m.getIsSubmenu()) {
                    listener = new ButtonListener(context, m.getSubmenu());
                } else {
                    listener = new ButtonListener(context, m);
                }

                item = new TextView(context);

                item.setText(String.format("    %s", m.getTitle()));
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                item.setTextAppearance(android.R.style.TextAppearance_Medium);
                item.setBackgroundColor(bgColor);
                item.setTypeface(regularFont);
                item.setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(21.0f));
                item.setTextColor(textColor);
                // 10dp in pixels, e.g. 20 at density 2.0; used for all row padding below.
                int pad = (int)(context.getResources().getDisplayMetrics().density * 10);

                // If we are handling the Notification item
                if (m.getAction().contains("notifications")) {

                    item = new NotificationTextView(context, m.getTitle());

                    item.setText(String.format("    %s", m.getTitle()));
                    item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    item.setTextAppearance(android.R.style.TextAppearance_Medium);
                    item.setBackgroundColor(bgColor);
                    item.setTypeface(regularFont);
                    item.setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(21.0f));
                    item.setTextColor(textColor);

                    // With unread notifications, a star symbol is appended after two spaces. A
                    // span colours only the final character red, so a title "Alerts" shows as "
                    // Alerts  " plus a red star.
                    if (unread > 0) {
                        String str = "    " + m.getTitle() + "  ".concat("\u2736");
                        Spannable spanText = new SpannableString(str);
                        spanText.setSpan(new ForegroundColorSpan(Color.RED), str.length() - 1 , str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        item.setText(spanText, TextView.BufferType.SPANNABLE);
                    }
                }

                // getSubtitle must not return null. A non-empty subtitle cuts the item's bottom
                // padding to a quarter and adds a second row with double left padding and no top
                // padding, so the two rows read as one entry.
                if(!m.getSubtitle().contentEquals("")){
                    item.setPadding(pad, pad, pad, pad/4);
                    subtext = new TextView(context);
                    subtext.setText(String.format("      %s", m.getSubtitle()));
                    subtext.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    subtext.setTextAppearance(android.R.style.TextAppearance_Small);
                    subtext.setBackgroundColor(bgColor);
                    subtext.setTypeface(regularFont);
                    subtext.setTextSize(ApplicationPS.sharedInstance.fontSizeWithMultiplier(16.0f));
                    subtext.setTextColor(textColor);
                    subtext.setPadding(pad*2, 0, pad, pad);
                } else {
                    item.setPadding(pad, pad, pad, pad);
                    subtext = null;
                }

                // The listener is attached after the notification swap so it lands on the view
                // actually added.
                item.setOnClickListener(listener);
                menuContainer.addView(item);
                Log.d(TAG, "added item "+m.getTitle());

                if (subtext != null) {
                    // The subtitle shares the item's tag and listener, so tapping either row does
                    // the same thing.
                    subtext.setTag(item.getTag());
                    subtext.setOnClickListener(listener);
                    menuContainer.addView(subtext);
                    Log.d(TAG, "added subtext");
                }
            }

        }

        // The column is scrolled inside the tinted outer layout, keeping the background fixed
        // while items scroll.
        scroll.addView(menuContainer);
        menuLayout.addView(scroll);
        return menuLayout;
    }

    /**
     * Builds sections from the first config key that yields a non-empty array and returns an empty
     * list if none does. The "round" identifier reads the round menu dictionary; anything else
     * reads the main one.
     */
    private static ArrayList<MenuSection> getMenuSections(Context context, String identifier, int section){
        ArrayList<MenuSection> menuSections = new ArrayList<>();
        boolean shouldCheckPermissions = ApplicationPS.getInstance().getBool("PacesetterEnableMenuPermissions");

        // Group order decides key priority below, so the first group with its own menu wins.
        String[] groups = Common.getFilteredGroups(context);
        String dictionaryName = "PacesetterMainMenuDetails";

        if (identifier.equals("round")) {
            dictionaryName = "PacesetterRoundMenuDetails";
        }

        JSONObject menu = ApplicationPS.getInstance().getDictionary(dictionaryName);

        ArrayList<String> keysToTry = new ArrayList<>();

        if (section != 0) {
            // possible keys for a TAB-specific menu with groups
            // 1) keyed as "[Tab identifier]_[role slug]
            // ex. "1"_"includedclub"
            // 2) keyed as "[Tab identifier]" ex. "1"
            // 3) keyed as default "[role slug]"	ex. "includedclub", "platinum", etc
            for (String group : groups) {
                // For section 3 with groups "gold" and "staff", the keys tried are "3_gold",
                // "3_staff", "3", "gold", "staff", "default".
                keysToTry.add(String.format("%s_%s", section, group));
            }
            keysToTry.add(String.format("%s", section));
            keysToTry.addAll(Arrays.asList(groups));
            keysToTry.add("default");
        } else if (!shouldCheckPermissions) {
            // Section 0 without permissions tries each group key in order, then "default".
            keysToTry.addAll(Arrays.asList(groups));
            keysToTry.add("default");
        } else {
            // gets previous org code to check if changed
            SecurePreferences securePrefs = new SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
            String prefsOrgCode = securePrefs.getString("organization_code");
            // get current org code
            String serviceOrgCode = ApplicationPS.getInstance().currentOrganizationCode;


            // With permissions on, only one key is tried. It is "alternate" when both organization
            // codes exist and differ, and "primary" otherwise, including when either code is null.
            if (prefsOrgCode != null && serviceOrgCode != null && !serviceOrgCode.equals(prefsOrgCode)) {
                keysToTry.add("alternate");
            } else {
                keysToTry.add("primary");
            }
        }

        for (String key : keysToTry) {
            try {
                // if this throws, we want to go to the next key
                JSONArray menuData = menu.optJSONArray(key);
                if (menuData == null || menuData.length() == 0)
                    continue;

                // Each entry is an array whose element 0 is the section title and the rest are
                // item titles; ["Golf","Tee Times","Scores"] gives one section with two items.
                for (int x = 0; x < menuData.length(); x++) {
                    JSONArray submenuObj = menuData.getJSONArray(x);
                    MenuSection section1 = MenuSection.WithTitle(submenuObj.getString(0));

                    // With permissions off, every section is kept, but each item still has to pass
                    // hasViewPermission.
                    if (!shouldCheckPermissions || section1.hasViewPermission()) {

                        ArrayList<MenuItem> items = new ArrayList<>();
                        for (int i = 1; i < submenuObj.length(); i++) {
                            String interfaceTitle = submenuObj.optString(i);
                            if (interfaceTitle == null) continue;
                            MenuItem item = new MenuItem(interfaceTitle);
                            if (item.hasViewPermission()) {
                                items.add(item);
                            }
                        }

                        // The section returned by WithItems is the one added, carrying only the
                        // permitted items.
                        section1 = section1.WithItems(items.toArray(new MenuItem[items.size()]));
                        menuSections.add(section1);
                    }
                }

                // breaks on first success
                break;
            } catch (Exception ex) {
                String message = ex.toString();
                Log.d(TAG, message);
                // A failure partway through discards sections already built from this key, so the
                // next key starts clean instead of mixing two configurations.
                menuSections.clear();
            }
        }

        return menuSections;
    }

    //Mark:- Button Listener
    public static class ButtonListener implements View.OnClickListener {

        /**
         * Each constructor sets either menuItem or submenu, and onClick branches on whether
         * submenu is set.
         */
        Context context;
        MenuItem menuItem;
        MenuSection submenu;

        public ButtonListener(Context context, MenuItem item) {
            this.context = context;
            this.menuItem = item;
        }

        public ButtonListener(Context context, MenuSection submenu) {
            this.context = context;
            this.submenu = submenu;
        }

        @Override
        public void onClick(final View view) {
            if (submenu != null) {
                // The dialog only opens after the submenu's own launch requirements are met.
                Common.processViewRequirements(context, submenu.getLaunchRequirements(), new Common.RequirementsMetListener() {
                    @Override
                    public void onRequirementsMet() {
                        Log.d(TAG, "submenu clicked");
                        //submenu
                        ArrayList<CharSequence> items = new ArrayList<>(submenu.getItems().length);
                        for (MenuItem m : submenu.getItems()) {
                            items.add(m.getTitle());
                        }
                        CharSequence[] menuItems = items.toArray(new CharSequence[submenu.getItems().length]);
                        String header = submenu.getTitle();

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(header);
                        builder.setItems(menuItems, (dialog, which) -> {
                            MenuItem item = submenu.getItems()[which];
                            // Dialog choices carry a combined title such as "Golf - Scores" built
                            // from the submenu and item titles.
                            String title = String.format("%s - %s", submenu.getTitle(), item.getTitle());
                            handleButton(context, item, view, title);
                        });
                        builder.setCancelable(true);
                        builder.show();
                    }

                    @Override
                    public void onRequirementsNotMet() {}
                });
            } else {
                handleButton(context, menuItem, view);
            }
        }
    }

    public static void handleButton(Context context, MenuItem m, View view) {
        // A direct tap uses the item's own title.
        handleButton(context, m, view, m.getTitle());
    }

    private static void handleButton(Context context, MenuItem m, View view, String titleOverride) {
        String actionRaw = m.getAction();
        // getAction must not return null; an empty action makes the row inert.
        if (actionRaw.contentEquals("")) {
            return; // if this is empty, don't try to do action.
        }

        // determine if the menu item is inactive
        if (!Common.isMenuItemActive(m.getRawTitle())) {
            Common.showFeatureUnavailableDialog(context);
            return;
        }

        // The launcher is built and run only in the success callback, so nothing launches when
        // requirements are not met.
        Common.processViewRequirements(context, m.getLaunchRequirements(), new Common.RequirementsMetListener() {
            @Override
            public void onRequirementsMet() {
                LauncherFactory.CreateLauncher(context, view, false, m).run();
            }

            @Override
            public void onRequirementsNotMet() {
                // don't need to handle failure case
            }
        });
    }
}
