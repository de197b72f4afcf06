/*
 * Checks that decoding fails with SerializationException when an entry lacks the author key. So
 * author is required and has no default.
 */
package unnamed

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertThrows
import org.junit.Test

class VerseEntityTest {
    @Test
    fun verseMissingKeyFailsToDecode() {
        val withoutAuthor = """[{"id": "1", "damid": "d", "collection": "NT", "book_name": "João", "book": "Jo",
            "chapter": "3", "verse": "16", "text": "Porque Deus amou o mundo"}]"""
        assertThrows(SerializationException::class.java) {
            Json.decodeFromString<List<VerseEntity>>(withoutAuthor)
        }
    }
}
