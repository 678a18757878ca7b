/*
 * Pairs an int with a text label, both set by the constructor and changeable through setters;
 * getMenuText returns null if null was stored.
 */
package com.mibevik.release.http.response;

public class MenuItem {


    private int menuImages;
    private String menuText;

    public MenuItem(int menuImages, String menuText) {
        this.menuImages = menuImages;
        this.menuText = menuText;
    }

    public int getMenuImages() {
        return menuImages;
    }

    public String getMenuText() {
        return menuText;
    }

    public void setMenuImages(int menuImages) {
        this.menuImages = menuImages;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }
}
