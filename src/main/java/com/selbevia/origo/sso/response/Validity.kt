package com.selbevia.origo.sso.response

/**
 * Validity of an issuance token as the server returns it; the tree reads none of its fields.
 */
class Validity
