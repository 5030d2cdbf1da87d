// Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary; not served, and there is no camera here): only the members this app uses.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
