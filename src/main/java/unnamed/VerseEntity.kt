/*
 * Serializable verse record whose nine fields are all non-null strings.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails unless every key is present.
 */
@Serializable
@SerialName("VerseEntity")
data class VerseEntity(
    val id: String,
    val damid: String,
    val collection: String,
    val book_name: String,
    val book: String,
    val chapter: String,
    val verse: String,
    val text: String,
    val author: String
)
