/*
 * Declares a public final class that has no fields or methods.
 */
package com.assaabloy.mobilekeys.api.internal.misc;

public final class EmptyHolder {
}
