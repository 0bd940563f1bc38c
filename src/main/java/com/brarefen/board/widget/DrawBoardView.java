/*
 * A drawing view that keeps committed strokes, a redo stack and the stroke in progress. A touch
 * down creates a Stroke whose Paint is fixed from the current mode, colour and width; moves
 * reshape its path; lifting the finger commits it and empties the redo stack. onDraw paints white,
 * then the fitted picture, then all strokes on an offscreen layer, so eraser strokes clear only
 * earlier strokes and never the picture. Any mode other than line, rect or oval draws freehand.
 */
package com.brarefen.board.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brarefen.board.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawing board: strokes in the current colour and width over an optional picture, with undo,
 * redo and clear. Draw modes: 1 pen, 3 straight line, 4 rectangle, 5 oval, 9 eraser.
 */
public class DrawBoardView extends View {
    public static final int MODE_PEN = 1;
    public static final int MODE_LINE = 3;
    public static final int MODE_RECT = 4;
    public static final int MODE_OVAL = 5;
    public static final int MODE_ERASER = 9;

    /**
     * Committed strokes in drawing order. undo takes from the end and redo puts back onto the end.
     */
    private final List<Stroke> strokes = new ArrayList<>();
    /**
     * Redo stack. It is emptied by every newly committed stroke and by clear, so redo only replays
     * strokes that were undone since the last new drawing.
     */
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * Non-null only between a touch down and the matching up.
     */
    private Stroke current;
    /**
     * The start point of the stroke in progress. Line, rect and oval shapes are rebuilt from it on
     * each move.
     */
    private float startX;
    private float startY;
    private Bitmap image;
    /**
     * Read when a stroke begins, to choose its paint, and again on every move in trace, to choose
     * its shape.
     */
    private int drawMode = MODE_PEN;
    private int color = Color.BLACK;
    /**
     * Stroke widths in pixels. As with colour, a change applies only to strokes begun afterwards,
     * because each stroke's Paint is built once at touch down.
     */
    private int lineStrokeWidth = 5;
    private int eraserStrokeWidth = 10;

    public DrawBoardView(Context context) {
        super(context);
    }

    public DrawBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawMode(int drawMode) {
        this.drawMode = drawMode;
    }

    public void setDrawTextColor(int color) {
        this.color = color;
    }

    public void setLineStrokeWidth(int width) {
        this.lineStrokeWidth = width;
    }

    public void setEraserStrokeWidth(int width) {
        this.eraserStrokeWidth = width;
    }

    /**
     * The picture under the strokes, fitted into the board; the eraser does not touch it.
     */
    public void setImageBitmap(Bitmap bitmap) {
        image = bitmap;
        invalidate();
    }

    /**
     * For example, strokes [A, B] with undone [] become [A] and [B]; redo then returns to [A, B].
     * Both calls do nothing on an empty list.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * Empties both lists, so a clear cannot be undone. The background picture stays.
     */
    public void clear() {
        strokes.clear();
        undone.clear();
        invalidate();
    }

    /**
     * What the board shows, at the board's size.
     */
    public Bitmap getImageBitmap() {
        // Renders through draw into a new bitmap of the view's current size. Before layout the
        // size is 0, and Bitmap.createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White goes down first, so areas outside the fitted picture and erased areas come out
        // white and not transparent.
        canvas.drawColor(Color.WHITE);
        if (image != null) {
            // A null source rectangle draws the whole bitmap, scaled into the fitted rectangle.
            canvas.drawBitmap(image, null, BitmapUtils.fitCenter(image, getWidth(), getHeight()), null);
        }
        // The strokes are drawn into a separate layer so that the eraser's CLEAR mode makes only
        // this layer transparent. When the layer is merged back, the picture and white below show
        // through.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        // The stroke in progress is drawn last, on top, and is not yet part of undo.
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        // Each stroke begins here. Any earlier stroke in progress is dropped without being
        // committed.
        if (action == MotionEvent.ACTION_DOWN) {
            current = new Stroke(newPaint());
            startX = x;
            startY = y;
            current.path.moveTo(x, y);
        } else if (current != null && (action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP)) {
            trace(x, y);
            if (action == MotionEvent.ACTION_UP) {
                strokes.add(current);
                // A new stroke makes the undone strokes unreachable, as in most editors.
                undone.clear();
                current = null;
            }
        } else {
            // Other actions, cancel included, return false so the event is not consumed.
            return false;
        }
        invalidate();
        return true;
    }

    private void trace(float x, float y) {
        Path path = current.path;
        // The box is normalised so that dragging up or left still gives a valid rectangle. A drag
        // from (100,100) to (40,60) gives left 40, top 60, right 100, bottom 100.
        RectF box = new RectF(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
        if (drawMode == MODE_LINE) {
            // Shapes are rebuilt from the start point on each move, so only the latest finger
            // position counts. Without reset, every intermediate shape would stay on the path.
            path.reset();
            path.moveTo(startX, startY);
            path.lineTo(x, y);
        } else if (drawMode == MODE_RECT) {
            path.reset();
            path.addRect(box, Path.Direction.CW);
        } else if (drawMode == MODE_OVAL) {
            path.reset();
            path.addOval(box, Path.Direction.CW);
        } else {
            // Freehand, the eraser included, appends a segment to the path, so the path follows
            // every sampled point.
            path.lineTo(x, y);
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE style draws rectangles and ovals as outlines, not filled shapes.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        if (drawMode == MODE_ERASER) {
            // CLEAR sets the pixels under the path to transparent within the layer, and the
            // stroke's colour is ignored.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            paint.setStrokeWidth(eraserStrokeWidth);
        } else {
            paint.setColor(color);
            paint.setStrokeWidth(lineStrokeWidth);
        }
        return paint;
    }

    /**
     * Each stroke carries its own Paint, so changing the mode, colour or width later never
     * restyles strokes already drawn.
     */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }
}
