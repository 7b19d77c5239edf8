package com.tordeno.android.golfer.login;

/**
 * How the sign-in screen opens: the member login form, or the rental (PMS) reservation lookup.
 */
public enum LoginViewMode {
    DEFAULT,
    PMS
}
