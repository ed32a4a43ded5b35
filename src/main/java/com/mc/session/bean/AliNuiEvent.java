package com.mc.session.bean;

/**
 * A speech-recognition result event; payload.result holds the recognised sentence.
 */
public class AliNuiEvent {
    public Payload payload;

    public static class Payload {
        public String result;
    }
}
