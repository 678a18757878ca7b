// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: the weather
// service cannot be reached. A live query is answered from weather.properties beside this class
// (city=weather,temperature), and with no result for a city it does not list; the answer reaches the
// listener on the main thread with code 1000. Forecasts are never found.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class WeatherSearch {

    private OnWeatherSearchListener listener;
    private WeatherSearchQuery query;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void searchWeatherAsyn() {
        WeatherSearchQuery asked = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (asked.type != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                listener.onWeatherForecastSearched(new LocalWeatherForecastResult(), 1000);
                return;
            }
            String entry = load().getProperty(asked.city);
            String[] parts = entry == null ? null : entry.split(",", 2);
            listener.onWeatherLiveSearched(new LocalWeatherLiveResult(parts == null || parts.length < 2 ? null
                    : new LocalWeatherLive(parts[0].trim(), parts[1].trim())), 1000);
        });
    }

    private static Properties load() {
        Properties weather = new Properties();
        try (InputStream in = WeatherSearch.class.getResourceAsStream("weather.properties")) {
            if (in != null) {
                weather.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return weather;
    }

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int resultCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int resultCode);
    }
}
