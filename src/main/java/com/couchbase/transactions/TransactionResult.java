/*
 * Empty class with no fields or methods, carrying no result data.
 */
package com.couchbase.transactions;

public class TransactionResult {
}
