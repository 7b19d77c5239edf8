package com.tordeno.com.shared.utils

object AppSettingsUtil {
  @JvmStatic
  fun hasViewPermission(viewExpression: String?, groupCodesString: String?): Boolean {
    if (StringUtils.isStringValid(viewExpression).not()) {
      return true
    }

    if (StringUtils.isStringValid(groupCodesString).not()) {
      return false
    }

    //parse the expression from the string
    val regex = "\\[v:(.*?)]".toRegex()
    val trueOrFalseString = regex.find(viewExpression!!)?.groupValues?.get(1)?.removeWhitespaces()

    //compare with user groups
    if (trueOrFalseString != null) {
        // Only spaces are stripped, so "a, b" yields groups "a" and "b".
        val userGroups = groupCodesString!!.removeWhitespaces().split(",")

        // "+" is checked first, so "a+b,c" splits into "a" and "b,c", and "b,c" must match as a
        // whole.
        return when {
          //AND view groups
          trueOrFalseString.contains("+") -> {
            val viewGroups = trueOrFalseString.split("+")
            checkANDViewGroups(viewGroups, userGroups)
          }
          //OR view groups
          trueOrFalseString.contains(",") -> {
            val viewGroups = trueOrFalseString.split(",")
            checkORViewGroups(viewGroups, userGroups)
          }
          //single view group
          else -> {
            checkSingleViewGroup(trueOrFalseString, userGroups)
          }
        }
    }

    return true
  }

  private fun checkSingleViewGroup(viewGroup: String, userGroups: List<String>): Boolean {
    if (StringUtils.isStringValid(viewGroup).not()) {
      return false
    }

    // A "!" anywhere marks negation, and every "!" is dropped from the code.
    return if (viewGroup.contains("!")) {
      checkIfNotInViewGroup(viewGroup, userGroups)
    } else {
      userGroups.contains(viewGroup)
    }
  }

  /**
   * Each item must be held by the user, or be a negated code the user lacks; a blank item fails.
   */
  private fun checkANDViewGroups(viewGroups: List<String>, userGroups: List<String>): Boolean {
    for (viewGroup in viewGroups) {
      if (StringUtils.isStringValid(viewGroup).not()) {
        return false
      }
      if (userGroups.contains(viewGroup)) {
        //group in viewExpression found in the user groups, moving on to the next item
        continue
      }

      if (viewGroup.contains("!")) {
          val permitted = checkIfNotInViewGroup(viewGroup, userGroups)
          if (permitted) {
              continue
          } else {
              return false
          }
      } else {
        return false
      }
    }

    return true
  }

  private fun checkORViewGroups(viewGroups: List<String>, userGroups: List<String>): Boolean {
    // Returns at the first held group or at the first negated item whose code the user lacks; other
    // negated items move on to the next item.
    viewGroups.forEach { viewGroup ->
      if (StringUtils.isStringValid(viewGroup).not()) {
        return false
      }
      if (userGroups.contains(viewGroup)) {
        return true
      }

      if (viewGroup.contains("!") && checkIfNotInViewGroup(viewGroup, userGroups)) {
        return true
      }
    }

    return false
  }

  private fun checkIfNotInViewGroup(viewGroup: String, userGroups: List<String>): Boolean {
    val groupCode = viewGroup.replace("!", "")
    return userGroups.contains(groupCode).not()
  }
}
