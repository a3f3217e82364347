/*
 * Subtype of AttemptException adding no state; both constructors forward unchanged to the matching
 * parent constructor, so it differs only by type.
 */
package com.couchbase.transactions.error.attempts;

import com.couchbase.transactions.AttemptContextReactive;

public class AttemptExceptionNeedsRetry extends AttemptException {
    public AttemptExceptionNeedsRetry(AttemptContextReactive ctx) {
        super(ctx);
    }

    public AttemptExceptionNeedsRetry(AttemptContextReactive ctx, String err) {
        super(ctx, err);
    }
}
