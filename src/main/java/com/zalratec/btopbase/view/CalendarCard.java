/*
 * Draws a month grid of six weeks by seven days and lets the user pick a date range by tapping.
 * fillDate builds Row and Cell objects for the shown month, onSizeChanged derives a square cell
 * size, and onDraw has each row draw its cells with the shared paints. A tap in onTouchEvent
 * becomes a column and row, measureClickCell looks up the cell, onItemClick moves beginDate and
 * endDate, the listener is told, and update rebuilds and redraws. The range fields are static, so
 * every CalendarCard in the process shares one selection.
 */
package com.zalratec.btopbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.zalratec.btopbase.R;
import com.zalratec.btopbase.utils.DateUtil;

public class CalendarCard extends View {
	protected String TAG = "BTop::" + getClass().getSimpleName();
	/**
	 * Written by the static setters and by onItemClick; null means that end of the range is not
	 * chosen yet.
	 */
	private static CustomDate beginDate;
	private static CustomDate endDate;
	
	protected static final int TOTAL_COL = 7; // 7列
	protected static final int TOTAL_ROW = 6; // 6行
	/**
	 * Set only in initDate, and used as the lower bound for selectable days and for graying past
	 * days.
	 */
	protected CustomDate today;

	protected Paint mCirclePaint; // 绘制圆形的画笔
	protected Paint mRectPaint;
	protected Paint mTextPaint; // 绘制文本的画笔

	protected int mViewWidth; // 视图的宽度
	protected int mViewHeight; // 视图的高度
	protected float mCellSpace; // 单元格的间隔
	protected int touchSlop; // 认为是滑动的临界点

	protected float mDownX, mDownY; // 按下时的x,y坐标

	/**
	 * Vertical shift of the grid used by every draw and by touch mapping; onSizeChanged sets it to
	 * zero, so row 0 starts at the top edge.
	 */
	protected float OFFSET_Y;

	// 行列的留白
	protected static final float BLANKING_COL = 0.5f;
	protected static final float BLANKING_ROW = 0.5f;

	protected Row[] rows = new Row[TOTAL_ROW]; // 行数组，每个元素代表一行
	protected String[] weekdayName = new String[] { "Su", "Mo", "To", "We", "Th", "Fr", "Sa" }; // 显示的星期格式

	protected CustomDate mShowDate; // 自定义的日期，包括year,month,day

	// 点击选中的Cell回调接口
	protected OnCellClickListener mCellClickListener;
	protected boolean callBackCellSpace;

	enum State {
		TODAY, CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, UNREACH_DAY
	}

	public CalendarCard(Context context) {
		super(context);
		init(context);
	}

