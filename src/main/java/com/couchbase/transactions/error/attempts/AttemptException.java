/*
 * Unchecked exception for a transaction attempt whose constructors keep no reference to the
 * context they are given.
 */
package com.couchbase.transactions.error.attempts;

import com.couchbase.transactions.AttemptContextReactive;

public class AttemptException extends RuntimeException {
    /**
     * Calls RuntimeException's no-argument constructor implicitly, so message and cause stay
     * unset.
     */
    public AttemptException(AttemptContextReactive ctx) {
    }

    public AttemptException(AttemptContextReactive ctx, String err) {
        super(err);
    }
}
