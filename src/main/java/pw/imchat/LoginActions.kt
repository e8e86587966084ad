package pw.imchat

/** Called once the IM login succeeds. */
typealias LoginSuccessAction = () -> Unit

/** Called with the error message when the IM login fails. */
typealias LoginErrorAction = (String?) -> Unit
