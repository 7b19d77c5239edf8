/*
 * Loads the member's work orders once, in onCreate, for the integration named in the
 * "integration_key" extra. They are handed to a WorkOrdersAdapter in a vertical list under the
 * title from the "title_key" extra. The adapter starts with an empty list, so the screen stays
 * blank behind the progress dialog until the reply arrives.
 */
package com.tordeno.android.golfer.workorder.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.workorder.adapters.WorkOrdersAdapter;
import com.tordeno.android.golfer.workorder.model.WorkOrder;
import com.tordeno.android.golfer.workorder.services.WorkOrderService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's work orders from the configured integration, as expandable cards.
 */
public class WorkOrdersActivity extends ProgressDialogActivity {

    private WorkOrdersAdapter mAdapter;
    private TextView mEmptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_orders);

        ((TextView) findViewById(R.id.work_orders_title)).setText(getIntent().getStringExtra("title_key"));
        mEmptyTextView = findViewById(R.id.work_orders_empty_text_view);
        RecyclerView recyclerView = findViewById(R.id.work_orders_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WorkOrdersAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        // The progress dialog starts before the call, and every callback branch ends it.
        startProgress(getString(R.string.loading));
        Common.getRetrofit(this).create(WorkOrderService.class)
                .getWorkOrders(Common.getMemberID(this), getIntent().getStringExtra("integration_key"))
                .enqueue(new Callback<ArrayList<WorkOrder>>() {
                    @Override
                    public void onResponse(Call<ArrayList<WorkOrder>> call, Response<ArrayList<WorkOrder>> response) {
                        endProgress();
                        // A non-2xx reply only shows the error toast; the adapter keeps its empty
                        // list, and the empty-state view is left as the layout set it.
                        if (!response.isSuccessful()) {
                            Toast.makeText(WorkOrdersActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // A 2xx reply with no body is treated as zero orders, so the empty-state
                        // text is shown.
                        ArrayList<WorkOrder> workOrders = response.body() != null ? response.body() : new ArrayList<>();
                        mEmptyTextView.setVisibility(workOrders.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.refresh(workOrders);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<WorkOrder>> call, Throwable t) {
                        // A network failure ends the progress the same way and leaves the list
                        // empty.
                        endProgress();
                        Toast.makeText(WorkOrdersActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                    }
                });
    }
}
