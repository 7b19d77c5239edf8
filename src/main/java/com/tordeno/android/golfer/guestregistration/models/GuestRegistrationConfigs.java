/*
 * Gson fills these public fields from the JSON keys in each @SerializedName, so a field can be
 * renamed freely, but changing an annotation string stops that key from being read. The boolean
 * flags switch club-wide pass behaviour. visitConfigs and passConfigs each hold nested Config
 * entries, and a list stays null when its key is absent.
 */
package com.tordeno.android.golfer.guestregistration.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply to GET .../guestregistration/configs: how visits and guest passes are set up at the club.
 */
public class GuestRegistrationConfigs {
    @SerializedName("endDateEnabled")
    public boolean endDateEnabled;

    @SerializedName("guestPassEnabled")
    public boolean guestPassEnabled;

    @SerializedName("guestPassRequired")
    public boolean guestPassRequired;

    @SerializedName("guestPassEnableCharging")
    public boolean guestPassEnableCharging;

    @SerializedName("guestPassRequireEmail")
    public boolean guestPassRequireEmail;

    @SerializedName("guestPhotoRequired")
    public boolean guestPhotoRequired;

    @SerializedName("guestPassDescription")
    public String guestPassDescription;

    @SerializedName("visitConfigs")
    public ArrayList<Config> visitConfigs;

    @SerializedName("passConfigs")
    public ArrayList<Config> passConfigs;

    /**
     * One extra field a visit or pass asks for.
     */
    public static class Config {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;

        @SerializedName("type")
        public GuestRegistrationConfigType type;

        @SerializedName("required")
        public boolean required;

        /**
         * These are the choices offered for the field; the list is null when the reply carries no
         * options key.
         */
        @SerializedName("options")
        public ArrayList<GuestRegistrationConfigPassOption> options;
    }
}
