/*
 * Holds fixed strings for the Sentry Kotlin Multiplatform library: its own version name, and an
 * SDK name, package coordinate and version for each of the Cocoa, Java and Android targets.
 */
package io.sentry.kotlin.multiplatform

object BuildKonfig {

    val SENTRY_KMP_COCOA_SDK_NAME: String = "sentry.cocoa.kmp"

    val SENTRY_KMP_JAVA_SDK_NAME: String = "sentry.java.kmp"

    val SENTRY_KMP_ANDROID_SDK_NAME: String = "sentry.java.android.kmp"

    val VERSION_NAME: String = "0.4.0"

    val SENTRY_JAVA_PACKAGE_NAME: String = "maven:io.sentry:sentry"

    val SENTRY_ANDROID_PACKAGE_NAME: String = "maven:io.sentry:sentry-android"

    val SENTRY_COCOA_PACKAGE_NAME: String = "cocoapods:sentry-cocoa"

    val SENTRY_JAVA_VERSION: String = "7.1.0"

    val SENTRY_ANDROID_VERSION: String = "7.1.0"

    val SENTRY_COCOA_VERSION: String = "8.17.2"
}
