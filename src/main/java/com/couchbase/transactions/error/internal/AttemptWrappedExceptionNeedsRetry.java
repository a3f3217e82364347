/*
 * Sorts a failure raised during a transaction attempt into a retryable or non-retryable attempt
 * exception. wrapIfNeeded returns existing attempt exceptions unchanged, wraps the listed
 * transient client errors in this retrying class, and wraps every other throwable in
 * AttemptWrappedExceptionNoRetry. For a few specific causes it also turns off rollback and cleanup
 * requests on that wrapper, and it logs each decision against the attempt id.
 */
package com.couchbase.transactions.error.internal;

import com.couchbase.client.core.annotation.Stability;
import com.couchbase.client.core.error.CasMismatchException;
import com.couchbase.client.core.error.DurabilityAmbiguousException;
import com.couchbase.client.core.error.DurableWriteInProgressException;
import com.couchbase.client.core.error.RequestCanceledException;
import com.couchbase.client.core.error.TemporaryFailureException;
import com.couchbase.client.core.error.TimeoutException;
import com.couchbase.transactions.AttemptContextReactive;
import com.couchbase.transactions.TransactionResult;
import com.couchbase.transactions.error.attempts.AttemptException;
import com.couchbase.transactions.error.attempts.AttemptExceptionNeedsRetry;

// Wrap a ops-internal exception
@Stability.Internal
public class AttemptWrappedExceptionNeedsRetry extends AttemptExceptionNeedsRetry {
    /**
     * The original cause, exposed through wrapped() and shown by toString.
     */
    private final Throwable wrapped;

    public AttemptWrappedExceptionNeedsRetry(AttemptContextReactive ctx, Throwable wrapped) {
        super(ctx);
        this.wrapped = wrapped;
    }

    public AttemptWrappedExceptionNeedsRetry(AttemptContextReactive ctx, String err, Throwable wrapped) {
        super(ctx, err);
        this.wrapped = wrapped;
    }

    public Throwable wrapped() {
        return wrapped;
    }

    @Override
    public String toString() {
        // Only the wrapped cause appears here, not any message given to the second constructor.
        return "TransactionWrappedExceptionNeedsRetry("
                + wrapped
                + ")";
    }

    public static RuntimeException wrapIfNeeded(Throwable e, AttemptContextReactive ctx, TransactionResult result) {
        // An exception that is already an attempt exception keeps its own retry and rollback
        // settings, so it is returned without another layer of wrapping.
        if (e instanceof AttemptException) {
            return (AttemptException) e;
        }
        // ops exceptions which can be retried
        if ((e instanceof DurabilityAmbiguousException)
                || (e instanceof CasMismatchException)
                || (e instanceof TimeoutException)
                || (e instanceof RequestCanceledException)
                || (e instanceof TemporaryFailureException)
                || (e instanceof DurableWriteInProgressException)) {

            AttemptWrappedExceptionNeedsRetry out = new AttemptWrappedExceptionNeedsRetry(ctx, e);
            ctx.logger().info(ctx.attemptId(), "exception %s needs to be wrapped as AttemptWrappedExceptionNeedsRetry",
                    e.getClass().getSimpleName());
            return out;
        } else {
            AttemptWrappedExceptionNoRetry out = new AttemptWrappedExceptionNoRetry(ctx, e);
            // These causes skip rollback; for example, AbortedAsRequestedNoRollback only clears
            // rollback, while AbortedAsRequestedNoRollbackNoCleanup also clears the cleanup
            // request below.
            if ((e instanceof AbortedAsRequestedNoRollback)
                    || (e instanceof AbortedAsRequestedNoRollbackNoCleanup)
                    || (e instanceof AssertionError)) {
                out.shouldRollback(false);
            }
            if (e instanceof AbortedAsRequestedNoRollbackNoCleanup) {
                out.shouldAddCleanupRequest(false);
            }

            // The log records the resulting rollback flag so the chosen handling is visible.
            ctx.logger().info(ctx.attemptId(), "exception %s should not be retried, wrapping in AttemptWrappedExceptionNoRetry, rollback=%s",
                    e.getClass().getSimpleName(), out.shouldRollback());
            return out;
        }
    }
}
