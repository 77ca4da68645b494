// Stand-in for the Baidu speech SDK (com.baidu.speech.audio.MicrophoneServer): the app uses only
// its log tag; no microphone is recorded here.
package com.baidu.speech.audio;

public class MicrophoneServer {
    public static final String TAG = "MicrophoneServer";
}
