/*
 * Declares how tasks run: suspending ones with an interval or directly, plain ones once.
 */
package com.assaabloy.mobilekeys.api.analytics.engine.scheduling;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface TaskScheduler {
    /**
     * Tasks take a Continuation, the JVM form of a Kotlin suspend lambda.
     */
    void schedule(int interval, Function1<? super Continuation<? super Unit>, ? extends Object> task);

    void runOnce(Function0<Unit> task);

    void runSuspending(Function1<? super Continuation<? super Unit>, ? extends Object> task);
}
