/*
 * Paints a left-to-right flow diagram of a list of AIS-triggered events. The first event labels a
 * large white frame and gets an entry arrow. Each later event is drawn as a rounded box in a grid,
 * joined by arrows that wrap onto the next row. Box labels come from the first
 * ServerConnection.EVENT_LIST entry whose event name matches. setData only swaps the list
 * reference, so a repaint is needed to show new data. Painting stops at the first later event
 * whose duration is zero, which is drawn in blue.
 */
package no.callalia.syvelor.client.v2.guicomponents;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;

import no.callalia.syvelor.client.v2.entities.AISEventTriggeredEntity;
import no.callalia.syvelor.client.v2.entities.AreaEntity;
import no.callalia.syvelor.client.v2.network.ServerConnection;

public class ArrivalVisulizerPanel extends JPanel {

	/**
	 * Empty after construction. An empty list paints "NO DATA".
	 */
	ArrayList<AISEventTriggeredEntity> allEvents;

	/**
	 * Creates new form ArrivalVisulizerPanel
	 */
	public ArrivalVisulizerPanel() {
		initComponents();
		allEvents = new ArrayList<AISEventTriggeredEntity>();
	}

	/**
	 * Stores the given list itself, without copying, and does not trigger a repaint.
	 */
	public void setData(ArrayList<AISEventTriggeredEntity> allEvents) {
		this.allEvents = allEvents;
	}

