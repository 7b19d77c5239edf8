/*
 * Holds a picked contact's name, number and email, and derives firstName and lastName from the
 * name when isStringValid accepts it.
 */
package com.tordeno.android.util

data class Contact constructor(var name: String? = null, var number: String? = null, var email: String? = null) {
    var firstName:String? = null
    var lastName:String? = null
    /**
     * Example: "Ann Marie Lee" splits on spaces into firstName Ann and lastName Lee; a single word
     * such as "Ann" leaves lastName null.
     */
    init {
        if(name.isStringValid()){
            name!!.split(" ").apply {
                if(isNotEmpty()){
                    firstName = this[0]
                    if(this.size > 1){
                        lastName = this[this.size - 1]
                    }
                }
            }
        }
    }
}
