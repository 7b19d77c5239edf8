/*
 * Screen that loads the member's notifications once in onCreate and lists them, showing an empty
 * message when there are none. The activity owns one list that the adapter also holds, and each
 * reply refills it in place. A tap turns the notification's launcher string into an
 * ExecutableAction and runs it.
 */
package com.tordeno.android.golfer.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.notification.models.Notification;
import com.tordeno.android.util.Common;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member's notifications. Tapping one that carries an action opens it.
 */
public class NotificationsActivity extends ProgressDialogActivity implements NotificationsAdapter.NotificationsAdapterOnClickListener {

    /**
     * This is the same instance handed to the adapter, so adapter positions index this list; it is
     * cleared and refilled, never replaced.
     */
    private final ArrayList<Notification> notifications = new ArrayList<>();
    private NotificationsAdapter adapter;
    private TextView emptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the layout is set, the title is taken from the title intent extra; without that
        // extra the view shows no text.
        setContentView(R.layout.activity_notifications);
        ((TextView) findViewById(R.id.notifications_title_tv)).setText(getIntent().getStringExtra("title"));
        emptyTextView = findViewById(R.id.notifications_empty_tv);

        RecyclerView recyclerView = findViewById(R.id.notifications_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationsAdapter(this, notifications, this);
        recyclerView.setAdapter(adapter);

        loadNotifications();
    }

    private void loadNotifications() {
        // Progress starts here, and each callback path ends it, with a toast on any failure.
        startProgress();
        Common.getRetrofit(this).create(NotificationService.class)
                .getNotifications(Common.getMemberID(this))
                .enqueue(new Callback<ArrayList<Notification>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Notification>> call, Response<ArrayList<Notification>> response) {
                        // A non-2xx reply goes down the failure path with a null throwable, which
                        // onFailure does not read.
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }
                        endProgress();
                        notifications.clear();
                        // A null body leaves the list empty, which shows the empty message.
                        if (response.body() != null) notifications.addAll(response.body());
                        adapter.refresh(notifications);
                        emptyTextView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ArrayList<Notification>> call, Throwable t) {
                        endProgressWithToast(NotificationsActivity.this, getString(R.string.default_error_message));
                    }
                });
    }

    @Override
    public void onNotificationClicked(int position) {
        // Ignores positions outside the current list.
        if (position < 0 || position >= notifications.size()) return;
        Notification notification = notifications.get(position);
        if (!Common.isStringValid(notification.getLauncher())) return;
        // Any exception from building or launching the action is printed, and the tap does nothing
        // more.
        try {
            new ExecutableAction(notification.getLauncher(), true).launchAction(this, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
