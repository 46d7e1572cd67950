/*
 * Parses the lines first, grouping bars by sequence name in first-seen order and tracking the
 * latest end time. It then paints the rows, the bars and a time axis scaled to that end time, and
 * encodes the image as PNG bytes. The layout follows the requested size: a sixth of the width is
 * kept for row labels, and three font heights below the bars are kept for the axis.
 */
package org.eclipse.lsat.external.api.impl;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Draws a Gantt chart file (<code>.etf</code>: per task a tab-separated sequence, name, start, end and colour) as a
 * PNG image: one row per sequence, one bar per task and a time axis.
 */
final class GanttChartImage {
    /**
     * This is the number of intervals on the axis, so TICKS + 1 labels run from 0 to the end time.
     */
    private static final int TICKS = 10;

    private record Bar(String name, double start, double end, Color colour) {
    }

    private GanttChartImage() {
    }

    static byte[] toPng(List<String> lines, int width, int height) throws IOException {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("The image size must be positive, not " + width + "x" + height);
        }
        Map<String, List<Bar>> rows = new LinkedHashMap<>();
        double endTime = 0;
        for (String line : lines) {
            // Blank lines and lines starting with # are skipped.
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // Fields after the fifth are ignored. A number or colour that cannot be parsed throws
            // NumberFormatException.
            String[] fields = line.split("\t");
            if (fields.length < 5) {
                throw new IllegalArgumentException("Not a Gantt chart line: " + line);
            }
            Bar bar = new Bar(fields[1], Double.parseDouble(fields[2]), Double.parseDouble(fields[3]),
                    Color.decode(fields[4]));
            // LinkedHashMap keeps the rows in the order in which each sequence first appears.
            rows.computeIfAbsent(fields[0], k -> new ArrayList<>()).add(bar);
            // endTime starts at 0, so it never drops below 0.
            endTime = Math.max(endTime, bar.end());
        }

        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        // The font size is a sixtieth of the height, clamped between 9 and 14. For example, height
        // 200 gives 3, which is raised to 9.
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(9, Math.min(14, height / 60))));
        int left = width / 6;
        int right = width - 10;
        int top = 10;
        int bottom = height - 3 * g.getFontMetrics().getHeight();
        // This is pixels per time unit; when the end time is not positive, 1 is used to avoid
        // dividing by zero. For example, width 320 gives left 53 and right 310, so 257 pixels, and
        // end time 10 gives scale 25.7.
        double scale = (right - left) / (endTime > 0 ? endTime : 1);
        // The rows share the drawing height evenly, with at least 1 pixel each. For example, 150
        // pixels among 4 rows gives 37 per row.
        int rowHeight = rows.isEmpty() ? 0 : Math.max(1, (bottom - top) / rows.size());

        int row = 0;
        for (Map.Entry<String, List<Bar>> entry : rows.entrySet()) {
            int y = top + row * rowHeight;
            g.setColor(Color.BLACK);
            g.drawString(entry.getKey(), 5, y + rowHeight / 2 + g.getFontMetrics().getAscent() / 2);
            for (Bar bar : entry.getValue()) {
                int x = left + (int) Math.round(bar.start() * scale);
                // A task of zero length still gets a bar one pixel wide.
                int w = Math.max(1, (int) Math.round((bar.end() - bar.start()) * scale));
                g.setColor(bar.colour());
                // The bar fills the middle two thirds of its row, starting a sixth of the row
                // down.
                g.fillRect(x, y + rowHeight / 6, w, Math.max(1, rowHeight * 2 / 3));
            }
            row++;
        }

        g.setColor(Color.BLACK);
        g.setStroke(new BasicStroke(1));
        g.drawLine(left, bottom, right, bottom);
        for (int tick = 0; tick <= TICKS; tick++) {
            // Ticks are spaced evenly in time. When the end time is 0, every tick falls at the
            // left edge.
            double time = endTime * tick / TICKS;
            int x = left + (int) Math.round(time * scale);
            g.drawLine(x, bottom, x, bottom + 4);
            // %.3g keeps three significant digits, so 12.345 prints as 12.3.
            String label = String.format("%.3g", time);
            g.drawString(label, x - g.getFontMetrics().stringWidth(label) / 2, bottom + 4 + g.getFontMetrics().getHeight());
        }
        g.dispose();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
