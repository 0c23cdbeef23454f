/*
 * Decodes a GIF resource into a Movie and sizes the view to the movie plus padding. Each draw
 * shows the frame for the elapsed time and then requests another draw, which keeps the loop
 * running.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays a GIF resource in a loop with android.graphics.Movie.
 */
public class GifView extends View {

    private Movie movie;
    private long movieStart;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Movie draws only on a software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        movie = Movie.decodeStream(getResources().openRawResource(resId));
        // Zero marks "not started", so the first draw after a new resource begins at the first
        // frame.
        movieStart = 0;
        // The measured size depends on the movie, so layout has to run again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(resolveSize(movie.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(movie.height() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        int duration = movie.duration();
        // Elapsed time modulo the duration loops the animation; with a duration of 1000 and 2500
        // ms elapsed, the time is 500. A duration of 0 always gives time 0.
        movie.setTime(duration > 0 ? (int) ((now - movieStart) % duration) : 0);
        // Centred in the view.
        movie.draw(canvas, (getWidth() - movie.width()) / 2f, (getHeight() - movie.height()) / 2f);
        if (duration > 0) {
            // With no duration nothing moves, so no further redraw is requested.
            invalidate();
        }
    }
}
