/*
 * Holds one image-grid slot: a path and an int type, where type 0 marks the add placeholder and
 * type 1 a loaded image.
 */
package com.pelvora.enjoychirismusmerchants.ui.home.personalhome.userinfo;

import java.io.Serializable;

public class UploadImgBean implements Serializable {
    private String path;
    private int type;

    public String getPath() {
        return path;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }
}
