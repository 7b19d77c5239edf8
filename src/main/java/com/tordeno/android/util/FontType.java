package com.tordeno.android.util;

/** The weights of the brand font (ApplicationPS.getCustomFont). */
public enum FontType {
    THIN, REGULAR, ITALIC, MEDIUM, BOLD, HEAVY
}
