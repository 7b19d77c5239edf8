/*
 * Builds the checkout screen from the menu held by the activity-scoped FNBViewModel, so the cart
 * it shows is the one the item and menu screens fill. Each section is hidden when the menu offers
 * nothing for it, and each spinner writes its choice straight into the cart object the view
 * model's cart LiveData currently holds. Receival times arrive from a network call. Submitting
 * checks required custom fields and the delivery option, builds an FNBOrder and hands it to the
 * view model. On success it stores field values, and for location delivery the returned orders, in
 * shared preferences before clearing the cart.
 */
package com.tordeno.android.golfer.fnb.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.fnb.adapter.FNBMenuCustomFieldsAdaptor;
import com.tordeno.android.golfer.fnb.models.FNBCart;
import com.tordeno.android.golfer.fnb.models.FNBCheckoutInfo;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.models.FNBMenu;
import com.tordeno.android.golfer.fnb.models.FNBMenuCustomField;
import com.tordeno.android.golfer.fnb.models.FNBOrder;
import com.tordeno.android.golfer.fnb.models.FNBSubmitOrderResponse;
import com.tordeno.android.golfer.fnb.services.FNBOrderLocationService;
import com.tordeno.android.golfer.fnb.services.FNBService;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.util.Common;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout: the cart's lines (tap to remove), the menu's custom fields, delivery option, receival
 * time, tip and the totals, then submit. Custom field values are remembered for the next order;
 * when the menu delivers to the member's location, tracking of the new order starts.
 */
public class FNBCartFragment extends Fragment {

    private FNBViewModel mViewModel;
    private FNBMenu mMenu;
    private TextView mTotalsTextView;
    private Spinner mReceivalSpinner;
    private EditText mCommentsEditText;
    /**
     * Fed from the cart LiveData observer below on every cart change.
     */
    private TextRowAdapter<FNBItem> mItemsAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fnb_cart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than the fragment, so menu and cart are shared with the
        // other screens of the same activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(FNBViewModel.class);
        mMenu = mViewModel.getMenu();
        // Runs before the custom fields adapter is built, so whatever it sets on the fields is in
        // place when they are first shown.
        mMenu.loadCustomFieldsDefaults(requireContext());
        NumberFormat format = mMenu.getCurrencyNumberFormatter();

        mItemsAdapter = new TextRowAdapter<>(new TextRowAdapter.Row<FNBItem>() {
            @Override
            public String title(FNBItem item) {
                return item.quantity + " x " + item.itemName;
            }

            @Override
            public String subtitle(FNBItem item) {
                // With prices hidden, the line's comments take the subtitle slot instead of its
                // total price.
                return mMenu.isHidePrices() ? item.comments : format.format(item.getTotalPriceAdjustment());
            }

            @Override
            public void clicked(FNBItem item, int position) {
                // The item is removed only if the member confirms; cancelling leaves the cart
                // unchanged.
                Common.showAlertDialog(requireContext(), null, getString(R.string.fnb_remove_item, item.itemName),
                        getString(R.string.ok), getString(R.string.cancel), () -> mViewModel.removeItemFromCart(item), null, null);
            }
        });
        RecyclerView itemsRecyclerView = view.findViewById(R.id.fnb_cart_items_recycler_view);
        itemsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        itemsRecyclerView.setAdapter(mItemsAdapter);

        RecyclerView fieldsRecyclerView = view.findViewById(R.id.fnb_cart_custom_fields_recycler_view);
        // A null or empty custom field list hides the whole list instead of showing an empty one.
        if (mMenu.customFields != null && !mMenu.customFields.isEmpty()) {
            fieldsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            fieldsRecyclerView.setAdapter(new FNBMenuCustomFieldsAdaptor(requireContext(), mMenu.customFields));
        } else {
            fieldsRecyclerView.setVisibility(View.GONE);
        }

