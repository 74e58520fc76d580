/*
 * Turns an area XML string into a vessel report, either as PDF pages drawn with PDFBox or as an
 * Excel sheet built with POI. Both paths parse the locations with readLocations, with external
 * entities and entity expansion turned off. Each vessel is flattened by readVessels into one cell
 * per FIELDS entry, and missing elements become empty text. The PDF path hands each line to
 * PdfWriter, which tracks the vertical position and opens landscape pages as needed; the Excel
 * path puts the area name in column 0 and the vessel fields after it. Each method catches any
 * exception, prints it and returns false.
 */
package no.callalia.reports;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

/**
 * Writes the report of the vessels in each area, from the area XML
 * (&lt;realtimelist&gt;&lt;location&gt;&lt;name/&gt;...&lt;vessel&gt;...&lt;/vessel&gt;&lt;/location&gt;), as a PDF
 * (basePath.pdf) or an Excel sheet (basePath.xls): one heading per area, then one row per vessel.
 */
public class ReportFactory {

	/**
	 * Created on the first getInstance call; the class keeps no other state.
	 */
	private static ReportFactory instance;

	/**
	 * The vessel elements shown, in column order, and their headers.
	 */
	private static final String[] FIELDS = {"name", "mmsi", "callsign", "imo", "type", "destination", "eta", "navstatus", "latitude", "longitude", "sog", "cog", "heading", "draught", "timestamp"};
	/**
	 * HEADERS and PDF_WIDTHS must match FIELDS in length: PdfWriter.line indexes the widths by
	 * cell, and the Excel header row uses HEADERS.length while the data rows use FIELDS.length.
	 * The widths add up to 755 points, so with the 30-point left margin a row ends at 785, inside
	 * a landscape A4 page about 842 points wide.
	 */
	private static final String[] HEADERS = {"Name", "MMSI", "Call sign", "IMO", "Type", "Destination", "ETA", "Status", "Latitude", "Longitude", "SOG", "COG", "Heading", "Draught", "Time"};
	private static final float[] PDF_WIDTHS = {90, 50, 40, 45, 50, 70, 50, 70, 65, 65, 25, 25, 30, 30, 50};

	private ReportFactory(){
	}

	public static ReportFactory getInstance(){
		if(instance==null){
			instance=new ReportFactory();
		}
		return instance;
	}

	private List<Element> readLocations(String areaXml) throws Exception {
		SAXBuilder builder = new SAXBuilder(false);
		// Turning off external entities and entity expansion stops the parser from reading files
		// or URLs named in a DOCTYPE.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setExpandEntities(false);
		Document doc = builder.build(new StringReader(areaXml));
		// Only direct location children of the root are read; an empty root gives no locations,
		// and so no area sections.
		return doc.getRootElement().getChildren("location");
	}

	private List<String[]> readVessels(Element location){
		List<String[]> rows = new ArrayList<String[]>();
		for(Element vessel : location.getChildren("vessel")){
			String[] row = new String[FIELDS.length];
			for(int i = 0; i < FIELDS.length; i++){
				String value = vessel.getChildText(FIELDS[i]);
				// getChildText gives null for a missing element; the empty string keeps every row
				// at the full FIELDS length.
				row[i] = value==null ? "" : value;
			}
			rows.add(row);
		}
		return rows;
	}

