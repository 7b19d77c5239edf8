package com.tordeno.android.util

import android.content.Context

/**
 * Tags are matched case-insensitively, so "[A:...]" and "[D:...]" are read the same as the
 * lowercase forms.
 */
const val ACTION_DEACTIVATE_TIME = "d:"
const val ACTION_ACTIVATE_TIME = "a:"
const val ACTION_PERMISSION_REQUIREMENT = "r:"

/**
 * Helper Functions for managing server drive configuration options.
 *
 *Ex:
 *[a:1659468578]{Show on Specific Date}{{SPECIFIC_DATE,{select,{defaultValue,5}},minDateTime,0},{SPECIFIC_DATE,{select,{defaultValue,5}},maxDateTime,0}}{Seminar aha}
 *[d:1659372011][a:1659285611][r:L+P]{Only Active options}
 *[r:P]{Only Push}
 *[r:P+L]{Push & location}
 *[r:L]{location}
 */
fun getPermissionRequirements(permissions:String?): ArrayList<PermissionRequirement>?{
    // Null input returns null. A string with no [r:...] tag returns an empty list.
    permissions?.let {
        val requirements = ArrayList<PermissionRequirement>()
        // Only the first [r:...] tag is read. "[r:P+L]" hands "P" and then "L" to fromString.
        Regex("""\[$ACTION_PERMISSION_REQUIREMENT(.*?)\]""",RegexOption.IGNORE_CASE).find(permissions, 0)?.apply {
            if(groupValues.size > 1){
                groupValues[1].split("+").forEach {
                    requirements.add(PermissionRequirement.fromString(it))
                }
            }
        }
        return requirements
    }
    return null
}

/**
 * Returns only the listed requirements not yet granted. The list is empty when none are listed or
 * all are met.
 */
fun getNeededPermissionRequirements(context: Context,permissions:String?,includeAlwaysLocation:Boolean = false): ArrayList<PermissionRequirement>{
    val neededPermissions = ArrayList<PermissionRequirement>()
    getPermissionRequirements(permissions)?.forEach {
        when(it){
            PermissionRequirement.PUSH->{
                if(!context.areNotificationsEnabled()){
                    neededPermissions.add(PermissionRequirement.PUSH)
                }
            }
            PermissionRequirement.LOCATION->{
                if(!context.areLocationsEnabled(includeAlwaysLocation)){
                    neededPermissions.add(PermissionRequirement.LOCATION)
                }
            }
            else->{}
        }
    }

    return neededPermissions
}


/**
 * We need to check if an action is active
 *
 * This is done based on 2 values d:[TIMESTAMP] and a:[TIMESTAMP]
 * d: represents a timestamp for when the deactivation is to occur
 * a: represents the timestamp of when the activation is to occur
 *
 * [d:1659372011][a:1659285611]{Only Active options}
 *
 */
fun isActive(permissions:String?): Boolean{
    // A non-numeric timestamp makes toInt throw, so the catch runs and the item counts as active.
    try {
       val currentTimeStamp = DateUtil.currentTimestamp()
        permissions?.let {
            var deactivateTimestamp:Int? = null
            var activateTimestamp:Int? = null

            // When a tag repeats, the last one wins.
            Regex("""\[(a:|d:)(.*?)\]""",RegexOption.IGNORE_CASE).findAll(permissions, 0).forEach {
                if(it.groupValues.size > 2){
                    when(it.groupValues[1].lowercase()){
                        ACTION_DEACTIVATE_TIME->{
                            deactivateTimestamp = it.groupValues[2].toInt()
                        }
                        ACTION_ACTIVATE_TIME->{
                            activateTimestamp = it.groupValues[2].toInt()
                        }
                    }
                }
            }
            // Inactive from the deactivation time onward, and zero or negative disables the check.
            // With now = 1659372012, [d:1659372011] is inactive.
            deactivateTimestamp?.let {deactivate->
                if(deactivate > 0 && deactivate <= currentTimeStamp){
                    return false
                }
            }

            // Inactive until the clock passes the activation time. A value equal to now still
            // counts as inactive.
            activateTimestamp?.let {activate->
                if(activate > 0 && activate >= currentTimeStamp){
                    return false
                }
            }
        }


    }catch (e:Exception){
        e.printStackTrace()
    }
    // Null input, or no usable a:/d: tags, means active.
    return true
}


/**
 * Can the item be viewed?
 * We need to verify:
 * 1)The options string needs to be valid.
 * 2)User needs to have permission to view the item.
 * 3)The item needs to be active.
 */
fun canBeViewed(options:String?): Boolean = StringUtil.isStringValid(options) && Common.hasViewPermission(options) && isActive(options)
