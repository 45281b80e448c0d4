/*
 * Holds one integer image id, which the constructor sets and the setter can replace.
 */
package com.solbenor.lessonsinlife.Model;

public class ModelFileRead {

    int imgid;

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public ModelFileRead(int imgid) {
        this.imgid = imgid;
    }

}
