/*
 * Renders two kinds of shareable teacher report images as 750-pixel-wide bitmaps drawn with
 * Canvas. Each public generator first estimates a canvas height and allocates an ARGB_8888 bitmap
 * of that size. It then stacks sections from the top down: each draw helper takes the current y,
 * paints its section and returns the y where the next section starts. The final y is used to crop
 * the bitmap, so each estimate only needs to be at least as tall as what is drawn. The progress
 * report shows a completion ring, averages and up to three student-tag cards; the score list shows
 * an overview card and one table per class.
 */
package com.welsavel.android.ui.teacher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 教师端分享图片生成器
 * 使用 Canvas 绘制渐变标题、卡片阴影、圆角标签
 */
public class TeacherShareImageGenerator {

    // 颜色定义
    private static final int COLOR_BRAND = 0xFF4F46E5;           // 品牌主色 #4F46E5
    private static final int COLOR_BRAND_DARK = 0xFF5F57E7;      // 品牌深色 #5F57E7
    private static final int COLOR_BRAND_LIGHT = 0xFFC7C4F9;     // 品牌浅色 #C7C4F9
    private static final int COLOR_BRAND_DEEP = 0xFF3730A3;         // 品牌深渐变 #3730A3
    private static final int COLOR_BG = 0xFFFAFAF8;              // 页面背景 #FAFAF8
    private static final int COLOR_WHITE = 0xFFFFFFFF;
    private static final int COLOR_TEXT_PRIMARY = 0xFF1E1B4B;    // 主要文字 #1E1B4B
    private static final int COLOR_TEXT_SECONDARY = 0xFF6B7280;  // 次要文字 #6B7280
    private static final int COLOR_TEXT_MUTED = 0xFF9CA3AF;      // 辅助文字 #9CA3AF
    private static final int COLOR_EXCELLENT = 0xFF059669;       // 优秀 #059669
    private static final int COLOR_GOOD = 0xFFD97706;              // 良好 #D97706
    private static final int COLOR_LOW = 0xFFDC2626;               // 待改进 #DC2626
    private static final int COLOR_COMPLETE_BG = 0xFFECFDF5;      // 完成背景 #ECFDF5
    private static final int COLOR_NOT_COMPLETE_BG = 0xFFFEF2F2;   // 未完成背景 #FEF2F2
    private static final int COLOR_WARN_BG = 0xFFFFFBEB;           // 警告背景 #FFFBEB
    private static final int COLOR_BORDER = 0xFFE5E7EB;           // 边框颜色 #E5E7EB
    private static final int COLOR_SEPARATOR = 0xFFF1F2F4;        // 分隔线 #F1F2F4
    private static final int COLOR_CARD_BG = 0xFFFFFFFF;           // 卡片背景 #FFFFFF

    // 预设尺寸
    private static final int WIDTH = 750;  // 分享图片宽度
    /**
     * Cards span from PAD to WIDTH - PAD, that is 40 to 710, and most text starts at PAD or at an
     * offset from it.
     */
    private static final int PAD = 40;     // 内边距
    private static final float CARD_RADIUS = 28f;
    /**
     * Corner radius used only for the student name tags.
     */
    private static final float TAG_RADIUS = 32f;

    // 分组数据结构
    public static class GroupData {
        /**
         * The students list must be non-null, because both the measuring and the drawing code call
         * size() on it and iterate over it.
         */
        public String className;
        public List<String> students;

        public GroupData(String className, List<String> students) {
            this.className = className;
            this.students = students;
        }
    }

