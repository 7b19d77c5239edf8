package com.tordeno.android.golfer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.golfer.survey.Survey;
import com.tordeno.android.util.LauncherFactory;

import java.util.Map;

/**
 * Receives the club's push messages (the push service itself is not served here; whatever
 * delivers a message calls onMessageReceived). A message with an "action" ("title|cta|action|args")
 * is posted as a notification through LauncherFactory and queued for Home; a "survey_id" queues a
 * survey; any other message text is queued as a message.
 */
public class FcmIntentService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(Map<String, String> data) {
        String message = data.get("message");
        String action = data.get("action");
        if (action != null && !action.isEmpty()) {
            try {
                ExecutableAction executableAction = new ExecutableAction(action, true);
                NotificationReceiver.queueNotification(this, NotificationReceiver.Type.EXECUTABLE_ACTION, executableAction);
                Runnable launcher = LauncherFactory.CreateLauncherFromPush(this, message, executableAction.getTitle(),
                        executableAction.getSubtitle(), executableAction.getAction(),
                        executableAction.getArgs().toArray(new String[0]), true);
                if (launcher != null) launcher.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (data.get("survey_id") != null) {
            Survey survey = new Survey();
            survey.surveyId = data.get("survey_id");
            survey.surveyText = message;
            NotificationReceiver.queueNotification(this, NotificationReceiver.Type.SURVEY, survey);
        } else if (message != null) {
            NotificationReceiver.queueNotification(this, NotificationReceiver.Type.MESSAGE, message);
        }
    }
}
