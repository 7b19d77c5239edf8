/*
 * Queues pending in-app notifications in the "mypreferences" SharedPreferences, with one key per
 * Type, and shows them later. Executable actions and surveys are stored as Gson JSON, and messages
 * as plain strings. A new item of the same type replaces the pending one. Each handler reads its
 * key, shows an alert or starts SurveyDialogActivity, and then removes the key, so an item is
 * shown at most once. clearAllNotifications cancels the app's posted notifications and removes all
 * three keys.
 */
package com.tordeno.android.golfer;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.survey.Survey;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.LauncherFactory;

public class NotificationReceiver {

    public enum Type {EXECUTABLE_ACTION, MESSAGE, SURVEY};
    public static final String EXECUTABLE_ACTION_KEY = "exe_action_notification";
    public static final String MESSAGE_NOTIFICATION_KEY = "message_notification";
    public static final String SURVEY_NOTIFICATION_KEY = "survey_notification";


    public static final String TAG = NotificationReceiver.class.getName();

    /**
     * Processes pending items in a fixed order: executable action, then message, then survey. It
     * skips any type with no stored key.
     */
    public static void handleAllNotifications(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        if (prefs.contains(EXECUTABLE_ACTION_KEY)) {
            handleNotification(context, Type.EXECUTABLE_ACTION);
        }
        if (prefs.contains(MESSAGE_NOTIFICATION_KEY)) {
            handleNotification(context, Type.MESSAGE);
        }
        if (prefs.contains(SURVEY_NOTIFICATION_KEY)) {
            handleNotification(context, Type.SURVEY);
        }
    }

    public static void handleNotification(Context context, Type type) {
        switch (type) {
            case SURVEY:
                handleSurveyNotification(context);
                break;
            case MESSAGE:
                handleMessageNotification(context);
                break;
            case EXECUTABLE_ACTION:
                handleExecutableActionNotification(context);
            default:
                break;
        }
    }

    public static void handleExecutableActionNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

        if (prefs.contains(EXECUTABLE_ACTION_KEY)) {
            // display alert with ok and dismiss buttons.
            ExecutableAction action = new Gson().fromJson(prefs.getString(EXECUTABLE_ACTION_KEY, ""), ExecutableAction.class);
            // The alert is shown on whatever activity ApplicationPS reports as current. Only the
            // first callback, given after the OK and dismiss labels, builds and runs a launcher
            // from the stored action.
            Common.showAlertDialog(
                    ApplicationPS.getInstance().getCurrentActivity(),
                    context.getString(R.string.new_message),
                    action.getSubtitle(),
                    context.getString(R.string.ok),
                    context.getString(R.string.dismiss),
                    () -> {
                        Runnable launcher = LauncherFactory.CreateLauncher(
                                context,
                                null,
                                false,
                                action.getTitle(),
                                action.getSubtitle(),
                                action.getAction(),
                                action.getArgs() != null && action.getArgs().size() > 0 ? action.getArgs().toArray(new String[0]) : null,
                                false);
                        launcher.run();
                    },
                    null,
                    null);
            // The key is removed as soon as the alert is shown, before the user answers, so the
            // action cannot be shown a second time.
            prefs.edit().remove(EXECUTABLE_ACTION_KEY).apply();
        }
    }

    public static void handleMessageNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

        if (prefs.contains(MESSAGE_NOTIFICATION_KEY)) {
            Common.showAlertDialog(ApplicationPS.getInstance().getCurrentActivity(),
                    context.getString(R.string.new_message),
                    prefs.getString(MESSAGE_NOTIFICATION_KEY, ""),
                    context.getString(R.string.ok),
                    context.getString(R.string.dismiss),
                    null,
                    null,
                    null);
            prefs.edit().remove(MESSAGE_NOTIFICATION_KEY).apply();
        }
    }

    public static void handleSurveyNotification(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

        if(prefs.contains(SURVEY_NOTIFICATION_KEY)){
            try {
                Survey s = new Gson().fromJson(prefs.getString(SURVEY_NOTIFICATION_KEY, ""), Survey.class);
                Intent intent = new Intent(context, SurveyDialogActivity.class);
                // The survey id is stored as a string and parsed here. A non-numeric id throws, is
                // caught and logged, and the survey is not shown.
                intent.putExtra("survey_id", Integer.parseInt(s.surveyId));
                intent.putExtra("survey_Q", s.surveyText );
                context.startActivity(intent);
            } catch (Exception e) {
                Log.e(TAG, e.getLocalizedMessage());
            }
            // Removed even when parsing or launching failed, so a bad survey entry is dropped
            // rather than retried.
            prefs.edit().remove(SURVEY_NOTIFICATION_KEY).apply();
        }
    }

    public static void queueNotification(Context context, Type type, Object obj) {
        try {
            Gson gson = new Gson();
            String json = null;
            // Defaults to the message key, which is what every type other than EXECUTABLE_ACTION
            // and SURVEY uses.
            String key = MESSAGE_NOTIFICATION_KEY;
            switch (type) {
                case EXECUTABLE_ACTION:
                    key = EXECUTABLE_ACTION_KEY;
                    // An object of the wrong class leaves json null, so nothing is queued.
                    if (obj instanceof ExecutableAction)
                        json = gson.toJson(obj);
                    break;
                case SURVEY:
                    key = SURVEY_NOTIFICATION_KEY;
                    if (obj instanceof Survey)
                        json = gson.toJson(obj);
                    break;
                default:
                    if (obj instanceof String)
                        json = (String) obj;
                    break;
            }

           // Nothing is stored unless json was produced and passes Common.isStringValid.
           // Exceptions are printed instead of being thrown to the caller.
           if (Common.isStringValid(json)) {
               queueNotification(context, json, key);
           }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void queueNotification(Context context, String jsonStr, String key) {
        SharedPreferences prefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        // putString replaces any earlier value, so only the most recent item of each type is kept.
        prefs.edit().putString(key, jsonStr).apply();
    }

    public static void clearNotificationsFromBar(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted in the status bar, not only those tied to
        // the queued keys.
        notificationManager.cancelAll();
    }

    public static void clearAllNotifications(Context context) {
        clearNotificationsFromBar(context);
        SharedPreferences prefs = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        if (prefs.contains(SURVEY_NOTIFICATION_KEY)) {
            prefs.edit().remove(SURVEY_NOTIFICATION_KEY).apply();
        }
        if (prefs.contains(MESSAGE_NOTIFICATION_KEY)) {
            prefs.edit().remove(MESSAGE_NOTIFICATION_KEY).apply();
        }
        if (prefs.contains(EXECUTABLE_ACTION_KEY)) {
            prefs.edit().remove(EXECUTABLE_ACTION_KEY).apply();
        }
    }
}
