package app.imaging

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * [kind] selects which of the combined implementations an instance performs; the app uses the
 * Sentry options (set when the application starts). The library roles merged into this class are
 * in AppComponent.library.kt, out of the build.
 */
class AppComponent(@JvmField val kind: Int) : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        options.setDsn("https://SENTRY_PUBLIC_KEY@sentry.example/3")
        options.setEnvironment("production")
        options.setTracesSampleRate(1.0)
    }
}
