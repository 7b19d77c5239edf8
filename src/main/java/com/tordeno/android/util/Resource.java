package com.tordeno.android.util;

import androidx.annotation.Nullable;

/**
 * A value loaded from somewhere with its state: LOADING, SUCCESS or ERROR (which may still carry
 * data, e.g. what was held before the failed request) and an error message.
 */
public class Resource<T> {
    public enum Status { SUCCESS, ERROR, LOADING }

    public final Status status;
    @Nullable public final T data;
    @Nullable public final String message;
    /** True for the loading state a holder starts in, before any request was made. */
    public final boolean isInitial;

    public Resource(Status status, @Nullable T data, @Nullable String message) {
        this(status, data, message, false);
    }

    private Resource(Status status, @Nullable T data, @Nullable String message, boolean isInitial) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.isInitial = isInitial;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String message, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, message);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    public static <T> Resource<T> loading(@Nullable T data, boolean isInitial) {
        return new Resource<>(Status.LOADING, data, null, isInitial);
    }
}
