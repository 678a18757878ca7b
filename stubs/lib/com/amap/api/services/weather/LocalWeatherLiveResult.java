// Stand-in for the AMap search SDK (com.amap.api.services), written for this project.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {

    private final LocalWeatherLive live;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        this.live = live;
    }

    /** null when there is no weather for the city. */
    public LocalWeatherLive getLiveResult() {
        return live;
    }
}
