/*
 * Reads a group's id, name, description and membership; toggleInGroup flips membership in place.
 */
package com.tordeno.com.shared.entities.interestgroups

interface InterestGroupInterface {

    fun getGroupId() : Int
    fun getGroupName() : String?
    fun getGroupDescription() : String?
    fun isInGroup() : Boolean
    fun toggleInGroup()

}
