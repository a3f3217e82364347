/*
 * Checks how wrapIfNeeded sorts failures: a timeout becomes a needs-retry wrapper, rewrapping that
 * returns the same object, and other throwables become no-retry wrappers whose two flags depend on
 * the throwable's type.
 */
package com.couchbase.transactions.error.internal;

import static org.junit.Assert.*;

import com.couchbase.client.core.error.TimeoutException;
import com.couchbase.transactions.AttemptContextReactive;
import org.junit.Test;

public class AttemptWrappedExceptionNeedsRetryTest {
    private static RuntimeException wrap(Throwable e) {
        return AttemptWrappedExceptionNeedsRetry.wrapIfNeeded(e, new AttemptContextReactive(), null);
    }

    /**
     * Casts the wrapper, so a needs-retry result here would fail with ClassCastException; the
     * result reads "rollback cleanup".
     */
    private static String flags(Throwable e) {
        AttemptWrappedExceptionNoRetry out = (AttemptWrappedExceptionNoRetry) wrap(e);
        return out.shouldRollback() + " " + out.shouldAddCleanupRequest();
    }

    @Test
    public void retryableIsWrapped() {
        RuntimeException out = wrap(new TimeoutException());
        assertTrue(out instanceof AttemptWrappedExceptionNeedsRetry);
        // Wrapping an already wrapped retry exception must return that same instance.
        assertSame(out, wrap(out));
    }

    @Test
    public void noRetryFlags() {
        // An IllegalStateException keeps both defaults, an AssertionError drops only rollback, and
        // the no-rollback-no-cleanup abort drops both.
        assertEquals("true true", flags(new IllegalStateException()));
        assertEquals("false true", flags(new AssertionError()));
        assertEquals("false false", flags(new AbortedAsRequestedNoRollbackNoCleanup()));
    }
}
