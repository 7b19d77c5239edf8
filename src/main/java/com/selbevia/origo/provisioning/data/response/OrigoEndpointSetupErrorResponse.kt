package com.selbevia.origo.provisioning.data.response

import com.selbevia.origo.provisioning.OrigoProvisioning

/** Why an endpoint or wallet setup failed. */
class OrigoEndpointSetupErrorResponse(val setupStatus: OrigoProvisioning.SetupStatus)
