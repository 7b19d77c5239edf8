/*
 * Flattens a Menu into RecyclerView rows and tracks where the user is in it. A stack of opened
 * sections sets the level: an empty stack means the top level, otherwise the rows are the
 * sub-items of the section on top. buildRows rebuilds the rows from that stack and from the open
 * collapsed section, and every state change calls it before notifyDataSetChanged. Taps go through
 * optionSelected, which either reports an item to the listener or changes state and then reports
 * the section. goToPreviousSection pops a level and tells the listener whether the top was
 * reached.
 */
package com.tordeno.android.golfer.menu.mainmenu;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.FlatListItem;
import com.tordeno.android.golfer.entities.enums.BadgeNotifierType;
import com.tordeno.android.util.Common;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Rows of the home screen's menu sheet. EXPANDED opens a section as a new level (back returns to
 * the previous one); COLLAPSED opens a section's items below it in place.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    public interface MenuAdapterListener {
        void sectionSelected(Menu.Section section, boolean animated);
        void itemSelected(Menu.Item item);
        void onMainMenu();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView badgeTextView;

        ViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.menu_item_title_tv);
            badgeTextView = view.findViewById(R.id.menu_item_badge_tv);
        }
    }

    private MenuConfiguration configuration;
    private final MenuAdapterListener listener;
    private Menu menu;
    /**
     * Opened sections, deepest on top; an empty stack means the top level is showing.
     */
    private final Stack<Menu.Section> sections = new Stack<>();
    /**
     * The section open in COLLAPSED style, with the Section held in data. buildRows replaces it
     * with the row it actually adds, so its index matches the list position.
     */
    private FlatListItem currentCollapsedItem;
    private final ArrayList<FlatListItem> rows = new ArrayList<>();

    public MenuAdapter(Menu menu, MenuConfiguration configuration, MenuAdapterListener listener) {
        this.menu = menu;
        this.configuration = configuration;
        this.listener = listener;
        buildRows();
    }

    /**
     * Also drops navigation state, so a new menu starts at the top level with nothing open.
     */
    public void refresh(MenuConfiguration configuration, Menu menu) {
        this.configuration = configuration;
        this.menu = menu;
        sections.clear();
        currentCollapsedItem = null;
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * Only rebinds; onBindViewHolder reads the counts anew from the app context.
     */
    public void refreshBadges() {
        notifyDataSetChanged();
    }

    public boolean hasPreviousSections() {
        return !sections.isEmpty();
    }

    public void goToPreviousSection() {
        if (sections.isEmpty()) return;
        sections.pop();
        buildRows();
        notifyDataSetChanged();
        // After the pop, an empty stack means the top level. Otherwise the new top is reported
        // with animated true, the same flag a push uses.
        if (sections.isEmpty()) {
            listener.onMainMenu();
        } else {
            listener.sectionSelected(sections.peek(), true);
        }
    }

    public FlatListItem getCurrentCollapsedItem() {
        return currentCollapsedItem;
    }

    private boolean isCollapsedStyle() {
        return configuration != null && configuration.layoutStyle == MenuConfiguration.LayoutStyle.COLLAPSED;
    }

    private void buildRows() {
        rows.clear();
        if (menu == null) return;
        if (!sections.isEmpty()) {
            // Inside a section only its direct sub-items are listed and the collapsed state is
            // ignored; each FlatListItem index is its row position.
            for (Menu.MenuOption option : sections.peek().getSubItems()) rows.add(new FlatListItem(option, rows.size()));
            return;
        }
        for (Menu.Section section : menu.sections) {
            FlatListItem sectionRow = new FlatListItem(section, rows.size());
            rows.add(sectionRow);
            // Matched by identity with the Section object. For example, sections [A, B] with B
            // open give the rows A, B and then B's items.
            if (isCollapsedStyle() && currentCollapsedItem != null && currentCollapsedItem.data == section) {
                currentCollapsedItem = sectionRow;
                for (Menu.MenuOption option : section.getSubItems()) rows.add(new FlatListItem(option, rows.size()));
            }
        }
    }

    private void optionSelected(Menu.MenuOption option) {
        if (option instanceof Menu.Item) {
            listener.itemSelected((Menu.Item) option);
            return;
        }
        Menu.Section section = (Menu.Section) option;
        // In-place opening applies only at the top level and only to one of this menu's own
        // sections. Any other section, and every section in EXPANDED style, is pushed as a new
        // level. Only one section is held open, so opening one closes any other.
        if (isCollapsedStyle() && sections.isEmpty() && menu.sections.contains(section)) {
            // Tapping the open section closes it again.
            currentCollapsedItem = (currentCollapsedItem != null && currentCollapsedItem.data == section) ? null : new FlatListItem(section, 0);
            buildRows();
            notifyDataSetChanged();
            // The flag is false here and true for a push, so the listener can tell an in-place
            // toggle from a new level.
            listener.sectionSelected(section, false);
        } else {
            sections.push(section);
            buildRows();
            notifyDataSetChanged();
            listener.sectionSelected(section, true);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each row's data is the Section or Item that buildRows set.
        Menu.MenuOption option = (Menu.MenuOption) rows.get(position).data;
        boolean isSection = option instanceof Menu.Section;
        holder.titleTextView.setText(option.getTitle());
        holder.titleTextView.setTypeface(null, isSection ? Typeface.BOLD : Typeface.NORMAL);
        if (configuration != null && Common.isStringValid(configuration.fontColor)) {
            holder.titleTextView.setTextColor(Common.getColorFromString(configuration.fontColor));
        }

        int badgeCount = 0;
        AppContext appContext = ApplicationPS.getInstance().getAppContext();
        // Badges appear only on items, and only when the configuration has a badge block; action
        // types that are not supported count 0.
        if (option instanceof Menu.Item && appContext != null && configuration != null && configuration.badge != null) {
            BadgeNotifierType type = BadgeNotifierType.valueFromString(((Menu.Item) option).action.getAction());
            if (type != BadgeNotifierType.NOT_SUPPORTED) badgeCount = appContext.getNotificationCount(type);
        }
        // A count of 0 hides the badge, although its text is still set.
        holder.badgeTextView.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        holder.badgeTextView.setText(String.valueOf(badgeCount));

        // The option is captured at bind time, so a tap acts on the row as it was bound.
        holder.itemView.setOnClickListener(v -> optionSelected(option));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
