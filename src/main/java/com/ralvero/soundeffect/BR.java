/*
 * Integer ids that name the data-binding variables, as used with ViewDataBinding.setVariable and
 * notifyPropertyChanged.
 */
package com.ralvero.soundeffect;

/** Ids of the binding variables, as the data binding compiler numbers them (_all is 0). */
public class BR {
    /**
     * 0 stands for every property at once, so a change notified with it makes a binding re-read
     * all its values.
     */
    public static final int _all = 0;
    /**
     * Ids run from 1 to 28 in the names' alphabetical order, so a name added in between shifts
     * every id after it; refer to them only by name.
     */
    public static final int activity = 1;
    public static final int audio = 2;
    public static final int bgm = 3;
    public static final int category = 4;
    public static final int click = 5;
    public static final int clickListener = 6;
    public static final int composeCategory = 7;
    public static final int content = 8;
    public static final int details = 9;
    public static final int dubber = 10;
    public static final int dubberCategory = 11;
    public static final int dubberDetails = 12;
    public static final int dubberVideo = 13;
    public static final int dubbingTask = 14;
    public static final int fragment = 15;
    public static final int handler = 16;
    public static final int item = 17;
    public static final int listener = 18;
    public static final int menu = 19;
    public static final int pack = 20;
    public static final int params = 21;
    public static final int project = 22;
    public static final int sound = 23;
    public static final int soundCategory = 24;
    public static final int tabIndex = 25;
    public static final int template = 26;
    public static final int video = 27;
    public static final int viewModel = 28;
}
