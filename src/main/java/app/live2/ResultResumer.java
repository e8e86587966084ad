package app.live2;

import app.live.CodedException;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

/**
 * Holds the shared failure path used by the suspending SDK callbacks.
 */
public abstract class ResultResumer {

    /**
     * Resumes {@code continuation} with a failure carrying {@code error}.
     */
    public static void resumeWithError(CodedException error, Continuation continuation) {
        Object objCreateFailure = ResultKt.createFailure(error);
        continuation.resumeWith(objCreateFailure);
    }
}
