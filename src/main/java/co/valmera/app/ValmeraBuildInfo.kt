package co.valmera.app

/**
 * The app's build information as the activity graph injects it (ActivityInjector.injectBuildInfo). The
 * first commit holds only that injection, so it carries nothing of its own.
 */
class ValmeraBuildInfo
