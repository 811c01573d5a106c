/*
 * Appends an exception's toString text to a caller's builder and returns the builder's full
 * contents.
 */
package thirdparty.text;

public final class ExceptionAppender
{
    /**
     * <p>Appends to StringBuilder an {@link Exception}'s toString().</p>
     * @param exception <code>Exception</code>
     * @param builder <code>StringBuilder</code> to append to
     * @return exception's toString appended to builder, as String
     */
    public static String appendException(Exception exception, StringBuilder builder)
    {
        // Throwable.toString gives the class name, then ": message" when the message is non-null.
        builder.append(exception.toString());
        return builder.toString();
    }
}
