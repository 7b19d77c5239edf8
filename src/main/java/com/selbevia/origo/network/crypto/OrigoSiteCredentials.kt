package com.selbevia.origo.network.crypto

/** The credentials of a site a session is opened with. */
class OrigoSiteCredentials
