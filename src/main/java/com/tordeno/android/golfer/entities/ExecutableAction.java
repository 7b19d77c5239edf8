package com.tordeno.android.golfer.entities;

import android.content.Context;
import android.view.View;

import com.tordeno.android.golfer.entities.enums.SupportedAction;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.ConfigurationUtilKt;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.PermissionRequirement;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An action from the server configuration, written "title|subtitle|action|arg1|arg2|...". The title
 * may start with option tags ([a:..], [d:..], [r:..], [g:..]) that decide when and to whom the action
 * shows and which permissions it needs; getTitle has them removed, getRawTitle keeps them. A group
 * of actions (createFromArray) has no action of its own, only sub-details.
 */
public class ExecutableAction implements Serializable {

    private String rawTitle;
    private String title;
    private String subtitle;
    private String action;
    private List<String> args = new ArrayList<>();
    private List<ExecutableAction> subDetails;
    private boolean shouldCheckSupported;

    /** @throws Exception when the config has no action segment. */
    public ExecutableAction(String config) throws Exception {
        this(config, false);
    }

    /**
     * @param shouldCheckSupported launch only actions this app supports.
     * @throws Exception when the config has no action segment.
     */
    public ExecutableAction(String config, boolean shouldCheckSupported) throws Exception {
        if (config == null) throw new IllegalArgumentException("No action configuration");
        String[] parts = config.split("\\|", -1);
        if (parts.length < 3) throw new IllegalArgumentException("Invalid action configuration: " + config);
        this.rawTitle = parts[0];
        this.title = stripTags(parts[0]);
        this.subtitle = parts[1];
        this.action = parts[2];
        this.args = new ArrayList<>(Arrays.asList(parts).subList(3, parts.length));
        this.shouldCheckSupported = shouldCheckSupported;
    }

    private ExecutableAction() {
    }

    /** A group of actions: each entry is an action config, or an array whose first entry is the group's config. */
    public static ExecutableAction createFromArray(JSONArray array, boolean shouldCheckSupported) throws JSONException {
        ExecutableAction group = new ExecutableAction();
        group.shouldCheckSupported = shouldCheckSupported;
        group.subDetails = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object entry = array.get(i);
            try {
                if (entry instanceof JSONArray) {
                    JSONArray nested = (JSONArray) entry;
                    JSONArray children = new JSONArray();
                    for (int j = 1; j < nested.length(); j++) children.put(nested.get(j));
                    ExecutableAction subGroup = createFromArray(children, shouldCheckSupported);
                    String header = nested.optString(0, "");
                    String[] parts = header.split("\\|", -1);
                    subGroup.rawTitle = parts[0];
                    subGroup.title = stripTags(parts[0]);
                    subGroup.subtitle = parts.length > 1 ? parts[1] : null;
                    subGroup.action = parts.length > 2 ? parts[2] : null;
                    group.subDetails.add(subGroup);
                } else {
                    group.subDetails.add(new ExecutableAction(String.valueOf(entry), shouldCheckSupported));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return group;
    }

    private static String stripTags(String rawTitle) {
        return rawTitle == null ? null : rawTitle.replaceAll("\\[[a-zA-Z]:[^\\]]*\\]", "").trim();
    }

    public String getTitle() {
        return title;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAction() {
        return action;
    }

    public List<String> getArgs() {
        return args;
    }

    /** The action's drawable name (Common.getImageResource), e.g. a tab icon. */
    public String getIconName() {
        return action;
    }

    public List<ExecutableAction> getSubDetails() {
        return subDetails;
    }

    /** The sub-details this golfer may see, or null for a single action. */
    public ArrayList<ExecutableAction> getPermissionedSubDetails() {
        if (subDetails == null) return null;
        ArrayList<ExecutableAction> permissioned = new ArrayList<>();
        for (ExecutableAction subDetail : subDetails) {
            if (subDetail.isPermissioned()) permissioned.add(subDetail);
        }
        return permissioned;
    }

    /** Whether the golfer may see this action now (group permission and active dates). */
    public boolean isPermissioned() {
        return rawTitle == null || (Common.hasViewPermission(rawTitle) && ConfigurationUtilKt.isActive(rawTitle));
    }

    public boolean isSupported() {
        return SupportedAction.valueFromString(action) != SupportedAction.NOT_SUPPORTED;
    }

    /** Whether a permission the action requires ([r:P], [r:L]) is not granted yet. */
    public boolean permissionRequestNeeded(Context context) {
        ArrayList<PermissionRequirement> needed = ConfigurationUtilKt.getNeededPermissionRequirements(context, rawTitle, false);
        return !needed.isEmpty();
    }

    /** Button colour from a "#RRGGBB" first argument of a button action, else 0. */
    public int getButtonBackgroundColor() {
        return colorArg(args.size() - 2);
    }

    /** Button title colour from a "#RRGGBB" last argument of a button action, else 0. */
    public int getButtonTitleColor() {
        return colorArg(args.size() - 1);
    }

    private int colorArg(int index) {
        if (index < 0 || index >= args.size() || args.get(index) == null || !args.get(index).startsWith("#")) return 0;
        try {
            return android.graphics.Color.parseColor(args.get(index));
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    public void launchAction(Context context, View trigger, boolean useStackBuilder) {
        launchAction(context, trigger, useStackBuilder, true, true, false);
    }

    public void launchAction(Context context, View trigger, boolean useStackBuilder, boolean checkActive, boolean checkRequirements) {
        launchAction(context, trigger, useStackBuilder, checkActive, checkRequirements, false);
    }

    /**
     * Runs the action through LauncherFactory. With checkActive an inactive action shows the
     * unavailable dialog; with checkRequirements the required permissions are asked for first.
     */
    public void launchAction(Context context, View trigger, boolean useStackBuilder, boolean checkActive,
                             boolean checkRequirements, boolean fromTabBar) {
        if (action == null || action.isEmpty()) return;
        if (checkActive && !ConfigurationUtilKt.isActive(rawTitle)) {
            Common.showFeatureUnavailableDialog(context);
            return;
        }
        Runnable launch = () -> {
            Runnable launcher = LauncherFactory.CreateLauncher(context, trigger, useStackBuilder, title, subtitle, action,
                    args.toArray(new String[0]), shouldCheckSupported);
            if (launcher != null) launcher.run();
        };
        if (checkRequirements) {
            Common.processViewRequirements(context, rawTitle, new Common.RequirementsMetListener() {
                @Override
                public void onRequirementsMet() {
                    launch.run();
                }

                @Override
                public void onRequirementsNotMet() {
                }
            });
        } else {
            launch.run();
        }
    }
}
