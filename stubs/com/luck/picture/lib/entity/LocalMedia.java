// Stand-in for PictureSelector 2.x (com.luck.picture.lib; only AndroidX builds are served): only the members this app uses, handed on to the system picker.
package com.luck.picture.lib.entity;

/** A picked file; path is a local file path. */
public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
