package com.tordeno.com.shared.entities.interestgroups

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire names differ from property names; only inGroup keeps its own. The same names serve both
 * backends (kotlinx for the shared client, Gson for the app's Retrofit one).
 */
@Serializable
data class InterestGroup(
    @SerialName("clientGroupId")
    @SerializedName("clientGroupId")
    val id: Int,

    @SerialName("groupName")
    @SerializedName("groupName")
    val name: String?,

    @SerialName("groupDescription")
    @SerializedName("groupDescription")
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
