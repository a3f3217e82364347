/*
 * Unchecked exception with no state; the test expects wrapping it to clear both flags.
 */
package com.couchbase.transactions.error.internal;

public class AbortedAsRequestedNoRollbackNoCleanup extends RuntimeException {
}
