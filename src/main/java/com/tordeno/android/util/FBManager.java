package com.tordeno.android.util;

import android.content.Context;
import android.os.Bundle;

/**
 * Food and beverage from a round or a push: opens the ordering menu named by "menu_1_code";
 * a push with a custom message shows it first.
 */
public class FBManager {

    public static void getFB(Bundle bundle, Context context, Boolean fromPush, String message) {
        String title = bundle.getString("menu_1_name");
        String menuCode = bundle.getString("menu_1_code");
        String customMessage = bundle.getString("custom_fb_message");
        Runnable open = () -> {
            Runnable launcher = LauncherFactory.CreateLauncher(context, null, Boolean.TRUE.equals(fromPush), title, "", "fnb",
                    menuCode != null ? new String[]{menuCode} : new String[0]);
            if (launcher != null) launcher.run();
        };
        if (Common.isStringValid(customMessage)) {
            Common.showAlertDialog(context, title, customMessage, context.getString(com.tordeno.android.golfer.R.string.ok), open, null);
        } else {
            open.run();
        }
    }
}
