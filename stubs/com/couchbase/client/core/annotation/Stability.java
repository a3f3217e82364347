// Stand-in for core-io.
package com.couchbase.client.core.annotation;

public @interface Stability {
    @interface Internal {
    }
}
