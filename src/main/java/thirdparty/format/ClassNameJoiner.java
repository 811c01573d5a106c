/*
 * Appends a class name and a delimiter to a builder and returns that same builder, so calls can be
 * chained.
 */
package thirdparty.format;

public final class ClassNameJoiner
{
    /**
     * <p>Appends a class's name followed by a delimiter to a StringBuilder.</p>
     * @param cls the <code>Class</code> whose name is appended
     * @param joiner <code>StringBuilder</code> to append the name to
     * @param delimiter character appended after the name
     * @return the same <code>StringBuilder</code>
     */
    public static StringBuilder appendClassName(Class cls, StringBuilder joiner, char delimiter)
    {
        joiner.append(cls.getName());
        // The delimiter follows every name, so joining classes A and B with ',' gives "A,B," with
        // a trailing delimiter.
        joiner.append(delimiter);
        return joiner;
    }

}
