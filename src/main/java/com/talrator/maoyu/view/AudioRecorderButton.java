/*
 * A press-and-hold recording button driven by onTouchEvent. ACTION_DOWN starts the MediaRecorder
 * and opens the dialog through changeState. ACTION_MOVE switches between the recording and cancel
 * states by finger position. ACTION_UP or ACTION_CANCEL stops the recorder, decides the outcome
 * from state and elapsed time, and resets. state, recorder, file, startTime and the dialog views
 * are shared by these steps and hold meaning only between a press and its release. When listener
 * is null, kept recordings stay in the cache dir.
 */
package com.talrator.maoyu.view;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.lanravia.R;

import java.io.File;

/**
 * Hold to record: pressing starts a MediaRecorder into a file in the cache dir and shows the
 * dialog_recorder dialog; sliding up far enough switches to "cancel"; releasing ends. A recording
 * under one second shows voice_to_short and is discarded, a cancelled one is discarded, any other
 * goes to AudioFinishRecorderListener.onFinish with its length in seconds and its file path.
 */
public class AudioRecorderButton extends AppCompatButton {
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;
    /**
     * Compared with the elapsed seconds at release, so 0.99 s counts as too short and 1.0 s is
     * kept.
     */
    private static final float MIN_SECONDS = 1f;

    /**
     * STATE_NORMAL means no press is in progress, and move and up events are ignored in it.
     */
    private int state = STATE_NORMAL;
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private Dialog dialog;
    private ImageView icon;
    private ImageView voice;
    private TextView label;
    private AudioFinishRecorderListener listener;

    public interface AudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                // changeState builds and shows the dialog here, because dialog is null after every
                // release.
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_NORMAL) {
                    // The check runs again on each move, so sliding back inside returns to
                    // recording.
                    changeState(wantToCancel(event.getX(), event.getY()) ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_NORMAL) {
                    break;
                }
                // Measured before stopRecording so the stop time is not counted. For example, a
                // press from 10000 ms to 10750 ms gives 0.75 s, which is under MIN_SECONDS.
                float seconds = (System.currentTimeMillis() - startTime) / 1000f;
                // Called in all three outcomes, so the recorder is always released.
                boolean keep = stopRecording();
                // Only the recording state is checked for length. A cancelled press is discarded
                // whatever its length.
                if (state == STATE_RECORDING && seconds < MIN_SECONDS) {
                    deleteFile();
                    icon.setImageResource(R.drawable.voice_to_short);
                    voice.setVisibility(GONE);
                    label.setText("录音时间过短");
                    // Captured in a final local because dialog is set to null just below. The
                    // dialog stays up for one second showing the too-short notice.
                    final Dialog shortDialog = dialog;
                    postDelayed(shortDialog::dismiss, 1000);
                } else if (state == STATE_RECORDING) {
                    dialog.dismiss();
                    if (listener != null) {
                        // keep is false when the recorder never started or stop failed. The
                        // listener then gets a null path together with the measured length.
                        listener.onFinish(seconds, keep ? file.getAbsolutePath() : null);
                    }
                } else {
                    deleteFile();
                    dialog.dismiss();
                }
                // Cleared so that the next press builds a new dialog.
                dialog = null;
                state = STATE_NORMAL;
                break;
        }
        return true;
    }

    private boolean wantToCancel(float x, float y) {
        // Cancel when the finger is above the button's top by more than its own height, or past
        // its left or right edge. Coordinates are relative to the button, so a 120 px tall button
        // cancels once y < -120.
        return y < -getHeight() || x < 0 || x > getWidth();
    }

    private void changeState(int newState) {
        // On the first call of a press, the dialog is inflated, its three views are looked up and
        // it is shown. The equality check below is skipped so the new state is always applied.
        if (dialog == null) {
            dialog = new Dialog(getContext(), R.style.Theme_AudioDialog);
            dialog.setContentView(R.layout.dialog_recorder);
            icon = dialog.findViewById(R.id.id_recorder_dialog_icon);
            voice = dialog.findViewById(R.id.id_recorder_dialog_voice);
            label = dialog.findViewById(R.id.id_recorder_dialog_label);
            dialog.show();
        } else if (state == newState) {
            return;
        }
        state = newState;
        if (newState == STATE_RECORDING) {
            icon.setImageResource(R.drawable.recorder);
            voice.setVisibility(VISIBLE);
            label.setText("手指上滑，取消发送");
        } else {
            icon.setImageResource(R.drawable.cancel);
            voice.setVisibility(GONE);
            label.setText("松开手指，取消发送");
        }
    }

    /**
     * The press and its timing go on even when the recorder cannot start (no microphone or no
     * permission); the recording is then simply missing.
     */
    private void startRecording() {
        startTime = System.currentTimeMillis();
        // The start time in the name keeps files from separate presses apart.
        file = new File(getContext().getCacheDir(), "record_" + startTime + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
        }
    }

    /** Stops and releases the recorder; true when a recording was made. */
    private boolean stopRecording() {
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            // stop() throws a RuntimeException when no valid data was recorded, for example on a
            // very quick release. ok then turns false.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        return ok;
    }

    private void deleteFile() {
        if (file != null) {
            file.delete();
        }
    }
}
