/*
 * Holds process-wide counters and a list of ModelFileRead entries in static fields, read and
 * written through static getters and setters so any screen can share them. The values live only as
 * long as the process and start at zero or an empty list. There are two adshow setters: one
 * assigns a value, the other adds one to the current value.
 */
package com.solbenor.lessonsinlife.Check;

import com.solbenor.lessonsinlife.Model.ModelFileRead;

import java.util.ArrayList;

public class CheckArraylist {

    /**
     * getFileReads returns this same list object, so callers that modify it change the shared
     * state; setFileReads replaces the reference.
     */
    static ArrayList<ModelFileRead> fileReads=new ArrayList<>();


    static int Favcheck=0;
 static int cachecheck=0;

    static int shfil=0;

    static int clickwall=0;

    public static int getClickwall() {
        return clickwall;
    }

    public static void setClickwall(int clickwall) {
        CheckArraylist.clickwall = clickwall;
    }

    public static int getShfil() {
        return shfil;
    }

    public static void setShfil(int shfil) {
        CheckArraylist.shfil = shfil;
    }

    static int promotioncheck=0;
    static int adshow=0;
    static int click=0;

    public static void setClick(int click) {
        CheckArraylist.click = click;
    }

    public static void setAdshow(int adshow) {
        CheckArraylist.adshow = adshow;
    }

    public static int getAdshow() {
        return adshow;
    }

    public static void setAdshow() {
        CheckArraylist.adshow ++;
    }

    public static int getCachecheck() {
        return cachecheck;
    }

    public static void setCachecheck(int cachecheck) {
        CheckArraylist.cachecheck = cachecheck;
    }

    public static int getFavcheck() {
        return Favcheck;
    }

    public static void setFavcheck(int favcheck) {
        Favcheck = favcheck;
    }

    public static ArrayList<ModelFileRead> getFileReads() {
        return fileReads;
    }

    public static int getClick() {
        return click;
    }

    public static int getPromotioncheck() {
        return promotioncheck;
    }

    public static void setPromotioncheck(int promotioncheck) {
        CheckArraylist.promotioncheck = promotioncheck;
    }

    public static void setFileReads(ArrayList<ModelFileRead> fileReads) {
        CheckArraylist.fileReads = fileReads;
    }
}