    /**
     * 生成学习报告分享图片
     */
    public static Bitmap generateProgressReportImage(
            String title, String courseName,
            float rate, int completed, int total,
            double avgScore, double totalScore,
            boolean timeFlag,
            List<GroupData> completedGroups,
            List<GroupData> notCompletedGroups,
            List<GroupData> neverLoginGroups,
            String scoreLabel) {

        // The same resolved title goes to both measureHeight and drawHeader, so the reserved
        // header height matches the header that is drawn.
        String reportTitle = title != null ? title : "学习报告";
        // 先按最大高度绘制，最后裁剪到实际高度
        int totalHeight = measureHeight(reportTitle, courseName,
                completedGroups, notCompletedGroups, neverLoginGroups);
        // The height here is an upper estimate from measureHeight, including a 400-pixel spare
        // margin, so all content fits before cropping.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int y = 0;

        // 1. 绘制背景
        canvas.drawColor(COLOR_BG);

        // 2. 绘制渐变标题区
        y = drawHeader(canvas, y, reportTitle);

        // 3. 绘制课程名称（如有）
        if (courseName != null && !courseName.isEmpty() && !courseName.equals(reportTitle)) {
            // This condition must stay identical to the one in measureHeight; otherwise the 48
            // pixels reserved for the course line would not match what is drawn.
            y = drawCourseName(canvas, y, courseName);
        }

        // 4. 绘制 Hero 统计区
        y = drawHeroStats(canvas, y, rate, completed, total, avgScore, totalScore, timeFlag, scoreLabel);

        // 5. 绘制已提交人员分组卡片
        if (!completedGroups.isEmpty()) {
            // The three lists must be non-null. An empty list skips its card entirely, and total
            // is passed in so each card can show its share of the whole class.
            y = drawCategoryCard(canvas, y, completedGroups, "已提交", COLOR_EXCELLENT,
                    "已提交的同学，请继续保持", total);
        }

        // 6. 绘制未达标人员分组卡片
        if (!notCompletedGroups.isEmpty()) {
            y = drawCategoryCard(canvas, y, notCompletedGroups, "未达标", COLOR_GOOD,
                    "成绩未达标，需加强练习", total);
        }

        // 7. 绘制未提交人员分组卡片
        if (!neverLoginGroups.isEmpty()) {
            y = drawCategoryCard(canvas, y, neverLoginGroups, "未提交", COLOR_LOW,
                    "请家长及时督促完成", total);
        }

        // 8. 绘制底部装饰
        y = drawFooter(canvas, y);

        // 9. 绘制生成时间（精确到秒）
        y = drawTimestamp(canvas, y);

        // 裁剪到实际高度
        int finalHeight = Math.min(y, totalHeight);
        // finalHeight is the y reached after the timestamp, capped at the allocated height so the
        // crop never exceeds the bitmap; the crop discards the unused spare height.
        return Bitmap.createBitmap(bitmap, 0, 0, WIDTH, finalHeight);
    }

    // 计算总高度
    private static int measureHeight(String title, String courseName,
                                     List<GroupData> completedGroups,
                                     List<GroupData> notCompletedGroups,
                                     List<GroupData> neverLoginGroups) {
        // Follows the drawing order of generateProgressReportImage. Each constant must be at least
        // what the matching draw helper advances y by, or content would land below the bitmap and
        // be lost.
        int h = 0;
        h += measureHeaderHeight(title);  // 渐变标题区
        if (courseName != null && !courseName.isEmpty() && !courseName.equals(title)) {
            h += 48;  // 课程名称
        }
        h += 24;  // 间距
        // drawHeroStats advances y by exactly 184 (12 gap, 160 card, 12 gap); with the 24 above,
        // 204 is reserved for it.
        h += 180;  // Hero 统计区（固定高度）
        h += measureCategoryCardHeight(completedGroups);  // 已提交卡片
        h += measureCategoryCardHeight(notCompletedGroups);  // 未达标卡片
        h += measureCategoryCardHeight(neverLoginGroups);  // 未提交卡片
        h += 104;  // 底部装饰
        h += 60;  // 时间戳
        // Spare room so that an underestimate elsewhere does not clip content; it is cropped away
        // at the end.
        h += 400;  // 底部安全区
        return h;
    }

