// Stand-in for the ImagePicker library's ReturnMode (no registry serves it here).
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    NONE, ALL, CAMERA_ONLY, GALLERY_ONLY
}
