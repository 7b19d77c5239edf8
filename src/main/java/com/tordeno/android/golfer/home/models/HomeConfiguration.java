/*
 * Describes the home page's look and behaviour: colors, logo, background media, greeting, carousel
 * styling, the menu button and a user-information action. tryFromConfig is the entry point. It
 * either deserializes the "HomeConfiguration" dictionary with Gson or, when that dictionary is
 * absent, builds an instance by hand from the legacy "PacesetterCustomFontDetails" and
 * "PacesetterBackgroundConfig" dictionaries. The nested classes hold parsed values, and their
 * getters supply fallbacks such as white, 1 dp or 5 dp when a value is missing. The
 * user-information action is kept as a raw Object and turned into an ExecutableAction on first
 * request, then cached.
 */
package com.tordeno.android.golfer.home.models;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.entities.ExecutableAction;
import com.tordeno.android.util.Common;
import com.tordeno.android.util.ConfigurationUtilKt;
import com.tordeno.android.util.ContextUtilKt;
import com.tordeno.android.util.StringUtilKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home page configuration, parsed with Gson or built from the older
 * configuration dictionaries.
 */
public class HomeConfiguration {

    /**
     * Configuration enums.
     */
    public enum UsernameMode {
        @SerializedName("none")
        NONE,
        @SerializedName("firstName")
        FIRST_NAME,
        @SerializedName("fullName")
        FULL_NAME,
        @SerializedName("username")
        USERNAME
    }
    public enum GreetingMode {
        @SerializedName("none")
        NONE,
        @SerializedName("contextual")
        CONTEXTUAL,
        @SerializedName("custom")
        CUSTOM
    }
    public enum AvatarImageMode {
        @SerializedName("none")
        NONE,
        @SerializedName("borderless")
        BORDERLESS,
        @SerializedName("bordered")
        BORDERED
    }
    public enum BackgroundMode {
        @SerializedName("color")
        COLOR,
        @SerializedName("video")
        VIDEO,
        @SerializedName("panoramic")
        PANORAMIC,
        /**
         * PANORAMICS reads a comma-separated file list into Background.files, while PANORAMIC uses
         * the single Background.file.
         */
        @SerializedName("panoramics")
        PANORAMICS,
        @SerializedName("still")
        STILL
    }
    public enum QuickActionMode {
        @SerializedName("none")
        NONE,
        @SerializedName("weather")
        WEATHER,
        @SerializedName("notifications")
        NOTIFICATIONS,
        @SerializedName("editnotifications")
        EDIT_NOTIFICATIONS
    }

    /**
     * Configuration sub-classes.
     */
    public static class Greeting {
        @SerializedName("mode") public GreetingMode mode;
        @SerializedName("text") public String text;
        @SerializedName("morningText") public String morningText;
        @SerializedName("afternoonText") public String afternoonText;
        @SerializedName("eveningText") public String eveningText;

        /**
         * Picks text by mode: CONTEXTUAL chooses by the device's local hour, CUSTOM returns the
         * fixed text, and NONE returns null.
         */
        public String greeting() {
            switch (mode) {
                case CONTEXTUAL:
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // Hours 12 to 16 give the afternoon text and 17 to 23 give the evening text;
                    // for example, 17:30 reads hour 17 and returns eveningText.
                    if ((hour >= 12) && (hour < 17)) {
                        return afternoonText;
                    } else if ((hour >= 17) && (hour < 24)) {
                        return eveningText;
                    }

                    // Reached for hours 0 to 11, so 11:59 still returns morningText.
                    return morningText;
                case CUSTOM:
                    return text;
                default:
                    return null;
            }
        }
    }
    public static class QuickAction {
        /**
         * Gson creates QuickAction through its implicit no-argument constructor, so mode stays
         * NONE when the JSON has no "mode" key.
         */
        @SerializedName("mode") public QuickActionMode mode = QuickActionMode.NONE;
        @SerializedName("units") public String unit;
        @SerializedName("latitude") public double latitude;
        @SerializedName("longitude") public double longitude;
        @SerializedName("locationName") public String locationName;
    }
    public static class Logo {
        @SerializedName("file") public String file;
        /**
         * Holds two entries, width then height; the legacy path fills them from the first two
         * pipe-separated logo values.
         */
        @SerializedName("size") public int[] size;
        @SerializedName("yOffset") public double yOffset;

