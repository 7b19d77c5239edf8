/*
 * Packs varargs, in order, into a mutable ArrayList of the shape safeVal reads.
 */
package com.tordeno.android.util

object LauncherFactoryConfigUtil {
    @JvmStatic
    fun constructConfigArrayList(vararg args: Any): ArrayList<Any> {
        val configs = arrayListOf<Any>()
        configs.addAll(args)

        return configs
    }
}
