/*
 * Declares a runner for Kotlin no-argument tasks that can run them now or after a delay, remove
 * them, and expose a coroutine scope.
 */
package com.selbevia.origo.analytics.scheduling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs tasks, optionally after a delay.
 */
public interface DelayedTaskRunner {
    void scheduleDelayed(long delay, Function0<Unit> task);

    void post(Function0<Unit> task);

    CoroutineScope getScope();

    void removeTask(Function0<Unit> task);
}
