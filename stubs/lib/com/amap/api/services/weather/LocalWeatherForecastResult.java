// Stand-in for the AMap search SDK (com.amap.api.services), written for this project: the stand-in
// has no forecasts.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
