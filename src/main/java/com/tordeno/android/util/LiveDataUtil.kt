package com.tordeno.android.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

object LiveDataUtil {
    /**
     * Observes a [LiveData] at a single initial instance that future instances of data are ignored.
     * A [Resource] that is still loading keeps the observer attached.
     */
    @JvmStatic
    fun <T : Any> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                // The observer is called before the removal check, so loading values are forwarded
                // too.
                observer.onChanged(value)
                when (value) {
                    is Resource<*> -> {
                        // The observer stays attached through LOADING and is removed on the first
                        // other status.
                        if (value.status != Resource.Status.LOADING) {
                            removeObserver(this)
                        }
                    }
                    else -> {
                        removeObserver(this)
                    }
                }
            }
        })
    }

    /**
     * Skips the first value delivered on observing and forwards only later changes.
     */
    @JvmStatic
    fun <T : Any> LiveData<T>.observeFuture(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // The first delivery is dropped if the LiveData already holds a value. If it holds no
        // value yet, the first real change is forwarded.
        var isPresent = value != null
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(value: T) {
                if (isPresent) {
                    isPresent = false
                } else {
                    observer.onChanged(value)
                }
            }
        })
    }
}
