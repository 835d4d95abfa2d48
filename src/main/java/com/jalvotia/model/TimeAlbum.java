package com.jalvotia.model;

/**
 * Album of one user, filled from the intent extras.
 */
public class TimeAlbum {

    private String albumId;
    private String userId;
    private String userType;

    public TimeAlbum() {
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
