package com.tordeno.com.shared.entities.interestgroups

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire names differ from property names; only inGroup keeps its own.
 */
@Serializable
data class InterestGroup(
    @SerialName("clientGroupId")
    val id: Int,

    @SerialName("groupName")
    val name: String?,

    @SerialName("groupDescription")
    val desc: String?,

    var inGroup: Boolean
) : InterestGroupInterface
{
    override fun getGroupId(): Int {
        return id
    }

    override fun getGroupName(): String? {
        return name
    }

    override fun getGroupDescription(): String? {
        return desc
    }

    override fun isInGroup(): Boolean {
        return inGroup
    }

    // Changes the object in place. inGroup is part of data class equality, so a toggle changes
    // hashCode inside hash-based collections.
    override fun toggleInGroup() {
        inGroup = !inGroup
    }
}
