/*
 * File-private factory that builds a new BeautyStoreImpl on each call.
 */
package app.live

import app.live2.BeautyStoreImpl

private val ListenerHolderFactory: () -> BeautyStoreImpl = ::BeautyStoreImpl
