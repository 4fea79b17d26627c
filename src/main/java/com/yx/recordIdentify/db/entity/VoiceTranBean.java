package com.yx.recordIdentify.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

@Entity
public class VoiceTranBean {

    @Id(autoincrement = true)
    public Long id;
    public String srcTx; //识别文本
    public String srcLanguage; //原文本语种
    public String tranTx; //翻译后的文本
    public String tranLanguage; //翻译后的文本语种
    public long time; //时间截

    public long userId; //用户id

    public String tts;

    public int type; // 0翻译或听译等等
    public String utteranceId; //文本id

    @Transient
    public boolean isTTSing; //标记当前bean是不是在播放状态

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUtteranceId() {
        return utteranceId;
    }

    public void setUtteranceId(String utteranceId) {
        this.utteranceId = utteranceId;
    }

    public boolean isTTSing() {
        return isTTSing;
    }

    public void setTTSing(boolean TTSing) {
        isTTSing = TTSing;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTts() {
        return tts;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getSrcTx() {
        return this.srcTx;
    }

    public void setSrcTx(String srcTx) {
        this.srcTx = srcTx;
    }

    public String getSrcLanguage() {
        return this.srcLanguage;
    }

    public void setSrcLanguage(String srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public String getTranTx() {
        return this.tranTx;
    }

    public void setTranTx(String tranTx) {
        this.tranTx = tranTx;
    }

    public String getTranLanguage() {
        return this.tranLanguage;
    }

    public void setTranLanguage(String tranLanguage) {
        this.tranLanguage = tranLanguage;
    }

    @Generated(hash = 595410953)
    public VoiceTranBean(Long id, String srcTx, String srcLanguage,
            String tranTx, String tranLanguage, long time, long userId, String tts,
            int type, String utteranceId) {
        this.id = id;
        this.srcTx = srcTx;
        this.srcLanguage = srcLanguage;
        this.tranTx = tranTx;
        this.tranLanguage = tranLanguage;
        this.time = time;
        this.userId = userId;
        this.tts = tts;
        this.type = type;
        this.utteranceId = utteranceId;
    }

    @Generated(hash = 1997655684)
    public VoiceTranBean() {
    }

    @Override
    public String toString() {
        return "VoiceTranBean{" +
                "id=" + id +
                ", srcTx='" + srcTx + '\'' +
                ", srcLanguage='" + srcLanguage + '\'' +
                ", tranTx='" + tranTx + '\'' +
                ", tranLanguage='" + tranLanguage + '\'' +
                ", time=" + time +
                ", userId=" + userId +
                ", tts='" + tts + '\'' +
                ", type=" + type +
                ", utteranceId='" + utteranceId + '\'' +
                ", isTTSing=" + isTTSing +
                '}';
    }
}
