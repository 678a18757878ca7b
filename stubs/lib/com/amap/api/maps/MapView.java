// Stand-in for the AMap 3D map SDK (com.amap.api.maps), written for this project: the map renderer
// cannot run here. A plain view that draws the map's circles, lines, markers and my-location dot on a
// blank ground at their projected points; a tap on a marker goes to the map's marker-click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEDEAE2);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls are empty in this stub; in the AMap SDK, onCreate must be called to
     * set the map up, and the others pause, resume and save it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Stops only the my-location updates; nothing else is released here.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Projection projection = map.getProjection();
        for (CircleOptions circle : map.circles) {
            Point center = projection.toScreenLocation(circle.getCenter());
            float radius = (float) (circle.getRadius() / projection.metersPerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
        for (Polyline line : map.polylines) {
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            for (int i = 1; i < line.getPoints().size(); i++) {
                Point from = projection.toScreenLocation(line.getPoints().get(i - 1));
                Point to = projection.toScreenLocation(line.getPoints().get(i));
                canvas.drawLine(from.x, from.y, to.x, to.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            Rect bounds = bounds(projection, marker);
            if (marker.getOptions().getIcon() != null) {
                canvas.drawBitmap(marker.getOptions().getIcon().getBitmap(), bounds.left, bounds.top, null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2f, paint);
            }
        }
        Location location = map.myLocation;
        if (location != null) {
            Point point = projection.toScreenLocation(new LatLng(location.getLatitude(), location.getLongitude()));
            paint.setColor(Color.BLUE);
            canvas.drawCircle(point.x, point.y, 6 * getResources().getDisplayMetrics().density, paint);
        }
    }

    /** Where a marker's image lies: its bottom centre on the marker's position. */
    private Rect bounds(Projection projection, Marker marker) {
        Point point = projection.toScreenLocation(marker.getPosition());
        Bitmap icon = marker.getOptions().getIcon() == null ? null : marker.getOptions().getIcon().getBitmap();
        int width = icon == null ? (int) (16 * getResources().getDisplayMetrics().density) : icon.getWidth();
        int height = icon == null ? width : icon.getHeight();
        return new Rect(point.x - width / 2, point.y - height, point.x - width / 2 + width, point.y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && map.onMarkerClickListener != null) {
            Projection projection = map.getProjection();
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                if (bounds(projection, map.markers.get(i)).contains((int) event.getX(), (int) event.getY())) {
                    // The listener's true or false is ignored here, unlike the AMap SDK, where
                    // false lets the map's own marker handling go ahead.
                    map.onMarkerClickListener.onMarkerClick(map.markers.get(i));
                    break;
                }
            }
        }
        // Every touch is taken, yet this view neither pans nor zooms; unlike the AMap SDK map, the
        // camera moves only through moveCamera.
        return true;
    }
}
