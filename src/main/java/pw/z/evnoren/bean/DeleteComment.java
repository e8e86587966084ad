/*
 * Contract exposing a non-null id and a long size for a comment deletion.
 */
package pw.z.evnoren.bean;

import org.jetbrains.annotations.NotNull;

public interface DeleteComment {

    @NotNull
    public String getDeleteCommentId();

    public long getDeleteCommentSize();

}
