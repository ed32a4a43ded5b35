// Stand-in for the Alibaba NUI speech SDK's Constants (com.alibaba.idst.nui, not served): the values the app uses.
package com.alibaba.idst.nui;

public class Constants {
    public enum NuiEvent {
        EVENT_VAD_START, EVENT_ASR_PARTIAL_RESULT, EVENT_SENTENCE_END, EVENT_ASR_ERROR
    }

    /** What the app must do with its recorder: start, stop or release it. */
    public enum AudioState {
        STATE_OPEN, STATE_PAUSE, STATE_CLOSE
    }

    public enum VadMode {
        TYPE_P2T
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }

    public enum NuiVprEvent {
    }
}
