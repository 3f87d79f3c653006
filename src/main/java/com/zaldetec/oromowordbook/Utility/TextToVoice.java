/*
 * init must be called before initQueue: until then the field is null and initQueue throws
 * NullPointerException. The engine starts asynchronously, and US English is set only once onInit
 * reports success.
 */
package com.zaldetec.oromowordbook.Utility;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks English sentences aloud through the device's text-to-speech engine.
 */
public class TextToVoice {

    private TextToSpeech textToSpeech;

    public void init(Context context) {
        textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.US);
                }
            }
        });
    }

    // A new sentence replaces the one being spoken.
    public void initQueue(String text) {
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }
}
