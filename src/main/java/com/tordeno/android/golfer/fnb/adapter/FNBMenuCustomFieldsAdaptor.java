/*
 * Shows one editable row per menu custom field and writes what the user types straight back into
 * that field's value, so the list passed in holds the entries after editing. onBindViewHolder sets
 * the label and hint, restores the saved value and attaches a fresh text watcher bound to the
 * current field.
 */
package com.tordeno.android.golfer.fnb.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.models.FNBMenuCustomField;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.CustomTextView;
import com.tordeno.android.widget.EditTextField;

import java.util.ArrayList;

public class FNBMenuCustomFieldsAdaptor extends RecyclerView.Adapter<FNBMenuCustomFieldsAdaptor.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared with the caller; the adapter changes the value of its elements as the user types.
     */
    private ArrayList<FNBMenuCustomField> mCustomFields;

    public FNBMenuCustomFieldsAdaptor(@NonNull Context context, @NonNull ArrayList<FNBMenuCustomField> customFields) {
        mContext = context;
        mCustomFields = customFields;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.fnb_custom_field_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FNBMenuCustomFieldsAdaptor.ViewHolder holder, int position) {
        FNBMenuCustomField field = mCustomFields.get(position);

        // The label shows when there is a name or the field is required; a required field adds the
        // required header, after the name in brackets or on its own when the name is empty.
        if((field.name != null && field.name.length() > 0) || field.required) {
            if(field.required) {
                if(field.name != null && field.name.length() > 0) {
                    holder.nameTextView.setText(field.name + " (" + mContext.getString(R.string.prompt_required_header) + ")");
                }
                else {
                    holder.nameTextView.setText(mContext.getString(R.string.prompt_required_header));
                }
            }
            else {
                holder.nameTextView.setText(field.name);
            }

            holder.nameTextView.setVisibility(View.VISIBLE);
        }
        else {
            holder.nameTextView.setVisibility(View.GONE);
        }

        holder.valueTextField.setHint(field.placeholder);
        // The old watcher is removed before setText; otherwise restoring this row's text would
        // fire the previous binding's watcher and write into the field the holder showed before.
        if(holder.valueWatcher != null) {
            holder.valueTextField.removeTextChangedListener(holder.valueWatcher);
        }
        // An empty or null value sets null, which clears text left from a recycled row so the hint
        // shows.
        holder.valueTextField.setText(field.value != null && field.value.length() > 0 ? field.value : null);
        holder.valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the model on every change and keeps the text untrimmed.
                field.value = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.valueTextField.addTextChangedListener(holder.valueWatcher);
    }

    @Override
    public int getItemCount() {
        return mCustomFields.size();
    }

    /**
     * Holds one row's widgets plus the watcher currently attached, kept so the next bind can
     * detach it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView nameTextView;
        public EditTextField valueTextField;
        TextWatcher valueWatcher;

        public ViewHolder(View view) {
            super(view);

            nameTextView = view.findViewById(R.id.custom_field_entry_name_text_view);
            nameTextView.setTextSizeMultiplierWithCustomFont(FontType.MEDIUM, 16f);

            valueTextField = view.findViewById(R.id.custom_field_entry_value_text_field);
            valueTextField.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        }
    }
}
