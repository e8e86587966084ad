/*
 * Contract exposing a single non-null id for a liked comment.
 */
package pw.z.evnoren.bean;

import org.jetbrains.annotations.NotNull;

public interface LikeComment {

    @NotNull
    public String getLikeCommentId();

}
