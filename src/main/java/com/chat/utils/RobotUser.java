/*
 * A plain contact entity that extends EMContact with avatar and header strings, and keeps its own
 * private nick and username fields, which the overridden getters and setters read and write
 * instead of state in the parent class.
 */
package com.chat.utils;

import com.easemob.chat.EMContact;

/**
 * 演示用测试机器人实体类
 */
public class RobotUser extends EMContact{

    public String getAvatar() {
        return avatar;
    }
    public String getHeader() {
        return header;
    }
    @Override
    public String getNick() {
        return nick;
    }
    @Override
    public String getUsername() {
        return username;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setHeader(String header) {
        this.header = header;
    }
    @Override
    public void setNick(String nick) {
        this.nick = nick;
    }
    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    private String avatar;
    private String header;
    private String nick;
    private String username;
}
