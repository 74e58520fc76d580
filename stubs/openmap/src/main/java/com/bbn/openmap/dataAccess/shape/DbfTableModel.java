// Stand-in for OpenMap's DbfTableModel, written from the project's callers.
package com.bbn.openmap.dataAccess.shape;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The attribute table of a shape file, read from its dBASE (.dbf) file: one record per shape,
 * text fields as trimmed strings, numbers as Long or Double, logical fields as Boolean.
 */
public class DbfTableModel {

    private static final Charset CHARSET = StandardCharsets.ISO_8859_1;

    private final List<String> columnNames = new ArrayList<String>();
    private final List<List<Object>> records = new ArrayList<List<Object>>();

    /**
     * Unlike OpenMap's DbfTableModel, which extends Swing's AbstractTableModel, this stub is a
     * plain class with no getValueAt or table listeners, so rows can be read only through
     * getRecord, and the whole file is parsed once, here in the constructor.
     */
    public DbfTableModel(URL dbf) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(readAll(dbf)).order(ByteOrder.LITTLE_ENDIAN);
        int recordCount = b.getInt(4);
        int headerLength = b.getShort(8) & 0xffff;
        int recordLength = b.getShort(10) & 0xffff;
        List<Character> types = new ArrayList<Character>();
        List<Integer> lengths = new ArrayList<Integer>();
        List<Integer> decimals = new ArrayList<Integer>();
        for (int at = 32; at + 32 <= headerLength && b.get(at) != 0x0d; at += 32) {
            String name = new String(b.array(), at, 11, CHARSET);
            int end = name.indexOf('\0');
            columnNames.add((end < 0 ? name : name.substring(0, end)).trim());
            types.add((char) b.get(at + 11));
            lengths.add(b.get(at + 16) & 0xff);
            decimals.add(b.get(at + 17) & 0xff);
        }
        for (int r = 0; r < recordCount; r++) {
            int at = headerLength + r * recordLength;
            if (at + recordLength > b.limit()) {
                break;
            }
            at++;
            List<Object> record = new ArrayList<Object>();
            for (int f = 0; f < columnNames.size(); f++) {
                String text = new String(b.array(), at, lengths.get(f), CHARSET).trim();
                record.add(value(types.get(f), decimals.get(f), text));
                at += lengths.get(f);
            }
            records.add(record);
        }
    }

    private static Object value(char type, int decimals, String text) {
        try {
            if ((type == 'N' || type == 'F') && !text.isEmpty()) {
                return decimals == 0 && type == 'N' ? (Object) Long.valueOf(text) : (Object) Double.valueOf(text);
            } else if (type == 'L' && !text.isEmpty()) {
                return Boolean.valueOf("YyTt".indexOf(text.charAt(0)) >= 0);
            }
        } catch (NumberFormatException e) {
            return text;
        }
        return text;
    }

    static byte[] readAll(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[65536];
            for (int n; (n = in.read(buf)) > 0;) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    public int getRowCount() {
        return records.size();
    }

    public int getColumnCount() {
        return columnNames.size();
    }

    public String getColumnName(int column) {
        return columnNames.get(column);
    }

    /** The values of the record, in column order. */
    public List<Object> getRecord(int row) {
        return records.get(row);
    }
}
