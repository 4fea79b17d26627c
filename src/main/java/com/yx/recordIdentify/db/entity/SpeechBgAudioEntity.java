package com.yx.recordIdentify.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SpeechBgAudioEntity {
    @Id
    public  long id;

    public String file_path;
    public String product_num;
    public long file_size;
    public String file_name;

    public boolean isDownLoad;

    public int downLoadStatus;//0取消下载， 1下载中，2下载完成

    public int progress;

    public boolean getIsDownLoad() {
        return this.isDownLoad;
    }

    public void setIsDownLoad(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public int getDownLoadStatus() {
        return this.downLoadStatus;
    }

    public void setDownLoadStatus(int downLoadStatus) {
        this.downLoadStatus = downLoadStatus;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean download) {
        isDownLoad = download;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getProduct_num() {
        return product_num;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    @Generated(hash = 1736911067)
    public SpeechBgAudioEntity(long id, String file_path, String product_num,
            long file_size, String file_name, boolean isDownLoad) {
        this.id = id;
        this.file_path = file_path;
        this.product_num = product_num;
        this.file_size = file_size;
        this.file_name = file_name;
        this.isDownLoad = isDownLoad;
    }

    @Generated(hash = 653635649)
    public SpeechBgAudioEntity() {
    }
}