    /**
     * Lays the title out with the same size, typeface and width as drawHeader (WIDTH - 80 equals
     * WIDTH - PAD * 2), so it wraps to the same number of lines. 66 is the y where drawHeader
     * places the top of the title. A title that wraps to more lines makes the header taller.
     */
    private static int measureHeaderHeight(String title) {
        // 渐变标题区高度 = 标签 + 标题 + 底部间距
        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setTextSize(44);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        StaticLayout titleLayout = new StaticLayout(title, tp, WIDTH - 80, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        return 66 + titleLayout.getHeight() + 24;  // 标签高度 + 标题高度 + 底部间距
    }

    /**
     * Rows come from a ceiling division over three columns: 7 students give (7 + 2) / 3 = 3 rows,
     * so 3 * 56 + 156 = 324. drawCategoryCard consumes 3 * 56 + 136 plus its 10-pixel top gap, so
     * this estimate is 10 pixels taller than what is drawn. An empty list returns 0, matching the
     * skipped card.
     */
    private static int measureCategoryCardHeight(List<GroupData> groups) {
        if (groups.isEmpty()) return 0;
        int totalStudents = 0;
        for (GroupData g : groups) totalStudents += g.students.size();
        int cols = 3;
        int rows = (totalStudents + cols - 1) / cols;
        int tagHeight = 44;
        int tagGap = 12;
        // 内容高度 + 头部高度 + 底部间距
        return rows * (tagHeight + tagGap) + 120 + 16 + 20;
    }

    // ==================== 绘制方法 ====================

    private static int drawHeader(Canvas canvas, int y, String title) {
        // 渐变标题区，始终绘制在画布顶部
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Returns headerHeight itself rather than an offset from y, so the caller must draw the
        // header first, starting at y 0.
        int headerHeight = measureHeaderHeight(title);

        // 绘制渐变背景
        LinearGradient gradient = new LinearGradient(0, 0, WIDTH, headerHeight,
                new int[]{COLOR_BRAND, COLOR_BRAND_DARK, COLOR_BRAND_DEEP}, null, Shader.TileMode.CLAMP);
        // The shader is cleared after the rectangle so the solid-color circles and text that
        // follow are not painted with the gradient.
        p.setShader(gradient);
        canvas.drawRect(0, 0, WIDTH, headerHeight, p);
        p.setShader(null);

        // 绘制装饰圆形
        p.setColor(0x14FFFFFF);
        // The large circle is centered above the top edge, so only its lower part shows inside the
        // canvas as a corner decoration.
        canvas.drawCircle(WIDTH - 100, -30, 150, p);
        p.setColor(0x0FFFFFFF);
        canvas.drawCircle(WIDTH - 180, 100, 45, p);

        // 绘制顶部标签
        int tagY = 50;
        p.setColor(0xE6FFFFFF);
        p.setTextSize(26);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        // The label's baseline is at y 50, above the title block, which starts at 66.
        canvas.drawText("乐音学苑 · 教师端", PAD, tagY, p);

        // 绘制标题
        TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        tp.setColor(COLOR_WHITE);
        tp.setTextSize(44);
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        StaticLayout titleLayout = new StaticLayout(title, tp, WIDTH - PAD * 2,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, 0, false);
        // StaticLayout draws from (0,0), so translating the canvas places the title at x PAD, y
        // 66; restore undoes the shift for later sections.
        canvas.save();
        canvas.translate(PAD, 66);
        titleLayout.draw(canvas);
        canvas.restore();

        return headerHeight;
    }

    /**
     * Draws a single unwrapped line with its baseline 36 below y, then advances y by 48, the same
     * amount measureHeight reserves.
     */
    private static int drawCourseName(Canvas canvas, int y, String courseName) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(COLOR_TEXT_SECONDARY);
        p.setTextSize(26);
        p.setTypeface(Typeface.DEFAULT);
        canvas.drawText(courseName, PAD, y + 36, p);
        return y + 48;
    }

    /**
     * rate is expected as a fraction from 0 to 1; it drives the arc sweep, the ring color and the
     * percentage text. With timeFlag set, avgScore and totalScore are treated as seconds and shown
     * in minutes. Otherwise scoreLabel serves as their format pattern.
     */
    private static int drawHeroStats(Canvas canvas, int y,
                                     float rate, int completed, int total,
                                     double avgScore, double totalScore,
                                     boolean timeFlag, String scoreLabel) {
        // 外层容器
        int containerTop = y + 12;
        // Fixed card height; the shadow below it is the same rectangle shifted 2 right and 4 down.
        int containerH = 160;

        // 绘制卡片阴影
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0x084F46E5);
        RectF shadowRect = new RectF(PAD + 2, containerTop + 4, WIDTH - PAD + 2, containerTop + containerH + 4);
        canvas.drawRoundRect(shadowRect, CARD_RADIUS, CARD_RADIUS, p);