        public Logo(String file, int[] size, double yOffset) {
            this.file = file;
            this.size = size;
            this.yOffset = yOffset;
        }
    }
    public static class Background {
        @SerializedName("use") public BackgroundMode use;
        @SerializedName("file") public String file;
        @SerializedName("hex") public String hex;
        @SerializedName("files") public ArrayList<String> files;
        @SerializedName("duration") public double duration;
        @SerializedName("repeat") public boolean shouldRepeat;

        /**
         * Used for panoramic modes; duration is stored as a double, and the legacy path always
         * passes 0.
         */
        public Background(BackgroundMode use, String mediaPathOrHex, int duration) {
            this.use = use;
            // "a.jpg,b.jpg" becomes files [a.jpg, b.jpg] and leaves file null; any other mode
            // keeps the whole string in file.
            if (use == BackgroundMode.PANORAMICS) {
                this.files = new ArrayList<>(Arrays.asList(mediaPathOrHex.split(",")));
            } else {
                this.file = mediaPathOrHex;
            }
            this.duration = duration;
        }
        /**
         * Video constructor: it sets file and shouldRepeat, and leaves hex, files and duration at
         * their defaults.
         */
        public Background(BackgroundMode use, String filePath, boolean shouldRepeat) {
            this.use = use;
            this.file = filePath;
            this.shouldRepeat = shouldRepeat;
        }
        public Background(BackgroundMode use, String filePathOrHex) {
            this.use = use;
            // COLOR puts the argument in hex, for example "#d3d3d3"; every other mode treats it as
            // a file path.
            if (use == BackgroundMode.COLOR) {
                this.hex = filePathOrHex;
            } else {
                this.file = filePathOrHex;
            }
        }
    }
    public static class Carousel {
        @SerializedName("header") public Header header;
        @SerializedName("item") public Item item;

        public static class Header {
            @SerializedName("icon") public String icon;
            @SerializedName("text") public String text;
        }
        public static class Item {
            /**
             * These initializers mean a Gson-built Item always has a background and a border
             * object, even when the JSON omits them.
             */
            @SerializedName("background") public Background background = new Background();
            @SerializedName("border") public Border border = new Border();
            @SerializedName("fontColor") public String fontColor = "#FFFFFF";
            /**
             * Because fontColor starts as white, the argument is used only when the parsed
             * fontColor fails StringUtilKt.isStringValid; if both fail, white is the final
             * fallback.
             */
            public String getFontColorWithDefault(String defaultColor) {
                if (StringUtilKt.isStringValid(this.fontColor)) {
                    return this.fontColor;
                } else if (StringUtilKt.isStringValid(defaultColor)) {
                    return defaultColor;
                } else {
                    return "#FFFFFF";
                }
            }
            public static class Border {
                @SerializedName("color") public String color;
                @SerializedName("radius") public float radius;
                @SerializedName("width") public double width;
                public String getColorWithDefault(String defaultColor) {
                    if (StringUtilKt.isStringValid(this.color)) {
                        return this.color;
                    } else if (StringUtilKt.isStringValid(defaultColor)) {
                        return defaultColor;
                    } else {
                        return "#FFFFFF";
                    }
                }
                public double getWidth() {
                    // A positive width is cut to an int before the dp conversion, so 1.5 becomes
                    // 1; zero or negative gives the raw value 1.
                    return (this.width > 0) ? Common.getDPFromInt((int) width, ContextUtilKt.getApplicationContext()) : 1;
                }
                public float getRadius() {
                    // The same rule applies to radius: a positive value is truncated and converted
                    // to dp, otherwise the result is 5.
                    return (this.radius > 0) ? (float) Common.getDPFromInt((int) radius, ContextUtilKt.getApplicationContext()) : 5;
                }
            }
            public static class Background {
                @SerializedName("color") public String color;
                @SerializedName("alpha") public float alpha;

                public String getColor() {
                    if (StringUtilKt.isStringValid(color)) {
                        return color;
                    }

                    // The fallback is the decimal text of the ARGB int that Context.getColor
                    // returns for R.color.transparent_medium, not a "#RRGGBB" string.
                    String defaultColor = String.valueOf(ContextUtilKt.getApplicationContext().getColor(R.color.transparent_medium));
                    return defaultColor;
                }
                /**
                 * Maps the 0 to 1 alpha to the 0 to 255 range with truncation, so 0.5 gives 127;
                 * zero or a negative alpha gives 255, fully opaque.
                 */
                public int getCalculatedAlpha() {
                    if (this.alpha > 0) {
                        return (int) (255 * this.alpha);
                    } else {
                        return 255;
                    }
                }
            }
        }
    }
    public static class MenuButton {
        @SerializedName("enable") public boolean enable = true;
        @SerializedName("tintColor") public String tintColor;
        @SerializedName("background") public Background background;

