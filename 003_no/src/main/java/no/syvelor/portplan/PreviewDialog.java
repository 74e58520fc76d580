/*
 * Takes a picture of a calendar date area into an off-screen image and shows that image in a
 * scrolling label. When Print is pressed, the same image goes through the Printable callback. The
 * image field is the state shared by the preview and the printer. Printing produces no page until
 * setDateAreaContainer has taken a picture, so that call must come first.
 */
package no.syvelor.portplan;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import com.miginfocom.beans.DateAreaBean;

/**
 * Print preview of the port-plan calendar: shows the calendar's date area as it will be printed,
 * scaled to the page, and prints it on one page.
 */
public class PreviewDialog extends JDialog implements Printable {

	/**
	 * Null until setDateAreaContainer runs. Each later call replaces it, and the preview label and
	 * the page painter both read it.
	 */
	private BufferedImage image;
	private final JLabel previewLabel = new JLabel();

	public PreviewDialog(Frame owner, boolean modal) {
		super(owner, "Print preview", modal);
		JScrollPane scroll = new JScrollPane(previewLabel);
		scroll.setPreferredSize(new Dimension(800, 600));
		getContentPane().add(scroll, BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton closeButton = new JButton("Close");
		// Close only hides the dialog, so it can be shown again with the same picture.
		closeButton.addActionListener(e -> setVisible(false));
		JButton printButton = new JButton("Print");
		printButton.addActionListener(e -> print());
		buttons.add(closeButton);
		buttons.add(printButton);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/** Takes a picture of the date area as it shows now. */
	public void setDateAreaContainer(DateAreaBean dateArea) {
		// Math.max(1, ...) keeps the image at least 1x1, since BufferedImage refuses a zero width
		// or height; a date area not yet laid out (0x0) gives a 1x1 image. TYPE_INT_RGB has no
		// alpha, so any pixel the area leaves unpainted stays black.
		image = new BufferedImage(Math.max(1, dateArea.getWidth()), Math.max(1, dateArea.getHeight()), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// printAll paints the component and its children into the image instead of onto the
		// screen.
		dateArea.printAll(g);
		g.dispose();
		previewLabel.setIcon(new ImageIcon(image));
	}

	private void print() {
		PrinterJob job = PrinterJob.getPrinterJob();
		job.setPrintable(this);
		// printDialog returns false when the user cancels, and then nothing is printed.
		if (job.printDialog()) {
			try {
				job.print();
			} catch (PrinterException e) {
				JOptionPane.showMessageDialog(this, "Unable to print: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/** The picture on the first page, scaled to fit it. */
	@Override
	public int print(Graphics graphics, PageFormat pageFormat, int pageIndex) {
		// Only page index 0 exists; without a picture there is no page at all.
		if (pageIndex > 0 || image == null) {
			return NO_SUCH_PAGE;
		}
		Graphics2D g = (Graphics2D) graphics;
		// Translating first moves the origin to the page's printable corner, so the scaled image
		// keeps the margins.
		g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
		// One factor for both axes keeps proportions and makes both sides fit: a 468x648 printable
		// area and a 936x400 image give min(0.5, 1.62) = 0.5. A small image is enlarged the same
		// way.
		double scale = Math.min(pageFormat.getImageableWidth() / image.getWidth(), pageFormat.getImageableHeight() / image.getHeight());
		g.scale(scale, scale);
		g.drawImage(image, 0, 0, null);
		return PAGE_EXISTS;
	}
}
