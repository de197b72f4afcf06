/*
 * Wraps a JVM Sentry id built from a string and prints through it; an empty string maps to the JVM
 * empty id.
 */
package io.sentry.kotlin.multiplatform.protocol

data class SentryId(
    val sentryIdString: String,
) {
    private var jvmSentryId: io.sentry.protocol.SentryId =
        if (sentryIdString.isEmpty()) {
            io.sentry.protocol.SentryId.EMPTY_ID
        } else {
            io.sentry.protocol.SentryId(sentryIdString)
        }

    override fun toString(): String = jvmSentryId.toString()

    companion object {
        val EMPTY_ID: SentryId = SentryId("")
    }
}
