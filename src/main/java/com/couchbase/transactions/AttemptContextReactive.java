/*
 * Per-attempt context holding a random UUID attempt id and a logger that writes formatted lines to
 * standard error, each prefixed with a caller-supplied attempt id.
 */
package com.couchbase.transactions;

import java.util.UUID;

public class AttemptContextReactive {
    private final String attemptId = UUID.randomUUID().toString();
    private final TransactionLogger logger = new TransactionLogger();

    public String attemptId() {
        return attemptId;
    }

    public TransactionLogger logger() {
        return logger;
    }

    public static class TransactionLogger {
        /**
         * The attempt id is a parameter rather than the context's own; a format string that does
         * not match the values makes String.format throw.
         */
        public void info(String attemptId, String fmt, Object... values) {
            System.err.println(attemptId + " " + String.format(fmt, values));
        }
    }
}
