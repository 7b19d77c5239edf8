package com.assaabloy.mobilekeys.api;

/** How a reader is connected (the SDK's own values; the app names none). */
public enum ReaderConnectionInfoType {
}
