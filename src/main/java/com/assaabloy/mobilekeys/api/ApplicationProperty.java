package com.assaabloy.mobilekeys.api;

/**
 * A named value the application sends along when an endpoint is set up.
 */
public final class ApplicationProperty {
    private final String name;
    private final String value;

    public ApplicationProperty(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String name() {
        return name;
    }

    public String value() {
        return value;
    }
}
