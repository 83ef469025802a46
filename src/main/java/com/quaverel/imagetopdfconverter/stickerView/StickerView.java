/*
 * Implements a sticker that the user can drag, resize and rotate. It is an abstract FrameLayout
 * that wraps a view supplied by a subclass, draws a border around it and adds corner icons. init
 * builds the children and attaches one shared touch listener, which picks a gesture from the
 * touched view's tag: the container is dragged, the scale icon grows or shrinks it evenly, the
 * flip icon rotates it about its centre, and touches tagged iv_width or iv_height resize one axis
 * according to the current rotation band. Gesture state lives in fields that DOWN sets and later
 * MOVE and UP events read, so each MOVE depends on the DOWN before it. Results go out through
 * StickerClickListner, and a NestedScrollView found among the ancestors is told to stop
 * intercepting touches while scaling.
 */
package com.quaverel.imagetopdfconverter.stickerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import imagetopdf.pdfconverter.jpgtopdf.img2pdf.converter.R;

import app.ui.listener.DialogStickerClickListener;

import app.settings.AppState;

import app.ui.StickerGestureListener;

/**
 * Subclasses supply getMainView, which init calls from this class's constructor, before the
 * subclass's own field initialisers have run. It should return the same view on both calls in
 * init, because one call's result gets the tag and the other's is added as a child.
 */
public abstract class StickerView extends FrameLayout implements StickerGestureListener.StickerClickListener {
    public int currentPositionInList = 0;
    public BorderView iv_border;
    public ImageView iv_delete;
    /**
     * While dragging, this holds the offset from the touch's raw screen position to the view's
     * position, so adding it to a later raw coordinate gives the new X or Y. The resize gestures
     * reuse it to hold the sticker's X and Y at DOWN.
     */
    private float downX = 0;
    private float downY = 0;
    /**
     * Raw touch coordinates taken at DOWN for resizing. Some resize branches move them to the
     * latest event, so those branches work with the change since the previous MOVE.
     */
    private float onClickedRawY = 0;
    private float onClickedRawx = 0;
    /**
     * Last accepted drag position. A move that fails every bounds check puts this value back, so
     * the sticker stops at the limit instead of following the finger.
     */
    private float newX = 0;
    private float newY = 0;
    private float oldX = 0;
    /**
     * pivotX and pivotY hold how far the pivot has shifted during a resize (current pivot minus
     * the value at DOWN). The drag code subtracts them in some rotation bands.
     */
    private float oldPivotX = 0;
    private float oldPivotY = 0;
    private float pivotX = 0;
    private float pivotY = 0;
    private int _xDelta;
    private int _yDelta;
    /**
     * Scratch values for the resize gestures. Depending on the branch they hold a raw coordinate
     * or an adjusted one.
     */
    public int initheight = 0, initWidth = 0;
    private ImageView iv_height;
    private ImageView iv_width;
    /**
     * Control icons are this many dp square. Half of that size in pixels is the margin around the
     * border and the main view, so each icon straddles a corner.
     */
    private static final int BUTTON_SIZE_DP = 30;
    private static final int SELF_SIZE_DP = 100;
    /**
     * Receives every touch on the container and reports back through the StickerClickListener
     * interface that this class implements.
     */
    private final GestureDetector detector;
    private ImageView iv_scale;
    private ImageView iv_flip;
    /**
     * Raw position of the previous event in a scale gesture. It is replaced on each MOVE that is
     * handled, so each step measures only the latest movement.
     */
    private float scale_orgX = -1, scale_orgY = -1;
    /**
     * Centre of the sticker in raw screen terms, computed on DOWN for scaling and rotating. Angles
     * and distances are measured from it.
     */
    private double centerX;
    private double centerY;
    /**
     * The field has the same name as the interface type. When it is null, no callbacks are sent.
     */
    private StickerClickListner StickerClickListner;
    /**
     * Filled lazily by setParent. It stays null when no ancestor is a NestedScrollView.
     */
    private NestedScrollView scrollview_parent;

    /**
     * All three constructors build the gesture detector before calling init, and each must assign
     * it because the field is final.
     */
    public StickerView(Context context) {
        super(context);
        detector = new GestureDetector(getContext(), new StickerGestureListener(this));
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(getContext(), new StickerGestureListener(this));
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(getContext(), new StickerGestureListener(this));
        init(context);
    }

