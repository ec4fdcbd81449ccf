// Stand-in for the ImagePicker library's Image (no registry serves it here): a picked image kept
// as a readable local file.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
