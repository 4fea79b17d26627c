/*
 * Static helpers for the recorder's audio storage. They build folder and file paths under the
 * app's external files root, its external cache or shared external storage. They turn 16-bit
 * little-endian PCM bytes into samples or a loudness value. They also keep AudioFileEntity rows in
 * step with files on disk: createEntity and createImportEntity save through saveAndNotify, which
 * writes the row and then posts a change event, and deleteEntity removes the files before the row.
 */
package app.audio.player;

import android.os.Environment;
import android.text.TextUtils;

import app.utils.AppUtils;
import app.file.FileUtils;
import app.message.TypeMessage;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.io.File;

public class AudioFiles {

    /**
     * Folder names are mutable statics; reassigning one changes every path built from it
     * afterwards, including the folder deleteEntity looks in.
     */
    public static String audioDirName = "audioFile";
    /** 录音 临时保存文件 */
    public static String tempAudioDirName = "tempAudioFile";
    public static String ttsAudioDirName = "ttsAudioFile";
    public static String customDirName = "lywz";
    public static String pcmCacheDirName = "cachePCMFile";
    public static String speechBgDirName = "speechBg";

    /**
     * 根据文件路径，获取文件名部分，以及文件扩展名
     */
    public static String[] splitNameAndExt(String path) {
        // Example: "/x/rec.01.wav" gives {"rec.01", "wav"} and "/x/a." gives an empty extension.
        // Null comes back for a null path, for a path with no '/' (so a bare "a.wav"), or when the
        // last segment has no '.'.
        if (path == null) {
            return null;
        }
        try {
            int index = path.lastIndexOf("/");
            if (index == -1) {
                return null;
            }
            String name = path.substring(index + 1);
            int extIndex = name.lastIndexOf(".");
            if (extIndex == -1) {
                return null;
            }
            String fileName = name.substring(0, extIndex);
            String ext = name.substring(extIndex + 1);
            String[] fileArr = {fileName, ext};
            return fileArr;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * tts音频文件
     */
    public static String ttsFilePath(String utteranceId) {
        // Only builds the string; the tts folder is not created here.
        return FileUtils.getExternalFilesRoot().getPath() + "/" + AudioFiles.ttsAudioDirName + "/tts-" + utteranceId + ".pcm";
    }

    /**
     * 判断文件后缀扩展名为pcm或wav
     */
    public static boolean isPcmOrWav(String name) {
        // Compares only the trailing letters and is case-sensitive, so "a.WAV" is false; a null
        // name throws.
        return name.endsWith("pcm") || name.endsWith("wav");
    }

    /**
     * 创建音频文件对象
     */
    public static AudioFileEntity createEntity(String filePath, boolean isImport, int audioFileType, String recogTx, long fileSize,
                                               long duration) {
        // filePath is stored as given, and deleteEntity later resolves it inside getAudioDir, so
        // callers pass a name relative to that folder. userId stays unset when no user is logged
        // in, and an empty recogTx leaves that field untouched. The row is saved and the event
        // posted before the entity is returned.
        AudioFileEntity entity = new AudioFileEntity();
        entity.setFilePath(filePath);
        entity.setCreateTime(System.currentTimeMillis());
        entity.setIsImport(isImport);
        if (IApplication.instance.getUserInfor() != null) {
            entity.setUserId("" + IApplication.instance.getUserInfor().getId());
        }
        entity.setAudioFileType(audioFileType);
        if (!TextUtils.isEmpty(recogTx)) {
            entity.setRecogTx(recogTx);
        }
        entity.setDuration(duration);
        entity.setFileSize(fileSize);

        saveAndNotify(entity);
        return entity;
    }

    //把byte[] 转换为short[]
    public static short[] bytesToShorts(byte[] buffer, int readSize) {
        // readSize counts samples, not bytes, so buffer needs at least 2 * readSize bytes. Each
        // pair is little-endian: bytes 0x34, 0x12 give 0x1234.
        short[] shorts = new short[readSize];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = (short) ((buffer[i * 2] & 0xff) | ((buffer[(i * 2) + 1] & 0xff) << 8));
        }
        return shorts;
    }

    /**
     * 删除数据记录，并删除文件
     *
     * @param entity 音频文件对象
     */
    public static void deleteEntity(AudioFileEntity entity) {
        // filePath is taken relative to getAudioDir, while tempPcmPath is used as a full path;
        // both files go before the database row.
        if (!TextUtils.isEmpty(entity.getFilePath())) {
            FileUtils.deleteFile(new File(getAudioDir(), entity.getFilePath()));
        }
        if (!TextUtils.isEmpty(entity.getTempPcmPath())) {
            FileUtils.deleteFile(new File(entity.getTempPcmPath()));
        }
        AudioFileDao.delEntity(entity);
    }

    /**
     * 保存到数据库中，发送DataChange事件总线
     */
    public static void saveAndNotify(AudioFileEntity entity) {
        AudioFileDao.saveEntity(entity);
        // The event, type 1 on the default EventBus, is posted only after saveEntity returns.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TypeMessage(1));
    }

    /**
     * 计算音量
     */
    public static double calculateVolume(byte[] data) {
        double sum = 0;
        // Bytes are read in little-endian pairs, so data needs an even length. Values from 0x8000
        // up are negative, and 0xFFFF - x turns them into a magnitude, so 0xFFFF (-1) becomes 0.
        // Dividing by the byte count and then by 2 gives a quarter of the mean magnitude. Example:
        // samples 1000 and -1000 sum to 1000 + 999 = 1999; 1999 / 4 bytes = 499.75, halved to
        // 249.875; 10 * log10(250.875) ≈ 24.0, which is kept. Anything 12 or below is reported as
        // 0.
        for (int i = 0; i < data.length; i += 2) {
            int x = data[i] & 0xFF;
            x |= (data[i + 1] & 0xFF) << 8;
            if (x >= 0x8000)
                x = 0xFFFF - x;
            sum += Math.abs(x);
        }
        sum /= data.length;//绝对值的平均
        sum /= 2;//二分之一
        double volume = 10 * Math.log10(1.0 + sum);
        AppUtils.log("volume=" + volume);
        return volume > 12 ? volume : 0;
    }

    /**
     * 音频文件目录
     *
     * @return audioFile
     */
    public static String getAudioDir() {
        // Builds the path only, as getPcmDir and getTtsDir also do; the temp, cache, share, custom
        // and background folders are instead created on demand.
        return FileUtils.getExternalFilesRoot().getPath() + "/" + AudioFiles.audioDirName;
    }

    /**
     * pcm缓存目录
     */
    public static String getPcmCacheDir() {
        File tempPcm = new File(IApplication.instance.getExternalCacheDir().getPath(), AudioFiles.pcmCacheDirName);
        if (!tempPcm.exists()) {
            tempPcm.mkdirs();
        }
        return tempPcm.getPath();
    }

    /**
     * 外部存储中的自定义目录
     */
    public static String getCustomDir() {
        // Uses the shared external storage root, not the app's own folder.
        File custDir = new File(Environment.getExternalStorageDirectory(), customDirName);
        if (!custDir.exists()) {
            custDir.mkdirs();
        }
        return custDir.getAbsolutePath();
    }

    /**
     * pcm录音文件目录
     */
    public static String getPcmDir() {
        return FileUtils.getExternalFilesRoot().getPath() + "/pcm";
    }

    /**
     * 分享目录
     */
    public static String getShareDir() {
        File dir = new File(IApplication.instance.getExternalCacheDir(), "share");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 背景音目录
     */
    public static String getSpeechBgDir() {
        File dir = new File(FileUtils.getExternalFilesRoot(), speechBgDirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 获取tts文件目录
     */
    public static String getTtsDir() {
        return FileUtils.getExternalFilesRoot().getPath() + "/" + AudioFiles.ttsAudioDirName;
    }

    /**
     * 临时录音文件保存目录
     */
    public static String getTempAudioDir() {
        File tempFile = new File(FileUtils.getExternalFilesRoot().getPath(), AudioFiles.tempAudioDirName);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        return tempFile.getPath();
    }

    /**
     * 创建导入的音频文件
     */
    public static void createImportEntity(String filePath, AudioFileEntity audio) {
        // Only the file name is kept, or the whole string when there is no '/', which matches
        // createEntity's rule of names relative to the audio folder. The size is read from the
        // full path, while text and duration come from the given entity; the entity is saved with
        // type 3 and isImport true.
        long fileSize = AppUtils.getFileSize(filePath);
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        createEntity(name, true, 3, audio.getRecogTx(), fileSize, audio.getDuration());
    }

}
