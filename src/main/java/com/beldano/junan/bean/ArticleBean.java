package com.beldano.junan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One article in a list (articles, history, likes, favourites, comments); also a certificate in
 * the certificate lists and sign-ups. Its item type picks the list layout: 3 video, 2 several
 * images, 1 simple.
 */
public class ArticleBean implements MultiItemEntity, Serializable {

    public String id;
    private String arttileId;
    public String title;
    public String des;
    private String time;
    private long createTime;
    public String img;
    private List<String> imgs;
    private int imgNum;
    private String hasVideo;
    private String videoUrl;
    private String videoCover;
    /**
     * An Integer, so it may be null. Unboxing it without a check would throw.
     */
    private Integer videoDuration;
    public String price;
    public String payMoney;
    public String status;
    /** In my comments: the comment's text. */
    public String content;

    public String getId() {
        return id;
    }

    public String getArttileId() {
        return arttileId;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getTime() {
        return time;
    }

    public long getCreateTime() {
        return createTime;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public int getImgNum() {
        return imgNum;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int getItemType() {
        // A video wins over images: a video article with 3 images is still type 3.
        if ("Y".equals(hasVideo)) {
            return 3;
        }
        // Uses imgNum, not the size of imgs: 0 or 1 gives 1, and 3 gives 2.
        return imgNum >= 2 ? 2 : 1;
    }
}