        /**
         * Gson builds this class through the no-argument constructor, so field initializers run
         * and enable stays true when the configuration has no "enable" key.
         */
        public MenuButton() {
        }

        /**
         * Used by the legacy path; enable keeps its initializer value true.
         */
        public MenuButton(String tintColorHex, Background background) {
            this.tintColor = tintColorHex;
            this.background = background;
        }

        public static class Background {
            @SerializedName("color") public String color;
            /**
             * Boxed so that "no alpha" can be null; the legacy path passes 1F.
             */
            @SerializedName("alpha") public Float alpha;
            public Background(String color, Float alpha) {
                this.color = color;
                this.alpha = alpha;
            }
        }
    }

    // General.
    @SerializedName("tintColor") public String tintColor;
    @SerializedName("highlightColor") public String highlightColor;
    @SerializedName("topShadowHeightAdjustment") public double topShadowHeightAdjustment;

    // Logo.
    @SerializedName("logo") public Logo logo;

    // Home page user information.
    @SerializedName("userInformationAction") private Object userInformationAction;
    /**
     * Caches the result of getUserInformationExecutableAction; transient keeps Gson from reading
     * or writing it.
     */
    private transient ExecutableAction userInformationExecutableAction;
    @SerializedName("usernameMode") public UsernameMode usernameMode;
    @SerializedName("avatarImageMode") public AvatarImageMode avatarImageMode;
    @SerializedName("greeting") public Greeting greeting;
    @SerializedName("quickAction") public QuickAction quickAction;

    // Page background.
    @SerializedName("background") public Background background;

    // Home page carousel.
    @SerializedName("showPromoItems") public boolean showPromoItems = true;
    @SerializedName("showFavorites") public boolean showFavorites = true;
    @SerializedName("carousel") public Carousel carousel;

    // Menu button on home page.
    @SerializedName("menuButton") public MenuButton menuButton;

