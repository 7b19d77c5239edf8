package com.assaabloy.mobilekeys.api;

/** The kind of a progress step (the SDK's own values; the app names none). */
public enum ProgressType {
}
