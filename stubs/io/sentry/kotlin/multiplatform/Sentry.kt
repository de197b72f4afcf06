// Stand-in for the Sentry object and options of sentry-kotlin-multiplatform, which no registry here
// serves: only what MainActivity calls. init hands the options on to the Java SDK, io.sentry:sentry,
// which does the work, and names the SDK from BuildKonfig.
package io.sentry.kotlin.multiplatform

import io.sentry.protocol.SdkVersion

class SentryOptions {
    var dsn: String? = null
    var tracesSampleRate: Double? = null
    var debug: Boolean = false
}

object Sentry {
    fun init(configuration: (SentryOptions) -> Unit) {
        val options = SentryOptions().apply(configuration)
        io.sentry.Sentry.init { javaOptions ->
            javaOptions.dsn = options.dsn
            javaOptions.tracesSampleRate = options.tracesSampleRate
            javaOptions.isDebug = options.debug
            javaOptions.sdkVersion =
                SdkVersion(BuildKonfig.SENTRY_KMP_JAVA_SDK_NAME, BuildKonfig.VERSION_NAME).apply {
                    addPackage(BuildKonfig.SENTRY_JAVA_PACKAGE_NAME, BuildKonfig.SENTRY_JAVA_VERSION)
                }
        }
    }
}
