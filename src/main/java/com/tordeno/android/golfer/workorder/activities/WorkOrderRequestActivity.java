/*
 * Sends a new work order for the member, with a title and details, to
 * WorkOrderService.createWorkOrder, naming the integration from the "integration" intent extra.
 * The title is checked before anything is sent. On success the server's order number is shown in a
 * toast and the screen closes, while any failure keeps the form and its text for another try.
 */
package com.tordeno.android.golfer.workorder.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.workorder.model.WorkOrder;
import com.tordeno.android.golfer.workorder.model.WorkOrderRequest;
import com.tordeno.android.golfer.workorder.services.WorkOrderService;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for a new work order (title and details) sent to the configured integration.
 */
public class WorkOrderRequestActivity extends ProgressDialogActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_request);

        EditText title = findViewById(R.id.work_order_request_title);
        EditText details = findViewById(R.id.work_order_request_details);
        Button submit = findViewById(R.id.work_order_request_submit_button);
        submit.setOnClickListener(view -> {
            // The title is trimmed before the check, so a title of only spaces is judged as an
            // empty string; an invalid title marks the field with an error and sends nothing.
            if (!Common.isStringValid(title.getText().toString().trim())) {
                title.setError(getString(R.string.work_order_request_title_required));
                return;
            }
            startProgress(getString(R.string.loading));
            // Both fields are trimmed again for the request body, so surrounding spaces never
            // reach the server.
            Common.getRetrofit(this).create(WorkOrderService.class)
                    .createWorkOrder(Common.getMemberID(this), getIntent().getStringExtra("integration"),
                            new WorkOrderRequest(title.getText().toString().trim(), details.getText().toString().trim()))
                    .enqueue(new Callback<WorkOrder>() {
                        @Override
                        public void onResponse(Call<WorkOrder> call, Response<WorkOrder> response) {
                            endProgress();
                            // A 2xx status without a body counts as a failure, because the toast
                            // needs the returned number.
                            if (response.isSuccessful() && response.body() != null) {
                                Toast.makeText(WorkOrderRequestActivity.this, getString(R.string.work_order_request_submitted, response.body().number), Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(WorkOrderRequestActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<WorkOrder> call, Throwable t) {
                            endProgress();
                            Toast.makeText(WorkOrderRequestActivity.this, getString(R.string.default_error_message), Toast.LENGTH_LONG).show();
                        }
                    });
        });
    }
}
