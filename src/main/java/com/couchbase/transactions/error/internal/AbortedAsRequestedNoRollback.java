/*
 * Unchecked exception with no fields, message or cause of its own.
 */
package com.couchbase.transactions.error.internal;

public class AbortedAsRequestedNoRollback extends RuntimeException {
}
