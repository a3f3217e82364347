/*
 * Wraps a failure as the cause of an AttemptException and carries two mutable flags, rollback and
 * cleanup request, each read and set through same-named overloaded methods.
 */
package com.couchbase.transactions.error.internal;

import com.couchbase.transactions.AttemptContextReactive;
import com.couchbase.transactions.error.attempts.AttemptException;

public class AttemptWrappedExceptionNoRetry extends AttemptException {
    /**
     * Both flags start true, so a new wrapper requests rollback and cleanup until a setter clears
     * them.
     */
    private boolean shouldRollback = true;
    private boolean shouldAddCleanupRequest = true;

    public AttemptWrappedExceptionNoRetry(AttemptContextReactive ctx, Throwable wrapped) {
        super(ctx);
        // The parent constructor sets no cause, so this first initCause succeeds; a second call
        // would throw IllegalStateException.
        initCause(wrapped);
    }

    public boolean shouldRollback() {
        return shouldRollback;
    }

    public void shouldRollback(boolean value) {
        shouldRollback = value;
    }

    public boolean shouldAddCleanupRequest() {
        return shouldAddCleanupRequest;
    }

    public void shouldAddCleanupRequest(boolean value) {
        shouldAddCleanupRequest = value;
    }
}
