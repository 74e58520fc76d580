/*
 * Writes one area list to PDF and Excel through ReportFactory at a shared base path. It then reads
 * both files back with PDFBox and Apache POI to check area headings, vessel counts, vessel names
 * and decoded text. A second test gives XML cut off after an opening tag and expects both report
 * calls to return false.
 */
package no.callalia.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ReportFactoryTest {

    /** Two areas as the area export writes them: one with two vessels, one empty. */
    private static final String AREA_XML = "<?xml version='1.0' encoding='utf-8'?><realtimelist>"
            + "<location><name>Bergen havn</name><coordinates>60.39, 5.31, 60.40, 5.33, 60.38, 5.33</coordinates>"
            + vessel("258465000", "NORDLYS", "BERGEN", "60° N 23' 30.00''")
            + vessel("257000001", "SKYSS &amp; CO", "STORD", "60° N 24' 1.50''")
            + "</location>"
            + "<location><name>Stord</name><coordinates>59.77, 5.49, 59.78, 5.50, 59.76, 5.50</coordinates></location>"
            + "</realtimelist>";

    /**
     * Only mmsi, name, destination and latitude vary; every other vessel field is the same text
     * for each vessel built here.
     */
    private static String vessel(String mmsi, String name, String destination, String latitude) {
        return "<vessel><mmsi>" + mmsi + "</mmsi><name>" + name + "</name><destination>" + destination
                + "</destination><navstatus>Under way using engine</navstatus><eta>12-18 14:00</eta><latitude>" + latitude
                + "</latitude><longitude>5° E 19' 10.00''</longitude><sog>10.5</sog><heading>N/A</heading><draught>5.5</draught>"
                + "<cog>2705</cog><timestamp>1766050000000</timestamp><callsign>LHCW</callsign><imo>N/A</imo><type>Passenger</type>"
                + "<A>100</A><B>21</B><C>10</C><D>9</D></vessel>";
    }

    @Test
    void writesTheAreaReportAsPdfAndExcel(@TempDir Path dir) throws Exception {
        // Base path without extension; the reports are read back as basePath + ".pdf" and basePath
        // + ".xls".
        String basePath = dir.resolve("area_information").toString();

        assertTrue(ReportFactory.getInstance().createAreaPdfReport(AREA_XML, basePath));
        assertTrue(ReportFactory.getInstance().createAreaExcelReport(AREA_XML, basePath));

        try (PDDocument pdf = Loader.loadPDF(new File(basePath + ".pdf"))) {
            String text = new PDFTextStripper().getText(pdf);
            // The counts in brackets must follow the vessels inside each location: two for Bergen
            // havn, and zero for the empty Stord.
            assertTrue(text.contains("Bergen havn (2 vessels)"), text);
            assertTrue(text.contains("Stord (0 vessels)"), text);
            assertTrue(text.contains("NORDLYS"), text);
            // The XML holds "&amp;", so the PDF text must show the decoded ampersand.
            assertTrue(text.contains("SKYSS & CO"), text);
            // The degree sign and quote marks of the latitude must reach the PDF text unchanged.
            assertTrue(text.contains("60° N 23' 30.00''"), text);
        }
        try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(basePath + ".xls"))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means three rows: a header and one row per vessel.
            // The empty Stord area adds no row.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("Area", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals("Bergen havn", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals("NORDLYS", sheet.getRow(1).getCell(1).getStringCellValue());
            // The MMSI is read with getStringCellValue, so it must be written as a text cell and
            // not as a number.
            assertEquals("258465000", sheet.getRow(1).getCell(2).getStringCellValue());
            assertEquals("SKYSS & CO", sheet.getRow(2).getCell(1).getStringCellValue());
        }
    }

    @Test
    void refusesXmlThatIsNotAnAreaList(@TempDir Path dir) {
        String basePath = dir.resolve("broken").toString();

        // The same truncated XML goes to both methods, which must report failure with false.
        assertFalse(ReportFactory.getInstance().createAreaPdfReport("<realtimelist><location>", basePath));
        assertFalse(ReportFactory.getInstance().createAreaExcelReport("<realtimelist><location>", basePath));
    }
}