    /**
     * Scales dp by densityDpi/160 and truncates the result. For example, 30 dp at 480 dpi gives 90
     * px, and at 420 dpi gives 78.75, which becomes 78.
     */
    private static int convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return (int) px;
    }

    /**
     * Lets code outside the class reach the private delete path.
     */
    public static void handleDeleteClick(StickerView stickerView, View view) {
        stickerView.onDeleteClick(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        // The border starts with a 10 px stroke. makeBorders can change it later.
        iv_border = new BorderView(context, 10, ContextCompat.getColor(context, R.color.cinnabar));
        iv_scale = new ImageView(context);
        iv_delete = new ImageView(context);
        iv_flip = new ImageView(context);
        iv_width = new ImageView(context);
        iv_height = new ImageView(context);
        iv_scale.setImageResource(R.drawable.resize);
        iv_delete.setImageResource(R.drawable.crossicon);
        // These tags are the strings mTouchListener compares to choose a gesture. The container
        // and the main view share one tag.
        setTag("DraggableViewGroup");
        iv_border.setTag("iv_border");
        iv_scale.setTag("iv_scale");
        iv_delete.setTag("iv_delete");
        iv_flip.setTag("iv_flip");
        iv_width.setTag("iv_width");
        iv_height.setTag("iv_height");
        getMainView().setTag("DraggableViewGroup");
        // For example, at 480 dpi the icons are 90 px square and the margin is 45 px, so an icon
        // at a container corner spans 0 to 90 px and its centre falls on the border's corner at 45
        // px.
        int buttonSize = convertDpToPixel(BUTTON_SIZE_DP, getContext());
        int padding = buttonSize / 2;
        // Starting size of 100 dp square, centred. The scale and resize gestures later edit the
        // width and height of the sticker's layout params in place.
        LayoutParams selfParam = new FrameLayout.LayoutParams(convertDpToPixel(SELF_SIZE_DP, getContext()), convertDpToPixel(SELF_SIZE_DP, getContext()));
        selfParam.gravity = Gravity.CENTER;
        LayoutParams buttonParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        buttonParams.setMargins(padding, padding, padding, padding);
        LayoutParams mainViewParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mainViewParams.setMargins(padding, padding, padding, padding);
        LayoutParams scaleParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        scaleParams.gravity = Gravity.END | Gravity.BOTTOM;
        LayoutParams deleteParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        deleteParams.gravity = Gravity.START | Gravity.TOP;
        LayoutParams flipParams = new FrameLayout.LayoutParams(convertDpToPixel(BUTTON_SIZE_DP, getContext()), convertDpToPixel(BUTTON_SIZE_DP, getContext()));
        flipParams.gravity = Gravity.START | Gravity.BOTTOM;
        setLayoutParams(selfParam);
        // The order of addView sets the stacking order: the border at the bottom, the main view
        // above it, and the icons on top so they get touches over the content.
        addView(iv_border, buttonParams);
        addView(getMainView(), mainViewParams);
        addView(iv_scale, scaleParams);
        addView(iv_delete, deleteParams);
        addView(iv_flip, flipParams);
        // One listener serves the container and every handle. The delete icon uses a click
        // listener instead.
        setOnTouchListener(mTouchListener);
        iv_scale.setOnTouchListener(mTouchListener);
        iv_width.setOnTouchListener(mTouchListener);
        iv_height.setOnTouchListener(mTouchListener);
        iv_delete.setOnClickListener(new DialogStickerClickListener(this, 1));
        iv_flip.setOnTouchListener(mTouchListener);
        // At construction the view has no parent yet, so this usually finds nothing. The touch
        // handlers call setParent again while scrollview_parent is null.
        setParent();
    }

    /**
     * Tells the listener which main view is going away before removing the sticker. It does
     * nothing if the sticker is already detached.
     */
    private void onDeleteClick(View v) {
        if (getParent() != null) {
            if (StickerClickListner != null)
                StickerClickListner.ondeleteSticker(getMainView());
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Stops the enclosing scroll view from taking over the gesture. It is called on scale DOWN and
     * undone on UP.
     */
    public void disableScrollScrolling() {
        if (scrollview_parent == null)
            return;
        scrollview_parent.requestDisallowInterceptTouchEvent(true);
    }

    public void enableScrollScrolling() {
        if (scrollview_parent == null)
            return;
        scrollview_parent.requestDisallowInterceptTouchEvent(false);
    }

    /**
     * Euclidean distance. For example, (0,0) to (3,4) gives 5.
     */
    private double getLength(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2) + Math.pow(x2 - x1, 2));
    }

    /**
     * Hook that runs after each scale step, with true after growing and false after shrinking. The
     * default does nothing.
     */
    public void onScaling(boolean scaleUp) {
    }

    public View getImageViewFlip() {
        return iv_flip;
    }

    public abstract View getMainView();

    /**
     * Changes the stroke and colour, then removes and re-adds the border and icons. The border
     * ends up above the main view and the icons above the border. A width of 0 makes BorderView
     * draw with a transparent colour.
     */
    public void makeBorders(int borderPadding, int colorBorders) {
        BorderView borderView = iv_border;
        borderView.w = borderPadding;
        borderView.colorBorders = colorBorders;
        removeView(iv_delete);
        removeView(iv_flip);
        removeView(iv_scale);
        removeView(iv_border);
        iv_border.invalidate();
        addView(this.iv_border);
        addView(iv_delete);
        addView(iv_flip);
        addView(iv_scale);
        invalidate();
        requestLayout();
    }

    /**
     * Hiding the border also changes drag behaviour, because the container's touch branch checks
     * border visibility and only feeds the gesture detector while it is invisible.
     */
    public void setControlItemsHidden(boolean hidden) {
        if (hidden) {
            iv_scale.setVisibility(INVISIBLE);
            iv_delete.setVisibility(INVISIBLE);
            iv_flip.setVisibility(INVISIBLE);
            iv_border.setVisibility(INVISIBLE);
        } else {
            iv_scale.setVisibility(VISIBLE);
            iv_delete.setVisibility(VISIBLE);
            iv_flip.setVisibility(INVISIBLE);
            iv_border.setVisibility(VISIBLE);
        }
    }

    /**
     * Walks up the ancestors and stops at the nearest NestedScrollView. If none is found, the
     * field is left as it was.
     */
    public void setParent() {
        ViewParent viewParent = getParent();
        while (viewParent != null) {
            if (viewParent instanceof NestedScrollView) {
                scrollview_parent = (NestedScrollView) viewParent;
                break;
            }
            viewParent = viewParent.getParent();
        }
    }

    /**
     * Called back when the gesture detector reports a single tap on the container, and forwarded
     * to the listener if one is set.
     */
    @Override
    public void stickerImageSingleClick() {
        if (StickerClickListner != null) {
            StickerClickListner.singleTapOnSticker(this);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @NonNull
    public StickerView setStickerClickListner(@Nullable StickerView.StickerClickListner StickerClickListener) {
        this.StickerClickListner = StickerClickListener;
        return this;
    }

    /**
     * Draws a stroked rectangle along its own edges. w is the stroke width in pixels and
     * colorBorders is the paint colour.
     */
    public static class BorderView extends View {

        public int w = 0;
        public int colorBorders = -1;
        public android.graphics.Rect border = new Rect();
        public Paint borderPaint = new Paint();

        public BorderView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BorderView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public BorderView(Context context, int w, int colorBorders) {
            super(context);
            this.w = w;
            this.colorBorders = colorBorders;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) (this.getLayoutParams());
            // A stroke width of 0 makes Paint draw a hairline, so the colour is forced to 0 (fully
            // transparent) to draw nothing visible.
            if (this.w == 0) {
                this.colorBorders = 0;
            }
            // Subtracting the margins from the position in the parent gives local coordinates. For
            // example, in a 300 px container with 45 px margins the view spans 45 to 255, so the
            // rect becomes 0 to 210, its full local size, and half the stroke falls outside and is
            // clipped.
            this.border.left = this.getLeft() - layoutParams.leftMargin;
            this.border.top = this.getTop() - layoutParams.topMargin;
            this.border.right = this.getRight() - layoutParams.rightMargin;
            this.border.bottom = this.getBottom() - layoutParams.bottomMargin;
            this.borderPaint.setStrokeWidth(this.w);
            this.borderPaint.setColor(this.colorBorders);
            this.borderPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(this.border, this.borderPaint);
        }
    }

    // Handles dragging, scaling, rotating and resizing, chosen by the tag of the touched view.
    private final OnTouchListener mTouchListener = new OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View view, MotionEvent event) {
            if (view.getTag().equals("DraggableViewGroup")) {
                // Every container touch reaches the detector first, so single taps still register
                // while dragging is off.
                detector.onTouchEvent(event);
                // When the border is invisible the event is consumed without moving the sticker.
                if (iv_border.getVisibility() == INVISIBLE) {
                    return true;
                }
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    double rotation = getRotation();
                    // In these rotation bands the stored pivot shift is added into the offset and
                    // later subtracted in MOVE. For example, x 100, pivotX 20 and raw 400 give
                    // downX -280; a raw 410 then gives mTX 130, and newX = 130 - 20 = 110, which
                    // is a 10 px move.
                    if ((rotation >= -145 && rotation <= -37) || rotation > -300 && rotation < -250) {
                        downX = (view.getX() + pivotX) - rawX;
                        downY = (view.getY() + pivotY) - rawY;
                    } else {
                        downX = view.getX() - rawX;
                        downY = view.getY() - rawY;
                    }
                    Log.i("mypivot", "onTouch: " + String.valueOf(downX));
                } else if (action == MotionEvent.ACTION_MOVE) {
                    Log.d("mypivot1", "event.getRawX()" + event.getRawX());
                    Log.d("mypivot1", "downX" + String.valueOf(downX));
                    float rawX1 = event.getRawX();
                    // mTX and mTY are the candidate positions. Each is accepted only if a bounds
                    // check for the current rotation band passes.
                    float mTX = rawX1 + downX;
                    float rawY1 = event.getRawY();
                    float mTY = rawY1 + downY;
                    // Half a button in pixels. This is the slack that lets the sticker overhang
                    // the allowed area by its icon margin.
                    int myPad = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
                    // For rotation in (-250,-145) the sticker must satisfy left ≥ -pad and right -
                    // pad ≤ maxWidth + 10. For example, with width 300, pad 45 and maxWidth 1000,
                    // mTX is accepted from -45 to 755.
                    if ((view.getRotation() < -145 && view.getRotation() > -250) && (((view.getWidth() + mTX) - ((float) myPad)) <= ((float) (AppState.Companion.getMaxWidth() + 10))) && (mTX >= (float) -myPad)) {
                        newX = mTX;
                    }
                    Log.d("xPos", "onTouch: xPos" + mTX);
                    Log.d("xPos", "onTouch: view.getWidth()" + view.getWidth());
                    Log.d("xPos", "onTouch: view.getHeight()" + view.getHeight());
                    // For rotation above -37 the check uses half the width. For example, with
                    // width 300, pad 45 and maxWidth 1000, mTX is accepted from -150 to 905.
                    if ((((view.getWidth() / 2) + mTX) - ((float) myPad)) <= ((float) (AppState.Companion.getMaxWidth() + 10)) && (mTX >= (float) (-(view.getWidth() / 2)))
                            && view.getRotation() > -37) {
                        newX = mTX;
                    } else if (((view.getRotation() > -300 && view.getRotation() < -250) || (view.getRotation() >= -145 && view.getRotation() <= -37)) && ((view.getPivotX() + mTX) - view.getPivotY() - pivotX + view.getHeight()) - myPad <= (float) (AppState.Companion.getMaxWidth() + 10) && ((mTX + view.getPivotX()) - view.getPivotY()) - pivotX >= -myPad) {
                        newX = (mTX) - pivotX;
                    }
                    // Vertical checks mirror the horizontal ones against maxHeight, using the same
                    // rotation bands.
                    if (((view.getHeight() + mTY) <= ((float) (AppState.Companion.getMaxHeight() + 10)) && (mTY >= (float) (-myPad)) && (view.getRotation() < -145)) && view.getRotation() > -250) {
                        newY = mTY;
                    } else if ((((view.getHeight() / 2) + mTY) <= ((float) (AppState.Companion.getMaxHeight() + 10)) && (mTY >= (float) (-(view.getHeight() / 2))))
                            && view.getRotation() > -37) {
                        newY = mTY;
                    } else if (((view.getRotation() > -300 && view.getRotation() < -250) || (view.getRotation() >= -145 && view.getRotation() <= -37)) && ((view.getPivotY() + mTY) - view.getPivotX() - pivotY + view.getWidth()) - myPad <= (float) (AppState.Companion.getMaxHeight() + 10) && mTY >= -myPad) {
                        newY = (mTY) - pivotY;
                    }
                    // Applied on every MOVE, even when no check passed.
                    setX(newX);
                    setY(newY);
                } else if (action == MotionEvent.ACTION_UP) {
                    // At the end of a drag, reports the final geometry and lets the scroll view
                    // intercept again, finding it first if needed.
                    if (StickerClickListner != null)
                        StickerClickListner.onEditWhileMoving(view.getX(), view.getY(), view.getTop(), view.getLeft(), view.getHeight(), view.getWidth(), view.getRotation());
                    if (scrollview_parent == null)
                        setParent();
                    enableScrollScrolling();
                }
            } else if (view.getTag().equals("iv_scale")) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    if (scrollview_parent == null)
                        setParent();
                    disableScrollScrolling();
                    scale_orgX = event.getRawX();
                    scale_orgY = event.getRawY();
                    // Raw touch coordinates are relative to the screen, so the centre is estimated
                    // in screen terms. It adds the sticker's offset to its parent's position on
                    // screen, to compare with getRawX and getRawY.
                    int[] parentLocation = new int[2];
                    ((View) StickerView.this.getParent()).getLocationOnScreen(parentLocation);
                    // For example, with the parent on screen at (0,200), the sticker at x 100 and
                    // y 50, and 300 px square, the centre is (250,400).
                    centerX = parentLocation[0] + StickerView.this.getX() + StickerView.this.getWidth() / 2f;
                    centerY = parentLocation[1] + StickerView.this.getY()
                            + StickerView.this.getHeight() / (float) 2;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    int padding = convertDpToPixel(BUTTON_SIZE_DP, getContext()) / 2;
                    // Angle in degrees between the finger's latest movement and the line from the
                    // centre through the previous touch. Only movement within 25° of that line,
                    // outward (near 0) or inward (near 180), counts as scaling.
                    double angle = Math.abs(Math.atan2(event.getRawY() - scale_orgY, event.getRawX() - scale_orgX)
                            - Math.atan2(scale_orgY - centerY, scale_orgX - centerX)) * 180 / Math.PI;
                    double length1 = getLength(centerX, centerY, scale_orgX, scale_orgY);
                    double length2 = getLength(centerX, centerY, event.getRawX(), event.getRawY());
                    // The finger has moved farther from the centre, so the sticker grows, but only
                    // while both dimensions are below the maximum plus padding.
                    if (length2 > length1 && (angle < 25 || Math.abs(angle - 180) < 25)) {
                        if (getWidth() < AppState.Companion.getMaxWidth() + padding
                                && getHeight() < AppState.Companion.getMaxHeight() + padding) {
                            // The step is the larger of |dx| and |dy|, rounded, and is added to
                            // both width and height. For example, dx 12.4 and dy -5 add 12 to
                            // each.
                            double distance = Math.round(Math.max((double) Math.abs(event.getRawX() - scale_orgX),
                                    (double) Math.abs(event.getRawY() - scale_orgY)));
                            StickerView.this.getLayoutParams().width = (int) (StickerView.this.getLayoutParams().width + distance);
                            StickerView.this.getLayoutParams().height = (int) (StickerView.this.getLayoutParams().height + distance);
                            onScaling(true);
                        } else {
                            // Returns before scale_orgX and scale_orgY are updated, so the next
                            // move is measured from the older point.
                            return true;
                        }
                    } else if (length2 < length1 && (angle < 25 || Math.abs(angle - 180) < 25)) {
                        // Shrinking stops once either dimension is 40 px or less. A step can still
                        // pass below that, for example 45 - 12 = 33.
                        if (getWidth() > 40 && getHeight() > 40) {
                            double distance = Math.round(Math.max((double) Math.abs(event.getRawX() - scale_orgX),
                                    (double) Math.abs(event.getRawY() - scale_orgY)));
                            StickerView.this.getLayoutParams().width = (int) (StickerView.this.getLayoutParams().width - distance);
                            StickerView.this.getLayoutParams().height = (int) (StickerView.this.getLayoutParams().height - distance);
                            onScaling(false);
                        }
                    }
                    scale_orgX = event.getRawX();
                    scale_orgY = event.getRawY();
                    // The layout params were changed in place, so requestLayout is needed to
                    // measure the sticker again.
                    postInvalidate();
                    requestLayout();
                } else if (action == MotionEvent.ACTION_UP) {
                    if (StickerClickListner != null)
                        StickerClickListner.onEditWhileMoving(getX(), getY(), getTop(), getLeft(), getHeight(), getWidth(), getRotation());
                    if (scrollview_parent == null)
                        setParent();
                    enableScrollScrolling();
                }
            } else if (view.getTag().equals("iv_flip")) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    double statusBarOffset = 0;
                    // This centre uses the parent's position inside its own parent plus the system
                    // status bar height, not getLocationOnScreen as scaling does. If the status
                    // bar dimension is not found, the offset stays 0.
                    centerX = StickerView.this.getX() + ((View) StickerView.this.getParent()).getX() + StickerView.this.getWidth() / (float) 2;
                    int height = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (height > 0) {
                        statusBarOffset = getResources().getDimensionPixelSize(height);
                    }
                    centerY = StickerView.this.getY() + ((View) StickerView.this.getParent()).getY() + statusBarOffset + StickerView.this.getHeight() / (float) 2;
                } else if (action == MotionEvent.ACTION_MOVE) {
                    // atan2 returns -180 to 180 degrees, with screen y pointing down. A finger
                    // straight right of the centre gives 0, so rotation becomes -130; a finger
                    // straight below gives 90, so rotation becomes -40.
                    double tempAngle = Math.atan2(event.getRawY() - centerY, event.getRawX() - centerX) * 180 / Math.PI;
                    setRotation((float) tempAngle - 130);
                } else if (action == MotionEvent.ACTION_UP) {
                    Toast.makeText(getContext(), "" + getRotation(), Toast.LENGTH_SHORT).show();
                    if (StickerClickListner != null)
                        StickerClickListner.onEditWhileMoving(getX(), getY(), getTop(), getLeft(), getHeight(), getWidth(), getRotation());
                    // After rotating, a rotation below 45 caps the width at maxWidth plus half of
                    // 55 dp. For example, at 480 dpi with maxWidth 1000, a width over 1082 becomes
                    // 1082.
                    int myPad = convertDpToPixel(55, getContext()) / 2;
                    if (getRotation() < 45) {
                        if (getWidth() - myPad > AppState.Companion.getMaxWidth()) {
                            StickerView.this.getLayoutParams().width = AppState.Companion.getMaxWidth() + myPad;
                            StickerView.this.invalidate();
                            StickerView.this.requestLayout();
                        }
                    }
                }
            } else if (view.getTag().equals("iv_width")) {
                int action = event.getAction();
                // Records the pivot, the sticker position and the raw touch that the MOVE branches
                // measure from.
                if (action == MotionEvent.ACTION_DOWN) {
                    oldPivotX = getPivotX();
                    downY = getY();
                    downX = getX();
                    onClickedRawY = event.getRawY();
                    onClickedRawx = event.getRawX();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    int selfPadding = convertDpToPixel(90, getContext());
                    int myPad = convertDpToPixel(55, getContext()) / 2;
                    initWidth = (int) event.getRawX();
                    int padding;
                    // Each resize branch applies only within its own rotation band. The clamp
                    // expression reduces to max + myPad: for example, with max 1000 and pad 82, a
                    // distance of 1200 becomes 1082, and a distance of 50 is raised to 80.
                    if (getWidth() - myPad <= AppState.Companion.getMaxWidth() && getWidth() >= 80 && getRotation() < 45 && getRotation() > -40) {
                        padding = (int) Math.abs(initWidth - downX);
                        if (padding > AppState.Companion.getMaxWidth()) {
                            padding = padding - (padding - AppState.Companion.getMaxWidth()) + myPad;
                        }
                        if (padding < 80) {
                            padding = 80;
                        }
                        StickerView.this.getLayoutParams().width = padding;
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    initheight = (int) event.getRawY();
                    // In the [45,80) band, the new width is the vertical distance from the finger
                    // to the sticker's Y at DOWN, capped by maxHeight.
                    if (getWidth() - myPad <= AppState.Companion.getMaxHeight() && getWidth() >= 80 && getRotation() >= 45 && getRotation() < 80) {
                        padding = (int) Math.abs(initheight - downY);
                        if (padding > AppState.Companion.getMaxHeight()) {
                            padding = padding - (padding - AppState.Companion.getMaxHeight()) + myPad;
                        }
                        if (padding < 80) {
                            padding = 80;
                        }
                        StickerView.this.getLayoutParams().width = padding;
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    // The same offset is subtracted from both the current and the reference Y, and
                    // the reference is reset to the raw Y each move, so the offsets cancel. For
                    // example, a move from 600 to 620 with width 300 gives 280, because moving
                    // down shrinks.
                    if (getWidth() - myPad <= AppState.Companion.getMaxHeight() && getWidth() >= 80 && getRotation() <= -40 && getRotation() > -140) {
                        double stasbarHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                                "android");
                        if (resourceId > 0) {
                            stasbarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        initheight = (int) (event.getRawY() - convertDpToPixel(106, getContext()) / 2 - stasbarHeight);
                        onClickedRawY = (int) (onClickedRawY - convertDpToPixel(106, getContext()) / 2 -
                                stasbarHeight);
                        int temp = (int) Math.abs(onClickedRawY - initheight);
                        if (initheight > onClickedRawY) {
                            temp = Math.abs(getWidth() - temp);
                        } else {
                            temp = Math.abs(getWidth() + temp);
                        }
                        if (temp > AppState.Companion.getMaxHeight()) {
                            temp = temp - (temp - AppState.Companion.getMaxHeight()) + myPad;
                        }
                        if (temp < 80) {
                            temp = 80;
                        }
                        StickerView.this.getLayoutParams().width = temp;
                        onClickedRawY = event.getRawY();
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    @SuppressLint("DefaultLocale") String stickerWidth = "onTouch: " + getWidth();
                    Log.i("stickerWidth", stickerWidth);
                    // In the (-225,-140] band, moving the finger right by d shrinks the width by d
                    // and moving left grows it. The reference then moves to this event.
                    if (getWidth() - myPad <= AppState.Companion.getMaxWidth() && getWidth() >= 80 && getRotation() <= -140 && getRotation() > -225) {
                        padding = (int) Math.abs(onClickedRawx - initWidth);
                        if (initWidth > onClickedRawx) {
                            padding = Math.abs(getWidth() - padding);
                            @SuppressLint("DefaultLocale") String onclickedrawx = "onTouchonclickedrawx: " + onClickedRawx;
                            Log.i("stickerWidth", onclickedrawx);
                            Log.i("stickerWidth", "onTouchoninitWidth: " + initWidth);
                        } else {
                            padding = Math.abs(getWidth() + padding);
                        }
                        if (padding > AppState.Companion.getMaxWidth()) {
                            padding = padding - (padding - AppState.Companion.getMaxWidth()) + myPad;
                        }
                        if (padding < 80) {
                            padding = 80;
                        }
                        StickerView.this.getLayoutParams().width = padding;
                        onClickedRawx = event.getRawX();
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    // In the (-310,-225] band, the new width is the distance from the adjusted raw
                    // Y to the sticker's Y at DOWN.
                    if (getWidth() - myPad <= AppState.Companion.getMaxHeight() && getWidth() >= 80 && getRotation() <= -225 && getRotation() > -310) {
                        int stasbarHeight = 0;
                        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            stasbarHeight = getResources().getDimensionPixelSize(resourceId);
                        }
                        initheight = (int) ((int) event.getRawY() - stasbarHeight - convertDpToPixel(90, getContext())
                                / 2);
                        padding = (int) Math.abs(initheight - downY);
                        if (padding > AppState.Companion.getMaxHeight()) {
                            padding = padding - (padding - AppState.Companion.getMaxHeight()) + myPad;
                        }
                        if (padding < 80) {
                            padding = 80;
                        }
                        StickerView.this.getLayoutParams().width = padding;
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    // By default the pivot sits at the centre, so a width change of Δ moves it by
                    // Δ/2. For example, going from 300 to 360 wide gives 30, which the drag code
                    // then subtracts.
                    pivotX = getPivotX() - oldPivotX;
                } else if (action == MotionEvent.ACTION_UP) {
                    // At the end of a width resize, reports the touched view's geometry to the
                    // listener.
                    if (StickerClickListner != null)
                        StickerClickListner.onEditWhileMoving(view.getX(), view.getY(), view.getTop(), view.getLeft(), view.getHeight(), view.getWidth(), view.getRotation());
                }
            } else if (view.getTag().equals("iv_height")) {
                int action = event.getAction();
                // Records the starting height, position, pivot and raw touch for the height MOVE
                // branches.
                if (action == MotionEvent.ACTION_DOWN) {
                    initheight = getHeight();
                    downY = getY();
                    downX = getX();
                    oldPivotY = getPivotY();
                    onClickedRawY = event.getRawY();
                    onClickedRawx = event.getRawX();
                } else if (action == MotionEvent.ACTION_MOVE) {
                    double stasbarHeight = 0;
                    final int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                            "android");
                    if (resourceId > 0) {
                        stasbarHeight = getResources().getDimensionPixelSize(resourceId);
                    }
                    // Half of 56 dp is the padding used for clamping, and half of 90 dp is
                    // subtracted with the status bar height from raw Y.
                    int myPadborder = convertDpToPixel(56, getContext()) / 2;
                    int selfp = convertDpToPixel(90, getContext()) / 2;
                    int temp;
                    // In the (-40,51) band, the height is the distance from the adjusted raw Y to
                    // the sticker's Y at DOWN, kept between 80 and maxHeight plus padding.
                    if (getHeight() - myPadborder <= AppState.Companion.getMaxHeight() && getHeight() >= 80 && getRotation() < 51 && getRotation() > -40) {
                        initheight = (int) ((int) event.getRawY() - stasbarHeight - selfp);
                        temp = (int) Math.abs(initheight - downY);
                        if (temp > AppState.Companion.getMaxHeight()) {
                            temp = temp - (temp - AppState.Companion.getMaxHeight()) + myPadborder;
                        }
                        if (temp < 80) {
                            temp = 80;
                        }
                        StickerView.this.getLayoutParams().height = temp;
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    // In the (-140,-40] band, the height comes from the horizontal distance
                    // between the raw X and the sticker's X at DOWN, capped by maxWidth.
                    if (getHeight() - myPadborder <= AppState.Companion.getMaxWidth() && getHeight() >= 80 && getRotation() <= -40 && getRotation() > -140) {
                        initheight = (int) event.getRawX();
                        temp = (int) Math.abs(initheight - downX);
                        if (temp > AppState.Companion.getMaxWidth()) {
                            temp = temp - (temp - AppState.Companion.getMaxWidth()) + myPadborder;
                        }
                        if (temp < 80) {
                            temp = 80;
                        }
                        StickerView.this.getLayoutParams().height = temp;
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    initheight = (int) event.getRawX();
                    // In the [-305,-240] band, moving right by d shrinks the height by d and
                    // moving left grows it. The cap applies only when temp - pad exceeds maxWidth,
                    // and then sets temp to maxWidth plus pad.
                    if (getHeight() - myPadborder <= AppState.Companion.getMaxWidth() && getHeight() >= 80 && getRotation() <= -240 && getRotation() >= -305) {
                        temp = (int) Math.abs(onClickedRawx - initheight);
                        if (initheight > onClickedRawx) {
                            temp = Math.abs(getHeight() - temp);
                        } else {
                            temp = Math.abs(getHeight() + temp);
                        }
                        if (temp - myPadborder > AppState.Companion.getMaxWidth()) {
                            temp = temp - (temp - AppState.Companion.getMaxWidth()) + myPadborder;
                        }
                        if (temp < 80) {
                            temp = 80;
                        }
                        StickerView.this.getLayoutParams().height = temp;
                        onClickedRawx = event.getRawX();
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    // In the (-240,-140] band, moving down shrinks the height and moving up grows
                    // it. The reference is offset the same way as the current Y and then reset, so
                    // only the raw change counts.
                    if (getHeight() - myPadborder <= AppState.Companion.getMaxHeight() && getHeight() >= 80 && getRotation() <= -140 && getRotation() > -240) {
                        initheight = (int) (event.getRawY() - selfp - stasbarHeight);
                        onClickedRawY = (int) (onClickedRawY - selfp - stasbarHeight);
                        temp = (int) Math.abs(onClickedRawY - initheight);
                        if (initheight > onClickedRawY) {
                            temp = Math.abs(getHeight() - temp);
                        } else {
                            temp = Math.abs(getHeight() + temp);
                        }
                        if (temp > AppState.Companion.getMaxHeight()) {
                            temp = temp - (temp - AppState.Companion.getMaxHeight()) + myPadborder;
                        }
                        if (temp < 80) {
                            temp = 80;
                        }
                        StickerView.this.getLayoutParams().height = temp;
                        onClickedRawY = (event.getRawY());
                        StickerView.this.invalidate();
                        StickerView.this.requestLayout();
                    }
                    // Records the pivot shift that vertical dragging subtracts. For example, a
                    // height going from 200 to 260 gives 30.
                    pivotY = getPivotY() - oldPivotY;
                } else if (action == MotionEvent.ACTION_UP) {
                    // At the end of a height resize, reports the touched view's geometry to the
                    // listener.
                    if (StickerClickListner != null)
                        StickerClickListner.onEditWhileMoving(view.getX(), view.getY(), view.getTop(), view.getLeft(), view.getHeight(), view.getWidth(), view.getRotation());
                }
            }
            // Consumes every event so the listener keeps receiving MOVE and UP for the gesture
            // that began on DOWN.
            return true;
        }
    };

    /**
     * Callbacks from the sticker to its owner: a single tap, a deletion, and the end of a drag,
     * scale, rotate or resize.
     */
    public interface StickerClickListner {
        void singleTapOnSticker(StickerView stickerView);

        void ondeleteSticker(View view);

        /**
         * Arguments arrive in the order x, y, top, left, height, width, rotation, with top before
         * left.
         */
        void onEditWhileMoving(float x, float y, float top, float left, int height, int width, float rotation);
    }
}
