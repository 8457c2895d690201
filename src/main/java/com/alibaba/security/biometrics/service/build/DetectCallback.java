/*
 * Contract for the face detection flow: picks the next detection type from a frame and the
 * finished stage, and receives frames, events, messages and state changes.
 */
package com.alibaba.security.biometrics.service.build;

import android.os.Bundle;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;
import com.alibaba.security.biometrics.service.model.detector.ABFaceFrame;

public interface DetectCallback {
    ABDetectType selectDetectType(ABFaceFrame faceFrame, ABDetectType finishedStage);

    void onFrame(long timeStamp, ABFaceFrame validDetectedData);

    void notifyEvent(int eventCode, Bundle params);

    void onMessage(int msgID, Bundle params);

    void onStateChanged(int state, Bundle lastState);
}
