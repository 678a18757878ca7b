// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: the weather
// now in one city.
package com.amap.api.services.weather;

public class LocalWeatherLive {

    private final String weather;
    private final String temperature;

    LocalWeatherLive(String weather, String temperature) {
        this.weather = weather;
        this.temperature = temperature;
    }

    public String getWeather() {
        return weather;
    }

    /** In degrees Celsius. */
    public String getTemperature() {
        return temperature;
    }
}
