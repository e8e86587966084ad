package pw.z.evnoren.bean;

import el.k;

/**
 * Exposes the id of the comment to delete and a size as a long.
 */
public interface DeleteComment {

    @k
    public String getDeleteCommentId();

    public long getDeleteCommentSize();

}
