/*
 * Collects transient arrays into two lists according to the event that clears them. The fill
 * methods only register an array; the static reset zeroes the contents in place, keeping each
 * array's length and registration.
 */
package com.melvenia.crypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Transient arrays, listed by the event that clears them: {@code primary} (1, reset), {@code secondary} (2, deselect). */
public final class DecodeState {
    public final List<Object> primary = new ArrayList<>();
    public final List<Object> secondary = new ArrayList<>();

    /** Zeroes every array in {@code arrays}. */
    public static void reset(List<Object> arrays) {
        // Only boolean, byte and short arrays are zeroed; any other object in the list is left as
        // it is.
        for (Object array : arrays) {
            if (array instanceof boolean[]) {
                Arrays.fill((boolean[]) array, false);
            } else if (array instanceof byte[]) {
                Arrays.fill((byte[]) array, (byte) 0);
            } else if (array instanceof short[]) {
                Arrays.fill((short[]) array, (short) 0);
            }
        }
    }

    public void fillFlags(boolean[] flags, byte event) {
        listFor(event).add(flags);
    }

    public void fillBytes(byte[] bytes, byte event) {
        listFor(event).add(bytes);
    }

    public void fillShorts(short[] values, byte event) {
        listFor(event).add(values);
    }

    private List<Object> listFor(byte event) {
        // Only event 2 selects the secondary list; 1 and every other value, 0 or 3 included, goes
        // to primary.
        return event == 2 ? secondary : primary;
    }
}
