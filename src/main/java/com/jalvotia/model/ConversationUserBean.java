/*
 * Holds a conversation peer's message id, photo, nickname, status and meeting id as five strings,
 * and carries them through an Android Parcel. writeToParcel and the Parcel constructor, reached
 * through CREATOR, use the same field order, which must stay identical on both sides.
 */
package com.jalvotia.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConversationUserBean implements Parcelable{

    /**
     * msgid : string
     * headphoto : string
     * nickname : string
     * status : string
     * meetid : string
     */

    private String msgid;
    private String headphoto;
    private String nickname;
    /**
     * Kept as a string, unlike the integer status of Commerce and Company.
     */
    private String status;
    private String meetid;

    public ConversationUserBean() {
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; a null written there reads
     * back as null.
     */
    protected ConversationUserBean(Parcel in) {
        msgid = in.readString();
        headphoto = in.readString();
        nickname = in.readString();
        status = in.readString();
        meetid = in.readString();
    }

    /**
     * Looked up by the framework under this name; newArray returns an array of nulls.
     */
    public static final Creator<ConversationUserBean> CREATOR = new Creator<ConversationUserBean>() {
        @Override
        public ConversationUserBean createFromParcel(Parcel in) {
            return new ConversationUserBean(in);
        }

        @Override
        public ConversationUserBean[] newArray(int size) {
            return new ConversationUserBean[size];
        }
    };

    public String getHeadphoto() {
        return headphoto;
    }

    public String getMeetid() {
        return meetid;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getStatus() {
        return status;
    }

    public void setHeadphoto(String headphoto) {
        this.headphoto = headphoto;
    }

    public void setMeetid(String meetid) {
        this.meetid = meetid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    @Override
    public int describeContents() {
        // Zero: no file descriptors are held.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgid);
        dest.writeString(headphoto);
        dest.writeString(nickname);
        dest.writeString(status);
        dest.writeString(meetid);
    }
}
