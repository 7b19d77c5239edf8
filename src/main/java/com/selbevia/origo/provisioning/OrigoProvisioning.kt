package com.selbevia.origo.provisioning

/**
 * States of a wallet card and of its setup, as the provisioning flow reports them.
 */
class OrigoProvisioning {

    enum class CardStatus {
        ACTIVE,
        PROVISION_INITIATED,
        PROVISION_NOT_INITIATED,
        REVOKED,
        SUSPENDED
    }

    enum class SetupStatus {
        ADD_CARD_TO_WALLET_CANCELLED,
        ADD_CARD_TO_WALLET_FAILED,
        ADD_CARD_TO_WALLET_REVOKED,
        UNKNOWN_ERROR
    }
}
