/*
 * Shows a two-column grid of conditions for one condition type code, fetched from the server. open
 * starts the screen with a title and a code as Intent extras, and onCreate reads them and styles
 * the toolbar through setupUI. loadConditions then calls ConditionsService asynchronously and
 * passes a usable response to setupList. The progress spinner started before the call is ended in
 * both callback paths, and failures or empty results end in a toast instead of a list.
 */
package com.tordeno.android.golfer.conditions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.conditions.adapter.ConditionsAdapter;
import com.tordeno.android.golfer.conditions.adapter.UpdatedAtTextAdapter;
import com.tordeno.android.golfer.conditions.model.ConditionFacility;
import com.tordeno.android.golfer.conditions.service.ConditionsService;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.FontType;
import com.tordeno.android.widget.ProgressDialogActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConditionsActivity extends ProgressDialogActivity {

    /**
     * These extra keys are shared by open, which writes them, and onCreate, which reads them.
     */
    private final static String CONDITION_TYPE_KEY = "conditionTypeCode";
    private final static String TITLE_KEY = "title";
    private final static String TAG = ConditionsActivity.class.getName();

    public static void open(Context fromContext, String title, String conditionTypeCode){
        Intent intent = new Intent(fromContext, ConditionsActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(CONDITION_TYPE_KEY, conditionTypeCode);

        fromContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setupUI and setupList, which both find views in this layout.
        setContentView(R.layout.activity_conditions);

        // Either extra is null if the activity was started without it; a null code is handled in
        // loadConditions.
        String providedTitle = getIntent().getStringExtra(TITLE_KEY);
        String conditionTypeCode = getIntent().getStringExtra(CONDITION_TYPE_KEY);

        setupUI(providedTitle);
        loadConditions(conditionTypeCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the screen name on every resume, not only on creation, so returning to the
        // screen is counted as well.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this,"Conditions",null);
    }


    private void setupUI(String title) {
        Toolbar toolbar = findViewById(R.id.cc_toolbar);
        // The toolbar background, title font, title colour and back icon tint all come from
        // ApplicationPS.sharedInstance.
        toolbar.setBackgroundColor(ApplicationPS.sharedInstance.getMenuSectionColor());
        setSupportActionBar(toolbar);

        TextView tvTitle = findViewById(R.id.cc_toolbar_title);
        tvTitle.setTypeface(ApplicationPS.sharedInstance.getCustomFont(FontType.REGULAR));
        tvTitle.setTextColor(ApplicationPS.sharedInstance.getMenuSectionFontColor());
        tvTitle.setText(title);

        ImageView imageView = findViewById(R.id.cc_back_image);
        imageView.setColorFilter(ApplicationPS.sharedInstance.getMenuSectionFontColor());
    }

    private void setupList(ConditionFacility result) {
        // An empty list leaves the RecyclerView with no adapter or layout manager and only shows a
        // toast.
        if (!result.getConditions().isEmpty()) {
            RecyclerView recyclerView = findViewById(R.id.cc_recycler_view);

            ConditionsAdapter adapter = new ConditionsAdapter(this,result.getConditions());
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header row from UpdatedAtTextAdapter fills both columns. For example,
                    // with showLastUpdated true, grid position 0 spans 2, and grid position 3 asks
                    // the conditions adapter about its position 2.
                    if (result.getShowLastUpdated() && position==0) {
                        return 2;
                    } else {
                        // The item view type of ConditionsAdapter doubles as the span size. It
                        // must be 1 or 2, because GridLayoutManager rejects a span larger than the
                        // span count of 2. The grid's positions count the header row, the
                        // adapter's own positions do not.
                        return adapter.getItemViewType(result.getShowLastUpdated() ? position - 1 : position);
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);

            // UpdatedAtTextAdapter goes first in the ConcatAdapter, which puts the header at grid
            // position 0, as the span lookup above assumes.
            if (result.getShowLastUpdated()) {
                ConcatAdapter concatAdapter = new ConcatAdapter(new UpdatedAtTextAdapter(result.getLastUpdated()),adapter);
                recyclerView.setAdapter(concatAdapter);
            } else {
                recyclerView.setAdapter(adapter);
            }
        }
        else {
            Toast.makeText(this, "Sorry, no conditions was set for this course.", Toast.LENGTH_LONG).show();
        }
    }



    private void loadConditions(String conditionTypeCode) {
        // A null code skips the request and only logs, so no spinner is shown and the list stays
        // empty.
        if (conditionTypeCode!=null) {
            // Show Spinner
            startProgress("Loading conditions...");

            // Call API & Build UI
            ConditionsService service = Common.getRetrofit(this).create(ConditionsService.class);
            String clientID = Common.getClientID(this);

            // On Android, Retrofit runs these callbacks on the main thread, so they can show
            // toasts and build views directly.
            service.get(clientID, conditionTypeCode).enqueue(new Callback<ConditionFacility>() {
                @Override
                public void onResponse(Call<ConditionFacility> call, Response<ConditionFacility> response) {
                    // The spinner is ended first, so it closes whether the response is then used
                    // or rejected.
                    endProgress();

                    // A non-2xx status and an empty body both count as failure and get the same
                    // message as a network error.
                    if (!response.isSuccessful() || response.body() == null) {
                        Toast.makeText(ConditionsActivity.this, "Sorry, could not retrieve conditions at the moment.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    setupList(response.body());
                }

                @Override
                public void onFailure(Call<ConditionFacility> call, Throwable t) {
                    endProgress();

                    Toast.makeText(ConditionsActivity.this, "Sorry, could not retrieve conditions at the moment.", Toast.LENGTH_SHORT).show();
                }
            });
        }
        else {
            Log.d(TAG,"conditionTypeCode was null");
        }

    }

    /**
     * It is public and takes a single View parameter, the form that an android:onClick attribute
     * in a layout requires.
     */
    public void onBackButtonClicked(View view) {
        super.onBackPressed();
    }

}
