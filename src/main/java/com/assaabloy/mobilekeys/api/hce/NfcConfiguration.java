/*
 * Holds how the SDK answers NFC readers: whether to try with the screen off, a predicate that
 * decides on an attempt, a timeout, the number of transactions needed, and a back-off between
 * transactions. The nested Builder collects the values, and build() copies them into an instance
 * whose fields cannot change, so later builder changes do not affect configurations already built.
 */
package com.assaabloy.mobilekeys.api.hce;

/** How the SDK answers NFC readers. */
public class NfcConfiguration {
    private final boolean attemptNfcWithScreenOff;
    /**
     * Null when the builder was given no predicate.
     */
    private final AttemptNfcPredicate attemptNfcPredicate;
    private final int timeout;
    private final int numberOfNfcTransactionsNeeded;
    private final int transactionBackOff;

    NfcConfiguration(Builder builder) {
        attemptNfcWithScreenOff = builder.attemptNfcWithScreenOff;
        attemptNfcPredicate = builder.attemptNfcPredicate;
        timeout = builder.timeout;
        numberOfNfcTransactionsNeeded = builder.numberOfNfcTransactionsNeeded;
        transactionBackOff = builder.transactionBackOff;
    }

    public boolean attemptNfcWithScreenOff() {
        return attemptNfcWithScreenOff;
    }

    public AttemptNfcPredicate attemptNfcPredicate() {
        return attemptNfcPredicate;
    }

    public int timeout() {
        return timeout;
    }

    public int numberOfNfcTransactionsNeeded() {
        return numberOfNfcTransactionsNeeded;
    }

    public int transactionBackOff() {
        return transactionBackOff;
    }

    /**
     * Fields that are not set keep Java's defaults: false, null and 0. No setter checks its range,
     * so zero or negative counts and times pass through unchanged.
     */
    public static class Builder {
        private boolean attemptNfcWithScreenOff;
        private AttemptNfcPredicate attemptNfcPredicate;
        private int timeout;
        private int numberOfNfcTransactionsNeeded;
        private int transactionBackOff;

        public Builder unsafe_setAttemptNfcWithScreenOff(boolean attemptNfcWithScreenOff) {
            this.attemptNfcWithScreenOff = attemptNfcWithScreenOff;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setAttemptNfcPredicate(AttemptNfcPredicate attemptNfcPredicate) {
            this.attemptNfcPredicate = attemptNfcPredicate;
            return this;
        }

        public Builder setNumberOfNfcTransactionsNeeded(int numberOfNfcTransactionsNeeded) {
            this.numberOfNfcTransactionsNeeded = numberOfNfcTransactionsNeeded;
            return this;
        }

        public Builder setTransactionBackOff(int transactionBackOff) {
            this.transactionBackOff = transactionBackOff;
            return this;
        }

        /**
         * Each call makes a new configuration from the builder's current values, so one builder
         * can produce several differing instances.
         */
        public NfcConfiguration build() {
            return new NfcConfiguration(this);
        }
    }
}
