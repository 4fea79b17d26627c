package com.yx.recordIdentify.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AudioFileEntity {

    @Id(autoincrement = true)
    public  Long id;

    public String filePath; //该音频文件路径

    public String userId; // 用户id, 如果是游客模式userId为null,登录后才有

    public long createTime; // 创建时间

    public boolean isImport; // 是否是手机导入的音频，否 则是录制的

    public int audioFileType; //录制文件类型

    public boolean isSelected; //是否是选中状态

    public boolean isSelecting; //选择中状态

    public String recogTx; //识别文本

    public String tempPcmPath; //转pcm后的文件

    public long fileSize; //文件大小

    public long duration; //时长

    public String parentPath; //父路径

    public int joinIndex; //记录加入编辑列表的顺序

    public int getJoinIndex() {
        return joinIndex;
    }

    public void setJoinIndex(int joinIndex) {
        this.joinIndex = joinIndex;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    public long getDuration() {
        return duration;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTempPcmPath() {
        return tempPcmPath;
    }

    public void setTempPcmPath(String tempPcmPath) {
        this.tempPcmPath = tempPcmPath;
    }

    public String getRecogTx() {
        return recogTx;
    }

    public void setRecogTx(String recogTx) {
        this.recogTx = recogTx;
    }

    public boolean isSelecting() {
        return isSelecting;
    }

    public void setSelecting(boolean selecting) {
        isSelecting = selecting;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getAudioFileType() {
        return audioFileType;
    }

    public void setAudioFileType(int audioFileType) {
        this.audioFileType = audioFileType;
    }

    public boolean getIsImport() {
        return isImport;
    }

    public void setIsImport(boolean isImport) {
        this.isImport = isImport;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getId() {
        return id;
    }

    @Override
    public String toString() {
        return "AudioFileEntity{" +
                "id=" + id +
                ", filePath='" + filePath + '\'' +
                ", userId='" + userId + '\'' +
                ", createTime=" + createTime +
                ", isImport=" + isImport +
                ", audioFileType=" + audioFileType +
                ", isSelected=" + isSelected +
                ", isSelecting=" + isSelecting +
                ", recogTx='" + recogTx + '\'' +
                ", tempPcmPath='" + tempPcmPath + '\'' +
                ", fileSize=" + fileSize +
                ", duration=" + duration +
                ", parentPath='" + parentPath + '\'' +
                '}';
    }

    public AudioFileEntity(){}

    @Generated(hash = 1183699353)
    public AudioFileEntity(Long id, String filePath, String userId, long createTime, boolean isImport,
            int audioFileType, String recogTx, String tempPcmPath, long fileSize, long duration, String parentPath) {
        this.id = id;
        this.filePath = filePath;
        this.userId = userId;
        this.createTime = createTime;
        this.isImport = isImport;
        this.audioFileType = audioFileType;
        this.recogTx = recogTx;
        this.tempPcmPath = tempPcmPath;
        this.fileSize = fileSize;
        this.duration = duration;
        this.parentPath = parentPath;
    }
}
