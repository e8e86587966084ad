package app.live2

import app.util.Logger
import kotlinx.coroutines.Job

class RoomLoginManager private constructor() {
    val logger = Logger("RoomEngineLogin")

    var loginStore: LoginParam? = null
    var loginJob: Job? = null

    companion object {
        /**
         * The single shared instance; the private constructor prevents creating others.
         */
        val instance = RoomLoginManager()
    }
}
