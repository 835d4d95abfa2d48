/*
 * A plain data holder for an item with id, title, datetime, image url, surplus, enroll and status
 * strings, plus a list of enrolled entries that each carry only an id and a photo. Unlike the
 * other models in this package, it does not implement Parcelable, so it cannot be put into a
 * Parcel the way they can. Its values are set and read only through the accessor pairs.
 */
package com.jalvotia.model;

import java.util.List;

public class Entity {

    /**
     * id : 0
     * title : string
     * datetime : string
     * imageurl : string
     * surplus : string
     * enroll : string
     * enrolllist : [{"id":"0","headphoto":"string"}]
     * status : string
     */

    private String id;
    private String title;
    private String datetime;
    private String imageurl;
    private String surplus;
    private String enroll;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public void setEnroll(String enroll) {
        this.enroll = enroll;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getEnrolllist.
     */
    public void setEnrolllist(List<EnrolllistEntity> enrolllist) {
        this.enrolllist = enrolllist;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared after the setters; it stays null until setEnrolllist runs.
     */
    private List<EnrolllistEntity> enrolllist;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getSurplus() {
        return surplus;
    }

    public String getEnroll() {
        return enroll;
    }

    public List<EnrolllistEntity> getEnrolllist() {
        return enrolllist;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A static nested class, so instances need no enclosing Entity; each holds only an id and a
     * photo string.
     */
    public static class EnrolllistEntity {
        /**
         * id : 0
         * headphoto : string
         */

        private String id;
        private String headphoto;

        public String getHeadphoto() {
            return headphoto;
        }

        public String getId() {
            return id;
        }

        public void setHeadphoto(String headphoto) {
            this.headphoto = headphoto;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
