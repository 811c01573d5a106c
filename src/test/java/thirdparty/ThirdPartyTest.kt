/*
 * Checks that each helper writes after the text already in the caller's builder. An exception
 * without a message gives only its class name; with a message, ": message" follows.
 * ClassNameJoiner puts the separator after each name.
 */
package thirdparty

import org.junit.Assert.assertEquals
import org.junit.Test
import thirdparty.format.ClassNameJoiner
import thirdparty.text.ClassNameAppender
import thirdparty.text.ExceptionAppender

/** The three helpers as a caller uses them: each appends to the caller's builder and keeps what it held. */
class ThirdPartyTest {

    @Test
    fun eachHelperAppendsToTheCallersBuilder() {
        assertEquals("Typ: java.lang.Integer", ClassNameAppender.appendClassName(7, StringBuilder("Typ: ")))
        assertEquals("Fehler: java.lang.IllegalStateException: leer",
            ExceptionAppender.appendException(IllegalStateException("leer"), StringBuilder("Fehler: ")))
        assertEquals("java.lang.RuntimeException", ExceptionAppender.appendException(RuntimeException(), StringBuilder()))
        // The same builder is passed to both calls, so the second result holds both names.
        val joined = StringBuilder()
        ClassNameJoiner.appendClassName(String::class.java, joined, ',')
        assertEquals("java.lang.String,java.lang.Integer,",
            ClassNameJoiner.appendClassName(Int::class.javaObjectType, joined, ',').toString())
    }
}
