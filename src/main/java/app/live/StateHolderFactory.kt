package app.live

import app.live2.AppScopes

/**
 * Each call builds a new AppScopes instance.
 */
private val StateHolderFactory: () -> AppScopes = ::AppScopes
