package com.selbevia.origo.provisioning.data.response

/**
 * Positioning credential configuration returned by the provisioning server; the tree reads none of
 * its fields, it only holds and prints it.
 */
class OrigoPositioningCredConfig
