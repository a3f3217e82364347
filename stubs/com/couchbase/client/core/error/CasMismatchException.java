// Stand-in for core-io.
package com.couchbase.client.core.error;

public class CasMismatchException extends RuntimeException {
}
