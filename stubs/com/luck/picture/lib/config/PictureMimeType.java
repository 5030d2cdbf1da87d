// Stand-in for PictureSelector 2.x (com.luck.picture.lib; only AndroidX builds are served): only the members this app uses, handed on to the system picker.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
