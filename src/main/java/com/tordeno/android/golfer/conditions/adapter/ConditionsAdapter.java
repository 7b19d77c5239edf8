/*
 * Shows a list of Condition records as grid tiles in a RecyclerView, each tile holding an optional
 * icon glyph, a name and a value. onCreateViewHolder inflates the condition_item layout and fixes
 * the tile height from the parent's width. onBindViewHolder then fills the three text views and,
 * for items whose view type is NOTE, sets the height back to wrap content. getItemViewType picks
 * NOTE or CONDITION from each item's tileType, so the RecyclerView keeps separate holder pools for
 * the two kinds. The adapter reads the list passed to its constructor directly.
 */
package com.tordeno.android.golfer.conditions.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.conditions.model.Condition;
import com.tordeno.android.util.FontType;

import java.util.ArrayList;

//////////////////////////////////////////////////////////////////////////////////////////////
public class ConditionsAdapter extends RecyclerView.Adapter<ConditionsAdapter.ViewHolder>
{
    /**
     * View-type codes for getItemViewType.
     */
    public static final int CONDITION = 1;
    public static final int NOTE = 2;
    /**
     * Font name passed to getFontByName whenever an item carries an icon code.
     */
    public static final String DEFAULT_ICON_FONT = "icomoon";

    /**
     * Backing list stored as given, not copied, so later changes to it need the usual notify
     * calls; index p is bound at adapter position p.
     */
    private ArrayList<Condition> mConditions;
    private Context              mContext;

    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * constructor
     *
     * @param context
     * @param pConditions
     */
    public ConditionsAdapter(Context context, ArrayList<Condition> pConditions)
    {
        this.mContext = context;
        this.mConditions = pConditions;
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false because the RecyclerView attaches the view itself;
        // passing the parent still gives it the grid's layout params, which the cast below relies
        // on.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.condition_item, parent, false);

        // two tiles per row, each slightly shorter than it is wide
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) contentView.getLayoutParams();
        // The division is integer division and happens before scaling: a parent measured 1081 px
        // wide gives 1081 / 2 = 540, then 540 * 0.9 = 486.0, cast to 486 px. This runs for both
        // view types.
        lp.height = (int) ((parent.getMeasuredWidth() / 2) * 0.9);

        return new ViewHolder(contentView);
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // If the position is past the end of the list, the holder is left unchanged.
        if (position < getItemCount())
        {
            Condition condition = mConditions.get(position);

            // A null or empty code hides the icon with GONE so it takes no space. Visibility is
            // set in both branches because a recycled holder keeps the state of its previous item.
            if (condition.iconCode != null && (!condition.iconCode.isEmpty()))
            {
                Typeface typeface = getFontByName(DEFAULT_ICON_FONT);
                holder.icon.setTypeface(typeface);
                holder.icon.setText(condition.iconCode);
                holder.icon.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.icon.setVisibility(View.GONE);
            }

            holder.label.setText(condition.name);
            holder.value.setText(condition.value);

            // getItemViewType counts positions as the ConcatAdapter hands them to this adapter,
            // its own positions, which start after the last-updated row.
            int itemViewType = getItemViewType(position);
            // NOTE tiles drop the fixed height from onCreateViewHolder and grow with their text.
            // CONDITION tiles keep the fixed height, and holders are reused only within their own
            // view type.
            if (itemViewType == NOTE)
            {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

    }


    //////////////////////////////////////////////////////////////////////////////////////////
    private Typeface getFontByName(String fontName)
    {
        // Resolves the icomoon font resource through ResourcesCompat on each call.
        final Typeface f = ResourcesCompat.getFont(mContext, R.font.icomoon);
        return f;
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public int getItemCount()
    {
        return mConditions.size();
    }

    //////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public int getItemViewType(int position)
    {
        // The ConcatAdapter passes this adapter's own positions, so position p reads
        // condition p whether or not the last-updated row is shown ahead of it.
        if (position < getItemCount())
        {
            // The match ignores case, so "LARGE" also gives NOTE. A null tileType gives CONDITION
            // because equalsIgnoreCase returns false for null.
            if ("large".equalsIgnoreCase(mConditions.get(position).tileType))
            {
                return NOTE;
            }
        }
        return CONDITION;
    }

    //////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Store references to the view elements.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView icon;
        TextView label;
        TextView value;

        //////////////////////////////////////////////////////////////////////////////////////

        public ViewHolder(View itemView)
        {
            super(itemView);

            icon = itemView.findViewById(R.id.cc_item_icon);

            label = itemView.findViewById(R.id.cc_item_label);
            // The label uses the app-wide bold custom font and autosizes uniformly from 12 to 20
            // in steps of 1, in the unit given by the last argument.
            label.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.BOLD));
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(label, 12, 20, 1, 1);


            value = itemView.findViewById(R.id.cc_item_value);
            // The value uses the medium custom font and may grow up to 25, larger than the label.
            value.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.MEDIUM));
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(value, 12, 25, 1, 1);

        }
    }

}
