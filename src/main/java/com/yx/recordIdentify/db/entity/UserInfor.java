package com.yx.recordIdentify.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class UserInfor {
    @Id
    public long id;
    public String name;
    public String nickname;
    public String avatar;
    public int sex;
    public int vip_level;
    public String vip_start;
    public String vip_end;
    public String token;
    public String user_no;
    public int vip_times_used;
    public int vip_times;
    public int is_bind_phone; //有没有绑定手机号
    public String h5_pay_url; //支付url

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getH5_pay_url() {
        return h5_pay_url;
    }

    public void setH5_pay_url(String h5_pay_url) {
        this.h5_pay_url = h5_pay_url;
    }

    public int getIs_bind_phone() {
        return is_bind_phone;
    }

    public void setIs_bind_phone(int is_bind_phone) {
        this.is_bind_phone = is_bind_phone;
    }

    public int getVip_times() {
        return this.vip_times;
    }

    public void setVip_times(int vip_times) {
        this.vip_times = vip_times;
    }

    public int getVip_times_used() {
        return this.vip_times_used;
    }

    public void setVip_times_used(int vip_times_used) {
        this.vip_times_used = vip_times_used;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip_level() {
        return this.vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public String getVip_start() {
        return this.vip_start;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    public String getVip_end() {
        return this.vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    @Generated(hash = 1590347108)
    public UserInfor(long id, String name, String nickname, String avatar,
            int sex, int vip_level, String vip_start, String vip_end, String token,
            String user_no, int vip_times_used, int vip_times, String h5_pay_url) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.vip_level = vip_level;
        this.vip_start = vip_start;
        this.vip_end = vip_end;
        this.token = token;
        this.user_no = user_no;
        this.vip_times_used = vip_times_used;
        this.vip_times = vip_times;
        this.h5_pay_url = h5_pay_url;
    }

    @Generated(hash = 2025099118)
    public UserInfor() {
    }
}
