/*
 * Wraps a Canvas and a Paint with anchor-based drawing, where bit flags choose which point of an
 * image or string lies at (x, y); zero means top-left. It also wraps text to a width, with inline
 * escapes: a backslash, 'c' and six hex digits set the colour, and a backslash, 'b' and one
 * character fill a box. setSfText splits the text into strSfHintText and layout fields,
 * setSfTextLine picks the visible lines, and drawTextArea runs both, then draws each line with
 * drawFaceString. Colour, alpha and style are set on the one shared Paint and stay in effect for
 * later calls.
 */
package com.belsanex.landlords;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public class CGraphics {
	/**
	 * Anchor bits can be combined, for example ALIGN_MID_H | ALIGN_BOTTOM for bottom-centre; if
	 * both horizontal bits are set, drawImage centres but drawRegion aligns right, because they
	 * test the bits in opposite order.
	 */
	final static byte ALIGN_RIGHT = 0x01;
	final static byte ALIGN_BOTTOM = 0x02;
	final static byte ALIGN_MID_H = 0x04;
	final static byte ALIGN_MID_V = 0x08;
	/**
	 * Shared by every draw call, so setColor, setAlpha and setStyle made by one method affect all
	 * later drawing.
	 */
	Paint p = null;
	Canvas g = null;

	final byte TRANS_NONE = 0;// 顺时针旋转 0 度
	final byte TRANS_ROT90 = 1;// 顺时针旋转 90 度
	final byte TRANS_ROT180 = 2;// 顺时针旋转 180 度
	final byte TRANS_ROT270 = 3;// 顺时针旋转 270 度
	final byte TRANS_MIRROR = 4;// 水平镜像
	final byte TRANS_MIRROR_ROT90 = 5;// 逆时针旋转 270 度再水平镜像
	final byte TRANS_MIRROR_ROT180 = 6;// 水平镜像 再逆时针旋转 180度 即垂直镜像
	final byte TRANS_MIRROR_ROT270 = 7;// 水平镜像再逆时针旋转270度为此值

	int screenWidth;
	int screenHeight;
	String strSfText = "";//对话框文本内容
	int iLines;//文本总行数
	/**
	 * setSfText writes one entry per wrapped line, so text must wrap to at most 100 lines or the
	 * array index goes out of bounds.
	 */
	String[] strSfHintText = new String[100];// 用于划分每行文本
	int iSfTextStartLine;//对话文本开始显示行数
	int iSfTextEndLine;//对话文本结束行数
	int iSfTextWidth;//对话文本行宽度
	int iSfTextHeight;//对话文本总高度
	int iSfTextPageHeight;//对话文本一页行高度
	int iSLines;//对话空闲最多显示行数
	int iLastLimit;
	int iCharWidth;// 单个字符宽
	int iCharHeight;// 单个字符高
	int iLineHeight;// 行高
	CGraphics() {
	}

	/**
	 * Character metrics come from the width of the square glyph '口' at the paint's current text
	 * size; height is taken equal to width, and the line height adds GameView.getY(2).
	 */
	CGraphics(Canvas canvas, Paint paint, int w, int h) {
		this.g = canvas;
		this.p = paint;
		this.screenWidth = w;
		this.screenHeight = h;
		iCharWidth = charWidth('口');
		iCharHeight = iCharWidth;
		iLineHeight = (int)(iCharHeight + GameView.getY(2));
	}

	public int charWidth(char c) {
		String aChar = "" + c;
		return (int) (p.measureText(aChar));
	}

	/**
	 * Undoes the canvas save made by setClip, so each setClip needs exactly one matching
	 * cleanClip.
	 */
	public void cleanClip() {
		g.restore();
	}

	/**
	 * Alpha is reset to 255 afterwards, not to whatever value it had before the call.
	 */
	void drawAlphaImage(Bitmap bitmap, float x, float y, int anchor, int alpha) {
		p.setAlpha(alpha);
		drawImage(bitmap, x, y, anchor);
		p.setAlpha(255);
	}

	public void drawColor(int color) {
		g.drawColor(color);
	}

	/**
	 * Draws each run of plain text, then applies the escape that follows it at the running x
	 * position. For "ab\cFF0000cd", "ab" is drawn, the colour becomes 0xFFFF0000 and i jumps past
	 * the six digits, so "cd" is drawn in red. getStringColor returns 0x2B2B2B instead of -1 for
	 * non-hex digits, so a malformed code still sets a colour. If fewer than six characters
	 * follow, color keeps its previous value (0 at first, so opaque black).
	 */
	void drawFaceString(String strText, float x, float y) {
		int color = 0, from = 0;
		float currentX = x;
		int length = strText.length();

		for (int i = 0; i < length; i++) {
			char c = strText.charAt(i);
			if (c == '\\') {
				if (i > 0) {
					drawSubstring(strText, from, i - from, currentX, y, 0);
					currentX += substringWidth(strText, from, i - from);
				}
				i++;
				if (i < length) {
					char code = strText.charAt(i);
					switch (code) {
					case 'c':
						String a = "";
						if (i + 6 < length) {
							a = strText.substring(i + 1, i + 7);
							color = getStringColor(a);
						}
						if (color != -1) {
							setColor(color | 0xFF000000);
							i += 6;
							from = i + 1;
						} else {
							from = i - 1;
						}
						break;
					case 'b':
						i++;
						char b = strText.charAt(i);
						fillRect(currentX, y, charWidth(b), iCharHeight);
						from = i + 1;
						break;
					default:
						from = i - 1;
						break;
					}
				}
			}
		}
		// from is still 0 only when no escape moved it, and then the whole string is drawn in one
		// call.
		if (from != 0) {
			if (from < length) {
				drawSubstring(strText, from, length - from, currentX, y, 0);
				currentX += substringWidth(strText, from, length - from);
			}
		} else {
			drawString(strText, x, y, 0);
		}
	}

	/**
	 * Offsets x and y by the bitmap's own size: half of it for the middle bits, all of it for
	 * right or bottom.
	 */
	void drawImage(Bitmap bitmap, float x, float y, int anchor) {
		if (bitmap == null)
			return;
		int bitmapW = bitmap.getWidth();
		int bitmapH = bitmap.getHeight();

		if ((anchor & ALIGN_MID_H) != 0) {
			x -= (bitmapW >> 1);
		} else if ((anchor & ALIGN_RIGHT) != 0) {
			x -= bitmapW;
		}
		if ((anchor & ALIGN_MID_V) != 0) {
			y -= (bitmapH >> 1);
		} else if ((anchor & ALIGN_BOTTOM) != 0) {
			y -= bitmapH;
		}

		g.drawBitmap(bitmap, x, y, p);
	}

	void drawImage(Bitmap bitmap, float x, float y, int anchor, int transform) {
		drawRegion(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
				transform, (int)x, (int)y, anchor);
	}

	/**
	 * Treats the bitmap as frmCnt equal frames side by side: 120 px wide with 4 frames gives imgW
	 * 30, and frame 2 starts at x 60; integer division drops any leftover pixels.
	 */
	void drawImageH(Bitmap bitmap, int frm, int frmCnt, float x, float y,
			int anchor, int transform) {
		int imgW = bitmap.getWidth() / frmCnt;
		drawRegion(bitmap, frm * imgW, 0, imgW, bitmap.getHeight(), transform,
				(int)x, (int)y, anchor);
	}

	/**
	 * Scales the whole bitmap into a w by h box; the anchor uses the box size, not the bitmap
	 * size.
	 */
	void drawImageRect(Bitmap bitmap, float x, float y, float w, float h,
			int anchor) {
		if (bitmap == null) {
			return;
		}
		if ((anchor & ALIGN_MID_H) != 0) {
			x -= w / 2;
		} else if ((anchor & ALIGN_RIGHT) != 0) {
			x -= w;
		}
		if ((anchor & ALIGN_MID_V) != 0) {
			y -= h / 2;
		} else if ((anchor & ALIGN_BOTTOM) != 0) {
			y -= h;
		}
		Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF dst = new RectF(x, y, x + w, y + h);
		g.drawBitmap(bitmap, src, dst, p);
	}

	/**
	 * Same as drawImageH but with the frames stacked vertically, so frm selects a row of height
	 * getHeight() / frmCnt.
	 */
	void drawImageV(Bitmap bitmap, int frm, int frmCnt, float x, float y,
			int anchor, int transform) {
		int imgW = bitmap.getWidth();
		int imgH = bitmap.getHeight() / frmCnt;
		drawRegion(bitmap, 0, frm * imgH, imgW, imgH, transform, (int)x, (int)y, anchor);
	}

	void drawLine(float x1, float y1, float x2, float y2) {
		g.drawLine(x1, y1, x2, y2, p);
	}

	void drawNinePatch(NinePatch np, float x, float y, float w, float h) {
		if (np != null) {
			RectF rect = new RectF(x, y, x+w, y+h);
			np.draw(g, rect);
		}
	}

	/**
	 * Digit images must be stored consecutively from index img for '0', so each character maps to
	 * img + (c - '0'), and str must hold only digits. Every digit is given the width of the '0'
	 * image: "305" with 20 px digits spans 60 px, and right alignment moves x left by 60. Returns
	 * that total width.
	 */
	float drawNumber(int img, String str, int limit, float x, float y, int align) {
		float w = (GameView.imgGame[img] .getWidth());
		float h = (GameView.imgGame[img] .getHeight());
		float iSpace = 0;
		int size = str.length();

		float fulW = (w + iSpace) * size;

		if ((align & ALIGN_RIGHT) != 0) {
			x -= fulW;
		} else if ((align & ALIGN_MID_H) != 0) {
			x -= fulW / 2;
		}
		if ((align & ALIGN_BOTTOM) != 0) {
			y -= h - GameView.getY(1);
		} else if ((align & ALIGN_MID_V) != 0) {
			y -= h / 2 - GameView.getY(1);
		}
		int start = 0;
		int idx;
		float iNumX = x;
		for (int i = start; i < size; i++)// 输出剩余的数字
		{
			idx = str.charAt(i) - '0';
			drawImage(GameView.imgGame[img + idx], iNumX, y, 0);
			iNumX += (w + iSpace);
		}
		return fulW;
	}

	/**
	 * Same layout as the previous method, but digit images come from the caller's array instead of
	 * GameView.imgGame.
	 */
	float drawNumber(Bitmap[] imgs, int img, String str, int limit, float x, float y,
			int align) {
		float w = (imgs[img] .getWidth());
		float h = (imgs[img] .getHeight());
		float iSpace = 0;
		int size = str.length();

		float fulW = (w + iSpace) * size;

		if ((align & ALIGN_RIGHT) != 0) {
			x -= fulW;
		} else if ((align & ALIGN_MID_H) != 0) {
			x -= fulW / 2;
		}
		if ((align & ALIGN_BOTTOM) != 0) {
			y -= h - GameView.getY(1);
		} else if ((align & ALIGN_MID_V) != 0) {
			y -= h / 2 - GameView.getY(1);
		}
		int start = 0;
		int idx;
		float iNumX = x;
		for (int i = start; i < size; i++)// 输出剩余的数字
		{
			idx = str.charAt(i) - '0';
			drawImage(imgs[img + idx], iNumX, y, 0);
			iNumX += (w + iSpace);
		}
		return fulW;
	}

	/**
	 * Leaves the shared paint in STROKE style.
	 */
	public void drawRect(float x, float y, float width, float height) {
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + width, y + height, p);
	}

	public void drawRect(int x, int y, int width, int height) {
		p.setStyle(Paint.Style.STROKE);
		g.drawRect(x, y, x + width, y + height, p);
	}

	/**
	 * The anchor is applied using the unrotated region size wSrc by hSrc, even though a 90 or 270
	 * degree turn swaps the width and height of the bitmap that is drawn.
	 */
	public final void drawRegion(Bitmap bitmap, int xSrc, int ySrc, int wSrc,
			int hSrc, int transform, float xDest, float yDest, int anchor) {

		if ((anchor & ALIGN_MID_V) != 0) {
			yDest -= hSrc / 2;
		} else if ((anchor & ALIGN_BOTTOM) != 0) {// 设置 yDest 为左上
			yDest -= hSrc;
		}

		if ((anchor & ALIGN_RIGHT) != 0) {
			xDest -= wSrc;
		} else if ((anchor & ALIGN_MID_H) != 0) {// 设置 xDest 为左
			xDest -= wSrc / 2;
		}

		Matrix matrix = new Matrix();
		Matrix mtxflip = new Matrix();
		// The matrix negates x, a horizontal mirror; createBitmap shifts the transformed content
		// back to the origin of the new bitmap.
		float[] mEffectMatrix = { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
		mtxflip.setValues(mEffectMatrix);

		switch (transform) {
		case TRANS_NONE:
			break;
		case TRANS_ROT90:
			// Rotation is about the region's centre, computed with integer division.
			matrix.setRotate(90, wSrc / 2, hSrc / 2);
			break;
		case TRANS_ROT180:
			matrix.setRotate(180, wSrc / 2, hSrc / 2);
			break;
		case TRANS_ROT270:
			matrix.setRotate(270, wSrc / 2, hSrc / 2);
			break;
		case TRANS_MIRROR:
			matrix.postConcat(mtxflip);
			break;
		case TRANS_MIRROR_ROT90:
			matrix.postConcat(mtxflip);
			matrix.postRotate(90, wSrc / 2, hSrc / 2);
			break;
		case TRANS_MIRROR_ROT180:
			matrix.postConcat(mtxflip);
			matrix.postRotate(180, wSrc / 2, hSrc / 2);
			break;
		case TRANS_MIRROR_ROT270:
			matrix.postConcat(mtxflip);
			matrix.postRotate(270, wSrc / 2, hSrc / 2);
			break;

		}

		// The rotation or mirror set above is applied while copying; setTranslate then places
		// the copy at the destination.
		// createBitmap copies the source region on every call.
		Bitmap MyBitmap = Bitmap.createBitmap(bitmap, xSrc, ySrc, wSrc, hSrc,
				matrix, true);
		matrix.setTranslate(xDest, yDest);
		g.drawBitmap(MyBitmap, matrix, p);
	
	}

	/**
	 * Draws only when the content is longer than the visible part (total > full) and full is
	 * positive. a is the track height per item in 1/256 fixed point, at least 1. With height 100,
	 * total 400, full 100 and current 50: a = 64, the thumb is 64*100>>8 = 25 long, and its top is
	 * 64*50>>8 = 12 below y.
	 */
	void drawRollBar(int x, int y, int width, int height, int current,
			int full, int total) {
		if (total > full && full > 0) {
			fillRect(x, y, width, height, 0x090408);
			int a = Math.max(1, (height << 8) / (total));
			setColor(0xFFFFA20F);
			// When the list is scrolled to the end, the thumb is placed against the bottom of the
			// track so rounding cannot leave a gap.
			if ((current + full) == total)
				// 当前滚动条底部已到达列表底部
				fillRoundRect(x+GameView.getX(1), y + height - (((a * (full)) >> 8)),
						width - GameView.getX(2), (((a * (full)) >> 8)), 3, 3);
			else
				fillRoundRect(x+GameView.getX(1), y + (((a * (current)) >> 8)), width
						- GameView.getX(2), (((a * (full)) >> 8)), 3, 3);
		}
	}

	public void drawRoundRect(float x, float y, float w, float h, float rx,
			float ry) {
		RectF oval = new RectF(x, y, x+w, y+h);
		p.setStyle(Paint.Style.STROKE);
		g.drawRoundRect(oval, rx, ry, p);
	}

	/**
	 * With the anchor at top-left, y is the top of the text; drawText takes a baseline, so
	 * iCharHeight is added as an approximate baseline offset.
	 */
	public void drawString(String str, float x, float y, int anchor) {
		if (str != null) {
			p.setStyle(Paint.Style.FILL);
			int iStrWidth = stringWidth(str);
			int iStrHeight = (int)(iCharHeight);
			if ((anchor & ALIGN_RIGHT) != 0) {
				x -= iStrWidth;
			} else if ((anchor & ALIGN_MID_H) != 0) {
				x -= (iStrWidth >> 1);
			}
			if ((anchor & ALIGN_BOTTOM) != 0) {
				y -= iStrHeight;
			} else if ((anchor & ALIGN_MID_V) != 0) {
				y -= (iStrHeight / 2);
			}
			g.drawText(str, x, y + iCharHeight, p);
		}
	}

	/**
	 * end is used as a length: the drawn text is drawString.substring(start, start + end).
	 */
	public void drawSubstring(String drawString, int start, int end, float x,
			float y, int anchor) {
		String str = subString(drawString, start, end);
		drawString(str, x, y, anchor);
	}

	void drawTextArea(String text, int page, float xDraw, float yDraw, int w, int h) {
		if (text != null) {
			setSfText(text, w, h);
			setSfTextLine(page);
			float iyPos = yDraw;
			for (int i = iSfTextStartLine; i < iSfTextEndLine; i++) {
				drawFaceString(strSfHintText[i], xDraw, iyPos);
				iyPos += iLineHeight;
			}
		}
	}

	public void fillRect(float x, float y, float width, float height) {
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + width, y + height, p);
	}

	public void fillRect(float x, float y, float width, float height, int color) {
		setColor(color);
		fillRect(x, y, width, height);
	}

	public void fillRect(int x, int y, int width, int height) {
		p.setStyle(Paint.Style.FILL);
		g.drawRect(x, y, x + width, y + height, p);
	}

	public void fillRect(int x, int y, int width, int height, int color) {
		setColor(color);
		fillRect(x, y, width, height);
	}

	public void fillRoundRect(float x, float y, float w, float h, float rx,
			float ry) {
		RectF oval = new RectF(x, y, x+w, y+h);
		p.setStyle(Paint.Style.FILL);
		g.drawRoundRect(oval, rx, ry, p);
	}

	/**
	 * The two overlapping rectangles leave the r by r corners empty; row i of the corner lines
	 * extends one unit further on each side than row i - 1, so the corners are filled as diagonal
	 * steps rather than arcs.
	 */
	void fillRoundRect(int x, int y, int w, int h, int r) {
		fillRect(x + r, y, w - (r << 1), h);
		fillRect(x, y + r, w, h - (r << 1));
		for (int i = 0; i < r; i++) {
			drawLine(x + r - i - GameView.getX(1), y + i, x + w - r + i, y + i);
			drawLine(x + r - i - GameView.getX(1), y + h - i - GameView.getY(1),
					x + w - r + i, y + h - i - GameView.getY(1));
		}
	}

	/**
	 * Measures with a new Paint at size f, so settings on the shared paint do not affect the
	 * result; descent minus top, rounded up.
	 */
	public int getFontHeight(float f) {
		Paint pe = new Paint();
		pe.setTextSize(f);
		Paint.FontMetrics fm = pe.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.top);

	}

	/**
	 * Parses six hex digits into a colour without alpha, which callers OR with 0xFF000000;
	 * unparseable text gives 0x2B2B2B.
	 */
	int getStringColor(String str) {

		int color = 0;
		try {
			color = Integer.parseInt(str, 16);
		} catch (Exception e) {
			color = 0x2b2b2b;
		}
		return color;
	}
	
	/**
	 * Overwrites the layout state used by drawTextArea. For empty or null text, setSfText returns
	 * early, so the result is the line count left by the previous text.
	 */
	int getTextHeight(String text, int xExtra, int h) {
		setSfText(text, xExtra, h);
		return iLines * iLineHeight;
	}
	
	/**
	 * Saves the canvas before clipping so cleanClip can restore the previous clip.
	 */
	public void setClip(float x, float y, float width, float height) {
		g.save();
		g.clipRect(x, y, x + width, y + height);

	}

	public void setColor(int color) {
		p.setColor(color);
	}
	
	//划出每行文本
	void setSfText(String text, int xExtra, int h) {
		if (text == null || text.length() == 0) {
			return;
		}
		int textWidth = 0;// 行宽度
		int sWidth;
		char[] chars = (text).toCharArray();
		int start = 0;// 从字符串开始显示
		int index = 0;// 每行开始显示的索引值
		int charWidth = 0;
		int count = 0;// 每行文字的字数
		int len = chars.length;
		char c;
		int colorIndex = -1;//换行时记录是否用变色字符
		String lastColor = null;//记录上一字符串所用颜色字符串
		for (int i = 0; i < len; i++) {
			c = chars[i];
			charWidth = charWidth(c);
			sWidth = charWidth;
			// The newline itself is left out of the stored line.
			if (c == '\n') {// 换行标志
				strSfHintText[index] = new String(chars, start, count);
				if(lastColor != null && index > colorIndex){//加上换行前的字符颜色
					strSfHintText[index] = lastColor + strSfHintText[index];
					}
				textWidth = 0;
				sWidth = 0;
				index++;
				start = i + 1;
				count = 0;
			} else {
				if (c == '\\') {
					i++;
					if (i >= len) {
						i--;
					} else {
						char temp = text.charAt(i);
						if (temp == 'c') {// 变色标记
							int color = -1;
							String a = "";
							if (i + 6 < len) {
								a = text.substring(i + 1, i + 7);
								color = getStringColor(a);
							}
							if (color == -1) {
								// 变色字符串不完整 不变色 过
								sWidth = charWidth(temp) + charWidth('\\');
							} else {
								// 跳过变色标记字符串
								lastColor = "\\c" + text.substring(i + 1, i + 7);//保存颜色
								i += 6;
								count += 7;
								sWidth = 0;
								colorIndex=index;//记录变色字符所在行
							}
						} else if (temp == 'b') {// 边框标记
							i++;
							count += 2;
							sWidth = 0;
						}
					}
				}
				if ((textWidth += sWidth) > xExtra) {
					strSfHintText[index] = new String(chars, start, count);// 现有字符串成为一行
					if(lastColor != null && index > colorIndex){//加上换行前的字符颜色
						strSfHintText[index] = lastColor + strSfHintText[index];
						}
					index++;// 下一行
					start = i;// 记录新一行的开始位置;
					count = 1;// 该字符为新一行第一个字符,以供换行时取字符串
					textWidth = sWidth;
				} else {
					count++;// 继续向该行加载字符
				}
			}
		}
		// Text after the last newline or wrap has nothing to end it inside the loop, so it is
		// stored here.
		if (count > 0) {// 记录末尾最后一段文本
			strSfHintText[index] = new String(chars, start, count);// 最后一行不能由'\n'或转换判断得到
			if(lastColor != null && index > colorIndex){//加上换行前的字符颜色
				strSfHintText[index] = lastColor + strSfHintText[index];
				}
			index++;
		}
		iSfTextStartLine = 0;
		iLines = index;
		// iSLines is how many lines fit in height h, at least 1, and the first page ends at
		// whichever is smaller, that count or iLines.
		iSLines = Math.max(1, h/iLineHeight);
		iSfTextPageHeight = iSLines * iLineHeight;
		iSfTextEndLine = iLines > iSLines ? iSLines : iLines;
		iSfTextHeight = iLines * iLineHeight;
		if(iLines == 1){
			iSfTextWidth = stringWidth(text);
		}else{
			iSfTextWidth = xExtra;
		}
	}
	
	// 设置起始显示行,并据此计算结束行
	boolean setSfTextLine(int startLine) {
		boolean success = startLine >= 0 && startLine < iLines;
		if (success) {
			this.iSfTextStartLine = startLine;
			this.iSfTextEndLine = this.iSfTextStartLine + iSLines;
			if (this.iSfTextEndLine > this.iLines)
				this.iSfTextEndLine = this.iLines;
		}
		return success;
	}

	/**
	 * Text size must be changed here rather than on p directly, or the character and line metrics
	 * used for layout go stale.
	 */
	public void setTextSize(float f) {
		p.setTextSize(f);
		iCharWidth = charWidth('口');
		iCharHeight = iCharWidth;
		iLineHeight = (int)(iCharHeight + GameView.getY(2));
	}
	
	public int stringWidth(String str) {
		return (str == null) ? 0 : (int) (p.measureText(str));
	}

	public String subString(String a, int start, int end) {
		return a.substring(start, start + end);
	}

	public int substringWidth(String a, int start, int end) {
		String str = a.substring(start, start + end);
		return (int) (p.measureText(str));
	}
}
