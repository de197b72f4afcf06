/*
 * Checks SentryId's text form. The empty id and an empty string both give 32 zeros, and dashed or
 * undashed hex input prints as 32 undashed digits. Malformed input throws
 * IllegalArgumentException.
 */
package io.sentry.kotlin.multiplatform.protocol

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class SentryIdTest {
    @Test
    fun givesThe32HexFormAndRefusesMalformedIds() {
        assertEquals("0".repeat(32), SentryId.EMPTY_ID.toString())
        assertEquals(SentryId.EMPTY_ID, SentryId(""))
        assertEquals("3f2504e04f8911d39a0c0305e82c3301", SentryId("3f2504e04f8911d39a0c0305e82c3301").toString())
        assertEquals("3f2504e04f8911d39a0c0305e82c3301", SentryId("3f2504e0-4f89-11d3-9a0c-0305e82c3301").toString())
        assertThrows(IllegalArgumentException::class.java) { SentryId("not-an-id") }
    }
}
