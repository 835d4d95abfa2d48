package com.jalvotia.model;

/**
 * Detail of one alliance ad (Gson, "alliance"). The recommended ads come in "recommendlist" and
 * are parsed on their own into RecommendlistEntity.
 */
public class AdsDetailModel {

    private String title;
    private String content;
    private String imageurl;
    private String shareurl;
    private String url;

    public AdsDetailModel() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * One recommended ad of "recommendlist" (Gson).
     */
    public static class RecommendlistEntity {

        private String title;
        private String content;
        private String imageurl;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImageurl() {
            return imageurl;
        }
    }
}
