package pw.z.evnoren.bean;

import el.k;

/**
 * Carries only the id of the liked comment.
 */
public interface LikeComment {

    @k
    public String getLikeCommentId();

}
