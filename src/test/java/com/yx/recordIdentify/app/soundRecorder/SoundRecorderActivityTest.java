/*
 * Robolectric tests of the sound-recorder page. Before each test, user id 7 is set as logged in,
 * RECORD_AUDIO is granted and the shadow microphone plays a sine tone. recordAndSave opens
 * MainActivity and then the recorder, taps the record icon, lets real time pass so that audio is
 * read, saves the recording and names it in the rename dialog. The tests then check the database
 * row, the WAV file on disk and the return to MainActivity; the second test swaps the microphone
 * for a finite byte stream to check the exact file length.
 */
package com.yx.recordIdentify.app.soundRecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.withText;
import static com.yx.recordIdentify.app.cutAndPlay.AudioEditTestSupport.tap;

import android.Manifest;
import android.content.Intent;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.main.MainActivity;
import com.yx.recordIdentify.db.dao.AudioFileDao;
import com.yx.recordIdentify.db.entity.AudioFileEntity;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.dialog.RenameDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import app.audio.player.AudioFiles;

@RunWith(RobolectricTestRunner.class)
public class SoundRecorderActivityTest {

    @Before
    public void loggedInWithMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserInfor user = new UserInfor();
        user.setId(7);
        IApplication.instance.setUserInfor(user);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Writes each 16-bit sample little-endian, low byte first. The amplitude is 8000
                // and the phase is i / 20.0 per byte index; for example, i = 0 gives sample 0 and
                // bytes 0, 0.
                for (int i = 0; i < sizeInBytes; i += 2) {
                    short sample = (short) (8000 * Math.sin(i / 20.0));
                    audioData[offsetInBytes + i] = (byte) sample;
                    audioData[offsetInBytes + i + 1] = (byte) (sample >> 8);
                }
                try {
                    // Sleeping 5 ms per read paces the recording thread; each read reports the
                    // full requested size as delivered.
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                return sizeInBytes;
            }
        });
    }

    /** Opens the recorder, records for a moment and saves the recording under the name. */
    private static SoundRecorderActivity recordAndSave(String name) throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        SoundRecorderActivity activity = Robolectric.buildActivity(SoundRecorderActivity.class).setup().get();
        tap(activity.binding.iconImage);
        // Right after the tap, the recorder's status field must read 2.
        assertEquals(2, activity.recorder.status);
        // A real-time pause, since the recording thread reads the shadow microphone while the test
        // thread sleeps.
        Thread.sleep(300);
        tap(withText(activity.getWindow().getDecorView(), "保存"));
        RenameDialog dialog = (RenameDialog) ShadowDialog.getLatestDialog();
        dialog.editText.setText(name);
        tap(dialog.findViewById(R.id.confirm));
        // Runs posted main-thread work so that the save and the following navigation finish before
        // the checks.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void recordsStopsAndSavesUnderAName() throws Exception {
        SoundRecorderActivity activity = recordAndSave("my voice");

        List<AudioFileEntity> files = AudioFileDao.findUserAudioFileEntity();
        assertEquals(1, files.size());
        assertEquals("my voice.wav", files.get(0).getFilePath());
        File wav = new File(AudioFiles.getAudioDir(), "my voice.wav");
        // More than 44 bytes means the WAV holds sample data beyond a standard 44-byte header.
        assertTrue(wav.length() > 44);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRecordingHoldsOnlyWhatTheMicrophoneGave() throws Exception {
        // The microphone hands over less than a buffer at a time, then nothing more.
        ByteArrayInputStream microphone = new ByteArrayInputStream(new byte[3000]);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                // Hands over at most 100 of the 3000 bytes per read, so the stream is used up
                // after 30 reads. After that, read returns -1 and Math.max turns it into 0 bytes.
                return Math.max(0, microphone.read(audioData, offsetInBytes, Math.min(sizeInBytes, 100)));
            }
        });
        recordAndSave("quiet");

        // The file must be exactly 44 header bytes plus the 3000 bytes read, with nothing padded
        // to the recorder's buffer size.
        assertEquals(44 + 3000, new File(AudioFiles.getAudioDir(), "quiet.wav").length());
    }
}
