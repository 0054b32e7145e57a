// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry serves: a circle on the
// map (radius in metres). It keeps what is set and tells the map of every change.
package com.amap.api.maps.model;

public class Circle {

    private final Runnable onChange;
    private LatLng center;
    private double radius;
    private int fillColor;
    private int strokeColor;
    private final float strokeWidth;

    public Circle(CircleOptions options, Runnable onChange) {
        this.center = options.center;
        this.radius = options.radius;
        this.fillColor = options.fillColor;
        this.strokeColor = options.strokeColor;
        this.strokeWidth = options.strokeWidth;
        this.onChange = onChange;
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        onChange.run();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
        onChange.run();
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        onChange.run();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        onChange.run();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
