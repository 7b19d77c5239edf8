/*
 * Holds a family name and a given name, mapped from JSON by Gson and serializable, with equality
 * and hashing based on both name parts.
 */
package com.selbevia.origo.provisioning.data.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Name(

    @SerializedName("familyName")
    var familyName: String,

    @SerializedName("givenName")
    var givenName: String,


    ):Serializable {

    override fun hashCode(): Int {
        // Combines both parts so that names equal under equals always hash alike; because both
        // fields are var, changing either one changes the hash.
        return this.familyName.hashCode()*31+this.givenName.hashCode();
    }
    override fun equals(other: Any?): Boolean {
        if(this===other)
            return true;
        if(other is Name){
            if(this.familyName!=other.familyName)
                return false;
            if(this.givenName!=other.givenName)
                return false;
            return true;
        }
        return false;
    }


}
