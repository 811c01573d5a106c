/*
 * Appends an object's runtime class name to a caller's builder and returns the builder's text.
 */
package thirdparty.text;

public final class ClassNameAppender
{
    /**
     * <p>Appends to StringBuilder the class name associated with given object's type.</p>
     * @param object <code>Object</code>
     * @param builder <code>StringBuilder</code> to append to
     * @return object's class name appended to builder, as String
     */
    public static String appendClassName(Object object, StringBuilder builder)
    {
        builder.append(object.getClass().getName());
        // The returned string includes any text already in the builder, not only the name.
        return builder.toString();
    }
}
