/*
 * Both suspending methods ignore their arguments and always return null.
 */
package com.selbevia.origo.api.sds.internal

class ClientFactory {

  suspend fun loadPage(loadCallback: Any?): Any? {
    return null
  }

  suspend fun updatePage(mode: Int, callback: Any?): Any? {
    return null
  }

}