	/**
	 * Draws a right-pointing arrowhead: two 7 px strokes going back and up, and back and down,
	 * from the tip at (x, y).
	 */
	private void drawArrowHead(Graphics2D g2d, int x, int y) {
		g2d.drawLine(x, y, x - 7, y - 7);
		g2d.drawLine(x, y, x - 7, y + 7);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		int widthOfPanel = this.getWidth();
		int heightOfPanel = this.getHeight();

		Graphics2D g2d = (Graphics2D) g;

		int inset = 50;

		int widthOfTotalArea = widthOfPanel - (2 * inset);
		int heightOfTotalArea = heightOfPanel - (2 * inset);

		int innerInset = 40;

		// The grid has floor(sqrt(n)) + 1 rows and columns, so 5 events give 3 and 9 give 4. For a
		// 600x400 panel the total area is 500x300, and with divider 3 each box is (500-120-80)/3 =
		// 100 wide and (300-120-40)/3 = 46 high.
		int divider = (int) Math.sqrt(allEvents.size()) + 1;
		int widthOfArea = (widthOfTotalArea - (innerInset * divider) - (2 * innerInset)) / divider;
		int heightOfArea = (heightOfTotalArea - (innerInset * divider) - innerInset) / divider;

		int currentX = inset + innerInset;
		int currentY = inset + innerInset;

		// The entry arrow starts 15 px in from the panel's top-left corner. Its y is recalculated
		// for the first event.
		int currentArrowX = (inset - 35);
		int currentArrowY = (inset - 35);

		if (allEvents.isEmpty()) {
			g.drawString("NO DATA", 50, 50);
		} else {
			for (int i = 0; i < allEvents.size(); i++) {
				AISEventTriggeredEntity current = allEvents.get(i);
				g2d.setStroke(new BasicStroke(1));
				g2d.setColor(Color.BLACK);

				AreaEntity loc = null;

				// The first event gets no box. Its area name titles the whole white frame, and an
				// arrow runs from the corner to the first box slot.
				if (i == 0) {
					//start
					for (int k = 0; k < ServerConnection.EVENT_LIST.size(); k++) {
						if (ServerConnection.EVENT_LIST.get(k).getNameOfEvent().equals(current.getEvent_name())) {
							g2d.drawString(ServerConnection.EVENT_LIST.get(k).getArea().getName(), inset, inset - 5);
							break;
						}
					}
					g2d.setColor(Color.WHITE);
					g2d.fillRoundRect(inset, inset, widthOfTotalArea, heightOfTotalArea, 10, 10);
					g2d.setColor(Color.GRAY);
					g2d.drawRoundRect(inset, inset, widthOfTotalArea, heightOfTotalArea, 10, 10);

					g2d.setColor(Color.BLACK);

					//Draw beginning arrow
					currentArrowY = currentY + heightOfArea / 2;
					g2d.drawLine(currentArrowX, currentArrowY, currentX, currentY + heightOfArea / 2);

					// With a single event, a zero duration ends the arrow at the first slot.
					// Otherwise the line runs to 15 px from the right edge.
					if (i == allEvents.size() - 1) {
						if (current.getDurationAsLong() == 0) {
							drawArrowHead(g2d, currentX, currentY + heightOfArea / 2);
						} else {
							g2d.drawLine(currentX, currentY + heightOfArea / 2, widthOfPanel - 15, currentY + heightOfArea / 2);
							//end arrow
							drawArrowHead(g2d, widthOfPanel - 15, currentY + heightOfArea / 2);
						}
					} else {
						drawArrowHead(g2d, currentX, currentY + heightOfArea / 2);
					}
				} else {
					//area event

					for (int k = 0; k < ServerConnection.EVENT_LIST.size(); k++) {
						if (ServerConnection.EVENT_LIST.get(k).getNameOfEvent().equals(current.getEvent_name())) {
							loc = ServerConnection.EVENT_LIST.get(k).getArea();
							g2d.drawString(ServerConnection.EVENT_LIST.get(k).getArea().getName(), currentX, currentY - 5);

							break;
						}
					}

					// Events with a duration are filled gray, and zero-duration events are filled
					// blue.
					g2d.setColor(new Color(209, 209, 209));

					//Paint location as blue if none other activity
					if (current.getDurationAsLong() == 0) {
						g2d.setColor(new Color(125, 175, 236));
					}

					g2d.fillRoundRect(currentX, currentY, widthOfArea, heightOfArea, 10, 10);
					g2d.setColor(Color.GRAY);
					g2d.drawRoundRect(currentX, currentY, widthOfArea, heightOfArea, 10, 10);
					g2d.setColor(Color.BLACK);
					g2d.setStroke(new BasicStroke(1));

					int nextX = currentX + widthOfArea + innerInset;

					// Returning here means later events are never painted, even if the list
					// continues.
					if (current.getDurationAsLong() == 0) {
						// an area without activity ends the drawing
						return;
					} else {
						if (i == allEvents.size() - 1) {
							if (current.getDurationAsLong() == 0) {
								g2d.drawLine(currentX + widthOfArea, currentY + heightOfArea / 2, currentX + widthOfArea + innerInset, currentY + heightOfArea / 2);
								drawArrowHead(g2d, currentX + widthOfArea + innerInset, currentY + heightOfArea / 2);
							} else {
								g2d.drawLine(currentX + widthOfArea, currentY + heightOfArea / 2, widthOfPanel - 15, currentY + heightOfArea / 2);
								drawArrowHead(g2d, widthOfPanel - 15, currentY + heightOfArea / 2);
							}
						} else {
							// Wraps when the next box would start past widthOfTotalArea -
							// widthOfArea. In the 500x300 example, boxes sit at x 90, 230 and 370,
							// and from 370 nextX = 510 > 400, so the next box wraps. The connector
							// goes right half a gap, down below the row, left to the margin, then
							// down into the new row.
							if (nextX > widthOfTotalArea - widthOfArea) {
								g2d.drawLine(currentX + widthOfArea, currentY + heightOfArea / 2, currentX + widthOfArea + innerInset / 2, currentY + heightOfArea / 2);
								g2d.drawLine(currentX + widthOfArea + innerInset / 2, currentY + heightOfArea / 2, currentX + widthOfArea + innerInset / 2, currentY + heightOfArea + innerInset / 2);
								g2d.drawLine(currentX + widthOfArea + innerInset / 2, currentY + heightOfArea + innerInset / 2, inset + innerInset / 2, currentY + heightOfArea + innerInset / 2);

								int prevy = currentY + heightOfArea + innerInset / 2;

								// The row advances by one box height plus one gap, for example 46
								// + 40 = 86 px.
								currentY = currentY + heightOfArea + innerInset;

								g2d.drawLine(inset + innerInset / 2, prevy, inset + innerInset / 2, currentY + heightOfArea / 2);
								g2d.drawLine(inset + innerInset / 2, currentY + heightOfArea / 2, inset + innerInset, currentY + heightOfArea / 2);
								currentX = inset + innerInset;

								// If the wrapped-to event is the last, the arrow runs to the right
								// edge instead of ending at the next slot.
								if (i == allEvents.size() - 1) {
									g2d.drawLine(currentX, currentY + heightOfArea / 2, widthOfPanel - 15, currentY + heightOfArea / 2);
									//end arrow
									drawArrowHead(g2d, widthOfPanel - 15, currentY + heightOfArea / 2);
								} else {
									drawArrowHead(g2d, currentX, currentY + heightOfArea / 2);
								}

							} else {
								g2d.drawLine(currentX + widthOfArea, currentY + heightOfArea / 2, currentX + widthOfArea + innerInset, currentY + heightOfArea / 2);

								if (i == allEvents.size() - 1) {
									if (current.getDurationAsLong() == 0) {
										drawArrowHead(g2d, currentX + widthOfArea + innerInset, currentY + heightOfArea / 2);
									} else {
										g2d.drawLine(currentX + widthOfArea + innerInset, currentY + heightOfArea / 2, widthOfPanel - 15, currentY + heightOfArea / 2);
										drawArrowHead(g2d, widthOfPanel - 15, currentY + heightOfArea / 2);
									}
								} else {
									drawArrowHead(g2d, currentX + widthOfArea + innerInset, currentY + heightOfArea / 2);
								}
								// Moves to the next column slot, one box width plus one gap to the
								// right.
								currentX = currentX + widthOfArea + innerInset;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 * WARNING: Do NOT modify this code. The content of this method is always
	 * regenerated by the Form Editor.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		// Gives a white background and an etched border, and a preferred size of about 396x296
		// with no minimum.
		setBackground(new java.awt.Color(255, 255, 255));
		setBorder(BorderFactory.createEtchedBorder());

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 396, Short.MAX_VALUE)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGap(0, 296, Short.MAX_VALUE)
		);
	}// </editor-fold>//GEN-END:initComponents

	// Variables declaration - do not modify//GEN-BEGIN:variables
	// End of variables declaration//GEN-END:variables
}