	public CalendarCard(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CalendarCard(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public CalendarCard(Context context, OnCellClickListener listener) {
		super(context);
		mCellClickListener = listener;
		init(context);
	}

	public CalendarCard(Context context, OnCellClickListener listener,
			CustomDate showDate) {
		super(context);
		mCellClickListener = listener;
		init(context, showDate);
	}

	/**
	 * Creates the paints, reads the platform touch slop for tap detection and fills the grid for
	 * the current month; unlike the other overload it also prepares mLinePaint.
	 */
	protected void init(Context context) {
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mRectPaint.setStyle(Paint.Style.FILL);
		mCirclePaint.setStyle(Paint.Style.STROKE);
		mCirclePaint.setColor(Color.parseColor("#33cc98"));
		mRectPaint.setColor(Color.parseColor("#33cc98"));

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mLinePaint = new Paint();
		mLinePaint.setColor(context.getResources().getColor(R.color.material_grey_600));
		mLinePaint.setAntiAlias(true);
		mLinePaint.setStrokeWidth(3f);
		initDate();
	}

	/**
	 * The given date is kept by reference, so leftSlide and rightSlide later change the caller's
	 * CustomDate object.
	 */
	protected void init(Context context, CustomDate date) {
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint.setStyle(Paint.Style.STROKE);
		mRectPaint.setStyle(Paint.Style.FILL);
		mCirclePaint.setColor(Color.parseColor("#33cc98"));
		mRectPaint.setColor(Color.parseColor("#33cc98"));

		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		initDate(date);
	}

	protected void initDate() {
		mShowDate = new CustomDate();
		today = new CustomDate(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getCurrentMonthDay());
		fillDate();
	}

	public void initDate(CustomDate date) {
		mShowDate = date;
		today = new CustomDate(DateUtil.getYear(), DateUtil.getMonth(), DateUtil.getCurrentMonthDay());
		fillDate();
	}

	public static void setBeginDate(CustomDate beginDate) {
		CalendarCard.beginDate = beginDate;
	}

	public static void setEndDate(CustomDate endDate) {
		CalendarCard.endDate = endDate;
	}

	/**
	 * Draws the label DateUtil.getMonthEn gives for the shown month in gray, centered on x = 0.6
	 * cells and placed about one cell down; it resets the shared text size to a third of a cell.
	 */
	protected void drawWeekDay(Canvas canvas) {
		mTextPaint.setColor(Color.GRAY);
		mTextPaint.setTextSize(mCellSpace / 3);
		canvas.drawText(DateUtil.getMonthEn(mShowDate.getMonth()), 0.6f * mCellSpace - mTextPaint.measureText(DateUtil.getMonthEn(mShowDate.getMonth())) / 2, mCellSpace - mTextPaint.measureText(DateUtil.getMonthEn(mShowDate.getMonth()), 0, 1) / 2, mTextPaint);
	}

	/**
	 * Only cells of the shown month are created; earlier and later slots stay null. With
	 * firstDayWeek 3 and 30 days, positions 3 to 32 get days 1 to 30, so row 0 holds days 1 to 4
	 * in columns 3 to 6.
	 */
	protected void fillDate() {
		int monthDay = DateUtil.getCurrentMonthDay(); // 今天
		int lastMonthDays = DateUtil.getMonthDays(mShowDate.year,
				mShowDate.month - 1); // 上个月的天数
		int currentMonthDays = DateUtil.getMonthDays(mShowDate.year,
				mShowDate.month); // 当前月的天数
		int firstDayWeek = DateUtil.getWeekDayFromDate(mShowDate.year,
				mShowDate.month);
		// Today and future states are marked only when the shown month is the current one; in any
		// other month every day stays CURRENT_MONTH_DAY.
		boolean isCurrentMonth = DateUtil.isCurrentMonth(mShowDate);
		int day = 0;
		for (int j = 0; j < TOTAL_ROW; j++) {
			rows[j] = new Row(j);
			for (int i = 0; i < TOTAL_COL; i++) {
				// Cells are numbered row by row, so row 2 column 4 is position 18.
				int position = i + j * TOTAL_COL; // 单元格位置
				// 这个月的
				if (position >= firstDayWeek
						&& position < firstDayWeek + currentMonthDays) {
					day++;
					rows[j].cells[i] = new Cell(
							CustomDate.modifiDayForObject(mShowDate, day),
							State.CURRENT_MONTH_DAY, i, j);
					// These checks run after the plain cell is built, so a match replaces it.
					if (isCurrentMonth && day == monthDay) { // 如果是今天
						CustomDate date = CustomDate.modifiDayForObject(
								mShowDate, day);
						rows[j].cells[i] = new Cell(date, State.TODAY, i, j);
					}
					if (isCurrentMonth && day > monthDay) { // 如果比这天大，那么就是还未到达的天数
						CustomDate date = CustomDate.modifiDayForObject(
								mShowDate, day);
						rows[j].cells[i] = new Cell(date, State.UNREACH_DAY, i, j);
					}
				}
			}
		}

		// Fires on every rebuild, including the one after each tap and each slide.
		if (mCellClickListener != null) {
			mCellClickListener.changeDate(mShowDate);
		}
	}

	public void setCellClickListener(OnCellClickListener cellClickListener) {
		mCellClickListener = cellClickListener;
	}

	public interface OnCellClickListener {
		void clickDate(CustomDate date, CustomDate beginDate, CustomDate endDate); // 回调点击的日期

		void changeDate(CustomDate date); // 回调改变的日期
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < TOTAL_ROW; i++) {
			if (rows[i] != null) {
				rows[i].drawCells(canvas);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mViewWidth = w;
		mViewHeight = h;
		// Both divisions are integer divisions, and min keeps the whole grid inside the view. At
		// 1080x600 the result is min(100, 154) = 100, so 6 rows need 600 px and all rows fit.
		mCellSpace = Math.min(mViewHeight / TOTAL_ROW, mViewWidth / TOTAL_COL);
		if (!callBackCellSpace) {
			callBackCellSpace = true;
		}
		OFFSET_Y = 0 * mCellSpace;

		// 字体大小
		mTextPaint.setTextSize(mCellSpace * 0.35f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true for every action so the view keeps receiving the gesture through ACTION_UP.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: { // 如果手指按下
			mDownX = event.getX();
			mDownY = event.getY();
			break;
		}
		case MotionEvent.ACTION_UP: { // 如果手指离开屏幕
			float disX = event.getX() - mDownX;
			float disY = event.getY() - mDownY;
			// 如果手指没有移动，说明是一次点击
			if (!(mDownY < OFFSET_Y)
					&& Math.abs(disX) < touchSlop && Math.abs(disY) < touchSlop) {
				// With a 100 px cell, a press at (250, 130) maps to column 2, row 1.
				int col = (int) (mDownX / mCellSpace);
				int row = (int) ((mDownY - OFFSET_Y) / mCellSpace);
				// Slots outside the month hold null, so a tap on one fails inside
				// measureClickCell; the catch logs it and the touch is still consumed.
				try {
					measureClickCell(col, row);
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, "onTouchEvent: " + e.toString());
				}
			}
			break;
		}
		default:
			break;
		}
		return true;
	}

	/**
	 * 计算点击的Cell
	 */
	protected void measureClickCell(int col, int row) {
		// Only the upper bounds are checked; a press below the sixth row is ignored here.
		if (col >= TOTAL_COL || row >= TOTAL_ROW)
			return;
		// update() rebuilds every row after the tap, so the tapped cell itself is not kept.
		if (rows[row] != null) {
			CustomDate date = rows[row].cells[col].date;
			// Writes the column into the CustomDate held by the cell before it is handed on.
			date.week = col;
			onItemClick(date);
			if (mCellClickListener != null) {
				mCellClickListener.clickDate(date, beginDate, endDate);
			}
			update();
		}
	}

	/**
	 * Days before today are ignored as range starts. With nothing chosen, a tap on today or later
	 * sets begin; a later tap sets end, while an earlier one moves begin instead; with both set,
	 * any tap on today or later starts over with a new begin and no end.
	 */
	protected void onItemClick(CustomDate date) {
		if (beginDate == null) {
			if (date.getTimeMillis() >= today.getTimeMillis()) {
				beginDate = date;
			}
		} else if (endDate == null) {
			if (date.getTimeMillis() > beginDate.getTimeMillis()) {
				endDate = date;
			} else if (date.getTimeMillis() >= today.getTimeMillis()) {
				beginDate = date;
			}
		} else {
			if (date.getTimeMillis() >= today.getTimeMillis()) {
				beginDate = date;
				endDate = null;
			}
		}
	}

	/**
	 * One week of the grid; cells stays null where no day of the month falls.
	 */
	protected class Row {
		Row(int j) {
			this.j = j;
		}

		public Cell[] cells = new Cell[TOTAL_COL];
		public int j;

		// 绘制单元格
		public void drawCells(Canvas canvas) {
			for (Cell cell : cells) {
				if (cell != null) {
					cell.drawSelf(canvas);
				}
			}
		}
	}

	/**
	 * 单元格
	 */
	protected class Cell {
		public Cell(CustomDate date, State state, int i, int j) {
			this.date = date;
			this.state = state;
			this.i = i;
			this.j = j;
		}

		public CustomDate date;
		public State state;
		public int i;
		public int j;

		/**
		 * Layers are painted in order: text color by past or not, an outline ring for today, a
		 * filled circle under the begin day, then the range band on top, and the day number last
		 * so it stays visible. A day in the range gets white text whatever color was set before.
		 */
		public void drawSelf(Canvas canvas) {
			if (date.getTimeMillis() < today.getTimeMillis()) {
				mTextPaint.setColor(Color.GRAY);
			} else if (DateUtil.isToday(date)) { // 如果是今天
				mTextPaint.setColor(Color.BLACK);
				drawCircle(i, j, canvas, mCirclePaint);
			} else {
				mTextPaint.setColor(Color.BLACK);
			}
			if (beginDate != null) {
				if (date.getTimeMillis() == beginDate.getTimeMillis()) {
					drawCircle(i, j, canvas, mRectPaint);
					mTextPaint.setColor(Color.WHITE);
				}
			}
			// Inside the range the begin cell gets a left rounded cap, the end cell a right cap
			// and days between a plain band, so the pieces join into one bar.
			if (DateUtil.isBetweenBeginEnd(beginDate, endDate, date)) {
				if (date.getTimeMillis() == beginDate.getTimeMillis()) {
					drawBeginHalfCircle(i, j, canvas);
				} else if (date.getTimeMillis() == endDate.getTimeMillis()) {
					drawEndHalfCircle(i, j, canvas);
				} else {
					drawRect(i, j, canvas);
				}
				mTextPaint.setColor(Color.WHITE);
			}
			drawText(i, j, date.day + "", canvas);
		}
	}

	protected void drawText(int i, int j, String content, Canvas canvas) {
		// Centers the text on the cell horizontally; the baseline sits at 0.7 of the cell, raised
		// by half the width of the first character, so a 100 px cell in row 0 puts it just above y
		// = 70.
		float x = (i + 0.5f) * mCellSpace - mTextPaint
				.measureText(content) / 2;
		float y = (float) ((j + 0.7) * mCellSpace + OFFSET_Y - mTextPaint
				.measureText(content, 0, 1) / 2);
		canvas.drawText(content, x, y, mTextPaint);
	}

	protected void drawCircle(int i, int j, Canvas canvas, Paint paint) {
		float x = mCellSpace * (i + 0.5f);
		float y = (j + 0.5f) * mCellSpace + OFFSET_Y;
		// A third of the cell, so the ring leaves a margin of about a sixth on each side.
		float radius = mCellSpace / 3;

		canvas.drawCircle(x, y, radius, paint);
	}

	protected void drawRect(int i, int j, Canvas canvas) {
		float left = i * mCellSpace;
		// The band is inset by an eighth of a cell at top and bottom; with a 100 px cell it spans
		// y 12.5 to 87.5 in row 0.
		float top = j * mCellSpace + mCellSpace / 8 + OFFSET_Y;
		float right = (i + 1) * mCellSpace;
		float bottom = (j + 1) * mCellSpace - mCellSpace / 8 + OFFSET_Y;
		canvas.drawRect(left, top, right, bottom, mRectPaint);
	}

	/**
	 * The radius of 3/8 cell equals half the band height, so the circle exactly fills the band;
	 * with a 100 px cell it is centered 37.5 px from the left edge and the rectangle runs from
	 * that center to the right edge, leaving only the left side round.
	 */
	protected void drawBeginHalfCircle(int i, int j, Canvas canvas) {
		float radius = mCellSpace * 3 / 8;
		float x = i * mCellSpace + radius;
		float y = j * mCellSpace + mCellSpace / 8 + OFFSET_Y + radius;
		canvas.drawCircle(x, y, radius, mRectPaint);

		float left = i * mCellSpace + radius;
		float top = j * mCellSpace + mCellSpace / 8 + OFFSET_Y;
		float right = (i + 1) * mCellSpace;
		float bottom = (j + 1) * mCellSpace - mCellSpace / 8 + OFFSET_Y;
		canvas.drawRect(left, top, right, bottom, mRectPaint);
	}

	/**
	 * Mirror of drawBeginHalfCircle: the circle touches the right edge and the rectangle runs from
	 * the left edge to its center.
	 */
	protected void drawEndHalfCircle(int i, int j, Canvas canvas) {
		float radius = mCellSpace * 3 / 8;
		float x = (i + 1) * mCellSpace - radius;
		float y = (j + 1) * mCellSpace - mCellSpace / 8 + OFFSET_Y - radius;
		canvas.drawCircle(x, y, radius, mRectPaint);

		float left = i * mCellSpace;
		float top = j * mCellSpace + mCellSpace / 8 + OFFSET_Y;
		float right = (i + 1) * mCellSpace - radius;
		float bottom = (j + 1) * mCellSpace - mCellSpace / 8 + OFFSET_Y;
		canvas.drawRect(left, top, right, bottom, mRectPaint);
	}

	private Paint mLinePaint;

	/**
	 * Hatches one cell: four lines from the left edge to the top edge, the diagonal from top right
	 * to bottom left, and four lines from the right edge to the bottom edge, stepped a fifth of a
	 * cell apart.
	 */
	protected void drawLines(int i, int j, Canvas canvas) {
		float left = i * mCellSpace;
		float top = j * mCellSpace + OFFSET_Y;
		float right = left + mCellSpace;
		float bottom = top + mCellSpace;
		float offsetMax = mCellSpace / 5;
		float offset1 = 1 * offsetMax;
		float offset2 = 2 * offsetMax;
		float offset3 = 3 * offsetMax;
		float offset4 = 4 * offsetMax;
		// Most Left
		float x1 = left;
		float y1 = top + offset1;
		float x2 = left + offset1;
		float y2 = top;
		float x3 = left;
		float y3 = top + offset2;
		float x4 = left + offset2;
		float y4 = top;
		float x5 = left;
		float y5 = top + offset3;
		float x6 = left + offset3;
		float y6 = top;
		float x7 = left;
		float y7 = top + offset4;
		float x8 = left + offset4;
		float y8 = top;
		// Diagonal
		float xD1 = right;
		float yD1 = top;
		float xD2 = left;
		float yD2 = bottom;
		// From right edge to bottom
		float xR1 = right;
		float yR1 = top + offset1;
		float xR2 = left + offset1;
		float yR2 = bottom;
		float xR3 = right;
		float yR3 = top + offset2;
		float xR4 = left + offset2;
		float yR4 = bottom;
		float xR5 = right;
		float yR5 = top + offset3;
		float xR6 = left + offset3;
		float yR6 = bottom;
		float xR7 = right;
		float yR7 = top + offset4;
		float xR8 = left + offset4;
		float yR8 = bottom;
		canvas.drawLines(new float[] { x1, y1, x2, y2,
				x3, y3, x4, y4,
				x5, y5, x6, y6,
				x7, y7, x8, y8,
				xD1, yD1, xD2, yD2,
				xR1, yR1, xR2, yR2,
				xR3, yR3, xR4, yR4,
				xR5, yR5, xR6, yR6,
				xR7, yR7, xR8, yR8 }, mLinePaint);
	}

	/**
	 * 向左滑动
	 */
	public void leftSlide() {
		// Changes mShowDate in place, wrapping January back to December of the previous year.
		if (mShowDate.month == 1) {
			mShowDate.month = 12;
			mShowDate.year -= 1;
		} else {
			mShowDate.month -= 1;
		}
		update();
	}

	/**
	 * 向右滑动
	 */
	public void rightSlide() {
		// Wraps December forward to January of the next year.
		if (mShowDate.month == 12) {
			mShowDate.month = 1;
			mShowDate.year += 1;
		} else {
			mShowDate.month += 1;
		}
		update();
	}

	/**
	 * fillDate must run before invalidate so onDraw sees the rebuilt rows.
	 */
	public void update() {
		fillDate();
		invalidate();
	}
}