        Spinner deliverySpinner = view.findViewById(R.id.fnb_cart_delivery_spinner);
        TextView deliveryLabel = view.findViewById(R.id.fnb_cart_delivery_label);
        if (mMenu.deliveryOptions != null && !mMenu.deliveryOptions.isEmpty()) {
            deliveryLabel.setText(mMenu.getDeliveryOptionsLabel());
            ArrayList<String> options = new ArrayList<>();
            // A blank first entry stands for no choice. Position 0 stores null, so a required
            // delivery option stays unset until a real entry is picked. Example: options ["", "A",
            // "B"] with position 2 stores "B".
            options.add("");
            options.addAll(mMenu.deliveryOptions);
            deliverySpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, options));
            deliverySpinner.setOnItemSelectedListener(selected(position -> {
                FNBCart cart = mViewModel.getCart().getValue();
                // The cart can still be null before the LiveData has a value, in which case the
                // choice is dropped.
                if (cart != null) {
                    cart.deliverySelection = position > 0 ? options.get(position) : null;
                }
            }));
        } else {
            deliveryLabel.setVisibility(View.GONE);
            deliverySpinner.setVisibility(View.GONE);
        }

        mReceivalSpinner = view.findViewById(R.id.fnb_cart_receival_spinner);
        loadReceivalTimes(view.findViewById(R.id.fnb_cart_receival_label));

        Spinner tipSpinner = view.findViewById(R.id.fnb_cart_tip_spinner);
        // Tip choices show only when tipping is on and the menu lists percentages; otherwise this
        // screen never calls updateGratuity.
        if (mMenu.getTippingEnabled() && mMenu.customGratuityPercentages != null && !mMenu.customGratuityPercentages.isEmpty()) {
            ArrayList<String> tips = new ArrayList<>();
            for (String percentage : mMenu.customGratuityPercentages) {
                tips.add(percentage + "%");
            }
            tipSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, tips));
            // The default is matched by its String.valueOf text against the percentage strings; no
            // default or no match gives -1, which Math.max turns into the first entry. Example:
            // percentages ["15", "18", "20"] and a default whose text is "18" select index 1.
            int defaultIndex = mMenu.customGratuityPercentageDefault != null ? mMenu.customGratuityPercentages.indexOf(String.valueOf(mMenu.customGratuityPercentageDefault)) : -1;
            tipSpinner.setSelection(Math.max(defaultIndex, 0));
            // Spinners also report their initial selection, so the default tip is sent to the view
            // model as soon as the spinner lays out, parsed from the percentage text into a
            // BigDecimal.
            tipSpinner.setOnItemSelectedListener(selected(position ->
                    mViewModel.updateGratuity(new BigDecimal(mMenu.customGratuityPercentages.get(position)))));
        } else {
            view.findViewById(R.id.fnb_cart_tip_label).setVisibility(View.GONE);
            tipSpinner.setVisibility(View.GONE);
        }

        mCommentsEditText = view.findViewById(R.id.fnb_cart_comments_edit_text);
        // When hidden, the comment box is still read on submit and gives an empty string.
        mCommentsEditText.setVisibility(mMenu.disableOrderLevelComments ? View.GONE : View.VISIBLE);
        mTotalsTextView = view.findViewById(R.id.fnb_cart_totals_text_view);
        Button submitButton = view.findViewById(R.id.fnb_cart_submit_button);
        submitButton.setOnClickListener(v -> submit());

        // Observed with the view's lifecycle, so updates stop once the view is destroyed and
        // restart with a new view.
        mViewModel.getCart().observe(getViewLifecycleOwner(), cart -> {
            mItemsAdapter.refresh(cart.items);
            if (mMenu.isHidePrices()) {
                mTotalsTextView.setVisibility(View.GONE);
            } else {
                // The two service charges are added together and shown as a single amount.
                mTotalsTextView.setText(getString(R.string.fnb_cart_totals, format.format(cart.subtotal), format.format(cart.tax),
                        format.format(cart.serviceCharge.add(cart.serviceCharge2)), format.format(cart.gratuity), format.format(cart.total)));
            }
        });
    }

    private void loadReceivalTimes(TextView label) {
        // OFF hides the receival row and skips the network call, leaving the cart's
        // deliveryTimeSelection as it was.
        if (mMenu.getOrderReceivalOptionsMode() == FNBMenu.OrderReceivalOptionsMode.OFF) {
            label.setVisibility(View.GONE);
            mReceivalSpinner.setVisibility(View.GONE);
            return;
        }
        Common.getRetrofit(requireContext()).create(FNBService.class)
                .getCheckoutInfo(Common.getMemberID(requireContext()), mMenu.menuId, true)
                .enqueue(new Callback<FNBCheckoutInfo>() {
                    @Override
                    public void onResponse(Call<FNBCheckoutInfo> call, Response<FNBCheckoutInfo> response) {
                        // The reply can arrive after the fragment has left its activity, when
                        // requireContext would throw, so it returns without touching the views.
                        if (!isAdded()) {
                            return;
                        }
                        // A failed status, an empty body and a missing time list all lead to the
                        // same error dialog.
                        if (!response.isSuccessful() || response.body() == null || response.body().receivalTimes == null) {
                            showReceivalTimesError(label);
                            return;
                        }
                        ArrayList<String> times = response.body().receivalTimes;
                        mReceivalSpinner.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, times));
                        mReceivalSpinner.setOnItemSelectedListener(selected(position -> {
                            FNBCart cart = mViewModel.getCart().getValue();
                            if (cart != null) {
                                // Unlike the delivery spinner there is no blank entry, so the
                                // first time is stored as soon as the spinner reports its initial
                                // selection.
                                cart.deliveryTimeSelection = times.get(position);
                            }
                        }));
                    }

                    @Override
                    public void onFailure(Call<FNBCheckoutInfo> call, Throwable t) {
                        if (isAdded()) {
                            showReceivalTimesError(label);
                        }
                    }
                });
    }

    private void showReceivalTimesError(TextView label) {
        // The dialog's message is the receival label's own text.
        Common.showAlertDialog(requireContext(), getString(R.string.prompt_error_header), label.getText().toString(),
                getString(R.string.ok), null, null);
    }

    private void submit() {
        FNBCart cart = mViewModel.getCart().getValue();
        // An empty or missing cart sends nothing and shows no message.
        if (cart == null || cart.items == null || cart.items.isEmpty()) {
            return;
        }
        if (mMenu.customFields != null) {
            // Fields are checked in list order and the check stops at the first required field
            // whose value Common.isStringValid rejects, naming only that field.
            for (FNBMenuCustomField field : mMenu.customFields) {
                if (field.required && !Common.isStringValid(field.value)) {
                    Common.showAlertDialog(requireContext(), getString(R.string.prompt_required_header),
                            getString(R.string.fnb_field_required, field.name), getString(R.string.ok), null, null);
                    return;
                }
            }
        }
        // deliverySelection is null both before any pick and after the blank first entry is
        // picked.
        if (mMenu.isDeliveryOptionSelectionRequired() && cart.deliverySelection == null) {
            Common.showAlertDialog(requireContext(), getString(R.string.prompt_required_header),
                    getString(R.string.fnb_field_required, mMenu.getDeliveryOptionsLabel()), getString(R.string.ok), null, null);
            return;
        }
        // The order comment is trimmed before it goes into the order.
        FNBOrder order = new FNBOrder(cart, mCommentsEditText.getText().toString().trim());
        mViewModel.submitFnbOrder(order, new Callback<FNBSubmitOrderResponse>() {
            @Override
            public void onResponse(Call<FNBSubmitOrderResponse> call, Response<FNBSubmitOrderResponse> response) {
                if (!isAdded()) {
                    return;
                }
                // Only a successful status with a body counts as success; any other reply, like a
                // network failure, shows the order-failed message and leaves the cart as it is.
                if (response.isSuccessful() && response.body() != null) {
                    orderSubmitted(response.body());
                } else {
                    Common.showAlertDialog(requireContext(), getString(R.string.prompt_error_header), getString(R.string.fnb_order_failed), getString(R.string.ok), null, null);
                }
            }

            @Override
            public void onFailure(Call<FNBSubmitOrderResponse> call, Throwable t) {
                if (isAdded()) {
                    Common.showAlertDialog(requireContext(), getString(R.string.prompt_error_header), getString(R.string.fnb_order_failed), getString(R.string.ok), null, null);
                }
            }
        });
    }

    private void orderSubmitted(FNBSubmitOrderResponse response) {
        Context context = requireContext();
        SharedPreferences.Editor editor = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE).edit();
        if (mMenu.customFields != null) {
            for (FNBMenuCustomField field : mMenu.customFields) {
                // Each field's value is stored under its id's string form in the same preferences
                // file.
                editor.putString(field.id.toString(), field.value);
            }
        }
        // The returned orders are stored as JSON before the tracking service is started; apply is
        // called on both branches, so the field values are saved either way.
        if (mMenu.locationDeliveryEnabled && response.orders != null && !response.orders.isEmpty()) {
            editor.putString("fnb_order_tracking_id", new Gson().toJson(response.orders));
            editor.apply();
            ContextCompat.startForegroundService(context, new Intent(context, FNBOrderLocationService.class));
        } else {
            editor.apply();
        }
        // Cart and checkout choices are reset before the confirmation, and the activity finishes
        // only when OK is pressed.
        mViewModel.clearCart();
        mViewModel.resetCheckoutSelections();
        // A server message, when present and valid, replaces the default confirmation text.
        String message = Common.isStringValid(response.message) ? response.message : getString(R.string.fnb_order_submitted);
        Common.showAlertDialog(context, getString(R.string.fnb_order_submitted_title), message, getString(R.string.ok),
                () -> requireActivity().finish(), null);
    }

    private interface Selected {
        void onSelected(int position);
    }

    /**
     * Adapts a position-only lambda to OnItemSelectedListener; onNothingSelected does nothing, so
     * a cleared selection keeps the last stored value.
     */
    private static AdapterView.OnItemSelectedListener selected(Selected selected) {
        return new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selected.onSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
    }
}
