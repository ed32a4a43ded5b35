// Stand-in for the Alibaba NUI speech SDK's NativeNui (com.alibaba.idst.nui, not served). It reaches no gateway and
// recognises no speech. A dialog opens the app's recorder (STATE_OPEN) and pulls 100 ms of 16 kHz mono audio every
// 100 ms through onNuiNeedAudioData; all callbacks come on the main looper. What is "said" is the text given by
// NativeNui.setRecognizedText(text) or else the system property nui.text: from the first chunk that has it the
// speech starts (EVENT_VAD_START), grows as EVENT_ASR_PARTIAL_RESULT when intermediate results are on, and after
// 1 s of audio ends as one EVENT_SENTENCE_END per dialog. With no text nothing is recognised. A failed audio read
// ends the dialog with EVENT_ASR_ERROR.
package com.alibaba.idst.nui;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeNui {
    private static final int ERROR = -1;
    private static final int CHUNK_MS = 100;
    private static final int SENTENCE_MS = 1000;
    private static final int BYTES_PER_MS = 32;
    private static volatile String recognizedText;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private INativeNuiCallback callback;
    private boolean intermediateResults;
    private Runnable dialog;

    /** The text the stand-in hears in each following dialog; null falls back to the system property nui.text. */
    public static void setRecognizedText(String text) {
        recognizedText = text;
    }

    /** Returns 0, or -1 when the parameters lack the app key, token or gateway url. */
    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        try {
            JSONObject json = new JSONObject(parameters);
            if (!json.has("app_key") || !json.has("token") || !json.has("url")) return ERROR;
        } catch (JSONException e) {
            return ERROR;
        }
        this.callback = callback;
        return 0;
    }

    public int setParams(String parameters) {
        try {
            JSONObject nlsConfig = new JSONObject(parameters).optJSONObject("nls_config");
            intermediateResults = nlsConfig != null && nlsConfig.optBoolean("enable_intermediate_result");
            return 0;
        } catch (JSONException e) {
            return ERROR;
        }
    }

    public int startDialog(Constants.VadMode vadMode, String parameters) {
        if (callback == null) return ERROR;
        cancelDialog();
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        dialog = new Runnable() {
            private final byte[] buffer = new byte[CHUNK_MS * BYTES_PER_MS];
            private int spokenMs = -1;

            @Override
            public void run() {
                INativeNuiCallback cb = callback;
                int read = cb.onNuiNeedAudioData(buffer, buffer.length);
                if (read < 0) {
                    cancelDialog();
                    cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_ERROR, read, 0, null, null);
                    return;
                }
                cb.onNuiAudioRMSChanged(decibels(buffer, read));
                String text = recognizedText != null ? recognizedText : System.getProperty("nui.text");
                if (spokenMs < SENTENCE_MS && text != null && !text.trim().isEmpty()) {
                    if (spokenMs < 0) {
                        spokenMs = 0;
                        cb.onNuiEventCallback(Constants.NuiEvent.EVENT_VAD_START, 0, 0, null, null);
                    }
                    spokenMs += read / BYTES_PER_MS;
                    if (spokenMs >= SENTENCE_MS) {
                        cb.onNuiEventCallback(Constants.NuiEvent.EVENT_SENTENCE_END, 0, 0, null, result("SentenceEnd", text, spokenMs));
                    } else if (intermediateResults && text.length() * spokenMs / SENTENCE_MS > 0) {
                        String heard = text.substring(0, text.length() * spokenMs / SENTENCE_MS);
                        cb.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null, result("TranscriptionResultChanged", heard, spokenMs));
                    }
                }
                if (dialog == this) handler.postDelayed(this, CHUNK_MS);
            }
        };
        handler.postDelayed(dialog, CHUNK_MS);
        return 0;
    }

    /** Ends the running dialog; the app is told to stop its recorder (STATE_PAUSE). */
    public int cancelDialog() {
        if (dialog != null) {
            handler.removeCallbacks(dialog);
            dialog = null;
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        }
        return 0;
    }

    /** Ends any dialog and lets go of the app's recorder (STATE_CLOSE). */
    public int release() {
        cancelDialog();
        if (callback != null) {
            callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
            callback = null;
        }
        return 0;
    }

    private static AsrResult result(String name, String text, int timeMs) {
        AsrResult result = new AsrResult();
        result.finish = "SentenceEnd".equals(name);
        try {
            JSONObject header = new JSONObject().put("namespace", "SpeechTranscriber").put("name", name).put("status", 20000000);
            JSONObject payload = new JSONObject().put("index", 1).put("time", timeMs).put("result", text);
            result.asrResult = new JSONObject().put("header", header).put("payload", payload).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    /** Loudness of 16-bit little-endian samples in dB below full scale (-160 for silence). */
    private static float decibels(byte[] audio, int length) {
        double sum = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = length < 2 ? 0 : Math.sqrt(sum / (length / 2));
        return rms == 0 ? -160f : (float) (20 * Math.log10(rms / 32768));
    }
}