	public boolean createAreaPdfReport(String areaXml, String basePath){
		try (PDDocument document = new PDDocument()) {
			PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
			PdfWriter writer = new PdfWriter(document);
			writer.line(bold, 14, new String[]{"Vessels in areas"}, new float[]{400});
			for(Element location : readLocations(areaXml)){
				List<String[]> vessels = readVessels(location);
				// The area heading carries its vessel count, for example "Oslo (3 vessels)"; a
				// location without a name element prints "null" there through string
				// concatenation.
				writer.line(bold, 11, new String[]{location.getChildText("name")+" ("+vessels.size()+" vessels)"}, new float[]{400});
				// The bold column headers repeat before each area's vessels.
				writer.line(bold, 6, HEADERS, PDF_WIDTHS);
				for(String[] vessel : vessels){
					writer.line(font, 6, vessel, PDF_WIDTHS);
				}
			}
			// line keeps the last page's content stream open for the next line, so it must be
			// closed before save.
			writer.close();
			document.save(new File(basePath+".pdf"));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public boolean createAreaExcelReport(String areaXml, String basePath){
		// The output file is opened before the XML is parsed, so it exists even when the method
		// returns false.
		try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(basePath+".xls")) {
			CellStyle headerStyle = workbook.createCellStyle();
			Font headerFont = workbook.createFont();
			headerFont.setBold(true);
			headerStyle.setFont(headerFont);
			Sheet sheet = workbook.createSheet("Vessels in areas");
			sheet.getPrintSetup().setLandscape(true);
			Row header = sheet.createRow(0);
			header.createCell(0).setCellValue("Area");
			header.getCell(0).setCellStyle(headerStyle);
			for(int i = 0; i < HEADERS.length; i++){
				header.createCell(i+1).setCellValue(HEADERS[i]);
				header.getCell(i+1).setCellStyle(headerStyle);
			}
			// Row 0 holds the headers; each vessel gets its own row from 1 on, with its area name
			// repeated in column 0.
			int rowIndex = 1;
			for(Element location : readLocations(areaXml)){
				for(String[] vessel : readVessels(location)){
					Row row = sheet.createRow(rowIndex++);
					row.createCell(0).setCellValue(location.getChildText("name"));
					for(int i = 0; i < vessel.length; i++){
						row.createCell(i+1).setCellValue(vessel[i]);
					}
				}
			}
			// The <= covers HEADERS.length + 1 columns: the area column plus the 15 data columns.
			for(int i = 0; i <= HEADERS.length; i++){
				sheet.autoSizeColumn(i);
			}
			workbook.write(out);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Writes rows of text cells down landscape A4 pages, starting a new page when one is full.
	 */
	private static class PdfWriter {

		private static final float MARGIN = 30;
		private PDDocument document;
		private PDPageContentStream stream;
		private float y;

		PdfWriter(PDDocument document){
			this.document = document;
		}

		void line(PDType1Font font, float size, String[] cells, float[] widths) throws Exception {
			// A new page is started before the first line, or when the next line's font size would
			// reach into the bottom margin; close ends the previous page's stream first.
			if(stream==null || y-size < MARGIN){
				close();
				// Swapping A4's width and height gives a landscape page, 595 points high, so y
				// starts at about 565.
				PDPage page = new PDPage(new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth()));
				document.addPage(page);
				stream = new PDPageContentStream(document, page);
				y = page.getMediaBox().getHeight()-MARGIN;
			}
			// Each line moves down 1.6 times its font size: a 6-point vessel row takes 9.6 points,
			// a 14-point title 22.4.
			y -= size*1.6f;
			float x = MARGIN;
			for(int i = 0; i < cells.length; i++){
				stream.beginText();
				stream.setFont(font, size);
				stream.newLineAtOffset(x, y);
				// Two points are kept free at the right of each cell so neighbouring texts do not
				// touch.
				stream.showText(fit(font, size, cells[i], widths[i]-2));
				stream.endText();
				x += widths[i];
			}
		}

		/**
		 * Cuts a cell's text to its column and leaves out what the font cannot show.
		 */
		private String fit(PDType1Font font, float size, String text, float width) throws Exception {
			StringBuilder shown = new StringBuilder();
			for(char c : text.toCharArray()){
				String s = String.valueOf(c);
				// Characters the font cannot encode are skipped rather than replaced, so showText
				// never receives them.
				if(!isEncodable(font, s)){
					continue;
				}
				// getStringWidth is in thousandths of text space, so /1000*size gives points: a
				// width of 500 at size 6 is 3 points. The text is cut at the first character that
				// would overflow the column.
				if(font.getStringWidth(shown+s)/1000*size > width){
					break;
				}
				shown.append(s);
			}
			return shown.toString();
		}

		/**
		 * encode throws for a character outside the font's encoding, and that exception is the
		 * only test used.
		 */
		private boolean isEncodable(PDType1Font font, String s){
			try {
				font.encode(s);
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		/**
		 * Does nothing before the first page exists.
		 */
		void close() throws Exception {
			if(stream!=null){
				stream.close();
			}
		}
	}
}
