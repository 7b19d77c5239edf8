/*
 * RecyclerView adapter that shows each interest group as a checkbox with a name and description,
 * and reports real checkbox changes to a listener by position. refresh replaces the whole list.
 * Before calling back, each ViewHolder compares the new checked state with the model.
 */
package com.tordeno.android.golfer.interestgroups

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.golfer.R
import com.tordeno.android.util.FontType
import com.tordeno.android.widget.CustomTextView
import com.tordeno.com.shared.entities.interestgroups.InterestGroupInterface
import com.tordeno.com.shared.utils.ListUtils

class InterestGroupsAdapter(private val context: Context, groups: List<InterestGroupInterface>, private val listener: InterestGroupAdapterListener?) : RecyclerView.Adapter<InterestGroupsAdapter.ViewHolder>() {

    /**
     * Replaced only by refresh. Rows read it at bind time and check against it on every checkbox
     * change.
     */
    private var interestGroups: List<InterestGroupInterface> = groups

    interface InterestGroupAdapterListener {
        fun onGroupChecked(checked: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.interest_group_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val igi = interestGroups[position]
        // Setting isChecked fires onCheckedChanged, but the value equals isInGroup, so the
        // listener is not called.
        holder.checkBox.isChecked = igi.isInGroup()
        holder.nameTextView.text = igi.getGroupName()
        holder.descriptionTextView.text = igi.getGroupDescription()
    }

    override fun getItemCount(): Int {
        return interestGroups.size
    }

    fun refresh(groups: List<InterestGroupInterface>) {
        interestGroups = groups
        // Refreshes the whole list, since the new list may differ in size and order from the old
        // one.
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {

        var checkBox: CheckBox = itemView.findViewById(R.id.ig_item_checkbox)
        var nameTextView: CustomTextView = itemView.findViewById(R.id.ig_item_name)
        var descriptionTextView: CustomTextView = itemView.findViewById(R.id.ig_item_description)

        init {
            checkBox.setOnCheckedChangeListener(this)
            nameTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 20f)
            descriptionTextView.setTextSizeMultiplierWithCustomFont(FontType.ITALIC, 16f)
        }

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // The index check skips events while the holder has no adapter position (NO_POSITION,
            // -1). The equality check drops echoes of binding: for a group the user is already in,
            // binding sets true and isInGroup is true, so nothing is reported. A user tap to false
            // differs and is reported.
            if (ListUtils.isValidIndex(bindingAdapterPosition, interestGroups) && isChecked != interestGroups[bindingAdapterPosition].isInGroup()) {
                listener?.onGroupChecked(isChecked, bindingAdapterPosition)
            }
        }

    }

}
