package app.live

import app.live2.StoreManager

/**
 * Each call builds a new StoreManager instance.
 */
private val StateHolderFactory: () -> StoreManager = ::StoreManager
