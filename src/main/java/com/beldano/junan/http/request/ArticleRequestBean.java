package com.beldano.junan.http.request;

/**
 * Request body of a comment, like, favourite or reply on an article or comment.
 */
public class ArticleRequestBean extends BaseRequestModel {

    /**
     * The field names are the keys sent, so arttileId and artleId must keep these exact names.
     */
    private String arttileId;
    private String artleId;
    private String commentId;
    private String content;

    public void setArttileId(String arttileId) {
        this.arttileId = arttileId;
    }

    public void setArtleId(String artleId) {
        this.artleId = artleId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
