package com.tordeno.android.golfer.community;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Robolectric records Activity.startActivities but not the per-user path android.app.TaskStackBuilder
 * takes (ContextImpl.startActivitiesAsUser): this hands those intents on to the recorded starts, so a
 * test sees the back stack the launcher builds.
 */
@Implements(Instrumentation.class)
public class TaskStackShadow extends ShadowInstrumentation {
    @Implementation
    protected int execStartActivitiesAsUser(Context who, IBinder contextThread, IBinder token, Activity target, Intent[] intents, Bundle options, int userId) {
        execStartActivities(who, contextThread, token, target, intents, options);
        return 0;
    }
}