    /**
     * Always returns an instance. With no legacy background dictionary, background, logo and
     * carousel stay null, and a failed menu lookup leaves the colors null too.
     */
    public static HomeConfiguration tryFromConfig() {
        Gson gson = new Gson();
        JSONObject homeConfiguration = ApplicationPS.getInstance().getDictionary("HomeConfiguration");
        // When the new-format dictionary exists, only Gson is used, and none of the legacy
        // defaults below apply.
        if (homeConfiguration != null) {
            // Try to parse from new model.
            return gson.fromJson(homeConfiguration.toString(), HomeConfiguration.class);
        } else {
            // Try to grab home configuration from old model.
            HomeConfiguration newModel = new HomeConfiguration();

            // Try to extract and set colors for home items.
            JSONObject jsonColors = ApplicationPS.getInstance().getDictionary("PacesetterCustomFontDetails");
            if (jsonColors != null) {
                try {
                    // getJSONObject and getString throw JSONException when a key is missing, which
                    // ends this whole block at the first missing key.
                    JSONObject showMenu = jsonColors.getJSONObject("showmenu");
                    String showMenuBackground = showMenu.getString("showmenubkgd");
                    String showMenuTint = showMenu.getString("showmenutint");

                    MenuButton.Background showBackground = null;
                    if (Common.isStringValid(showMenuBackground)) {
                        showBackground = new MenuButton.Background(showMenuBackground, 1F);
                    }
                    // menuButton is assigned before "menu" is read, so a missing "menu" key keeps
                    // the button but leaves tintColor and highlightColor null.
                    newModel.menuButton = new MenuButton(showMenuTint, showBackground);

                    // Set "tint" and "highlight" colors.
                    JSONObject menuRoot = jsonColors.getJSONObject("menu");
                    newModel.tintColor = menuRoot.getString("menusectionfontcolor");
                    newModel.highlightColor = menuRoot.getString("menusectioncolor");

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            // Try to set page background.
            JSONObject jsonBackgroundConfig = ApplicationPS.getInstance().getDictionary("PacesetterBackgroundConfig");
            if (jsonBackgroundConfig != null) {
                try {
                    // A missing "use" key throws JSONException and lands in the catch below, which
                    // sets the same gray color as an unknown mode.
                    String use = jsonBackgroundConfig.getString("use");

                    Background pageBackground;
                    switch (use) {
                        case "still":
                            BackgroundMode mode = BackgroundMode.STILL;
                            String filePath = jsonBackgroundConfig.getString("still");
                            pageBackground = new Background(mode, filePath);
                            break;
                        case "panoramic":
                            pageBackground = new Background(BackgroundMode.PANORAMIC, jsonBackgroundConfig.getString("panoramic"), 0);
                            break;
                        case "panoramics":
                            pageBackground = new Background(BackgroundMode.PANORAMICS, jsonBackgroundConfig.getString("panoramics"), 0);
                            break;
                        case "video":
                            BackgroundMode videoMode = BackgroundMode.VIDEO;
                            // The video path is read from the "video2" key, and a missing "repeat"
                            // key also lands in the gray fallback.
                            String videoPath = jsonBackgroundConfig.getString("video2");
                            boolean shouldVideoRepeat = jsonBackgroundConfig.getBoolean("repeat");
                            pageBackground = new Background(videoMode, videoPath, shouldVideoRepeat);
                            break;
                        default:
                            pageBackground = new Background(BackgroundMode.COLOR, "#d3d3d3");
                            break;
                    }

                    newModel.background = pageBackground;
                } catch (JSONException exception) {
                    newModel.background = new Background(BackgroundMode.COLOR, "#d3d3d3");
                    exception.printStackTrace();
                }

                try {
                    // Expects "width|height|yOffset|file", for example "120|40|0.5|logo.png",
                    // which gives size [120, 40], offset 0.5 and file logo.png.
                    String logoJson = jsonBackgroundConfig.getString("logo");
                    String[] logoProperties = logoJson.split("\\|");
                    // Any other field count leaves logo null; split drops trailing empty strings,
                    // so "120|40|0.5|" has three fields and is skipped.
                    if (logoProperties.length == 4) {
                        int[] size = new int[]{ Integer.parseInt(logoProperties[0]), Integer.parseInt(logoProperties[1]) };
                        String file = logoProperties[3];
                        double offset = Double.parseDouble(logoProperties[2]);
                        newModel.logo = new Logo(file, size, offset);
                    }
                } catch (JSONException | NumberFormatException exception) {
                    exception.printStackTrace();
                }

                // Initialize carousel configuration.
                newModel.carousel = new Carousel();
                newModel.carousel.item = new Carousel.Item();
                newModel.carousel.item.border = new Carousel.Item.Border();
                newModel.carousel.item.border.radius = 5;
                newModel.carousel.item.border.width = 1;
            }

            // The background, logo and carousel steps run independently, so a failure in one does
            // not undo the others.
            return newModel;
        }
    }


    /**
     * Checker to make sure promo items or favorite items are enabled.
     */
    public boolean isCarouselEnabled() {
        // The carousel counts as enabled if either flag is set; both default to true when the keys
        // are absent.
        return (showPromoItems || showFavorites);
    }


    /**
     * Builds and caches the "home page user information" action.
     *
     * @return - Executable Action
     */
    public ExecutableAction getUserInformationExecutableAction(Context context) {
        try {
            // A cached action is returned at once; when nothing can be built, nothing is cached,
            // so each later call checks the raw value again.
            if (this.userInformationExecutableAction != null) {
                return userInformationExecutableAction;
            } else if (this.userInformationAction != null) {
                // Gson turns a JSON string into a String; an invalid string falls through to
                // return null.
                if ((this.userInformationAction instanceof String) && Common.isStringValid((String) this.userInformationAction)) {
                    this.userInformationExecutableAction = new ExecutableAction((String) this.userInformationAction, true);
                    return this.userInformationExecutableAction;
                } else if (this.userInformationAction instanceof ArrayList) {
                    // Gson turns a JSON array into an ArrayList; a non-string element makes the
                    // loop throw ClassCastException, which is caught below and gives null.
                    ArrayList<String> actionList = (ArrayList<String>) this.userInformationAction;
                    JSONArray allowedActions = new JSONArray();

                    for (String action : actionList) {
                        if (ConfigurationUtilKt.canBeViewed(action)) {
                            allowedActions.put(action);
                        }
                    }

                    // Exactly one viewable action becomes a single ExecutableAction; zero or
                    // several are passed to createFromArray as a JSONArray.
                    if (allowedActions.length() == 1) {
                        this.userInformationExecutableAction = new ExecutableAction(allowedActions.getString(0), false);
                        return this.userInformationExecutableAction;
                    } else {
                        this.userInformationExecutableAction = ExecutableAction.createFromArray(allowedActions, false);
                        return this.userInformationExecutableAction;
                    }
                }
            }

            // Reached when the raw value is null, an invalid string, or any type other than String
            // or ArrayList.
            return null;
        } catch (Exception exception) {
            // Any error while building the action gives null instead of propagating, and leaves
            // the cache empty.
            exception.printStackTrace();
            return null;
        }
    }
}
