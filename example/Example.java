/*
 * Builds a throwable of the class named by the first argument and prints the result of wrapping it
 * for a fresh attempt context.
 */
import com.couchbase.transactions.AttemptContextReactive;
import com.couchbase.transactions.error.internal.AttemptWrappedExceptionNeedsRetry;

public class Example {
    public static void main(String[] args) throws Exception {
        // The first argument must be a fully qualified Throwable class with a public no-argument
        // constructor, or reflection or the cast throws.
        Throwable e = (Throwable) Class.forName(args[0]).getConstructor().newInstance();
        System.out.println(AttemptWrappedExceptionNeedsRetry.wrapIfNeeded(e, new AttemptContextReactive(), null));
    }
}
