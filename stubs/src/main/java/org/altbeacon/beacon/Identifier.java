/*
 * Stand-in for the AltBeacon Android Beacon Library (org.altbeacon:android-beacon-library, not
 * served by the registry): a beacon identifier (UUID, major or minor) kept as its text.
 */
package org.altbeacon.beacon;

import java.util.Locale;
import java.util.UUID;

public class Identifier {
    private final String value;

    private Identifier(String value) {
        this.value = value;
    }

    /** A UUID ("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6") or a number. */
    public static Identifier parse(String text) {
        String trimmed = text.trim();
        if (trimmed.matches("(?i)[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}"))
            return new Identifier(UUID.fromString(trimmed).toString());
        return new Identifier(String.valueOf(Integer.parseInt(trimmed)));
    }

    public static Identifier fromInt(int value) {
        if (value < 0 || value > 0xFFFF) throw new IllegalArgumentException("Identifier must be between 0 and 65535");
        return new Identifier(String.valueOf(value));
    }

    @Override
    public String toString() {
        return value.toLowerCase(Locale.ROOT);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Identifier && ((Identifier) other).value.equalsIgnoreCase(value);
    }

    @Override
    public int hashCode() {
        return value.toLowerCase(Locale.ROOT).hashCode();
    }
}
