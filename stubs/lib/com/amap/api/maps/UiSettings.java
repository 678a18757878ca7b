// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written for this project: only the members
// the app calls. The stand-in's plain map draws neither a scale bar nor a logo.
package com.amap.api.maps;

public final class UiSettings {

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setLogoBottomMargin(int margin) {
    }
}
