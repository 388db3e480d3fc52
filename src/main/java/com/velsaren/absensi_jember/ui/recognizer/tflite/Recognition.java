package com.velsaren.absensi_jember.ui.recognizer.tflite;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.Locale;

/**
 * A result returned by a Classifier describing what was recognized.
 */
public class Recognition {
    /** Identifier for what has been recognized. */
    private final String id;

    /** Display name for the recognition. */
    private String title;

    /** Optional location within the source image for the location of the recognized object. */
    private RectF location;

    private Integer color;

    /**
     * Stays null until setExtra is called; the constructor never fills it, as with color and crop.
     */
    private float[][] extra;

    private Bitmap crop;

    public void setTitle(String title){
        this.title = title;
    }

    public void setExtra(float[][] extra) {
        this.extra = extra;
    }

    public float[][] getExtra() {
        return this.extra;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Float getDistance() {
        return distance;
    }

    public RectF getLocation() {
        // Returns a copy, so callers can change the returned rect without moving this result's
        // box; setLocation stores the given rect itself, not a copy.
        return new RectF(location);
    }

    public void setLocation(RectF location) {
        this.location = location;
    }

    private final Float distance;

    /**
     * Creates a new Recognition result with the given parameters.
      */
    public Recognition(String id, String title, Float distance, RectF location) {
        this.id = id;
        this.title = title;
        this.distance = distance;
        this.location = location;
        this.color = null;
        this.extra = null;
        this.crop = null;
    }

    @Override
    public String toString() {
        String resultString = "";
        if (id != null) {
            resultString += "[" + id + "] ";
        }

        if (title != null) {
            resultString += title + " ";
        }

        if (distance != null) {
            // The distance is printed scaled by 100 as a percent with one decimal, e.g. 0.734
            // shows as "(73.4%)", using the device locale's decimal mark.
            resultString += String.format(Locale.getDefault(),"(%.1f%%) ", distance * 100.0f);
        }

        if (location != null) {
            resultString += location + " ";
        }

        // Each part adds a trailing space, so trim drops the last one; with every field null the
        // result is empty.
        return resultString.trim();
    }

    public Integer getColor() {
        return color;
    }

    public void setCrop(Bitmap crop) {
        this.crop = crop;
    }

    public Bitmap getCrop() {
        return this.crop;
    }
}