        // 绘制卡片背景
        p.setColor(COLOR_WHITE);
        RectF cardRect = new RectF(PAD, containerTop, WIDTH - PAD, containerTop + containerH);
        canvas.drawRoundRect(cardRect, CARD_RADIUS, CARD_RADIUS, p);

        // 绘制卡片边框
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1);
        p.setColor(0x99E5E7EB);
        canvas.drawRoundRect(cardRect, CARD_RADIUS, CARD_RADIUS, p);
        p.setStyle(Paint.Style.FILL);

        // 左侧：完成率圆环（约 1/3 宽度）

        // 绘制圆环
        int ringCenterX = PAD + 80;
        int ringCenterY = containerTop + 80;
        int ringRadius = 54;
        // At 0.8 and above the ring takes the excellent color, from 0.5 up to 0.8 the good color,
        // and below 0.5 the low color; for example, 0.65 gives the good color.
        int ringColor = rate >= 0.8f ? COLOR_EXCELLENT :
                (rate >= 0.5f ? COLOR_GOOD : COLOR_LOW);

        // 背景圆环
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(10);
        p.setColor(0x80E5E7EB);
        canvas.drawCircle(ringCenterX, ringCenterY, ringRadius, p);

        // 进度圆环
        p.setColor(ringColor);
        p.setStrokeCap(Paint.Cap.ROUND);
        RectF arcRect = new RectF(ringCenterX - ringRadius, ringCenterY - ringRadius,
                ringCenterX + ringRadius, ringCenterY + ringRadius);
        // The sweep starts at -90 degrees (12 o'clock) and runs clockwise by 360 * rate, so rate
        // 0.25 ends at 3 o'clock. The round cap set above rounds both ends of the arc.
        canvas.drawArc(arcRect, -90, 360 * rate, false, p);

        // 圆环中心文字
        p.setStyle(Paint.Style.FILL);
        p.setColor(ringColor);
        p.setTextSize(32);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setTextAlign(Paint.Align.CENTER);
        // %.0f rounds to a whole percent, so 0.666 shows as 67%. The baseline is moved 12 down so
        // the text sits roughly centered in the ring.
        String ratePct = String.format(Locale.CHINA, "%.0f%%", rate * 100);
        canvas.drawText(ratePct, ringCenterX, ringCenterY + 12, p);
        // Alignment is reset because the same Paint is reused for the left-aligned column text
        // that follows.
        p.setTextAlign(Paint.Align.LEFT);

        // 分隔线
        p.setColor(COLOR_BORDER);
        // One-pixel vertical divider at PAD + 166, to the right of the ring's outer edge at PAD +
        // 80 + 54 + 5 = PAD + 139.
        canvas.drawRect(PAD + 166, containerTop + 28, PAD + 167, containerTop + containerH - 28, p);

        // 右侧：完成人数和平均分（各占约 1/3）
        int col2Start = PAD + 194;

        // 完成人数
        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(20);
        p.setTypeface(Typeface.DEFAULT);
        canvas.drawText("完成人数", col2Start, containerTop + 40, p);

        p.setColor(COLOR_TEXT_PRIMARY);
        p.setTextSize(36);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(String.valueOf(completed), col2Start, containerTop + 80, p);

        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(18);
        p.setTypeface(Typeface.DEFAULT);
        String subText = "共" + total + "人";
        canvas.drawText(subText, col2Start, containerTop + 105, p);

        // 平均分
        int col3Start = PAD + 418;
        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(20);
        canvas.drawText(timeFlag ? "平均时长" : "平均分", col3Start, containerTop + 40, p);

        p.setColor(COLOR_BRAND);
        p.setTextSize(36);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        // In time mode the value is seconds divided by 60, so 390 becomes 6.5分钟. Otherwise
        // scoreLabel plus 分 is the format string, so scoreLabel should hold a specifier for one
        // double argument; %.1f turns 92 into 92.0分.
        String avgStr = timeFlag ? String.format(Locale.CHINA, "%.1f分钟", avgScore / 60.0) :
                String.format(Locale.CHINA, scoreLabel + "分", avgScore);
        canvas.drawText(avgStr, col3Start, containerTop + 80, p);

        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(18);
        p.setTypeface(Typeface.DEFAULT);
        String totalStr = timeFlag ? String.format(Locale.CHINA, "总时长%.1f分钟", totalScore / 60.0) :
                String.format(Locale.CHINA, "总分" + scoreLabel + "分", totalScore);
        canvas.drawText(totalStr, col3Start, containerTop + 105, p);

        // Adds 12 below the card, so the whole section consumes 184 pixels.
        return containerTop + containerH + 12;
    }

    /**
     * Draws one bordered card: an accent stripe, a title with a count pill, the category's share
     * of totalCount as a percentage and a bar, a hint line, and then every student name from every
     * group in one three-column grid, in list order. Returns y unchanged when the groups hold no
     * students, so no gap is left.
     */
    private static int drawCategoryCard(Canvas canvas, int y,
                                        List<GroupData> groups, String title,
                                        int accentColor, String hintText, int totalCount) {
        // 统计总人数
        int totalStudents = 0;
        for (GroupData g : groups) totalStudents += g.students.size();
        if (totalStudents == 0) return y;

        // Rows use the same ceiling division by three as measureCategoryCardHeight, at 56 per row
        // (44 tag + 12 gap) plus 136 for the header and padding; 4 students give 2 * 56 + 136 =
        // 248.
        int cardTop = y + 10;
        // 学生标签行高 + 头部高度 + 底部间距
        int cardHeight = (totalStudents + 3 - 1) / 3 * 56 + 120 + 16;

        // 绘制卡片阴影
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(0x064F46E5);
        RectF shadowRect = new RectF(PAD + 2, cardTop + 3, WIDTH - PAD + 2, cardTop + cardHeight + 3);
        canvas.drawRoundRect(shadowRect, CARD_RADIUS, CARD_RADIUS, p);

        // 绘制卡片背景
        p.setColor(COLOR_WHITE);
        RectF cardRect = new RectF(PAD, cardTop, WIDTH - PAD, cardTop + cardHeight);
        canvas.drawRoundRect(cardRect, CARD_RADIUS, CARD_RADIUS, p);

        // 绘制卡片边框
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1);
        p.setColor(COLOR_BORDER);
        canvas.drawRoundRect(cardRect, CARD_RADIUS, CARD_RADIUS, p);
        p.setStyle(Paint.Style.FILL);

        // 左侧强调线
        p.setColor(accentColor);
        // The stripe is inset 24 from the top and bottom, so it scales with the card's height.
        canvas.drawRoundRect(new RectF(PAD + 28, cardTop + 24, PAD + 36, cardTop + cardHeight - 24), 4, 4, p);

        // 圆点
        p.setColor(accentColor);
        canvas.drawCircle(PAD + 52, cardTop + 28, 8, p);

        // 标题
        p.setColor(COLOR_TEXT_PRIMARY);
        p.setTextSize(28);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(title, PAD + 72, cardTop + 36, p);

        // 数量标签（右侧）
        String countStr = totalStudents + "人";
        // The width is measured with the current 28-pixel title paint, plus 32 for padding. The
        // pill's right edge then sits 36 inside the card's right edge.
        float tagWidth = p.measureText(countStr) + 32;
        int tagHeight = 24;
        int tagLeft = WIDTH - PAD - (int) tagWidth - 28 - 8;
        int tagTop = cardTop + 16;

        // Keeps the accent's RGB bits and replaces its alpha byte, giving a translucent tint of
        // the accent. & binds tighter than |, so no parentheses are needed.
        p.setColor(accentColor & 0xFFFFFF | 0x1A000000);
        RectF tagRect = new RectF(tagLeft, tagTop, tagLeft + tagWidth, tagTop + tagHeight);
        canvas.drawRoundRect(tagRect, 20, 20, p);

        p.setColor(accentColor);
        p.setTextSize(22);
        p.setTextAlign(Paint.Align.CENTER);
        // Placing the baseline 7 below the pill's vertical center roughly centers 22-pixel text.
        canvas.drawText(countStr, tagLeft + tagWidth / 2f, tagTop + tagHeight / 2f + 7, p);
        p.setTextAlign(Paint.Align.LEFT);

        // 统计指标
        float percentage = totalCount > 0 ? (float) totalStudents / totalCount : 0f;
        // The category's share of the class: 6 of 24 gives 0.25, shown as 25%. A totalCount of 0
        // yields 0 instead of dividing by zero.
        int headerY = cardTop + 48;

        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(20);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        String pctStr = String.format(Locale.CHINA, "%.0f%%", percentage * 100);
        canvas.drawText(pctStr, PAD + 44, headerY + 16, p);

        // 进度条
        int barY = headerY + 24;
        int barLeft = PAD + 44;
        int barRight = WIDTH - PAD - 44;
        int barHeight = 12;
        // The bar is 582 pixels wide (from 84 to 666). A share of 0.25 fills 145 pixels after
        // truncation, and the 12-pixel minimum keeps a visible rounded stub even at 0%.
        int fillWidth = Math.max(12, (int) ((barRight - barLeft) * percentage));

        p.setColor(0x66E5E7EB);
        RectF barBg = new RectF(barLeft, barY, barRight, barY + barHeight);
        canvas.drawRoundRect(barBg, 6, 6, p);

        p.setColor(accentColor);
        RectF barFill = new RectF(barLeft, barY, barLeft + fillWidth, barY + barHeight);
        canvas.drawRoundRect(barFill, 6, 6, p);

        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(20);
        p.setTypeface(Typeface.DEFAULT);
        canvas.drawText(hintText, PAD + 44, barY + 32, p);

        // 学生标签区域
        int studentY = barY + 48;
        int cols = 3;
        int tagW = 186;
        int tagH = 44;
        int colGap = 12;
        int rowGap = 12;
        int idx = 0;

        for (GroupData group : groups) {
            for (String name : group.students) {
                // idx runs across all groups, so names continue through the grid without breaking
                // between classes. Index 4 lands in column 1, row 1, at x 84 + 198 = 282 and y
                // studentY + 56. Three 186-wide tags with 12-pixel gaps end at 666, the bar's
                // right edge.
                int col = idx % cols;
                int row = idx / cols;
                int tx = PAD + 44 + col * (tagW + colGap);
                int ty = studentY + row * (tagH + rowGap);

                // 绘制标签背景
                p.setColor(accentColor & 0x00FFFFFF | 0xA000000);
                RectF nameRect = new RectF(tx, ty, tx + tagW, ty + tagH);
                canvas.drawRoundRect(nameRect, TAG_RADIUS, TAG_RADIUS, p);

                // 绘制标签边框
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(1);
                // The border uses the same keep-RGB, replace-alpha method as the count pill, with
                // a different alpha byte.
                p.setColor((accentColor & 0x00FFFFFF) | 0x26000000);
                canvas.drawRoundRect(nameRect, TAG_RADIUS, TAG_RADIUS, p);
                p.setStyle(Paint.Style.FILL);

                // 绘制标签文字（居中）
                p.setColor(COLOR_TEXT_SECONDARY);
                p.setTextSize(20);
                p.setTypeface(Typeface.DEFAULT);
                p.setTextAlign(Paint.Align.CENTER);
                // Each name is centered on its tag's midpoint; alignment returns to LEFT because
                // the shared Paint is reused for the next tag.
                canvas.drawText(name, tx + tagW / 2f, ty + tagH / 2f + 7, p);
                p.setTextAlign(Paint.Align.LEFT);

                idx++;
            }
        }

        // Ends exactly at the card's bottom edge; the next card's 10-pixel top gap provides the
        // spacing.
        return cardTop + cardHeight;
    }

    /**
     * Draws a one-pixel separator at y and a centered line of text with its baseline 50 below it,
     * then advances y by 104, matching measureHeight's footer allowance.
     */
    private static int drawFooter(Canvas canvas, int y) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 分隔线
        p.setColor(COLOR_SEPARATOR);
        canvas.drawRect(PAD, y, WIDTH - PAD, y + 1, p);

        // 底部文字
        p.setColor(COLOR_TEXT_SECONDARY);
        p.setTextSize(24);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("声入人心 随时学习", WIDTH / 2f, y + 50, p);
        p.setTextAlign(Paint.Align.LEFT);

        return y + 104;
    }

    // ==================== 成绩列表分享图片 ====================

    // 学生成绩数据
    public static class StudentScore {
        /**
         * score is in points, or in seconds when the list is generated with timeFlag. totalScore
         * is the matching maximum and serves only as the denominator for the color ratio.
         */
        public String name;
        public boolean done;
        public double score;
        public double totalScore;  // 总分/总时长
    }

    // 成绩分组数据
    public static class ScoreGroupData {
        /**
         * className may be null or empty, in which case no class heading is drawn and the group
         * uses 40 fewer pixels.
         */
        public String className;
        public List<StudentScore> students;

        public ScoreGroupData(String className, List<StudentScore> students) {
            this.className = className;
            this.students = students;
        }
    }

    /**
     * 生成成绩列表分享图片
     */
    public static Bitmap generateScoreListImage(
            String title, String courseName,
            int completed, int total,
            boolean timeFlag,
            List<ScoreGroupData> classGroups) {

        // The estimate is the header plus 104 for the overview card, 56 for the timestamp and 104
        // for the footer. Each group adds 8 for the gap, 40 for a heading, 36 for the table
        // header, 56 per student and 12 at the bottom, so a group of 5 adds 376. A group with no
        // heading uses 40 fewer pixels, which the final crop removes.
        int totalHeight = measureHeaderHeight(title != null ? title : "成绩单") + 104 + 56 + 104;
        for (ScoreGroupData group : classGroups) {
            totalHeight += 8 + 40 + 36 + group.students.size() * 56 + 12;
        }
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int y = 0;

        // 1. 绘制背景
        canvas.drawColor(COLOR_BG);

        // 2. 绘制渐变标题区
        y = drawHeader(canvas, y, title != null ? title : "成绩单");

        // 3. 绘制完成总览
        y = drawScoreOverview(canvas, y, completed, total);

        // 4. 绘制班级成绩详情
        for (ScoreGroupData group : classGroups) {
            // Each group starts where the previous one returned, so the tables stack without
            // overlapping.
            y = drawScoreGroup(canvas, y, group, timeFlag);
        }

        // 5. 绘制时间戳
        y = drawTimestamp(canvas, y);

        // 6. 绘制底部
        y = drawFooter(canvas, y);

        // The timestamp is drawn before the footer here, the reverse of the progress report order.
        // The crop trims any height the estimate overcounted.
        int finalHeight = Math.min(y, totalHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, WIDTH, finalHeight);
    }

    /**
     * A flat white card with no shadow or border, 80 tall with 16 above and 8 below, so it
     * consumes the 104 that the estimate assumes. The not-completed count is total minus
     * completed.
     */
    private static int drawScoreOverview(Canvas canvas, int y, int completed, int total) {
        int cardTop = y + 16;
        int cardHeight = 80;

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 绘制卡片背景
        p.setColor(COLOR_WHITE);
        RectF cardRect = new RectF(PAD, cardTop, WIDTH - PAD, cardTop + cardHeight);
        canvas.drawRoundRect(cardRect, CARD_RADIUS, CARD_RADIUS, p);

        // 绘制三列：总人数、完成、未完成
        int col1X = PAD + 40;
        int col2X = PAD + 240;
        int col3X = PAD + 500;
        int textY = cardTop + 48;

        p.setColor(COLOR_TEXT_PRIMARY);
        p.setTextSize(28);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText("共 " + total + " 人", col1X, textY, p);

        p.setColor(COLOR_EXCELLENT);
        canvas.drawText("已完成 " + completed + " 人", col2X, textY, p);

        p.setColor(COLOR_LOW);
        canvas.drawText("未完成 " + (total - completed) + " 人", col3X, textY, p);

        return cardTop + cardHeight + 8;
    }

    /**
     * Draws an optional class heading, a column header row with a rule under it, and then one
     * 56-pixel row per student showing name, completion status and a value. Returns 12 below the
     * last row.
     */
    private static int drawScoreGroup(Canvas canvas, int y, ScoreGroupData group, boolean timeFlag) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        int groupTop = y + 8;

        // 班级标题
        if (group.className != null && !group.className.isEmpty()) {
            p.setColor(COLOR_TEXT_SECONDARY);
            p.setTextSize(24);
            p.setTypeface(Typeface.DEFAULT_BOLD);
            canvas.drawText(group.className, PAD + 8, groupTop + 20, p);
            groupTop += 40;
        }

        // 表头
        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(20);
        p.setTypeface(Typeface.DEFAULT);
        canvas.drawText("学生", PAD + 8, groupTop + 16, p);
        canvas.drawText("状态", PAD + 248, groupTop + 16, p);
        canvas.drawText(timeFlag ? "时长" : "分数", PAD + 448, groupTop + 16, p);
        p.setColor(COLOR_BORDER);
        canvas.drawRect(PAD, groupTop + 26, WIDTH - PAD, groupTop + 27, p);
        groupTop += 36;

        // 学生行
        for (StudentScore student : group.students) {
            int rowTop = groupTop;

            // 姓名
            p.setColor(COLOR_TEXT_PRIMARY);
            p.setTextSize(24);
            p.setTypeface(Typeface.DEFAULT);
            canvas.drawText(student.name, PAD + 8, rowTop + 16, p);

            // 状态标签
            p.setColor(student.done ? COLOR_EXCELLENT : COLOR_LOW);
            p.setTextSize(22);
            canvas.drawText(student.done ? "已完成" : "未完成", PAD + 248, rowTop + 16, p);

            // 分数
            if (student.done && student.score > 0) {
                // 根据分数比例着色
                double ratio = student.score / Math.max(student.totalScore, 1);
                // Dividing by totalScore floored at 1 avoids division by zero when totalScore is
                // 0. 85 of 100 gives 0.85 and the excellent color, 70 of 100 the good color, 50 of
                // 100 the low color. Only done students with a positive score reach this branch;
                // all others show --.
                int scoreColor = ratio >= 0.8 ? COLOR_EXCELLENT :
                                ratio >= 0.6 ? COLOR_GOOD : COLOR_LOW;
                p.setColor(scoreColor);
                p.setTextSize(24);
                p.setTypeface(Typeface.DEFAULT_BOLD);

                // Time mode converts seconds to minutes with one decimal, so 150 becomes 2.5分钟.
                String scoreStr = timeFlag ?
                        String.format(Locale.CHINA, "%.1f分钟", student.score / 60.0) :
                        String.format(Locale.CHINA, "%.1f分", student.score);
                canvas.drawText(scoreStr, PAD + 448, rowTop + 16, p);
                p.setTypeface(Typeface.DEFAULT);
            } else {
                p.setColor(COLOR_TEXT_MUTED);
                p.setTextSize(22);
                canvas.drawText("--", PAD + 448, rowTop + 16, p);
            }

            // 分隔线
            p.setColor(0xFFF0F0F0);
            canvas.drawRect(PAD, rowTop + 30, WIDTH - PAD, rowTop + 31, p);

            // The row pitch is 56 pixels, matching the per-student allowance in the height
            // estimate.
            groupTop += 56;
        }

        return groupTop + 12;
    }

    /**
     * Formats the current time to the second with a new SimpleDateFormat on each call, in the
     * device's default time zone, then draws a label line and the time on two lines and advances y
     * by 56.
     */
    private static int drawTimestamp(Canvas canvas, int y) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(COLOR_TEXT_MUTED);
        p.setTextSize(18);
        p.setTypeface(Typeface.DEFAULT);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        String timeStr = sdf.format(new Date());

        canvas.drawText("本分享图片生成时间：", PAD, y + 20, p);
        canvas.drawText(timeStr, PAD, y + 42, p);

        return y + 56;
    }
}
